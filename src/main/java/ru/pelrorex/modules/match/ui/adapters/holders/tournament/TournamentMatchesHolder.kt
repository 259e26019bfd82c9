/*
 * Shows a tournament's matches as ViewPager2 pages with a row of dots beneath, one dot per match.
 * The holder owns a single TournamentMatchesPagerAdapter; each bind hands it the new match list,
 * resets the pager to page 0 and swaps in a fresh page-change callback that keeps the dots and
 * item.selectedMatch in step with the visible page. Page images load through imageLoader with a
 * placeholder, and each resulting Glide target is also passed to onLoadImage when that hook is
 * set.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.request.target.Target
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.ViewPager2HeightAnimator
import ru.pelrorex.modules.core.util.extensions.fixViewPagerNestedScrolling
import ru.pelrorex.modules.feed.ui.view.SliderDotsContainer
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.adapters.pager.TournamentMatchesPagerAdapter
import ru.pelrorex.modules.match.ui.items.tournament.TournamentMatchesItem
import ru.pelrorex.modules.utils.ui.Views

class TournamentMatchesHolder(
        view: View,
        imageLoader: ImageLoader,
        openUrlCallback: (String) -> Unit,
        private val onLoadImage: ((Target<Drawable>) -> Unit)? = null
) : BaseItemHolder<TournamentMatchesItem>(view) {

    private val pager: ViewPager2 = Views.find(view, R.id.pager)
    private val dots: SliderDotsContainer = Views.find(view, R.id.dots)
    private val animator: ViewPager2HeightAnimator = ViewPager2HeightAnimator()
    /**
     * Last callback registered by bindData, kept so the next bind can unregister it first;
     * otherwise callbacks from earlier items would keep writing page positions into those old
     * items.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    private val adapter = TournamentMatchesPagerAdapter(
            imageLoader,
            { url, target ->
                val loaded = imageLoader.load(url, target, R.drawable.img_placeholder)
                onLoadImage?.invoke(loaded)
            },
            openUrlCallback
    )

    init {
        (pager.getChildAt(0) as RecyclerView).run {
            recycledViewPool.setMaxRecycledViews(0, 0)
            fixViewPagerNestedScrolling(false)
        }
        animator.viewPager2 = pager
    }

    override fun bindData(item: TournamentMatchesItem) {
        dots.withDotsCount(item.matches.size)
        dots.select(0)

        adapter.setMatches(item.matches)

        pager.layoutParams = pager.layoutParams.also {
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Setting the adapter to null and back makes ViewPager2 drop its current pages and build
        // them again from the matches just passed in, even though the adapter object is the same.
        pager.adapter = null
        pager.adapter = adapter
        pager.currentItem = 0
        pager.offscreenPageLimit = 1
        // Dots are hidden for a single match and shown otherwise.
        if (item.matches.size == 1) {
            dots.visibility = View.GONE
        } else {
            dots.visibility = View.VISIBLE
        }
        // Each bind replaces the previous callback; selecting a page moves the dot and records the position
        // in item.selectedMatch.
        pageCallback?.let { pager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                dots.select(position)

                item.setSelectedMatch(position)
            }
        }
        pageCallback = callback
        pager.registerOnPageChangeCallback(callback)
    }
}
