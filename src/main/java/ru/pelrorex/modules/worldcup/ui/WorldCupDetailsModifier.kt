/*
 * Customises the tag-details screen for the World Cup tag with a gradient background, an inflated
 * custom header, no extra tabs and a two-step discovery flow. showDiscovery reads the
 * WorldCupTagDiscovery flags to choose between showing the FAB highlight first and going straight
 * to the countries discovery fragment, and it tracks an analytics event only when a step actually
 * appears. The countries step is a fragment added under a fixed tag. Both
 * showCountriesDiscoveryIfNeed and isDiscoveryShowing use that tag to detect that the step is
 * already on screen.
 */
package ru.pelrorex.modules.worldcup.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import dagger.Reusable
import javax.inject.Inject
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.ui.util.discovery.AbsDiscoveryHelper
import ru.pelrorex.modules.match.ui.activities.TagDetailsModifier
import ru.pelrorex.modules.match.ui.activities.TagExtraPagesConfig
import ru.pelrorex.modules.world_cup.R
import ru.pelrorex.modules.worldcup.analytics.WorldCupEvents
import ru.pelrorex.modules.worldcup.ui.fragments.WorldCupCountriesDiscoveryFragment
import ru.pelrorex.modules.worldcup.utils.WorldCupUtils
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupFabDiscoveryHelper
import ru.pelrorex.modules.worldcup.utils.discovery.WorldCupTagDiscovery

@Reusable
class WorldCupDetailsModifier @Inject constructor(
    private val worldCupTagDiscovery: WorldCupTagDiscovery,
    private val analytics: Analytics
) : TagDetailsModifier {

    /**
     * The World Cup page adds no tabs of its own.
     */
    override fun getExtraPagesConfig(): TagExtraPagesConfig? = null

    override fun getCustomBackgroundDrawable(context: Context): Drawable = WorldCupUtils.createBackgroundGradient(context)

    /**
     * Inflates with attachToRoot false, so the caller is responsible for adding the returned view
     * to parent.
     */
    override fun getCustomHeader(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_world_cup_tag_custom_header, parent, false)
    }

    // The FAB discovery comes first; the countries discovery follows a tap on its target.
    override fun showDiscovery(
        activity: FragmentActivity,
        @IdRes fragmentContainerResId: Int,
        fab: View
    ) {
        // When the FAB step is not needed, the countries step runs directly and its start event is
        // flagged with isSandwich.
        if (worldCupTagDiscovery.isNeedToShowForFab) {
            val presenter = WorldCupFabDiscoveryHelper(
                activity = activity,
                fab = fab
            )
            presenter.showIfNeed(
                onDiscoveryShown = {
                    analytics.track(analytics.lastAppLink) { WorldCupEvents.StartDiscovery() }
                },
                onTargetClick = {
                    if (showCountriesDiscoveryIfNeed(activity, fragmentContainerResId)) {
                        // Tracked only when the fragment was actually added, so a tap while the
                        // fragment already exists logs nothing.
                        analytics.track(
                            event = WorldCupEvents.ContinueDiscovery(),
                            link = analytics.lastAppLink
                        )
                    }
                }
            )
        } else if (showCountriesDiscoveryIfNeed(activity, fragmentContainerResId)) {
            analytics.track(analytics.lastAppLink) { WorldCupEvents.StartDiscovery(isSandwich = true) }
        }
    }

    override fun isDiscoveryShowing(activity: FragmentActivity, @IdRes fragmentContainerResId: Int): Boolean {
        // Covers any discovery run through AbsDiscoveryHelper; the countries fragment is checked
        // separately by its tag below.
        val isAnyDiscoveryShowing = AbsDiscoveryHelper.isDiscoveryShowing(activity)
        if (isAnyDiscoveryShowing) {
            return true
        }
        val fragment = activity.supportFragmentManager.findFragmentByTag(TAG_DISCOVERY_COUNTRIES)
        return fragment != null
    }

    /**
     * Returns true only when it commits a new countries fragment, and false if the flag is off or
     * a fragment with the tag already exists.
     */
    private fun showCountriesDiscoveryIfNeed(activity: FragmentActivity, @IdRes fragmentContainerResId: Int): Boolean {
        if (worldCupTagDiscovery.isNeedToShowForCountries) {
            val fragment =
                activity.supportFragmentManager.findFragmentByTag(TAG_DISCOVERY_COUNTRIES)
            if (fragment != null) return false
            activity.supportFragmentManager.beginTransaction().apply {
                add(
                    fragmentContainerResId,
                    WorldCupCountriesDiscoveryFragment.newInstance(),
                    TAG_DISCOVERY_COUNTRIES
                )
            }.commit()
            return true
        }
        return false
    }

    companion object {
        /**
         * Shared by the add transaction and both lookups, so changing it in only one place would
         * break the duplicate detection.
         */
        private const val TAG_DISCOVERY_COUNTRIES = "world_cup_countries_discovery"
    }
}
