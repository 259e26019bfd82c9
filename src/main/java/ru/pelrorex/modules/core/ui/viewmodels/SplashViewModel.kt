/*
 * Drives the splash screen by combining three initialization states into one: the logo animation,
 * the Lottie animation and the initialization manager. load() publishes a Progress state, resets
 * the logo animation, starts the applink task run and marks any animation that will not play as
 * Skipped. The view reports finished animations through onAnimationEnd and onLottieAnimationEnd.
 * When everything is finished, the view model either sends a one-shot language warning event or
 * publishes Finish with the app link. A failure publishes Error with a code, and a separate logs
 * flow rebuilds a text log on every state or task update.
 */
package ru.pelrorex.modules.core.ui.viewmodels

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.initialization.InitializationManager
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.by
import ru.pelrorex.modules.core.initialization.task.ApplinkInitializationTask
import ru.pelrorex.modules.core.initialization.task.SvLanguageWarningInitializationTask
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.InitializationLogger
import ru.pelrorex.modules.core.util.SplashLogBuilder
import ru.pelrorex.modules.core.util.extensions.boolean
import timber.log.Timber

/**
 * Params come from the assisted factory at creation, and prefs is used only to back the persisted
 * Lottie flag.
 */
class SplashViewModel @AssistedInject constructor(
    @Assisted private val applinkParams: ApplinkInitializationTask.Params,
    private val functionsConfig: FunctionsConfig,
    private val applicationConfig: ApplicationConfig,
    private val initManager: InitializationManager,
    private val showAd: ShowAdHolder,
    private val initLogger: InitializationLogger,
    private val logBuilder: SplashLogBuilder,
    prefs: AppPreferences,
) : BaseViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(params: ApplinkInitializationTask.Params): SplashViewModel
    }

    sealed class UiState {
        data class Progress(
            val animateLogo: Boolean = false,
            val showOwnerLogo: Boolean = false,
        ) : UiState()

        data class Finish(val appLink: AppLink?) : UiState()
        data class Error(val errorCode: Int) : UiState()
    }

    private var initializationJob: Job? = null

    private val animationState = MutableStateFlow<InitializationState<Unit>>(InitializationState.NotStarted)
    private val lottieAnimationState = MutableStateFlow<InitializationState<Unit>>(InitializationState.NotStarted)
    /**
     * This flag is persisted, so once it is true every later load marks the Lottie animation as
     * Skipped.
     */
    private var lottieSplashCompletelyPlayed by prefs.adapter.preferences.boolean("lottieSplashPlayed")

    private val _stateFlow = MutableStateFlow<UiState>(UiState.Progress())
    val stateFlow: StateFlow<UiState> = _stateFlow.asStateFlow()

    private val _svLanguageWarningEvent = Channel<Unit>(Channel.BUFFERED)
    val svLanguageWarningEvent: Flow<Unit>
        get() = _svLanguageWarningEvent.receiveAsFlow()

    val logs: StateFlow<CharSequence>

    init {
        // combineStates returns the first Error among these states, else Success once all of them
        // are finished, else InProgress. For example, logo Success, Lottie Success and manager
        // InProgress give InProgress.
        val flows = arrayOf<Flow<InitializationState<*>>>(animationState, lottieAnimationState, initManager.state)
        combine(*flows) { states -> combineStates(states) }
            .distinctUntilChanged()
            .onEach { state ->
                when (state) {
                    is InitializationState.Success -> {
                        if (isNeedToShowSvLanguageWarning()) {
                            // The buffered channel holds the event until the view collects it. The
                            // flow then continues only when the view calls onSvWarningDismiss,
                            // which runs launch.
                            _svLanguageWarningEvent.trySend(Unit)
                        } else {
                            launch()
                        }
                    }
                    is InitializationState.Error -> {
                        val errorCode = logErrorAndGetCode(state)
                        _stateFlow.value = UiState.Error(errorCode)
                    }
                    else -> Unit
                }
            }
            .launchIn(viewModelScope)

        // Rebuilt whenever either animation state changes or the manager reports a task update.
        // The combined values are ignored, and the builder reads the current values directly.
        logs = combine(
            animationState,
            lottieAnimationState,
            SplashViewModelMapFlow(initManager.tasksStateUpdates),
        ) { _, _, _ -> logBuilder.build(initManager, animationState.value, lottieAnimationState.value) }
            .onEach { Timber.d("SplashViewModel $it") }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")

        // Runs last, so both collectors above are already launched when the states start changing.
        load()
    }

    fun retry() {
        // Retry is ignored unless the manager itself is in Error.
        if (initManager.state.value is InitializationState.Error) {
            load()
        }
    }

    fun onAnimationEnd() {
        animationState.value = InitializationState.Success(Unit)
    }

    fun onLottieAnimationEnd() {
        lottieSplashCompletelyPlayed = true
        lottieAnimationState.value = InitializationState.Success(Unit)
    }

    fun onSvWarningDismiss() {
        launch()
    }

    override fun onCleared() {
        super.onCleared()
        clearState()
    }

    private fun load() {
        // Не перезапускаем инициализацию если она в процессе
        if (initManager.state.value == InitializationState.InProgress) return

        val animateLogo = applicationConfig.animateSplash
        _stateFlow.value = UiState.Progress(
            animateLogo = animateLogo,
            showOwnerLogo = functionsConfig.isSoldApplication && showAd.get()
        )

        // clearState resets only the logo animation to InProgress. The Lottie state keeps its last
        // value unless it is set to Skipped below, so on retry a finished Lottie stays Success.
        clearState()
        runInitialization()

        // Without this the logo state would stay InProgress, because onAnimationEnd is the only
        // other place that finishes it.
        if (!animateLogo) {
            animationState.value = InitializationState.Skipped
        }
        if (!applicationConfig.lottieSplash || lottieSplashCompletelyPlayed) {
            lottieAnimationState.value = InitializationState.Skipped
        }
    }

    private fun clearState() {
        animationState.value = InitializationState.InProgress
    }

    private fun runInitialization() {
        // Cancelling the previous run leaves at most one initialization coroutine started by this
        // view model.
        initializationJob?.cancel()
        initializationJob = viewModelScope.launch {
            initManager.run(
                by(ApplinkInitializationTask::class.java, applinkParams),
            )
        }
    }

    /**
     * Если [ApplinkInitializationTask] завершилась успешно и вернула ссылку, передаём её в [handleApplink]
     */
    private fun launch() {
        val linkState = initManager.getTaskState(ApplinkInitializationTask::class.java)
        // The cast yields null when the task is not Success or returned no link. In that case
        // stateFlow is left unchanged.
        val appLink = (linkState as? InitializationState.Success<*>)?.result as AppLink?
        if (appLink != null) handleApplink(appLink)
    }

    /**
     * Запускаем экран в зависимости от результата из [ApplinkInitializationTask]
     */
    private fun handleApplink(link: AppLink?) {
        if (link == null) {
            _stateFlow.value = UiState.Finish(null)
            return
        }
        _stateFlow.value = UiState.Finish(link)
    }

    private fun isNeedToShowSvLanguageWarning() =
        initManager.getTaskState(SvLanguageWarningInitializationTask::class.java) is InitializationState.Success<*>

    private fun logErrorAndGetCode(errorState: InitializationState.Error): Int {
        // Finds the failed task by matching the throwable of its Error state to the combined
        // error. failedClass is null when no task state matches.
        val failedClass = initManager.taskStates.entries
            .find { (_, value) -> value is InitializationState.Error && value.throwable == errorState.throwable }
            ?.key
        return initLogger.logErrorAndGetCode(failedClass, errorState)
    }
}
