package ru.pelrorex.modules.core.util.appreview

import androidx.fragment.app.FragmentActivity

/**
 * Opens what comes after the user rated the app with [score] stars: the store review or the
 * feedback form, as [redirectType] says.
 */
interface AppReviewNavigator {
    fun openAppReview(activity: FragmentActivity, score: Float, redirectType: ReviewRedirectType)
}
