/*
 * Drives a phone verification flow: the user enters a number, the repository sends a code, the
 * user confirms it, and a result screen leads to a finish state. A single state flow holds a
 * sealed UiState that moves through Phone, Code, Result and Finish, while one-shot events such as
 * errors, code resets and codes read from SMS travel through a buffered channel exposed as a flow.
 * Most handlers change the state through updateIfType, so a coroutine result that arrives after
 * the user has left that screen leaves the state untouched. A shared countdown counter and its
 * timer job control resending, and an SMS observer started in init emits six-digit codes found in
 * incoming messages.
 */
package ru.pelrorex.modules.verification.ui.viewmodels

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.AuthApplinks
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.entities.Country
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.core.util.ToastManager
import ru.pelrorex.modules.core.util.extensions.observeSmsRetriever
import ru.pelrorex.modules.utils.extensions.extractRegion
import ru.pelrorex.modules.utils.extensions.tickerFlow
import ru.pelrorex.modules.verification.R
import ru.pelrorex.modules.verification.analytics.VerificationEvents
import ru.pelrorex.modules.verification.data.VerificationErrorCode.CHANGE_PHONE_LIMIT
import ru.pelrorex.modules.verification.data.VerificationErrorCode.NO_SUCH_USER
import ru.pelrorex.modules.verification.data.VerificationErrorCode.PHONE_CONFIRMATION_LIMIT
import ru.pelrorex.modules.verification.data.VerificationErrorCode.PHONE_CONFIRMED
import ru.pelrorex.modules.verification.data.VerificationErrorCode.PHONE_IN_BLACK_LIST
import ru.pelrorex.modules.verification.data.VerificationErrorCode.PHONE_USED
import ru.pelrorex.modules.verification.data.VerificationErrorCode.WRONG_PHONE
import ru.pelrorex.modules.verification.data.VerificationRepository
import ru.pelrorex.modules.verification.data.VerificationResult
import timber.log.Timber

/**
 * Built through the assisted Factory so the SavedStateHandle is passed in at creation while the
 * other dependencies are injected; the handle is not stored or read here.
 */
