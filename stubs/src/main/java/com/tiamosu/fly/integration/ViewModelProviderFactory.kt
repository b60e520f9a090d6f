// Stand-in for the X-MVVMFly framework (not served): builds ViewModels with constructor arguments.
package com.tiamosu.fly.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates a ViewModel through the first public constructor that takes exactly these arguments, in
 * this order (a primitive parameter takes its boxed value).
 */
class ViewModelProviderFactory(vararg args: Any) : ViewModelProvider.Factory {

    private val arguments: Array<out Any> = args

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val ctor = modelClass.constructors.firstOrNull { c ->
            val types = c.parameterTypes
            types.size == arguments.size && types.indices.all { i ->
                boxed(types[i]).isInstance(arguments[i])
            }
        } ?: throw IllegalArgumentException(
            "${modelClass.name} has no constructor for ${arguments.map { it.javaClass.simpleName }}"
        )
        return modelClass.cast(ctor.newInstance(*arguments))!!
    }

    private fun boxed(type: Class<*>): Class<*> = if (type.isPrimitive) type.kotlin.javaObjectType else type
}
