package ru.pelrorex.modules.core.util.appreview

import androidx.fragment.app.FragmentActivity

/**
 * Opens where the user goes after rating the app: the in-app review, the store page or the
 * feedback screen, by the score and the redirect type of the review config.
 */
interface AppReviewNavigator {

    fun openAppReview(activity: FragmentActivity, score: Float, redirectType: ReviewRedirectType)
}
