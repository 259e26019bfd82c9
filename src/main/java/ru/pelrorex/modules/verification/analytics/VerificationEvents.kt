/*
 * Builds Snowplow structured events for the phone verification flow. Every event shares the
 * category "auth" and differs only by its action string. The code-submit and warning events also
 * carry a value that Analytics.valueOf derives from a Boolean.
 */
package ru.pelrorex.modules.verification.analytics

import com.snowplowanalytics.snowplow.event.Structured
import ru.pelrorex.modules.core.analytics.core.Analytics

object VerificationEvents {

    fun ApplyPhone() = VerificationEvent("phone_send")

    fun ChangePhone() = VerificationEvent("phone_change")

    fun ResendCode() = VerificationEvent("phone_resend")

    fun ClickApplyCode() = VerificationEvent("phone_code")

    fun ApplyCode(success: Boolean) = VerificationEvent("phone_submit")
        .value(Analytics.valueOf(success))

    fun NotVerifiedWarning(anyData: Boolean) = VerificationEvent("phone_warning")
        .value(Analytics.valueOf(anyData))

    private fun VerificationEvent(eventAction: String): Structured {
        return Structured("auth", eventAction)
    }
}
