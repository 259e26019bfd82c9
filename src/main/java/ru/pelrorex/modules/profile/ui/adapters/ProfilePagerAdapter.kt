/*
 * Serves the profile's two ViewPager2 pages for one user id, info first and feed second, and gives
 * the tab titles and positions. isOwnProfile shifts every page id by 10, so the pager sees own and
 * foreign pages as different items.
 */
package ru.pelrorex.modules.profile.ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.pelrorex.modules.profile.ui.fragments.ProfileFeedFragment
import ru.pelrorex.modules.profile.ui.fragments.ProfileInfoFragment
import ru.pelrorex.modules.profile.util.ProfileTabId

class ProfilePagerAdapter(
    fragment: Fragment,
    private val userId: Long
) : FragmentStateAdapter(fragment) {

    /**
     * requireContext is called when the adapter is built, so the fragment must already be attached
     * then.
     */
    private val context = fragment.requireContext()
    private val tabs = listOf(ProfileTabId.INFO, ProfileTabId.FEED)

    var isOwnProfile: Boolean = false

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return when (tabs[position]) {
            ProfileTabId.INFO -> ProfileInfoFragment.newInstance(userId)
            ProfileTabId.FEED -> ProfileFeedFragment.newInstance(userId)
        }
    }

    // Own and foreign profile pages get distinct ids so their fragments are recreated on switch
    override fun getItemId(position: Int): Long = (if (isOwnProfile) 10L else 0L) + position

    /**
     * Example: with isOwnProfile true, ids 10 and 11 are kept and ids 0 and 1 are dropped. When it
     * is false, the reverse holds.
     */
    override fun containsItem(itemId: Long): Boolean = isOwnProfile == itemId >= 10L

    fun getPageTitle(position: Int): String = context.getString(tabs[position].nameResId)

    /**
     * Returns -1 for a tab that is not in tabs.
     */
    fun getTabPosition(tab: ProfileTabId): Int = tabs.indexOf(tab)
}
