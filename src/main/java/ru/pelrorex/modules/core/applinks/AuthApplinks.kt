/*
 * Builds fixed app links for the sign-up, log-in and phone verification screens.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink

object AuthApplinks {

    fun SignUp() = AppLink("auth/sign_up")
    fun SignIn() = AppLink("auth/log_in")
    fun Verification() = AppLink("auth/phone")
}
