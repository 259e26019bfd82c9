/*
 * Loads bookmaker bonuses from the repository for two consumers. reload() drives stateFlow for the
 * bonuses screen, going Loading and then Ready or ZeroData. onEvent() fills widgetState with one
 * widget item for a tag feed. Loading starts in init, so the screen's first state comes from that
 * request. The two paths make separate repository calls and share only the view model scope.
 * delay() re-emits the last widget so the feed observer gets another chance to place it.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.pelrorex.modules.bookmaker.bonus.ads.BookmakerBonusWidgetAdConfig
import ru.pelrorex.modules.bookmaker.bonus.ui.items.builders.BookmakerWidgetItemBuilder
import ru.pelrorex.modules.bookmaker.bonus.ui.items.builders.toItem
import timber.log.Timber
import ru.pelrorex.modules.bookmaker.bonus.repository.BookmakerBonusRepository
import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerFooterItem
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.ZeroDataItem
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

class BookmakerBonusViewModel @Inject constructor(
    private val repository: BookmakerBonusRepository,
    private val widgetAdConfig: BookmakerBonusWidgetAdConfig,
    private val widgetItemBuilder: BookmakerWidgetItemBuilder,
) : BaseViewModel() {

    /** Asks for the bonuses shown as a widget inside a tag feed. */
    class LoadBookmakerBonusesEvent

    /**
     * Ready and ZeroData both carry the list to show; ZeroData holds a single ZeroDataItem, either
     * the "no data" message or the retry error.
     */
    sealed interface UiState {
        object Loading : UiState
        data class Ready(val items: List<Item>) : UiState
        data class ZeroData(val items: List<Item>) : UiState
    }

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    /**
     * Holds the running reload so that the next reload() can cancel it; the launches in onEvent
     * and delay are not tracked here.
     */
    private var job: Job? = null

    /**
     * The widget built from the bonuses for a tag feed; the feed inserts it once its list is long
     * enough.
     */
    private val _widgetState = MutableLiveData<Item>()
    val widgetState: LiveData<Item> = _widgetState

    init {
        reload()
    }

    fun reload() {
        // Cancelling first keeps an older, slower response from overwriting the state of a newer
        // reload.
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
                // Rethrown so that cancellation by a newer reload, or by the scope ending, is not
                // turned into the error state by the catch below.
                throw e
            } catch (e: Exception) {
                UiState.ZeroData(listOf(ZeroDataItem(R.drawable.ic_error, R.string.action_retry, R.string.error_view_title)))
            }
        }
    }

    fun isNeedToShowWidgetInTagFeed(isMainTagFeed: Boolean): Boolean =
        widgetAdConfig.isNeedToShowWidgetInTagFeed(isMainTagFeed)

    fun onEvent(event: LoadBookmakerBonusesEvent) {
        viewModelScope.launch {
            try {
                val response = repository.getBookmakerBonuses()
                // With no bonuses, widgetState is left unchanged, so the feed never gets an empty
                // widget.
                if (response.bonuses.isNotEmpty()) {
                    _widgetState.value = widgetItemBuilder.build(response)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * The feed list is still too short for the widget: the same widget is handed out again a
     * little later.
     */
    fun delay() {
        val item = _widgetState.value ?: return
        viewModelScope.launch {
            kotlinx.coroutines.delay(WIDGET_RETRY_DELAY_MS)
            _widgetState.value = item
        }
    }


    companion object {
        private const val WIDGET_RETRY_DELAY_MS = 500L
    }
}
