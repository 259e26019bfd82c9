/*
 * Sends recommender interaction stats through RecommenderStatsRepository. sendData wraps one
 * Interaction in a SendData that holds the android id, the fixed strings "sports" and "app", the
 * lowercase country code for the application type and, when signed in, the user id. It then
 * subscribes to the repository call and only logs the outcome. Sending depends only on
 * functionsConfig.recommenderEnabled, while isEnabled also requires the A/B test to be on. The
 * repository is injected as dagger.Lazy, so it is obtained only on the first send.
 */
package ru.pelrorex.modules.core.api.helper

import android.annotation.SuppressLint

import com.google.gson.Gson

import java.util.Locale

import javax.inject.Inject

import ru.pelrorex.modules.core.ab.tests.RecommenderABTest
import ru.pelrorex.modules.core.api.model.recommender.Interaction
import ru.pelrorex.modules.core.api.model.recommender.RecommenderSendData
import ru.pelrorex.modules.core.api.model.recommender.SendData
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.repositories.RecommenderStatsRepository

import timber.log.Timber

class RecommenderHelper @Inject constructor(
    private val appConfig: ApplicationConfig,
    private val functionsConfig: FunctionsConfig,
    private val authManager: AuthManager,
    private val recommenderStatsRepository: dagger.Lazy<RecommenderStatsRepository>,
    private val androidId: String,
    private val recommenderABTest: RecommenderABTest
) {
    val isEnabled: Boolean get() = functionsConfig.recommenderEnabled && recommenderABTest.isEnabled

    /**
     * The returned Subscription is not kept, so the call cannot be cancelled and its result is
     * only logged.
     */
    @SuppressLint("CheckResult")
    fun sendData(interaction: Interaction) {
        if (functionsConfig.recommenderEnabled) {
            recommenderStatsRepository.get().sendRecommenderData(RecommenderSendData(wrapInteraction(interaction)))
                .subscribe(
                    {
                        Timber.d("RECOMMENDER STATS SENT ${Gson().toJson(interaction)}")
                    },
                    {
                        Timber.d("RECOMMENDER STATS EXCEPTION")
                    })
        }
    }

    private fun wrapInteraction(interaction: Interaction) : SendData {
        // A single interaction is sent as a one-element list.
        return wrapInteractions(listOf(interaction))
    }

    private fun wrapInteractions(interactionsList: List<Interaction>) : SendData {
        val sendData = SendData(
            androidId,
            "sports",
            CountryCode.getByApplicationType(appConfig.applicationType).codeName.lowercase(Locale.ROOT),
            "app",
            null,
            interactionsList)
        // Ids of -1 or below count as not signed in, and uidAuth is then left as constructed.
        if (authManager.id > -1) {
            sendData.uidAuth = authManager.id.toString()
        }
        return sendData
    }
}
