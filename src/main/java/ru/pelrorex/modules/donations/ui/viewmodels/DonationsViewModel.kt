/*
 * Runs the donations screen. It loads the donations info and the availability status, builds a UI
 * model from them and publishes it through a state flow. It also keeps a separate state for the
 * payout bottom sheet and sends one-off side effects through a channel. The paginator builds its
 * paging source from the donations stored by the last successful load, so each load must store
 * that data before it calls paginator.reload(). Card and payout actions raise the progress flag on
 * a Success state, call the repository, then clear the flag whether the call succeeded or failed.
 */
package ru.pelrorex.modules.donations.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ru.pelrorex.modules.compose.utils.paging.getDataHolder
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.core.util.paginator.SimplePaginator
import ru.pelrorex.modules.donations.R
import ru.pelrorex.modules.donations.data.repositories.DonationsPagingSource
import ru.pelrorex.modules.donations.data.repositories.DonationsRepository
import ru.pelrorex.modules.donations.model.DonationsAvailability
import ru.pelrorex.modules.donations.model.DonationsInfo
import ru.pelrorex.modules.donations.ui.builders.DonationsUiModelBuilder
import ru.pelrorex.modules.donations.ui.model.DonationItem
import ru.pelrorex.modules.donations.ui.model.DonationsUiModel
import timber.log.Timber