class VerificationViewModel @AssistedInject constructor(
  @Assisted savedStateHandle: SavedStateHandle,
  @ApplicationContext private val context: Context,
  private val repository: VerificationRepository,
  private val resourceManager: ResourceManager,
  private val toastManager: ToastManager,
  private val analytics: Analytics
) : BaseViewModel() {

  companion object {
    /**
     * createSendAgainText formats this starting value of 60 as 1 minute 0 seconds.
     */
    private const val SEND_AGAIN_DELAY_SECONDS = 60
    /**
     * Matches six consecutive digits; group 0 is the whole match, so "code 123456" yields
     * "123456", and a longer run such as "1234567" yields its first six digits.
     */
    private const val CODE_REGEX = "(\\d{6})"
  }

  val appLink: AppLink = AuthApplinks.Verification()

  private val _stateFlow = MutableStateFlow<UiState>(UiState.Phone())
  val stateFlow = _stateFlow.asStateFlow()

  private val _sideEffects = Channel<SideEffect>(Channel.BUFFERED)
  val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

  private val phoneNumberUtil = PhoneNumberUtil.createInstance(context)
  /**
   * Number for which a code was last sent successfully; applyPhone skips a new request when the
   * same string is submitted again, and a confirmation-limit error resets it.
   */
  private var lastPhoneString: String? = null

  private var sendAgainTimerJob: Job? = null
  /**
   * Shared between timer ticks and the rebuilt Code states in applyPhone and createReturnState, so
   * the countdown carries on while the user switches screens.
   */
  private var sendAgainSecondsLeft = 0

  init {
    setupSmsRetriever()
  }

  /**
   * Parsing with a null default region only works for numbers written with a leading "+";
   * otherwise the region comes from extractRegion. A prefilled number and its error are kept only
   * while the digits still match, e.g. "+7 (900) 1" and "+79001" compare equal.
   */
  fun onPhoneChanged(phoneString: String) {
    _stateFlow.updateIfType<UiState.Phone> {
      val parsed = runCatching {
        phoneNumberUtil.parse(phoneString, null)
      }.getOrNull()

      val regionCode = parsed?.let {
        phoneNumberUtil.getRegionCodeForNumber(parsed)
      } ?: phoneNumberUtil.extractRegion(phoneString)

      val filtered = phoneString.filterOnlyDigits()

      val userWroteInitialPhone = initialPhone != null &&
        initialPhone.filterOnlyDigits() == filtered

      copy(
        initialPhone = if (userWroteInitialPhone) initialPhone else null,
        country = regionCode?.let { Countries.byCode(it) },
        isValid = filtered.length > 1,
        error = if (userWroteInitialPhone) error else null
      )
    }
  }

  fun applyPhone(phoneString: String) {
    val state = stateFlow.value
    // Ignores input outside Phone or while a request is running, so double taps send one request.
    if (state !is UiState.Phone || state.progress) return

    // Resubmitting the same number returns to Code with no request, rebuilding the timer text from
    // the counter; resending is allowed once the counter reaches zero.
    if (phoneString == lastPhoneString) {
      _stateFlow.value = UiState.Code(
        phone = phoneString,
        description = createCodeDescription(phoneString),
        sendAgainText = createSendAgainText(sendAgainSecondsLeft),
        sendAgainAvailable = sendAgainSecondsLeft <= 0
      )
      return
    }

    analytics.track(VerificationEvents.ApplyPhone(), appLink)
    _stateFlow.value = state.copy(progress = true)

    viewModelScope.launch {
      val result = repository.changePhone(phoneString)
      // If the user left Phone meanwhile, no transition happens and lastPhoneString stays
      // unchanged, yet on success the timer below still starts.
      _stateFlow.updateIfType<UiState.Phone> {
        if (result.success) {
          lastPhoneString = phoneString
          UiState.Code(
            phone = phoneString,
            description = createCodeDescription(phoneString)
          )
        } else {
          _sideEffects.trySend(SideEffect.PhoneError)
          // Common errors may end the flow; otherwise the screen stays on Phone, and any listed
          // error code sets isValid to false until onPhoneChanged recomputes it.
          handleCommonErrors(result) ?: copy(
            isValid = result.errorCode !in setOf(
              WRONG_PHONE,
              PHONE_USED,
              PHONE_IN_BLACK_LIST,
              CHANGE_PHONE_LIMIT,
              PHONE_CONFIRMATION_LIMIT
            ),
            progress = false,
            error = result.error
          )
        }
      }

      if (result.success) {
        startSendAgainTimer()
      }
    }
  }

  fun clearPhoneError() {
    _stateFlow.updateIfType<UiState.Phone> { copy(error = null) }
  }

  fun applyCode(code: String) {
    val state = stateFlow.value
    if (state !is UiState.Code || state.confirmProgress) return

    analytics.track(VerificationEvents.ClickApplyCode(), appLink)
    // Sets confirmProgress, which blocks repeated submissions until this request finishes, and
    // clears the previous error.
    _stateFlow.value = state.copy(confirmProgress = true, error = null)

    viewModelScope.launch {
      val result = repository.confirmPhone(state.phone, code)
      analytics.track(VerificationEvents.ApplyCode(result.success), appLink)

      if (result.success) {
        // Sets the value directly whatever the current state is; returnState captures the Code
        // state current at this moment.
        _stateFlow.value = UiState.Result(
          success = true,
          returnState = createReturnState()
        )
      } else {
        _stateFlow.updateIfType<UiState.Code> {
          _sideEffects.trySend(SideEffect.CodeError)

          if (result.errorCode == PHONE_CONFIRMATION_LIMIT) {
            // Forgets the sent number so the next applyPhone makes a fresh request instead of
            // returning straight to Code.
            lastPhoneString = null

            UiState.Phone(
              initialPhone = phone,
              error = result.error
            )
          } else {
            handleCommonErrors(result) ?: copy(
              confirmProgress = false,
              error = result.error
            )
          }
        }
      }
    }
  }

  fun clearCodeError() {
    _stateFlow.updateIfType<UiState.Code> {
      copy(error = null)
    }
  }

  fun changePhone() {
    analytics.track(VerificationEvents.ChangePhone(), appLink)
    _stateFlow.value = UiState.Phone()
  }

  fun sendCodeAgain() {
    // Resends through changePhone for the number shown; on success the countdown restarts and
    // CodeReset is emitted.
    val oldState = stateFlow.value as? UiState.Code
    if (oldState == null) {
      return
    }

    _stateFlow.value = oldState.copy(sendAgainProgress = true)
    analytics.track(VerificationEvents.ResendCode(), appLink)

    viewModelScope.launch {
      val result = repository.changePhone(oldState.phone)

      if (result.success) {
        startSendAgainTimer()
        _sideEffects.trySend(SideEffect.CodeReset)
      } else {
        toastManager.show(result.error!!)
      }

      // Progress is cleared after either outcome, but only if the screen is still Code.
      _stateFlow.updateIfType<UiState.Code> {
        copy(
          sendAgainProgress = false
        )
      }
    }
  }

  fun back() {
    // Phone goes to a failed Result, Code returns to Phone with the number prefilled, and Result
    // goes to Finish; calling it in Finish throws IllegalStateException through error().
    _stateFlow.updateIfType<UiState> {
      when (this) {
        is UiState.Phone -> UiState.Result(
          success = false,
          returnState = createReturnState()
        )

        is UiState.Code -> UiState.Phone(
          initialPhone = phone
        )

        is UiState.Result -> UiState.Finish(success = success)
        is UiState.Finish -> error("")
      }
    }
  }

  fun close() {
    _stateFlow.updateIfType<UiState> {
      UiState.Result(
        success = false,
        returnState = createReturnState()
      )
    }
  }

  fun returnToVerification() {
    analytics.track(VerificationEvents.NotVerifiedWarning(true), appLink)

    // Rebuilds the screen the Result was created from; any state other than Result stays as it is.
    _stateFlow.updateIfType<UiState> {
      (this as? UiState.Result)?.returnState?.invoke() ?: this
    }
  }

  fun finish() {
    // Does nothing outside Result; only a failed result is tracked as a declined warning.
    val state = stateFlow.value as? UiState.Result ?: return

    if (!state.success) {
      analytics.track(VerificationEvents.NotVerifiedWarning(false), appLink)
    }

    _stateFlow.value = UiState.Finish(success = state.success)
  }

  // Applies [block] only when the current state is of type [T], otherwise keeps the state as is
  private inline fun <reified T : UiState> MutableStateFlow<UiState>.updateIfType(block: T.() -> UiState) {
    update { if (it is T) it.block() else it }
  }

  private fun String.filterOnlyDigits() = filter { it.isDigit() }

  private fun handleCommonErrors(result: VerificationResult): UiState? {
    // Returns null when there is no error code or it is not one of the two handled codes;
    // NO_SUCH_USER ends the flow as failed and PHONE_CONFIRMED as succeeded, each showing the
    // message if present.
    return when (result.errorCode ?: return null) {
      NO_SUCH_USER -> {
        result.error?.let { toastManager.show(it) }
        UiState.Finish(false)
      }
      PHONE_CONFIRMED -> {
        result.error?.let { toastManager.show(it) }
        UiState.Finish(true)
      }
      else -> null
    }
  }

  private fun setupSmsRetriever() {
    context.observeSmsRetriever()
      .onEach {
        val code = CODE_REGEX.toRegex().find(it)?.groupValues?.get(0)
        if (code != null) {
          _sideEffects.trySend(SideEffect.SmsCodeReceived(code))
        }
      }
      .catch { Timber.e(it) }
      .launchIn(viewModelScope)
  }

  private fun createCodeDescription(phone: String): String {
    return resourceManager.getString(R.string.verification_code_description, phone)
  }

  private fun createReturnState(): () -> UiState {
    // The state is read when the Result is created, but the lambda reads sendAgainSecondsLeft only
    // when invoked, so the restored timer text is current; the rebuilt Code drops any error and
    // progress flags.
    val phoneState = stateFlow.value
    return {
      if (phoneState is UiState.Code) {
        UiState.Code(
          phone = phoneState.phone,
          description = phoneState.description,
          sendAgainText = createSendAgainText(sendAgainSecondsLeft),
          sendAgainAvailable = sendAgainSecondsLeft <= 0
        )
      } else {
        UiState.Phone()
      }
    }
  }

  private fun startSendAgainTimer() {
    // Cancelling the previous job keeps two tickers from decrementing the shared counter.
    sendAgainTimerJob?.cancel()
    sendAgainSecondsLeft = SEND_AGAIN_DELAY_SECONDS
    sendAgainTimerJob = tickerFlow(1000L)
      .onEach {
        // Each tick first shows the counter, then stops once it is zero, otherwise decrements:
        // starting from 60 the first tick shows 1:00, and the 61st shows the plain send-again
        // text, enables resending and ends the job.
        _stateFlow.updateIfType<UiState.Code> {
          copy(
            sendAgainText = createSendAgainText(sendAgainSecondsLeft),
            sendAgainAvailable = sendAgainSecondsLeft <= 0
          )
        }
      }
      .takeWhile { sendAgainSecondsLeft > 0 }
      .onEach { sendAgainSecondsLeft -= 1 }
      .launchIn(viewModelScope)
  }

  private fun createSendAgainText(secondsLeft: Int): String {
    // For example, 75 seconds gives 1 minute and 15 seconds.
    val seconds = secondsLeft % 60
    val minutes = secondsLeft / 60

    return if (secondsLeft > 0) {
      resourceManager.getString(R.string.verification_code_send_again_timer, minutes, seconds)
    } else {
      resourceManager.getString(R.string.verification_code_send_again)
    }
  }

  sealed class UiState {
    data class Phone(
      val initialPhone: String? = null,
      val country: Country? = null,
      val isValid: Boolean = false,
      val progress: Boolean = false,
      val error: String? = null
    ) : UiState()

    data class Code(
      val phone: String,
      val description: String,
      val sendAgainText: String = "",
      val sendAgainAvailable: Boolean = false,
      val confirmProgress: Boolean = false,
      val sendAgainProgress: Boolean = false,
      val error: String? = null
    ) : UiState()

    /**
     * Holds a lambda that rebuilds the earlier screen; data class equality compares the lambda by
     * reference, so two Results are equal only when they share the same instance.
     */
    data class Result(
      val success: Boolean,
      val returnState: () -> UiState
    ) : UiState()

    data class Finish(
      val success: Boolean
    ) : UiState()
  }

  sealed class SideEffect {
    object PhoneError : SideEffect()
    object CodeReset : SideEffect()
    object CodeError : SideEffect()
    /**
     * Carries the matched six-digit code to the screen; as a plain class it has no value-based
     * equality.
     */
    class SmsCodeReceived(val code: String) : SideEffect()
  }

  @AssistedFactory
  interface Factory {
    fun create(savedStateHandle: SavedStateHandle): VerificationViewModel
  }
}
