package ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.bookmaker.bonus.BookmakerBonusItemColorType
import ru.pelrorex.modules.bookmaker.bonus.api.model.BookmakerBonus
import ru.pelrorex.modules.bookmaker.bonus.repository.BookmakerBonusRepository
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

class BookmakerBonusViewModel @Inject constructor(
    private val repository: BookmakerBonusRepository,
) : BaseViewModel() {

    sealed interface UiState {
        object Loading : UiState
        data class Ready(val items: List<Item>) : UiState
        data class ZeroData(val items: List<Item>) : UiState
    }

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    private var job: Job? = null

    init {
        reload()
    }

    fun reload() {
        job?.cancel()
        job = viewModelScope.launch {
            _stateFlow.value = UiState.Loading
            _stateFlow.value = try {
                val response = repository.getBookmakerBonuses()
                if (response.bonuses.isEmpty()) {
                    UiState.ZeroData(listOf(ZeroDataItem(message = R.string.error_no_data_for_this_request)))
                } else {
                    UiState.Ready(response.bonuses.map { it.toItem() } + BookmakerFooterItem(response.principlesUrl))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                UiState.ZeroData(listOf(ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_view_title)))
            }
        }
    }

    private fun BookmakerBonus.toItem() = BookmakerBonusItem(
        name = name,
        bigLogo = bigLogo,
        bettingPartnerId = bettingPartnerId,
        bonus = bonus,
        promoCode = promoCode,
        url = url,
        descriptionShort = descriptionShort,
        descriptionFull = descriptionFull,
        priority = priority,
        status = status,
        sportsRating = sportsRating,
        recommendation = recommendation,
        bgColor = bgColor,
        textColor = textColor,
        buttonBgColor = buttonBgColor,
        buttonTextColor = buttonTextColor,
        buttonInfoBgColor = buttonInfoBgColor,
        buttonInfoTextColor = buttonInfoTextColor,
        starFillColor = starFillColor,
        starBlankColor = starBlankColor,
        itemColorType = BookmakerBonusItemColorType.getType(this),
    )
}
