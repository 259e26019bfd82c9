/*
 * Exposes, for a profile screen, the id of the shown profile and a flow telling whether it is the
 * signed-in user's own profile. The id is read once from saved state. The flag is computed at
 * construction and recomputed on every emission of the auth manager's state changes, collected in
 * the view model scope so collection stops when the view model is cleared.
 */
package ru.pelrorex.modules.profile.ui.viewmodels

import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.assisted.Assisted

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.viewmodels.BaseViewModel

class ProfileViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val authManager: AuthManager
) : BaseViewModel() {

    /**
     * Throws if the extra is absent; any Number is accepted, so an Int 42 becomes 42L.
     */
    val userId = checkNotNull(savedStateHandle.get<Any>(EXTRA_USER_ID)).let { it as Number }.toLong()

    private val _isOwnProfile = MutableStateFlow(checkIsOwnProfile())
    val isOwnProfile: StateFlow<Boolean> = _isOwnProfile.asStateFlow()

    init {
        authManager.stateChanges
            .onEach {
                _isOwnProfile.value = checkIsOwnProfile()
            }
            .launchIn(viewModelScope)
    }

    private fun checkIsOwnProfile() = userId == authManager.id

    companion object {
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
    }

    @AssistedFactory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ProfileViewModel
    }
}
