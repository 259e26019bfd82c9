/*
 * Shows a horizontal strip of days that stays in step with a ViewPager2, where each pager page is
 * one day from startDay to endDay. attach() reads the day range, checks that it has exactly as
 * many days as the pager has pages, and registers a page-change callback and an adapter observer.
 * Pager scrolling feeds updatePosition(), which stores the page position and fraction in the item
 * decoration, scrolls the strip and refreshes each visible holder's highlight. A tap on a day runs
 * the other way: it notifies the listener, animates the strip and moves the pager. The holders
 * compute their highlight from the decoration's position and offset, so every path that moves the
 * strip must update both.
 */
package ru.pelrorex.modules.matchcenter.ui.views.calendar

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_DRAGGING
import androidx.viewpager2.widget.ViewPager2.SCROLL_STATE_IDLE
import java.time.LocalDate
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import kotlin.math.sign
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterCalendarBinding
import ru.pelrorex.modules.match_center.databinding.ViewMatchCenterCalendarBinding
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.lerp

class MatchCenterCalendarView : LinearLayout {

    private val binding: ViewMatchCenterCalendarBinding
    private val adapter = CalendarAdapter()
    private val itemDecoration: MatchCenterCalendarItemDecoration =
        MatchCenterCalendarItemDecoration(context)

    /**
     * Taken from the inflated layout, so the layout must declare a LinearLayoutManager on the
     * RecyclerView or the cast throws.
     */
    private val lm: LinearLayoutManager

    private val argbEvaluator = ArgbEvaluator()

    private val selectedColor =
        ContextCompat.getColor(context, R.color.match_center_green)
    private val dayOfMonthColor =
        ContextCompat.getColor(context, R.color.match_center_calendar_day_of_month_color)
    private val dayOfWeekColor =
        ContextCompat.getColor(context, R.color.match_center_calendar_day_of_week_color)

    private var onDateSelectListener: ((LocalDate) -> Unit)? = null

    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerAdapter: RecyclerView.Adapter<*>
    /**
     * Written by PageChangeCallback and read by onDaySelected to ignore taps while the user is
     * dragging the pager.
     */
    private var viewPagerScrollState: Int = 0

    val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * The decoration position is computed against startDay at the moment of assignment, and
     * attach() does not recompute it.
     */
    var today: LocalDate = LocalDate.now()
        set(value) {
            field = value
            itemDecoration.todayPosition = getDayPosition(value)
            recyclerView.invalidate()
        }

    /**
     * Every offset calculation assumes all items are as wide as the first child, and stays 0 until
     * a layout has run after attach().
     */
    private var itemWidth = 0

    /**
     * Until attach() runs, this range gives getItemCount() (Int.MAX_VALUE - 1) - 0 + 1 =
     * Int.MAX_VALUE items.
     */
    private var startDay: LocalDate = LocalDate.ofEpochDay(0)
    private var endDay: LocalDate = LocalDate.ofEpochDay(Int.MAX_VALUE.toLong() - 1)

    /**
     * Held so that a new tap or a user drag can cancel an animation that is still running.
     */
    private var animator: Animator? = null

    var isAttached: Boolean = false
        private set

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        binding = ViewMatchCenterCalendarBinding.inflate(LayoutInflater.from(context), this)
        lm = binding.recyclerView.layoutManager as LinearLayoutManager

