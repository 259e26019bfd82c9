/*
 * Gives a ViewPager2 one CommentsFragment page per Default comments mode. The factory builds each
 * fragment, and the adapter then adds the page's index to the fragment's arguments. Tab titles
 * come from each mode's order.
 */
package ru.pelrorex.modules.comments.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.pelrorex.modules.comments.R
import ru.pelrorex.modules.comments.model.CommentsMode
import ru.pelrorex.modules.comments.ui.fragments.CommentsFragment
import ru.pelrorex.modules.core.util.CommentsOrder
import ru.pelrorex.modules.core.util.ensureArgs

class CommentsPagesAdapter(
    activity: FragmentActivity,
    private val items: List<CommentsMode.Default>,
    private val fragmentFactory: (CommentsMode) -> CommentsFragment
) : FragmentStateAdapter(activity) {

    /**
     * The activity is kept so that getPageTitle can look up strings.
     */
    private val context: FragmentActivity = activity

    override fun createFragment(position: Int): Fragment {
        return fragmentFactory(items[position]).apply {
            // This runs after the factory, so it overwrites any value the factory put under the
            // same key. The fragment can read its tab index from EXTRA_TAB_POSITION.
            ensureArgs().putInt(EXTRA_TAB_POSITION, position)
        }
    }

    override fun getItemCount() = items.size

    fun getPageTitle(position: Int): String {
        // NEW and OLD share the by-date title. For modes [TOP, NEW], the titles are tab_top and
        // then tab_by_date. A RATING order throws IllegalStateException, so items must never
        // contain it.
        return when (items[position].order) {
            CommentsOrder.NEW, CommentsOrder.OLD -> context.getString(R.string.tab_by_date)
            CommentsOrder.TOP -> context.getString(R.string.tab_top)
            CommentsOrder.ACTUAL -> context.getString(R.string.tab_actual)
            CommentsOrder.RATING -> error("Illegal ${CommentsOrder::class.simpleName}")
        }
    }

    companion object {
        const val EXTRA_TAB_POSITION = "extra_tab_position"
    }
}
