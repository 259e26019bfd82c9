package ru.pelrorex.modules.matchcenter.ui.viewmodels

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.snowplowanalytics.snowplow.event.Structured
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.analytics.MatchCenterEvents
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.config.MatchCenterVersion
import ru.pelrorex.modules.matchcenter.config.MatchCenterVersionConfig
import ru.pelrorex.modules.matchcenter.data.MatchCenterBroadcast
import ru.pelrorex.modules.matchcenter.data.flattenToSingleBroadcast
import ru.pelrorex.modules.matchcenter.data.repositories.MatchCenterRepository
import ru.pelrorex.modules.matchcenter.model.McCoefsConfig
import ru.pelrorex.modules.matchcenter.model.McUpdateEvent
import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterCategoryItem
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.asFlow
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.extensions.tickerFlow

class MatchCenterViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val repository: MatchCenterRepository,
    private val analytics: Analytics,
    private val versionConfig: MatchCenterVersionConfig,
    showAd: ShowAdHolder,
) : BaseViewModel(), DefaultLifecycleObserver {

    companion object {

        /**
         * Таймаут до остановки броадкаста при уходе приложения в бэкграунд
         */
        const val BROADCAST_STOP_TIMEOUT_APP_BACKGROUND = 10_000L

        /**
         * Таймаут до остановки броадкаста при уходе с экрана МЦ в бэкграунд
         */
        const val BROADCAST_STOP_TIMEOUT_SCREEN_BACKGROUND = 30_000L

        const val EXTRA_CONFIG = "EXTRA_OPTIONS"

        const val SNACKBAR_PRIORITY_MATCHES_ERROR = 1
        const val SNACKBAR_PRIORITY_CONNECTION_ERROR = 2
    }

    @AssistedFactory
    interface Factory {

        fun create(savedStateHandle: SavedStateHandle): MatchCenterViewModel
    }

    class SnackbarData(
        @ColorRes val backgroundColorResId: Int,
        @ColorRes val contentColorResId: Int,
        @DrawableRes val iconResId: Int,
        @StringRes val textResId: Int,
        val priority: Int,
        val indefinite: Boolean,
        var handled: Boolean = false,
        var dismissed: Boolean = false,
    )

    /**
     * Конфиг экрана, переданный через extras. Доступен в [savedStateHandle] под ключом [EXTRA_CONFIG]
     */
    val config: MatchCenterConfig = savedStateHandle[EXTRA_CONFIG]!!

    /**
     * Starts from the synchronously available headers so getInitialCategory can pick a category
     * during construction; replaced by the full list in the first init block.
     */
    private var categories = repository.categoriesHeaders

    private val _categoryItems = MutableStateFlow<List<MatchCenterCategoryItem>>(emptyList())
    val categoryItems = _categoryItems.asStateFlow()

    /**
     * getInitialCategory calls categories.first() as a fallback, so an empty header list throws
     * here.
     */
    private val _selectedCategory = MutableStateFlow(getInitialCategory())
    val selectedCategory = _selectedCategory.asStateFlow()

    private val _xgEnabled = MutableStateFlow(
        config.xgEnabledByDefault ?: repository.isXgEnabled(config.singleTournamentId)
    )
    val xgEnabled = _xgEnabled.asStateFlow()

    private val _coefsConfig = MutableStateFlow(
        McCoefsConfig(
            coefsEnabled = config.coefsEnabledByDefault ?: repository.coefsEnabled,
            matchOfDayPromo = showAd.get(),
            matchesWithPromo = config.matchesWithPromo.takeIf { showAd.get() } ?: 0,
            target = config.coefsTarget
        )
    )
    val coefsConfig = _coefsConfig.asStateFlow()

    private val _onlyLiveDay = MutableStateFlow<LocalDate?>(null)
    val onlyLiveDay = _onlyLiveDay.asStateFlow()

    /**
     * Capacity 1 with DROP_OLDEST means repeated close requests never block and at most one is
     * pending for the UI.
     */
    private val _closeDialogEvents = Channel<Unit>(1, BufferOverflow.DROP_OLDEST)
    val closeDialogEvents = _closeDialogEvents.receiveAsFlow()

    private val _toggleAllTournamentsEvents = Channel<Boolean>(1, BufferOverflow.DROP_OLDEST)
    val toggleAllTournamentsEvents = _toggleAllTournamentsEvents.receiveAsFlow()

    private val _snackbarState = MutableStateFlow<SnackbarData?>(null)
    val snackbarState = _snackbarState.asStateFlow()

    private val _day = MutableStateFlow(config.initialDate)
    val day = _day.asStateFlow()

    private var appLink: AppLink = config.appLink
        ?: MatchCenterApplinks.MatchCenter(day.value, selectedCategory.value)

    private var lifecycleOwner = MutableStateFlow<LifecycleOwner?>(null)

    private val minuteTicker: SharedFlow<Unit>
    private val liveIndicatorTicker: SharedFlow<Unit>

    // Первый тик приходится на 1-ю секунду следующей минуты, дальше тики идут раз в минуту.
    // Пример: текущее время 9:12:20, обновится в 9:13:01, дальше 9:14:01, 9:15:01
    init {
        val now = LocalDateTime.now()
        val firstTick = now.plusMinutes(1)
            .truncatedTo(ChronoUnit.MINUTES)
            .plusSeconds(1)
        // Example: now 9:12:20.500, firstTick 9:13:01, firstDelay 40 500 ms.
        val firstDelay = ChronoUnit.MILLIS.between(now, firstTick)
        // Eager sharing starts ticking immediately and keeps one timer for all collectors for the
        // life of the ViewModel.
        minuteTicker = tickerFlow(60_000, firstDelay)
            .shareIn(viewModelScope, SharingStarted.Eagerly)

        liveIndicatorTicker = tickerFlow(2_000)
            .shareIn(viewModelScope, SharingStarted.Eagerly)
    }

    /**
     * These rely on lifecycleOwner and the ticker init above, so they must stay declared after
     * them.
     */
    private val matchEventsBroadcast = createLifecycleAwareBroadcast(repository.matchUpdatesBroadcast)
    private val extraEventsBroadcast = createLifecycleAwareBroadcast(createExtraEventsBroadcast())

    init {
        viewModelScope.launch {
            // Once the full list arrives, the initial category is resolved again because the saved
            // or default id may exist only in the full list.
            categories = repository.getCategories()
            _categoryItems.value = categories.map { MatchCenterCategoryItem(it) }
            _selectedCategory.value = getInitialCategory()
        }

        viewModelScope.launch {
            // collectLatest reacts to each state change; any non-error state clears only the
            // connection snackbar, never the matches error.
            matchEventsBroadcast.state.collectLatest { state ->
                if (state == MatchCenterBroadcast.State.ERROR) {
                    showConnectionError()
                } else {
                    hideConnectionError()
                }
            }
        }

        // Runs before the launched category load finishes, so counts are requested for the header
        // list and applied only to items already in _categoryItems.
        loadCategoriesMatchCount()
    }

    private fun createExtraEventsBroadcast(): MatchCenterBroadcast<McUpdateEvent.Extra> {
        // Whenever xG or coefficient needs change, a new extra-events broadcast is requested;
        // flattenToSingleBroadcast exposes the latest one as a single broadcast.
        return combine(xgEnabled, coefsConfig.map { it.coefsRequired }) { xg, coefs ->
            repository.getExtraEventsBroadcast(xg, coefs)
        }
            .flattenToSingleBroadcast(viewModelScope)
    }

    /**
     * Wraps a broadcast so its flow only runs while both this screen's owner and the whole app are
     * at least STARTED; state is passed through unchanged, so connection errors still surface from
     * the source state.
     */
    private fun <T> createLifecycleAwareBroadcast(broadcast: MatchCenterBroadcast<T>): MatchCenterBroadcast<T> {
        // transformLatest drops the previous owner's lifecycle when onCreate or onDestroy swaps
        // it; a null owner yields nothing, so combine holds back until an owner is set.
        val lifecycleFlow = lifecycleOwner
            .transformLatest { emitAll(it?.lifecycle?.asFlow() ?: emptyFlow()) }
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .debounce { isActive -> if (isActive) 0L else BROADCAST_STOP_TIMEOUT_SCREEN_BACKGROUND }
        val appLifecycleFlow = ProcessLifecycleOwner.get().lifecycle.asFlow()
            .map { it.isAtLeast(Lifecycle.State.STARTED) }
            .debounce { isActive -> if (isActive) 0L else BROADCAST_STOP_TIMEOUT_APP_BACKGROUND }
        val lifecycleAwareFlow = combine(lifecycleFlow, appLifecycleFlow) { isOwnerActive, isAppActive ->
            isOwnerActive && isAppActive
        }
            .distinctUntilChanged()
            .transformLatest { isActive ->
                if (isActive) {
                    emitAll(broadcast.events)
                } else {
                    // Emitting nothing cancels collection of broadcast.flow, which is what
                    // actually stops the upstream broadcast while inactive.
                    emitAll(emptyFlow())
                }
            }
            .buffer(Channel.UNLIMITED)
            .shareIn(
                viewModelScope,
                started = SharingStarted.WhileSubscribed()
            )
        return MatchCenterBroadcast(
            events = lifecycleAwareFlow,
            state = broadcast.state
        )
    }

    fun isNewMatchCenter(): Boolean = versionConfig.isNewVersionEnabled(
        category = selectedCategory.value,
        config = config
    )

    /**
     * Checks version support for the fixed category id 208 rather than the selected category.
     */
    fun isOldMatchCenterCompatMode(): Boolean = versionConfig.getMatchCenterVersion(
        208L,
        config
    ) == MatchCenterVersion.OLD

    fun getAppLink(): AppLink = appLink

    fun getMinuteTicker(): SharedFlow<Unit> = minuteTicker

    fun getLiveIndicatorTicker(): SharedFlow<Unit> = liveIndicatorTicker

    fun getMatchEventsBroadcast(): MatchCenterBroadcast<McUpdateEvent.Match> {
        return matchEventsBroadcast
    }

    fun getExtraEventsBroadcast(): MatchCenterBroadcast<McUpdateEvent.Extra> {
        return extraEventsBroadcast
    }

    fun onCategoriesOpened() {
        loadCategoriesMatchCount()
    }

    fun onCategorySelected(category: Category) {
        // Reselecting the current category only closes the dialog, with no repository write, app
        // link update or analytics.
        if (selectedCategory.value.id != category.id) {
            val prev = selectedCategory.value

            _selectedCategory.value = category
            repository.lastCategoryId = category.id
            updateAppLink()
            viewModelScope.launch {
                trackEvent(MatchCenterEvents.SelectCategory(prev = prev, next = category))
            }
        }
        closeCategories()
    }

    fun toggleAllTournaments(isSelected: Boolean) {
        _toggleAllTournamentsEvents.trySend(isSelected)
        trackEvent(MatchCenterEvents.ToggleAllTournaments(isSelected))
    }

    fun toggleXg(isEnabled: Boolean) {
        repository.setXgEnabled(config.singleTournamentId, isEnabled)
        _xgEnabled.value = isEnabled
        viewModelScope.launch {
            trackEvent(MatchCenterEvents.ToggleXg(isEnabled))
        }
    }

    fun toggleCoefs(isEnabled: Boolean) {
        repository.coefsEnabled = isEnabled
        _coefsConfig.update { it.copy(coefsEnabled = isEnabled) }
        viewModelScope.launch {
            trackEvent(MatchCenterEvents.ToggleCoefs(isEnabled))
        }
    }

    fun toggleLiveFilter() {
        // Stores today's date rather than a flag, so the filter is tied to the day it was enabled.
        _onlyLiveDay.update { date -> if (date == null) LocalDate.now() else null }
        viewModelScope.launch {
            trackEvent(MatchCenterEvents.ToggleLive(_onlyLiveDay.value != null))
        }
    }

    fun closeCategories() {
        closeDialog()
    }

    fun closeOptions() {
        closeDialog()
    }

    fun showMatchesLoadError() {
        updateSnackbarState(
            priority = SNACKBAR_PRIORITY_MATCHES_ERROR,
            backgroundColorResId = R.color.match_center_snackbar_yellow,
            contentColorResId = R.color.black,
            iconResId = R.drawable.ic_feedback_24dp,
            textResId = R.string.match_center_snackbar_matches_error,
            indefinite = false
        )
    }

    fun getPageData(): Map<String, Any> {
        return MatchCenterEvents.getPageData(
            repository = repository,
            isOnlyLive = _onlyLiveDay.value != null
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Registering this as an observer feeds the screen lifecycle into the broadcasts;
        // onDestroy clears it so the owner is not retained.
        lifecycleOwner.value = owner
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.value = null
    }

    internal fun showConnectionError() {
        updateSnackbarState(
            priority = SNACKBAR_PRIORITY_CONNECTION_ERROR,
            backgroundColorResId = R.color.match_center_snackbar_pink,
            contentColorResId = R.color.white,
            iconResId = R.drawable.ic_wifi_off_24dp,
            textResId = R.string.match_center_snackbar_connection,
            indefinite = true
        )
    }

    fun hideConnectionError() {
        val currentState = _snackbarState.value
        if (currentState?.priority == SNACKBAR_PRIORITY_CONNECTION_ERROR) {
            _snackbarState.value = null
        }
    }

    private fun loadCategoriesMatchCount() {
        if (isOldMatchCenterCompatMode()) {
            return
        }

        viewModelScope.launch(logExceptionHandler) {
            val newCounts = repository.getCategoriesMatchCount(categories = categories)
            // An empty result leaves the existing counts untouched instead of blanking them.
            if (newCounts.isNotEmpty()) {
                _categoryItems.update { items ->
                    items.map { item ->
                        val matchCount = newCounts.firstOrNull { it.categoryId == item.category.id }
                        if (matchCount != null) {
                            item.copy(
                                matchCount = matchCount.matchCount,
                                liveMatchCount = matchCount.liveMatchCount
                            )
                        } else {
                            item
                        }
                    }
                }
            }
        }
    }

    private fun getInitialCategory(): Category {
        // Priority: an explicit id from config, then a positive default id, then the last chosen
        // id; an id with no match falls back to the first category.
        val categoryId = when {
            config.categoryId > 0 -> config.categoryId
            repository.defaultCategoryId > 0 -> repository.defaultCategoryId
            else -> repository.lastCategoryId
        }
        return categories.firstOrNull { it.id == categoryId } ?: categories.first()
    }

    private fun closeDialog() {
        _closeDialogEvents.trySend(Unit)
    }

    private fun updateSnackbarState(
        priority: Int,
        @ColorRes backgroundColorResId: Int,
        @ColorRes contentColorResId: Int,
        @DrawableRes iconResId: Int,
        @StringRes textResId: Int,
        indefinite: Boolean,
    ) {
        var currentState = _snackbarState.value
        // A snackbar is replaced only if none is shown, it was dismissed, or the new one has
        // higher priority; a connection error thus overrides a matches error but not the reverse,
        // and equal priority keeps the existing one with its handled flag.
        if (currentState == null || currentState.dismissed || currentState.priority < priority) {
            currentState = SnackbarData(
                backgroundColorResId = backgroundColorResId,
                contentColorResId = contentColorResId,
                iconResId = iconResId,
                textResId = textResId,
                priority = priority,
                indefinite = indefinite
            )
            _snackbarState.value = currentState
        }
    }

    fun trackScreenView() {
        analytics.trackScreen(appLink, getPageData())
    }

    fun onDayChanged(day: LocalDate) {
        _day.value = day
        updateAppLink()
    }

    private fun updateAppLink() {
        // A fixed app link from config is never rebuilt, and no screen view is tracked for day or
        // category changes in that case.
        if (config.appLink != null) {
            return
        }
        val day = _day.value
        val category = _selectedCategory.value
        appLink = MatchCenterApplinks.MatchCenter(day, category)

        trackScreenView()
    }

    fun trackEvent(event: suspend () -> Structured) {
        viewModelScope.launch { trackEvent(event()) }
    }

    fun trackEvent(event: Structured) {
        analytics.track(event, appLink)
    }
}