        with(binding) {
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(itemDecoration)
            // Caps horizontal fling speed at 4000 and keeps its sign, so 9000 becomes 4000 and
            // -6500 becomes -4000. RecyclerView.fling() calls this listener again with the capped
            // value, which no longer passes the check, so the default fling runs.
            recyclerView.onFlingListener = object : RecyclerView.OnFlingListener() {
                private val maxFling = 4000

                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                    if (abs(velocityX) > maxFling) {
                        val newVelocityX =
                            maxFling * sign(velocityX.toFloat()).toInt()
                        binding.recyclerView.fling(newVelocityX, velocityY)
                        return true
                    }

                    return false
                }
            }
        }
    }

    /**
     * Must be called once, after the pager has its adapter. check() throws IllegalStateException
     * on a second call or when the pager has no adapter.
     */
    fun attach(viewPager: ViewPager2, getDateRange: () -> Pair<LocalDate, LocalDate>) {
        check(!isAttached)

        val viewPagerAdapter = viewPager.adapter
        check(viewPagerAdapter != null)

        this.viewPager = viewPager
        this.viewPagerAdapter = viewPagerAdapter

        val (startDay, endDay) = getDateRange.invoke()
        // The range includes both ends, so the 1st to the 31st of a month gives 31 days. require()
        // throws IllegalArgumentException unless this equals the pager's page count.
        val calendarSize = ChronoUnit.DAYS.between(startDay, endDay).toInt() + 1
        require(calendarSize == this.viewPagerAdapter.itemCount)

        isAttached = true

        this.startDay = startDay
        this.endDay = endDay
        adapter.notifyDataSetChanged()

        // Item width can only be read from a laid-out child. If the view is already laid out it
        // syncs now, otherwise it waits for the next layout.
        if (isLaidOut && !isLayoutRequested) {
            itemWidth = binding.recyclerView.getChildAt(0)?.width ?: 0
            val currentPosition = viewPager.currentItem
            updatePosition(currentPosition, 0f)
        } else {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removes itself first so that the sync runs only on the first layout after
                    // attach().
                    removeOnLayoutChangeListener(this)

                    itemWidth = binding.recyclerView.getChildAt(0)?.width ?: 0
                    val currentPosition = viewPager.currentItem
                    updatePosition(currentPosition, 0f)
                }
            })
        }

        // Registered last, so callbacks only arrive once the range, adapter and layout hook are in
        // place.
        viewPager.registerOnPageChangeCallback(PageChangeCallback())
        this.viewPagerAdapter.registerAdapterDataObserver(PagerAdapterObserver())
    }

    fun setOnCalendarClickListener(clickListener: OnClickListener) {
        binding.calendar.setOnClickListener(clickListener)
    }

    fun setOnDaySelectListener(onDateSelectListener: ((LocalDate) -> Unit)?) {
        this.onDateSelectListener = onDateSelectListener
    }

    /**
     * Drops any fractional swipe offset and snaps the strip to the pager's current page.
     */
    fun resetScroll() {
        updatePosition(viewPager.currentItem, 0f)
    }

    /**
     * Both decoration fields are set before scrolling, because updateItemsSelection() reads them
     * through each holder.
     */
    private fun updatePosition(newItemPosition: Int, positionOffset: Float) {
        itemDecoration.position = newItemPosition
        itemDecoration.offset = positionOffset
        // Puts the item two places before the page at the left edge, so the current day is the
        // third item. A fraction of 0.5 with 100 px items shifts the strip left by a further 50
        // px.
        lm.scrollToPositionWithOffset(
            newItemPosition - 2,
            -(itemWidth * positionOffset).roundToInt()
        )
        updateItemsSelection()
    }

    /**
     * Only attached children are refreshed. Off-screen holders pick up the selection again in
     * bind().
     */
    private fun updateItemsSelection() {
        binding.recyclerView.children
            .map(binding.recyclerView::findContainingViewHolder)
            .filterIsInstance<CalendarItemViewHolder>()
            .forEach(CalendarItemViewHolder::updateSelection)
    }

    private fun onDaySelected(v: View, day: LocalDate) {
        // Taps during a drag are dropped, so a tap cannot fight the user's swipe.
        if (viewPagerScrollState == SCROLL_STATE_DRAGGING) return

        onDateSelectListener?.invoke(day)
        animateToDay(v, day)
        // Smooth pager scroll. The state is not DRAGGING here, so onPageScrolled does not move the
        // strip and the animator drives it instead.
        viewPager.setCurrentItem(getDayPosition(day), true)
    }

    private fun animateToDay(view: View, day: LocalDate) {
        val newPosition: Int = getDayPosition(day)

        // Rebases the offset onto the new position so that position + offset stays the same. For
        // example, position 10 with offset 0.3 and a tap on day 12 gives 12 with offset -1.7,
        // still 10.3, which then animates to 0.
        val startTransitionPosition = itemDecoration.position - newPosition + itemDecoration.offset
        itemDecoration.offset = startTransitionPosition
        itemDecoration.position = newPosition

        val startItemX = view.left.toFloat()
        // The tapped view moves from its current left edge to two item widths from the strip's
        // start, the same slot updatePosition uses.
        val endItemX = view.width * 2f

        animator?.cancel()

        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val offset = lerp(startTransitionPosition, 0f, it.animatedFraction)
                itemDecoration.offset = offset

                lm.scrollToPositionWithOffset(
                    newPosition,
                    lerp(startItemX, endItemX, it.animatedFraction).roundToInt()
                )
                updateItemsSelection()
            }
        }
        animator?.start()
    }

    /**
     * Зависит от startDay
     */
    private fun getDayPosition(day: LocalDate): Int {
        // Days are counted from startDay: with startDay on March 1, March 4 gives 3, and days
        // before startDay give negative positions.
        return (day.toEpochDay() - startDay.toEpochDay()).toInt()
    }

    private inner class CalendarAdapter : RecyclerView.Adapter<CalendarItemViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarItemViewHolder {
            val binding = ItemMatchCenterCalendarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CalendarItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CalendarItemViewHolder, position: Int) {
            // A day's adapter position equals its offset in days from startDay, which is the
            // inverse of getDayPosition.
            val day = startDay.plusDays(position.toLong())
            holder.bind(day)
        }

        override fun getItemCount(): Int {
            // Inclusive count, matching the size that attach() requires to equal the pager's page
            // count.
            return (endDay.toEpochDay() - startDay.toEpochDay()).toInt() + 1
        }

        /**
         * Resets the holder's look so that the next updateSelection() always repaints, whatever
         * value it last cached.
         */
        override fun onViewDetachedFromWindow(holder: CalendarItemViewHolder) {
            holder.clear()
        }
    }

    private inner class CalendarItemViewHolder(
        private val binding: ItemMatchCenterCalendarBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var day: LocalDate

        private var currentSelection = -1f

        init {
            // Reads day when clicked, so the click uses whatever bind() last assigned.
            binding.root.setOnClickListener { holder -> onDaySelected(holder, day) }
        }

        fun bind(day: LocalDate) {
            with(binding) {
                this@CalendarItemViewHolder.day = day
                dayOfMonth.text = day.dayOfMonth.toString()
                dayOfWeek.text = day.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())

                updateSelection()
            }
        }

        fun updateSelection() {
            with(binding) {
                // Highlight falls off linearly with distance from position + offset and is clamped
                // to [0, 1]. At 5.25, item 5 gets 0.75, item 6 gets 0.25 and item 8 gets 0.
                val selection = 1 - (itemDecoration.position + itemDecoration.offset - absoluteAdapterPosition)
                    .absoluteValue.coerceAtMost(1f)

                // Typeface and color are rewritten only when the selection value changes. clear()
                // resets the views and currentSelection.
                if (selection == currentSelection) return
                currentSelection = selection

                // Typeface switches at the halfway point, while the colour below blends smoothly.
                if (selection < 0.5f) {
                    dayOfMonth.setTypeface(Typefaces.getRegular(), NORMAL)
                    dayOfWeek.setTypeface(Typefaces.getRegular(), NORMAL)
                } else {
                    dayOfMonth.setTypeface(Typefaces.getMedium(), BOLD)
                    dayOfWeek.setTypeface(Typefaces.getMedium(), BOLD)
                }

                // Exact 0 and 1 use the plain colours. Values in between are blended by
                // ArgbEvaluator from the normal colour toward selectedColor.
                if (selection == 0f) {
                    dayOfMonth.setTextColor(dayOfMonthColor)
                    dayOfWeek.setTextColor(dayOfWeekColor)
                } else if (selection == 1f) {
                    dayOfMonth.setTextColor(selectedColor)
                    dayOfWeek.setTextColor(selectedColor)
                } else {
                    dayOfMonth.setTextColor(
                        argbEvaluator.evaluate(
                            selection,
                            dayOfMonthColor,
                            selectedColor
                        ) as Int
                    )
                    dayOfWeek.setTextColor(
                        argbEvaluator.evaluate(
                            selection,
                            dayOfWeekColor,
                            selectedColor
                        ) as Int
                    )
                }
            }
        }

        fun clear() {
            with(binding) {
                dayOfMonth.setTypeface(Typefaces.getRegular(), NORMAL)
                dayOfWeek.setTypeface(Typefaces.getRegular(), NORMAL)

                dayOfMonth.setTextColor(dayOfMonthColor)
                dayOfWeek.setTextColor(dayOfWeekColor)
            }
            currentSelection = -1f
        }
    }

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * True from the start of a user drag until the pager is idle again, so it also covers the
         * settle that follows a swipe.
         */
        private var userSwipeInProgress = false

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            // Only user swipes drive the strip frame by frame. Programmatic scrolls are left to
            // the tap animation or onPageSelected.
            if (userSwipeInProgress) {
                updatePosition(position, positionOffset)
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            viewPagerScrollState = state
            when (state) {
                SCROLL_STATE_DRAGGING -> {
                    // A new drag stops any running tap animation so that the two do not move the
                    // strip at the same time.
                    animator?.cancel()
                    userSwipeInProgress = true
                }

                SCROLL_STATE_IDLE -> {
                    userSwipeInProgress = false
                }

                else -> Unit
            }
        }

        /**
         * Covers page changes that do not come from a user swipe, snapping the strip with no
         * fractional offset.
         */
        override fun onPageSelected(position: Int) {
            if (!userSwipeInProgress) {
                updatePosition(position, 0f)
            }
        }
    }

    /**
     * Any change to the pager's items rebinds the whole calendar. startDay and endDay are not read
     * again, so the day count is not rechecked against the new page count.
     */
    private inner class PagerAdapterObserver : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = updateItems()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            updateItems()

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = updateItems()

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = updateItems()

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            updateItems()

        private fun updateItems() {
            adapter.notifyDataSetChanged()
        }
    }

    companion object
}
