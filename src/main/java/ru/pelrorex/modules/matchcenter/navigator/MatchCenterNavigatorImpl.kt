package ru.pelrorex.modules.matchcenter.navigator

import android.app.Activity
import androidx.fragment.app.Fragment
import javax.inject.Inject
import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.core.navigator.MatchCenterNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterExtraOptionsFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterFragment

class MatchCenterNavigatorImpl @Inject constructor() : MatchCenterNavigator {

    /**
     * Opens the extra options screen in a ContainerActivity titled with the prefs string; the params
     * without their null values are handed to the fragment factory as its page data.
     */
    override fun openExtraOptions(activity: Activity, params: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST") val pageData = params.filterValues { it != null } as Map<String, Any>
        activity.startActivity(
            ContainerActivity.createIntent(
                activity,
                activity.getString(R.string.prefs),
                MatchCenterExtraOptionsFragment.newInstance(pageData),
                false,
            )
        )
    }

    /**
     * Each call builds a new fragment from the config; the false flag passed along is fixed for
     * every caller.
     */
    override fun createMatchCenterFragment(config: MatchCenterConfig): Fragment {
        return MatchCenterFragment.newInstance(config, false)
    }
}
