/*
 * Decides at construction whether an authorized user must go through verification, and tells the
 * view through a one-shot side-effect stream. The status cached in AuthManager is used first, and
 * only NOT_CHECKED leads to a repository query. That query's result either marks the phone
 * verified or requests verification.
 */
package ru.pelrorex.modules.core.ui.viewmodels

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import ru.pelrorex.modules.core.api.model.user.VerificationStatus
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.repositories.LoginRepository

class MainViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val authManager: AuthManager,
) : BaseViewModel() {

    sealed class SideEffect {
        object LaunchVerification : SideEffect()
    }

    /**
     * The buffer keeps events sent from init until the view starts collecting. receiveAsFlow hands
     * each event to only one collector.
     */
    private val _sideEffects = Channel<SideEffect>(capacity = Channel.BUFFERED)
    val sideEffects: Flow<SideEffect> = _sideEffects.receiveAsFlow()

    init {
        if (authManager.isUserAuthorized) {
            when (authManager.getVerificationStatus()) {
                VerificationStatus.NEED_TO_VERIFY -> launchVerification()
                VerificationStatus.NOT_CHECKED -> checkVerification()
                else -> {}
            }
        }
    }

    private fun checkVerification() {
        viewModelScope.launch {
            val status = loginRepository.getVerificationStatus()
            // Any other status, including NOT_CHECKED again, leaves everything unchanged and sends
            // no event.
            when (status) {
                VerificationStatus.NO_NEED_TO_VERIFY -> authManager.notifyPhoneVerified()
                VerificationStatus.NEED_TO_VERIFY -> launchVerification()
                else -> {}
            }
        }
    }

    private fun launchVerification() {
        _sideEffects.trySend(SideEffect.LaunchVerification)
    }
}
