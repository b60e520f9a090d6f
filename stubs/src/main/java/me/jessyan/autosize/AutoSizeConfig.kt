// Stand-in for AndroidAutoSize (not served): the registry of pages left out of screen adaptation.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    val externalAdaptManager = ExternalAdaptManager()

    class ExternalAdaptManager {
        private val cancelled = HashSet<Class<*>>()

        fun addCancelAdaptOfActivity(cls: Class<*>): ExternalAdaptManager {
            cancelled += cls
            return this
        }

        fun isCancelAdapt(cls: Class<*>): Boolean = cls in cancelled
    }

    companion object {
        private val instance = AutoSizeConfig()

        @JvmStatic
        fun getInstance(): AutoSizeConfig = instance
    }
}
