/*
 * Supplies the tabs of a status list screen, each a StatusesListFragment for one StatusType. The
 * order of types depends on whether a category is given. The same index picks the type in getItem,
 * getStatusType and getPositionByPath, and the title in getPageTitle.
 */
package ru.pelrorex.modules.statuses.ui.adapters.pagers

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import ru.pelrorex.modules.core.applinks.StatusApplinks
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.ui.fragments.StatusesListFragment
import ru.pelrorex.modules.storage.model.categories.Category

class StatusesPagerAdapter(
    fragmentManager: FragmentManager,
    private val authManager: AuthManager,
    private val context: Context?,
    private val category: Category?
) : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * With a category, the first two tabs are the tag-based main and new lists. Without one, they
     * are top and new. MY is third in both.
     */
    private val types = if (category != null) {
        listOf(StatusType.MAIN_TAG, StatusType.NEW_TAG, StatusType.MY)
    } else {
        listOf(StatusType.TOP, StatusType.NEW, StatusType.MY)
    }

    override fun getItem(position: Int): StatusesListFragment {
        val statusType = getStatusType(position)
        val link = StatusApplinks.StatusList(statusType, category)
        return StatusesListFragment.newInstance(
            statusType,
            link,
            isSection = false,
            userId = -1,
            templateId = category?.id ?: 0
        )
    }

    fun getStatusType(position: Int) = types[position]

    /**
     * Matches StatusType.path ignoring case and returns -1 when no tab has that path.
     */
    fun getPositionByPath(path: String) = types.indexOfFirst {
        it.path.equals(path, ignoreCase = true)
    }

    /**
     * The third tab is counted only for an authorized user with no category. So with a category,
     * the MY entry is never shown.
     */
    override fun getCount(): Int = if (authManager.isUserAuthorized && category == null) 3 else 2

    override fun getPageTitle(position: Int): CharSequence? {
        return context?.getString(when (position) {
            0 -> R.string.tab_handpicked
            1 -> R.string.tab_all
            2 -> R.string.tab_subscriptions
            else -> throw IllegalStateException("illegal position")
        })
    }
}