class DonationsViewModel @Inject constructor(
    private val donationsRepository: DonationsRepository,
    private val uiModelBuilder: DonationsUiModelBuilder,
    private val resourceManager: ResourceManager,
    private val toastManager: ToastManager,
    private val donationsPagingSourceFactory: DonationsPagingSource.Factory,
) : BaseViewModel() {

    companion object {
        /**
         * Page size used only for the first getDonationsInfo request made in load; later pages use
         * PAGE_SIZE through the paginator.
         */
        private const val INITIAL_PAGE_SIZE = 100
        private const val PAGE_SIZE = 50
    }

    /**
     * Stays null until the first successful load, so any paging source created before then
     * receives null donations.
     */
    private var donationsInfo: DonationsInfo? = null

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val stateFlow = _stateFlow.asStateFlow()

    private val _bottomSheetState = MutableStateFlow(BottomSheetUiState())
    val bottomSheetState = _bottomSheetState.asStateFlow()

    /**
     * Buffered so that effects sent with no collector attached are kept rather than dropped;
     * receiveAsFlow hands each effect to a single collector once.
     */
    private val _sideEffects = Channel<SideEffect>(Channel.BUFFERED)
    val sideEffects = _sideEffects.receiveAsFlow()

    /**
     * The source factory reads donationsInfo each time it creates a source, not once here, so a
     * reload after a load pages over the newly stored donations.
     */
    private val paginator = SimplePaginator<Int, DonationItem>(
        pageSize = PAGE_SIZE,
        parentScope = viewModelScope,
        sourceFactory = { donationsPagingSourceFactory.create(donationsInfo?.donations) }
    )
    private val pagingDataHolder = paginator.getDataHolder()

    init {
        load()
    }

    fun retry() = load()

    fun onStartPayoutClick() = setBottomSheetOpened(true)

    fun onAddCardClick() = addCard()

    fun onRemoveCardClick() = removeCard()

    /**
     * Uses a refresh load so the current content stays on screen with a progress flag instead of
     * being replaced by Loading.
     */
    fun onAddCardFinished() = load(refresh = true)

    fun onPayoutConfirmClick() = executePayout()

    fun onSuccessfulPaymentActionClick() = setBottomSheetOpened(false)

    fun onDismissPayout() = setBottomSheetOpened(false)

    /**
     * Clears the previous outcome first, so payoutResult stays null until the new attempt sets
     * SUCCESS or FAILURE.
     */
    fun onRetryPayoutClick() {
        hidePayoutResult()
        executePayout()
    }

    fun onPayoutSheetHidden() = hidePayoutResult()

    /**
     * A refresh keeps an existing Success state and only toggles progress; on failure it shows a
     * toast and keeps the old content. A full load replaces the state with Loading and ends in
     * Success or Error.
     */
    private fun load(refresh: Boolean = false) {
        if (refresh) {
            _stateFlow.update { state ->
                when (state) {
                    is UiState.Success -> state.copy(progress = true)
                    else -> state
                }
            }
        } else {
            _stateFlow.update { UiState.Loading }
        }
        viewModelScope.launch {
            // A failure of the async availability request does not cancel this scope. It is stored
            // in the Deferred and only surfaces through await, where runCatching catches it.
            supervisorScope {
                runCatching {
                    // Initiate donations availability request asynchronously
                    val availabilityDeferred = async {
                        donationsRepository.getDonationsAvailability()
                    }
                    val donationsInfo = donationsRepository.getDonationsInfo(INITIAL_PAGE_SIZE)
                    // Example: if one or more donations came back, availability is AVAILABLE and
                    // the availability request is never awaited, so its result or error is
                    // ignored. With no donations, the requested availability decides.
                    val availability = if (donationsInfo.donations.isNotEmpty) {
                        DonationsAvailability.AVAILABLE
                    } else {
                        availabilityDeferred.await()
                    }
                    // Stored before the paginator reload below, so the new paging source is built
                    // from these donations.
                    this@DonationsViewModel.donationsInfo = donationsInfo
                    uiModelBuilder.build(donationsInfo, availability, pagingDataHolder)
                }.cancellable().onSuccess { model ->
                    if (refresh) {
                        _stateFlow.update { state ->
                            when (state) {
                                is UiState.Success -> state.copy(model = model, progress = false)
                                else -> state
                            }
                        }
                    } else {
                        _stateFlow.update { UiState.Success(model = model) }
                    }
                    // Runs after the state update, so paging restarts from the freshly stored
                    // donations.
                    paginator.reload()
                }.onFailure {
                    Timber.e(it)
                    if (refresh) {
                        _stateFlow.update { state ->
                            when (state) {
                                is UiState.Success -> state.copy(progress = false)
                                else -> state
                            }
                        }
                        toastManager.show(R.string.error_refresh)
                    } else {
                        _stateFlow.update {
                            UiState.Error(resourceManager.getString(R.string.error_check_connection_and_repeat))
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the card is cleared only in the local model, with no reload. Failure leaves the
     * model unchanged and shows a toast. In both cases progress ends false.
     */
    private fun removeCard() {
        viewModelScope.launch {
            _stateFlow.update { state ->
                when (state) {
                    is UiState.Success -> state.copy(progress = true)
                    else -> state
                }
            }
            val removed = runCatching {
                donationsRepository.removeCard()
            }.cancellable().onFailure {
                Timber.e(it)
                toastManager.show(R.string.donations_card_remove_error_message)
            }.isSuccess
            _stateFlow.update { state ->
                when (state) {
                    is UiState.Success -> state.copy(
                        model = if (removed) {
                            state.model.copy(
                                payout = state.model.payout.copy(card = null)
                            )
                        } else {
                            state.model
                        },
                        progress = false
                    )

                    else -> state
                }
            }
        }
    }

    private fun addCard() {
        viewModelScope.launch {
            _stateFlow.update { (it as UiState.Success).copy(progress = true) }
            runCatching {
                // The URL goes out as a side effect; once adding finishes, onAddCardFinished
                // refreshes the data.
                val url = donationsRepository.getAddCardUrl()
                _sideEffects.trySend(SideEffect.AddCard(url))
            }.cancellable().onFailure {
                Timber.e(it)
                toastManager.show(R.string.donations_card_add_error_message)
            }
            _stateFlow.update { state ->
                when (state) {
                    is UiState.Success -> state.copy(progress = false)
                    else -> state
                }
            }
        }
    }

    /**
     * On success, load() synchronously sets the state to Loading before the final update below
     * runs. That update therefore leaves Loading untouched and only clears progress when the state
     * is still Success, which happens after a failure.
     */
    private fun executePayout() {
        viewModelScope.launch {
            _stateFlow.update { state ->
                when (state) {
                    is UiState.Success -> state.copy(progress = true)
                    else -> state
                }
            }
            runCatching {
                donationsRepository.payout()
            }.cancellable()
                .onSuccess {
                    _bottomSheetState.update { it.copy(payoutResult = PayoutResult.SUCCESS) }
                    load()
                }
                .onFailure {
                    _bottomSheetState.update { it.copy(payoutResult = PayoutResult.FAILURE) }
                }
            _stateFlow.update { state ->
                when (state) {
                    is UiState.Success -> state.copy(progress = false)
                    else -> state
                }
            }
        }
    }

    private fun updateSuccessState(transform: (UiState.Success) -> UiState) {
        _stateFlow.update { state ->
            when (state) {
                is UiState.Success -> transform(state)
                else -> state
            }
        }
    }

    /**
     * Example: going from closed to open resets payoutResult to null. Closing keeps the result,
     * and onPayoutSheetHidden clears it later. Opening a sheet that is already open also keeps the
     * result.
     */
    private fun setBottomSheetOpened(opened: Boolean) {
        _bottomSheetState.update { state ->
            state.copy(
                opened = opened,
                // reset payout result on open
                payoutResult = if (!state.opened && opened) null else state.payoutResult
            )
        }
    }

    private fun hidePayoutResult() {
        _bottomSheetState.update { it.copy(payoutResult = null) }
    }

    /**
     * Success carries a progress flag so an action can run while the loaded content stays visible.
     */
    sealed interface UiState {

        data class Success(
            val model: DonationsUiModel,
            val progress: Boolean = false,
        ) : UiState

        /**
         * The message is already resolved to a string from resources when the error state is
         * created.
         */
        data class Error(
            val message: String,
        ) : UiState

        object Loading : UiState
    }

    sealed class SideEffect {

        /**
         * Carries the URL returned by getAddCardUrl for the screen to act on.
         */
        class AddCard(val url: String) : SideEffect()
    }

    /**
     * A null payoutResult means no payout outcome is to be shown.
     */
    data class BottomSheetUiState(
        val opened: Boolean = false,
        val payoutResult: PayoutResult? = null,
    )

    enum class PayoutResult {
        SUCCESS, FAILURE
    }
}
