/*
 * Feeds a ViewPager2 one page per day from the config's start date to its end date inclusive, each
 * page a day fragment for the chosen category in the new or old variant. The pager has no pages
 * until switchCategory sets a category. Switching moves the item-id base, so the pager sees all
 * pages as new and builds fresh fragments. The host saves and restores category, id base and
 * variant through a Bundle.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import ru.pelrorex.modules.core.navigator.MatchCenterConfig
import ru.pelrorex.modules.matchcenter.old.ui.fragments.OldMatchCenterPageFragment
import ru.pelrorex.modules.matchcenter.ui.fragments.MatchCenterPageFragment
import ru.pelrorex.modules.storage.model.categories.Category

class MatchCenterPagerAdapter(
    fragment: Fragment,
    config: MatchCenterConfig
) : FragmentStateAdapter(fragment) {
    private val startDay = config.startDate ?: LocalDate.ofEpochDay(0)
    /**
     * A missing start becomes epoch day 0, a missing end Integer.MAX_VALUE - 1 days later, so the
     * inclusive count is (MAX - 1) + 1 = Integer.MAX_VALUE, which still fits in Int.
     */
    private val endDay = config.endDate ?: startDay.plusDays(Integer.MAX_VALUE - 1L)
    private var category: Category? = null
    private var isNewMatchCenter = false

    private var startItemId = 0L

    override fun getItemCount(): Int {
        // Zero pages without a category keeps createFragment's error from being reached through
        // normal paging.
        return if (category == null) 0
        else (ChronoUnit.DAYS.between(startDay, endDay) + 1).toInt()
    }

    override fun createFragment(position: Int): Fragment {
        val category = category ?: error("Category is null")
        val day = positionToDay(position)
        return if (isNewMatchCenter) MatchCenterPageFragment.newInstance(category, day)
        else OldMatchCenterPageFragment.newInstance(day, category.id)
    }

    fun switchCategory(category: Category, isNewMatchCenter: Boolean) {
        // Same category id and same variant: existing pages are kept.
        if (this.category?.id == category.id && this.isNewMatchCenter == isNewMatchCenter) return

        this.category = category
        this.isNewMatchCenter = isNewMatchCenter
        // Toggles the id base between 0 and 0x80000000 (2147483648). Positions stay below
        // Integer.MAX_VALUE, so the two ranges never overlap: position 5 has id 5 before and
        // 2147483653 after, and containsItem rejects every old id.
        startItemId = if (startItemId == 0L) 0x80000000 else 0
        notifyDataSetChanged()
    }

    override fun containsItem(itemId: Long): Boolean {
        return itemId >= startItemId && itemId < startItemId + itemCount
    }

    override fun getItemId(position: Int): Long {
        return startItemId + position
    }

    /**
     * Example: with start at epoch day 0, 1970-01-11 gives position 10; days before startDay give
     * negative positions, and the result is not range-checked.
     */
    fun dayToPosition(day: LocalDate): Int {
        return (day.toEpochDay() - startDay.toEpochDay()).toInt()
    }

    fun positionToDay(position: Int): LocalDate {
        return startDay.plusDays(position.toLong())
    }

    fun getDateRange(): Pair<LocalDate, LocalDate> {
        return startDay to endDay
    }

    fun saveCustomState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(STATE_CATEGORY, category)
        bundle.putLong(STATE_START_ITEM_ID, startItemId)
        bundle.putBoolean(STATE_IS_NEW_MATCH_CENTER, isNewMatchCenter)
        return bundle
    }

    fun restoreCustomState(customState: Parcelable) {
        // Anything other than a Bundle is ignored; missing keys fall back to id base 0 and the old
        // variant, and a missing category leaves the pager empty.
        val bundle = customState as? Bundle ?: return
        category = bundle.getParcelable(STATE_CATEGORY)
        startItemId = bundle.getLong(STATE_START_ITEM_ID, 0L)
        isNewMatchCenter = bundle.getBoolean(STATE_IS_NEW_MATCH_CENTER, false)
    }

    companion object {
        private const val STATE_CATEGORY = "STATE_CATEGORY"
        private const val STATE_START_ITEM_ID = "STATE_START_ITEM_ID"
        private const val STATE_IS_NEW_MATCH_CENTER = "STATE_IS_NEW_MATCH_CENTER"
    }
}
