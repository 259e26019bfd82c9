/*
 * Builds recommender statistics payloads and sends them through the repository when the
 * application config turns on recommender support. One interaction is wrapped in a list and
 * stamped with the device id, a domain label, the lowercase country code and a fixed platform
 * value. It is then sent and logged, and nothing is returned to the caller.
 */
package ru.pelrorex.modules.core.api.helper

import android.annotation.SuppressLint

import dagger.Lazy

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.recommender.Interaction
import ru.pelrorex.modules.core.api.model.recommender.RecommenderSendData
import ru.pelrorex.modules.core.api.model.recommender.SendData
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.repositories.RecommenderStatsRepository

import timber.log.Timber

class RecommenderStatsHelper @Inject constructor(
    private val appConfig: ApplicationConfig,
    private val authManager: AuthManager,
    private val recommenderStatsRepository: Lazy<RecommenderStatsRepository>,
    private val androidId: String
) {

    companion object {
        private const val STATS_PLATFORM = "app"
    }

    @SuppressLint("CheckResult")
    fun sendData(interaction: Interaction) {
        // When the flag is off, nothing is built or sent.
        if (appConfig.isSupportingRecommender) {
            recommenderStatsRepository.get().sendRecommenderData(RecommenderSendData(wrapInteraction(interaction)))
                .subscribe(
                    { Timber.d("RECOMMENDER STATS SENT") },
                    { Timber.d("RECOMMENDER STATS EXCEPTION") }
                )
        }
    }

    private fun wrapInteraction(interaction: Interaction): SendData = wrapInteractions(listOf(interaction))

    /**
     * Takes the first label of the default domain. For example, "pelrorex.ru" gives "sports". split
     * never returns an empty list, so the fallback branch is not reached.
     */
    private fun wrapInteractions(interactions: List<Interaction>): SendData {
        val defaultDomain = appConfig.defaultDomain
        val domainParts = appConfig.defaultDomain.split(".")
        val firstDomainPart = if (!domainParts.isEmpty()) domainParts[0] else defaultDomain
        val sendData = SendData(
            androidId,
            firstDomainPart,
            CountryCode.getByApplicationType(appConfig.applicationType).codeName.lowercase(),
            STATS_PLATFORM,
            null,
            interactions
        )
        // uidAuth is set only for an id of 0 or more. Otherwise it keeps whatever value SendData
        // gives it.
        if (authManager.id > -1) {
            sendData.uidAuth = authManager.id.toString()
        }
        return sendData
    }
}
