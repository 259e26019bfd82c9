package ru.pelrorex.modules.match.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import ru.pelrorex.modules.match.R

/**
 * Pages of a calendar: one list a page, each with its own adapter. Two pages are the played and
 * the coming matches, titled so; a single page has no title. The callback is the one the lists'
 * adapters already hold; it is kept for the pages' owner.
 */
class MatchesPagerAdapter(
    private val context: Context,
    private val adapters: List<RecyclerView.Adapter<*>>,
    val callback: Any? = null
) : PagerAdapter() {

    override fun getCount(): Int = adapters.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapters[position]
        }
        container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun getPageTitle(position: Int): CharSequence? = when {
        adapters.size < 2 -> null
        position == 0 -> context.getString(R.string.past_matches)
        else -> context.getString(R.string.upcoming_matches)
    }
}
