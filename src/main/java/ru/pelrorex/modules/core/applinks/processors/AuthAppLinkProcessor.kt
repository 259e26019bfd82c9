package ru.pelrorex.modules.core.applinks.processors

import android.content.Context
import android.content.Intent

import javax.inject.Inject

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.applinks.core.AppLinkProcessor
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.activities.auth.LoginActivity

/**
 * "auth/log_in" and "auth/sign_up": the login screen, in sign-up mode for the latter. Nothing opens
 * when the user is already logged in or the app language has no accounts.
 */
class AuthAppLinkProcessor @Inject constructor(
    private val authManager: AuthManager,
    private val languageFeatures: LanguageFeatures
) : AppLinkProcessor {

    override fun matches(appLink: AppLink): Boolean =
        appLink.uri.host == "auth" && appLink.uri.pathSegments.firstOrNull() in SCREENS

    override fun process(appLink: AppLink, context: Context): Intent {
        if (!languageFeatures.isAuthSupported() || authManager.isUserAuthorized) {
            return AppLinkProcessor.EMPTY_INTENT
        }
        val needSignUp = appLink.uri.pathSegments.firstOrNull() == SIGN_UP
        return LoginActivity.getIntent(context, AuthOrigin.Applink(), needSignUp = needSignUp)
    }

    private companion object {
        const val SIGN_UP = "sign_up"
        val SCREENS = setOf("log_in", SIGN_UP)
    }
}
