/*
 * Sends the user somewhere to rate the app, chosen from a score and a redirect type. A high score
 * with IN_APP or STORE goes to the in-app review flow or the Play store page, NONE does nothing,
 * and other cases open the in-app feedback screen.
 */
package ru.pelrorex.navigator

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.util.appreview.AppReviewNavigator
import ru.pelrorex.modules.core.util.appreview.ReviewRedirectType
import ru.pelrorex.modules.feedback.ui.fragments.FeedbackFragment
import ru.pelrorex.modules.utils.IntentUtils
import timber.log.Timber

class AppReviewNavigatorImpl @Inject constructor(
    private val config: ApplicationConfig
) : AppReviewNavigator {

    override fun openAppReview(activity: FragmentActivity, score: Float, redirectType: ReviewRedirectType) {
        when {
            redirectType == ReviewRedirectType.NONE -> return
            score >= 4f && redirectType == ReviewRedirectType.IN_APP -> openInAppReview(activity)
            // Since && binds tighter than ||, STORE_FULL opens the store at any score, while STORE
            // needs 4 or more; for example, score 2 with STORE falls through to the feedback
            // screen.
            score >= 4f && redirectType == ReviewRedirectType.STORE || redirectType == ReviewRedirectType.STORE_FULL ->
                IntentUtils.openGooglePlay(activity, config.appId)
            else -> activity.startActivity(ContainerActivity.createIntent(activity, R.string.settings_feedback, FeedbackFragment.newInstance()))
        }
    }

    private fun openInAppReview(activity: FragmentActivity) {
        // The review request waits until the activity is at least started. Any failure in creating
        // the manager, requesting or launching the review is logged and falls back to the Play
        // store page.
        activity.lifecycleScope.launchWhenStarted {
            try {
                val manager = ReviewManagerFactory.create(activity)

                val reviewInfo = manager.requestReview()
                manager.launchReview(activity, reviewInfo)
            } catch (e: Exception) {
                Timber.e(e)
                IntentUtils.openGooglePlay(activity, config.appId)
            }
        }
    }
}
