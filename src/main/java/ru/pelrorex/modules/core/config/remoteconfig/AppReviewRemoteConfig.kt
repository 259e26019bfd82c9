/*
 * Reads app-review settings from remote config: the redirect type after a comment review, the
 * redirect type after the rating popup, and the popup's title and description, which arrive as a
 * JSON string. The popup redirect depends on the popup text key: with no text configured it is
 * NONE whatever its own key says. Defaults registered through Initializer set both redirect keys
 * to NONE and the popup text to an empty string.
 */
package ru.pelrorex.modules.core.config.remoteconfig

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import ru.pelrorex.modules.core.util.appreview.ReviewRedirectType
import timber.log.Timber

class AppReviewRemoteConfig @Inject constructor(private val remoteConfig: RemoteConfig) {

    fun getCommentsReviewRedirectType(): ReviewRedirectType {
        return ReviewRedirectType.getByName(remoteConfig.getString(CONFIG_REVIEW_COMMENT_NATIVE_REDIRECT_TYPE))
    }

    fun getPopupReviewRedirectType(): ReviewRedirectType =
        if (remoteConfig.getString(CONFIG_APP_RATE_TEXT).isEmpty()) {
            ReviewRedirectType.NONE
        } else {
            ReviewRedirectType.getByName(remoteConfig.getString(CONFIG_REVIEW_REDIRECT_TYPE))
        }

    fun getPopupData(): PopupData {
        return try {
            val rawData = remoteConfig.getString(CONFIG_APP_RATE_TEXT)
            // A JSON syntax or type error is logged and replaced with a PopupData holding empty
            // strings.
            Gson().fromJson(rawData, PopupData::class.java)!!
        } catch (e: JsonParseException) {
            Timber.e(e)
            PopupData()
        }
    }

    companion object {
        private const val CONFIG_REVIEW_COMMENT_NATIVE_REDIRECT_TYPE =
            "config_review_comment_native_redirect_type"

        private const val CONFIG_REVIEW_REDIRECT_TYPE = "config_review_redirect_type"

        private const val CONFIG_APP_RATE_TEXT = "config_app_rate_text"

        private val DEFAULT_VALUES = mapOf(
            CONFIG_REVIEW_COMMENT_NATIVE_REDIRECT_TYPE to ReviewRedirectType.NONE.value,
            CONFIG_REVIEW_REDIRECT_TYPE to ReviewRedirectType.NONE.value,
            CONFIG_APP_RATE_TEXT to "",
        )
    }

    object Initializer : IRemoteConfigInitializer {
        override val defaults: Map<String, String>
            get() = DEFAULT_VALUES
    }

    /**
     * Gson target for the popup JSON; the "descriptionText" key fills description.
     */
    class PopupData(
        @SerializedName("title") val title: String = "",
        @SerializedName("descriptionText") val description: String = "",
    )
}
