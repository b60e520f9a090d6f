// Stand-in for the X-MVVMFly navigation module (not served): ViewModels scoped to the application.
package com.tiamosu.navigation.scope

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tiamosu.fly.integration.ViewModelProviderFactory

/** One ViewModelStore for the whole process, so every page gets the same instance of a ViewModel. */
class ApplicationInstance private constructor() : ViewModelStoreOwner {

    private val store = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = store

    companion object OooOO0o {

        private val provider by lazy { ViewModelProvider(ApplicationInstance(), ViewModelProviderFactory()) }

        /** The application-scoped provider. */
        @JvmStatic
        fun OooO00o(): ViewModelProvider = provider
    }
}
