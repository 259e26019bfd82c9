/*
 * Runs a spotlight walkthrough over a match list that highlights a row's xG block. It injects its
 * dependencies from the application's match-center component and asks MatchCenterDiscovery whether
 * to run. It then gives the ListDiscoveryHelper base the button text, hint text, target area and
 * circle shape. The start is reported to analytics, and the end marks the in-match step done,
 * which later unlocks the options step.
 */
package ru.pelrorex.modules.matchcenter.utils.discovery

import android.graphics.PointF
import android.graphics.Rect
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.takusemba.spotlight.shape.Circle
import com.takusemba.spotlight.shape.Shape
import javax.inject.Inject
import kotlin.math.max
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayLayout
import ru.pelrorex.modules.core.ui.util.discovery.ListDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryOverlayContent
import ru.pelrorex.modules.core.util.extensions.getCenterPointInWindow
import ru.pelrorex.modules.core.util.extensions.getScreenRect
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.adapters.delegates.MatchCenterMatchAdapterDelegate

class MatchXgDiscoveryHelper(
    fragment: Fragment,
    recyclerView: RecyclerView,
) : ListDiscoveryHelper(fragment, recyclerView) {

    @Inject lateinit var analytics: Analytics
    @Inject lateinit var discovery: MatchCenterDiscovery

    /**
     * Injection happens in init, so analytics and discovery are set before any override runs, and
     * the application must implement InjectorProvider for the cast to succeed.
     */
    init {
        (fragment.requireActivity().application as InjectorProvider)
            .injector.component<MatchCenterComponent>().inject(this)
    }

    override fun isNeedToShow(): Boolean = discovery.isNeedToShowForXgInMatch()

    override fun setupOverlayLayout(overlay: DiscoveryOverlayLayout) {
        overlay.setButtonText(R.string.discovery_next_button)
    }

    override fun setupContentLayout(layout: DiscoveryContentLayout) {
        layout.setContent(SimpleDiscoveryOverlayContent(layout.context).apply {
            setText(R.string.match_center_xg_match_discovery_text)
        })
    }

    override fun getTargetRect(holder: RecyclerView.ViewHolder, rect: Rect) {
        // For rows of other types, and rows whose xG block is missing or hidden, rect is left
        // unchanged.
        if (holder !is MatchCenterMatchAdapterDelegate.ViewHolder) return

        val xgRoot = holder.xgBinding?.root ?: return
        if (xgRoot.isVisible) {
            // The inset then grows only the shorter side, so a 100x40 area gets inset (0, -30) and
            // becomes 100x100; with integer division, 101x40 ends at 101x100.
            xgRoot.getScreenRect(rect)
            // Увеличим область подсветки до квадрата по большей стороне
            rect.inset(
                (-(rect.height() - rect.width()) / 2).coerceAtMost(0),
                (-(rect.width() - rect.height()) / 2).coerceAtMost(0)
            )
        }
    }

    override fun getTargetInfo(holder: RecyclerView.ViewHolder): Pair<PointF, Shape> {
        // тут точно ниче не null
        return with((holder as MatchCenterMatchAdapterDelegate.ViewHolder).xgBinding!!.root) {
            val point = getCenterPointInWindow()
            // The radius is half the longer side, so a 120x80 block gives 60, which matches the
            // square area built in getTargetRect.
            val radius = max(width, height) / 2F
            point to Circle(radius)
        }
    }

    override fun onStarted() {
        analytics.trackScreen(MatchCenterApplinks.DiscoveryXgMatch())
    }

    override fun onEnded() {
        discovery.notifyXgInMatchCompleted()
    }
}
