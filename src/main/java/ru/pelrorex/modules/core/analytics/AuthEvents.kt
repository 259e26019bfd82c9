/*
 * Builds Snowplow structured events in the auth category for sign-in, sign-up, password reset and
 * the auth popup, and wires focus listeners that report when a user starts typing into an auth
 * field. Every event comes from AuthEvent, so events differ only in the action, the optional JSON
 * property and the numeric value.
 */
package ru.pelrorex.modules.core.analytics

import android.view.View
import com.snowplowanalytics.snowplow.event.Structured
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.api.params.AuthType
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.OnFocusChangeListenerWrapper

object AuthEvents {

    enum class SignType(val value: String) {
        SIGN_IN("sign_in"),
        SIGN_UP("sign_up")
    }

    enum class StartInputOrigin(val value: String) {
        SIGN_IN("sign_in"),
        SIGN_UP("sign_up"),
        RESTORE_PASSWORD("reset_password")
    }

    enum class StartInputField(val value: String) {
        PASSWORD("password"),
        PASSWORD_CHECK("password_check"),
        EMAIL("mail"),
        NICKNAME("nickname"),
        PHONE("phone")
    }

    suspend fun StartAuth(type: SignType, from: AuthOrigin): Structured {
        val properties = Analytics.getPropertiesJson(
            "from" to from.value,
            "type" to type.value,
        )
        return AuthEvent("start_auth").property(properties)
    }

    fun ChangeAuth() = AuthEvent("change_auth")

    /**
     * A cancelled popup is reported as value 0.0 and an accepted one as 1.0.
     */
    fun AuthPopup(cancel: Boolean = false): Structured = AuthEvent("to_auth").value(if (cancel) 0.0 else 1.0)

    fun StartRestorePassword() = AuthEvent("reset_click")

    fun SubmitRestorePassword(success: Boolean): Structured = AuthEvent("reset_submit").value(Analytics.valueOf(success))

    fun CancelRestorePassword() = AuthEvent("reset_cancel")

    suspend fun StartInput(from: StartInputOrigin, field: StartInputField): Structured {
        val properties = Analytics.getPropertiesJson("field_name" to field.value)
        // The action name embeds the origin, so RESTORE_PASSWORD gives start_type_reset_password,
        // while the field goes into the field_name property.
        return AuthEvent("start_type_${from.value}").property(properties)
    }

    fun ClickSignIn(type: AuthType) = AuthEvent("click_sign_in")

    suspend fun SignIn(type: AuthType, success: Boolean): Structured {
        val properties = Analytics.getPropertiesJson("via" to type.analyticsName)
        // The sign-in method goes into the via property and the outcome into the value, through
        // Analytics.valueOf.
        return AuthEvent("sign_in").property(properties).value(Analytics.valueOf(success))
    }

    fun ClickSignUp() = AuthEvent("click_sign_up")

    fun SignUp(success: Boolean): Structured = AuthEvent("sign_up").value(Analytics.valueOf(success))

    private fun AuthEvent(action: String) = Structured("auth", action)

    /**
     * Генерирует событие старта ввода данных в поле ввода при получении им фокуса.
     *
     * @param analytics - интерфейс отправки аналитики
     * @param link - модель аналитики для отправки на экране
     * @param origin - источник (откуда проходит авторизация)
     * @param pairs - маппинг поле ввода к полю аналитики
     */
    fun attachInputAnalytics(analytics: Analytics, link: AppLink?, origin: StartInputOrigin, vararg pairs: Pair<View, StartInputField>) {
        // Each pair installs a focus listener on its view through OnFocusChangeListenerWrapper;
        // tracking of StartInput is requested only when the view gains focus, so losing focus
        // reports nothing.
        pairs.forEach { (view, field) ->
            view.setOnFocusChangeListener(OnFocusChangeListenerWrapper(view) { _, hasFocus ->
                if (hasFocus) {
                    analytics.track(link) {
                        StartInput(origin, field)
                    }
                }
            })
        }
    }
}
