/*
 * Creates ViewModels for ViewModelProvider by looking up an injected Provider keyed by class.
 */
package ru.pelrorex.modules.core.ui.viewmodels.factories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class SportsViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise the first entry whose key is a subclass of modelClass is
        // used, so when several entries match, the map's iteration order decides.
        val creator = creators[modelClass] ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        if (creator != null) {
            try {
                // Any failure from the provider is rethrown wrapped in a RuntimeException.
                return creator.get() as T
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }


        throw IllegalArgumentException("unknown model class $modelClass")
    }
}
