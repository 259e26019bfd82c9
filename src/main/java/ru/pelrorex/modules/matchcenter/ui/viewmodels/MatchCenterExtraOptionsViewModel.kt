package ru.pelrorex.modules.matchcenter.ui.viewmodels

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository
import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterExtraOptionsItem

/**
 * The extra options of the match center: favourites where the app has them, match
 * notifications, and the default category where there is more than one category to choose from.
 */
class MatchCenterExtraOptionsViewModel @Inject constructor(
    appConfig: ApplicationConfig,
    repository: MatchCenterRepository,
) : BaseViewModel() {

    val items: StateFlow<List<MatchCenterExtraOptionsItem>> = MutableStateFlow(
        MatchCenterExtraOptionsItem.values().filter { option ->
            when (option) {
                MatchCenterExtraOptionsItem.FAVORITES -> ApplicationConfig.isApplicationTypeWithFavorites(appConfig)
                MatchCenterExtraOptionsItem.NOTIFICATIONS -> true
                MatchCenterExtraOptionsItem.DEFAULT_CATEGORY -> repository.categoriesHeaders.size > 1
            }
        }
    ).asStateFlow()
}
