/*
 * Shows a one-time spotlight hint on the xG button of the match center options screen. The init
 * block injects dependencies from the application's component. The base helper then asks
 * isNeedToShow and getTargetData; getTargetData measures the button only once the main activity's
 * drawer has settled. Starting the hint tracks a screen, and ending it reports completion to
 * discovery.
 */
package ru.pelrorex.modules.matchcenter.utils.discovery

import android.graphics.Rect
import com.takusemba.spotlight.shape.Circle
import javax.inject.Inject
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.min
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.util.discovery.AbsDiscoveryHelper.TargetData
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryContentLayout
import ru.pelrorex.modules.core.ui.util.discovery.DiscoveryOverlayLayout
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryHelper
import ru.pelrorex.modules.core.ui.util.discovery.SimpleDiscoveryOverlayContent
import ru.pelrorex.modules.core.util.extensions.getCenterPointInWindow
import ru.pelrorex.modules.core.util.extensions.getScreenRect
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.applinks.MatchCenterApplinks
import ru.pelrorex.modules.matchcenter.di.MatchCenterComponent
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterOptionsFragment
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class OptionsXgDiscoveryHelper(private val fragment: MatchCenterOptionsFragment) : SimpleDiscoveryHelper(fragment) {

    @Inject lateinit var discovery: MatchCenterDiscovery

    @Inject lateinit var analytics: Analytics

    init {
        (fragment.requireActivity().application as InjectorProvider).injector.component<MatchCenterComponent>().inject(this)
    }

    /**
     * Captured at construction; requireActivity throws if the fragment is not yet attached.
     */
    private val activity = fragment.requireActivity()

    override fun getTargetData(onTargetReady: (TargetData) -> Unit) {
        // onTargetReady is called from this coroutine, so it runs only if the coroutine reaches
        // that point.
        fragment.viewLifecycleScope.launch {
            // Wait for drawer to be closed before calculating position of xG button
            (activity as? MainActivity)?.drawerSlideOffset?.apply {
                // Suspends until the offset is exactly 0f. If the activity is not a MainActivity,
                // there is no wait.
                filter { it == 0f }.first()
            }

            onTargetReady(getTargetData())
        }
    }

    override fun isNeedToShow() = discovery.isNeedToShowForXgInOptions()

    override fun setupOverlayLayout(overlay: DiscoveryOverlayLayout) {
        overlay.setButtonText(R.string.discovery_finish_button)
    }

    override fun setupContentLayout(layout: DiscoveryContentLayout) {
        layout.setContent(SimpleDiscoveryOverlayContent(layout.context).apply {
            setText(R.string.match_center_xg_options_discovery_text)
        })
    }

    override fun onStarted() {
        analytics.trackScreen(MatchCenterApplinks.DiscoveryXgOptions())
    }

    override fun onEnded() {
        discovery.notifyXgInOptionsCompleted()
    }

    private fun getTargetData(): TargetData {
        val xgButton = fragment.getXgButton()
        val rect = Rect()
        xgButton.getScreenRect(rect)

        // Circle diameter: the smaller of 60% of the width and 2.5× the height. For a 100×20
        // button, min(60, 50) = 50.
        val size = min(rect.width() * 0.6f, rect.height() * 2.5f).toInt()
        // Both insets are capped at 0, so the rect can only grow. For 100×20 with size 50, the
        // horizontal inset is 0 and the vertical inset is -25.
        rect.inset(
            min(0, -(rect.height() - size) / 2),
            min(0, -(rect.width() - size) / 2)
        )
        val point = xgButton.getCenterPointInWindow()
        // The radius is half of size, and the circle is centred on the button's centre point in
        // the window.
        return TargetData(point, rect, Circle(size / 2f), DiscoveryContentLayout.ArrowDirection.TOP)
    }

}
