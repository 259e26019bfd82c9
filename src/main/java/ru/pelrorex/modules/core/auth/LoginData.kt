package ru.pelrorex.modules.core.auth

import ru.pelrorex.modules.core.api.model.user.VerificationStatus

/**
 * The answer to a login with e-mail and password: whether it succeeded and who logged in. The
 * phone verification status is filled after a successful login.
 */
class LoginData {
    var result: Boolean = false
    var id: Long = 0
    var login: String? = null
    var nick: String? = null
    var avatarUrl: String? = null
    var verificationStatus: VerificationStatus = VerificationStatus.NO_NEED_TO_VERIFY
}
