package viewmodelkeys

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** Keys used by app.viewmodel.ViewModelResolver; the same ones androidx's ViewModelProvider uses. */
object ViewModelKeys {
    /** The extras entry that carries the store key to the factory. */
    val ExtrasKey: CreationExtras.Key<String> = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY

    fun <T : ViewModel> getDefaultKey(modelClass: KClass<T>): String =
        "androidx.lifecycle.ViewModelProvider.DefaultKey:" +
            requireNotNull(modelClass.qualifiedName) { "Local and anonymous classes can not be ViewModels" }
}

fun <T : ViewModel> createViewModel(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T =
    factory.create(modelClass, extras)
