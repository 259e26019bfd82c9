package ru.pelrorex.modules.purchases.data.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.FeedbackResult
import ru.pelrorex.modules.feedback.data.api.services.FeedbackApi

/**
 * Sends the partner promo form (email, product and transaction) through the feedback endpoint.
 */
class AmediatekaRepository @Inject constructor(
    private val api: FeedbackApi,
) {

    suspend fun submit(subject: String, body: String): FeedbackResult = api.sendFeedback(body, subject)
}
