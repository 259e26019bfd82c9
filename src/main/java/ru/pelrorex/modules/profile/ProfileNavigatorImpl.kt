/*
 * Opens profile screens by starting ContainerActivity with a title string resource and the
 * fragment it should host. The @Reusable scope lets Dagger share instances of this stateless
 * navigator.
 */
package ru.pelrorex.modules.profile

import android.app.Activity
import dagger.Reusable
import javax.inject.Inject
import ru.pelrorex.modules.core.navigator.ProfileNavigator
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.profile.ui.fragments.MyProfileFlowFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileFragment

@Reusable
class ProfileNavigatorImpl @Inject constructor() : ProfileNavigator {

    /**
     * Each call starts a new activity from the caller's activity and passes userId into
     * ProfileFragment, which ties the hosted screen to that user.
     */
    override fun openProfile(activity: Activity, userId: Long) {
        activity.startActivity(
            ContainerActivity.createIntent(
                activity,
                R.string.profile_title,
                ProfileFragment.newInstance(userId)
            )
        )
    }

    /**
     * Takes no user id: MyProfileFlowFragment is created without arguments and shown under the
     * sidebar's my-profile title.
     */
    override fun openMyProfile(activity: Activity) {
        activity.startActivity(
            ContainerActivity.createIntent(
                activity,
                R.string.sidebar_my_profile,
                MyProfileFlowFragment.newInstance()
            )
        )
    }
}
