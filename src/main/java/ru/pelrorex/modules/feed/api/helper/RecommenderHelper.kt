package ru.pelrorex.modules.feed.api.helper

import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.feed.ab.RecommenderABTest
import ru.pelrorex.modules.feed.api.RecommenderInteraction
import ru.pelrorex.modules.feed.repositories.recommender.NewRecommenderRepository
import timber.log.Timber

/**
 * Reports the user's actions on documents (views, teasers, ratings, comments, shares) to the
 * recommender, and tells whether the recommendations are shown.
 */
class RecommenderHelper @Inject constructor(
    private val functionsConfig: FunctionsConfig,
    private val recommenderABTest: RecommenderABTest,
    private val recommenderRepository: Lazy<NewRecommenderRepository>,
    private val applicationScope: CoroutineScope
) {
    /**
     * Needs both the config flag and the A/B test; sendData checks only the config flag, so
     * actions are reported even where the recommendations are not shown.
     */
    val isEnabled: Boolean get() = functionsConfig.recommenderEnabled && recommenderABTest.isEnabled()

    /** The request outlives the screen; a failure is only logged. */
    fun sendData(interaction: RecommenderInteraction) {
        if (!functionsConfig.recommenderEnabled) return
        applicationScope.launch {
            try {
                recommenderRepository.get().sendRecommenderData(interaction)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
