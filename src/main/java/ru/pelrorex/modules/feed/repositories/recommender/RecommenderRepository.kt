package ru.pelrorex.modules.feed.repositories.recommender

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.feed.api.RecommenderInteraction

/**
 * The recommender the app reports the user's actions on documents to.
 */
abstract class RecommenderRepository(
    protected val context: Context,
    private val authManager: AuthManager,
    protected val appConfig: ApplicationConfig
) {

    abstract suspend fun sendRecommenderData(interaction: RecommenderInteraction)

    /** The signed-in user's id, or null for a signed-out user. */
    protected fun getUidAuth(): String? = authManager.id.takeIf { it > 0 }?.toString()

    /** An epoch-millisecond time as the recommender takes it (ISO 8601 with the zone offset). */
    protected fun formatDate(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).format(Date(timeMillis))
}
