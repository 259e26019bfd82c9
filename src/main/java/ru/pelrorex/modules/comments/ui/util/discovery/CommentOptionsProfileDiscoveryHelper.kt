/*
 * Runs the profile discovery step on the comment options screen, gated by
 * ProfileDiscovery.isNeedToShowInCommentOptions. It spotlights the fragment's profile view with a
 * square-cornered rectangle of the view's size and points the arrow BOTTOM. It shows an
 * explanatory text and a finish button. When the step ends it reports completion back to
 * ProfileDiscovery. profileDiscovery is injected in init, so it is set once construction finishes
 * and before the overrides read it.
 */
package ru.pelrorex.modules.comments.ui.util.discovery

import android.graphics.Rect
import com.takusemba.spotlight.shape.RoundedRectangle
import javax.inject.Inject
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.di.components.CommentsComponent
import ru.pelrorex.modules.comments.ui.fragments.CommentOptionsFragment
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.discovery.AbsDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayLayout
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryOverlayContent
import ru.pelrorex.modules.core.util.extensions.centerPointInWindow
import ru.pelrorex.modules.core.util.extensions.getScreenRect

class CommentOptionsProfileDiscoveryHelper(private val fragment: CommentOptionsFragment) : SimpleDiscoveryHelper(fragment) {
    @Inject
    lateinit var profileDiscovery: ProfileDiscovery

    /**
     * requireActivity throws if the fragment is not attached, so this helper must be built while
     * the fragment is attached.
     */
    private val activity = fragment.requireActivity()

    /**
     * The application must implement InjectorProvider, or this cast throws during construction.
     */
    init {
        (activity.application as InjectorProvider).injector.component<CommentsComponent>().inject(this)
    }

    override fun getTargetData(onTargetReady: (AbsDiscoveryHelper.TargetData) -> Unit) {
        // With no profile view, onTargetReady is never called, so no target is delivered.
        val view = fragment.findProfileView() ?: return
        val rect = Rect()
        // The target rect is in screen coordinates, while the rotation center below comes from
        // window coordinates.
        view.getScreenRect(rect)

        // A radius of 0 gives square corners that match the view's bounds exactly.
        val shape = RoundedRectangle(
                height = view.height.toFloat(),
                width = view.width.toFloat(),
                radius = 0f)
        onTargetReady(
                AbsDiscoveryHelper.TargetData(
                        targetRotationCenter = view.centerPointInWindow,
                        targetRect = rect,
                        targetShape = shape,
                        arrowDirection = DiscoveryContentLayout.ArrowDirection.BOTTOM))
    }

    override fun isNeedToShow(): Boolean =
            profileDiscovery.isNeedToShowInCommentOptions()

    override fun setupOverlayLayout(overlay: DiscoveryOverlayLayout) {
        overlay.setButtonText(R.string.discovery_finish_button)
    }

    override fun setupContentLayout(layout: DiscoveryContentLayout) {
        val context = layout.context
        val view = SimpleDiscoveryOverlayContent(context).also {
            it.setText(R.string.profile_discovery_comment_options_text)
        }

        layout.setContent(view)
    }

    override fun onEnded() {
        profileDiscovery.notifyCommentsOptionsDiscoveryCompleted()
    }
}
