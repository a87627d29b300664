/*
 * Resolves a view model from a store by key: it returns the stored instance when it is of the
 * requested class, and otherwise creates one through the factory and stores it under that key. A
 * factory that handles requeries is told whenever a stored instance is reused.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras as ViewModelExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras as MutableViewModelExtras
import kotlin.reflect.KClass
import viewmodelkeys.ViewModelKeys
import viewmodelkeys.createViewModel

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: ViewModelExtras
) {
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelKeys.getDefaultKey(modelClass)
    ): T {
        val viewModel = store[key]
        // This is false for a missing entry or one of another class, so either case falls through
        // to creating a new instance that replaces it.
        if (modelClass.isInstance(viewModel)) {
            // Reuse the stored instance; a requery factory is told about it
            if (factory is ViewModelProvider.OnRequeryFactory) {
                factory.onRequery(viewModel!!)
            }
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        } else {
            // The key goes into a fresh extras object so that the shared constructor extras stay
            // unchanged between calls.
            val extras = MutableViewModelExtras(extras).apply {
                set(ViewModelKeys.ExtrasKey, key)
            }
            return createViewModel(factory, modelClass, extras).also { viewModel ->
                store.put(key, viewModel)
            }
        }
    }
}
