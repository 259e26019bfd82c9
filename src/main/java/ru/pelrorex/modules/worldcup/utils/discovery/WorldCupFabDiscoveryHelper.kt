/*
 * Shows a spotlight hint on the World Cup floating button, built on the shared discovery helper
 * base. The injected WorldCupTagDiscovery decides whether the hint is due, and onEnded marks it
 * done there, so the stored flag stops later showings. getTargetData supplies the circle around
 * the button, the setup methods fill in the overlay and the text, and the callback stored by
 * showIfNeed runs after completion is recorded.
 */
package ru.pelrorex.modules.worldcup.utils.discovery

import android.graphics.Rect
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.takusemba.spotlight.shape.Circle

import javax.inject.Inject

import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.discovery.AbsDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayLayout
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryOverlayContent
import ru.pelrorex.modules.core.util.extensions.dpToPxF
import ru.pelrorex.modules.core.util.extensions.getCenterPointInWindow
import ru.pelrorex.modules.core.util.extensions.getScreenRect
import ru.pelrorex.modules.world_cup.R
import ru.pelrorex.modules.worldcup.di.WorldCupComponent

class WorldCupFabDiscoveryHelper(activity: FragmentActivity, private val fab: View) :
    SimpleDiscoveryHelper(activity) {

    @Inject
    lateinit var discovery: WorldCupTagDiscovery

    /**
     * Injection runs in init, so discovery is set before any override reads it. The application
     * must implement InjectorProvider and its component must be a WorldCupComponent, or the casts
     * throw ClassCastException.
     */
    init {
        ((activity.application as InjectorProvider).injector.component() as WorldCupComponent).inject(this)
    }

    override fun getTargetData(onTargetReady: (AbsDiscoveryHelper.TargetData) -> Unit) {
        // Only point at the fab once it is fully shown, not mid-animation
        if (fab.isVisible && fab.alpha == 1f && fab.scaleX == 1f) {
            val rect = Rect()
            fab.getScreenRect(rect)
            val point = fab.getCenterPointInWindow()
            onTargetReady(
                AbsDiscoveryHelper.TargetData(
                    targetRotationCenter = point,
                    targetRect = rect,
                    targetShape = Circle(rect.width() / 2f),
                    arrowDirection = DiscoveryContentLayout.ArrowDirection.TOP,
                )
            )
        }
    }

    private var onTargetClick: (() -> Unit)? = null

    /**
     * Shows the hint on the fab; [onTargetClick] runs when the user goes on from it (its next
     * button ends the spotlight).
     */
    @JvmName("showIfNeedThenContinue")
    fun showIfNeed(onDiscoveryShown: () -> Unit, onTargetClick: () -> Unit) {
        // This is stored before the show call because onEnded reads the field to go on.
        this.onTargetClick = onTargetClick
        showIfNeed(onShown = onDiscoveryShown)
    }

    override fun isNeedToShow() = discovery.isNeedToShowForFab

    override fun setupOverlayLayout(overlay: DiscoveryOverlayLayout) {
        overlay.setButtonText(R.string.discovery_next_button)
    }

    override fun setupContentLayout(layout: DiscoveryContentLayout) {
        layout.binding.arrow.apply {
            rotation = 20f
            translationX = -30.dpToPxF(layout.context)
        }

        val view = SimpleDiscoveryOverlayContent(layout.context).apply {
            setText(R.string.world_cup_fab_discovery_text)
        }

        layout.setContent(view)
    }

    override fun onEnded() {
        // Completion is saved before the callback runs, so the hint stays marked done even if the
        // callback throws.
        discovery.notifyFabCompleted()
        onTargetClick?.invoke()
    }
}
