/*
 * Turns an incoming Intent into a Snowplow structured activity/source event with its data URI and
 * a best-effort referrer; an Intent without a data URI yields EmptyEvent.
 */
package ru.pelrorex.modules.core.analytics

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.snowplowanalytics.snowplow.event.AbstractEvent
import com.snowplowanalytics.snowplow.event.Structured
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.analytics.core.EmptyEvent
import ru.pelrorex.modules.utils.AndroidUtils

@SuppressLint("NewApi")
object ActivityEvents {

    suspend fun OpenApp(intent: Intent): AbstractEvent {
        val data = intent.data ?: return EmptyEvent
        val extras = intent.extras
        val referer = extras?.let {
            try {
                // API 33 and later use the typed getParcelable overload, older versions the
                // untyped one; if no referrer Uri is found, EXTRA_REFERRER_NAME is tried as a
                // string.
                if (AndroidUtils.isAtLeastApiVersion(Build.VERSION_CODES.TIRAMISU)) {
                    extras.getParcelable<Uri>(Intent.EXTRA_REFERRER, Uri::class.java)?.toString()
                } else {
                    extras.getParcelable<Uri>(Intent.EXTRA_REFERRER)?.toString()
                } ?: extras.getString(Intent.EXTRA_REFERRER_NAME)
            } catch (e: Throwable) {
                // Any exception while reading extras only loses the referrer, which is then sent
                // as an empty string.
                null
            }
        }

        return Structured("activity", "source").apply {
            property = Analytics.getPropertiesJson(
                "url" to data.toString(),
                "referer" to (referer ?: ""),
            )
        }
    }
}
