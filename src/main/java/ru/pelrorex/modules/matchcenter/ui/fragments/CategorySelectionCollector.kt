package ru.pelrorex.modules.matchcenter.ui.fragments

import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterBinding
import ru.pelrorex.modules.storage.model.categories.Category

/**
 * Suspend-коллектор [MatchCenterViewModel.selectedCategory]. На каждой эмиссии
 * категории: синхронизирует тулбар ([MatchCenterToolbarContent.setCategory]),
 * переключает pager-контент, при необходимости прикрепляет календарь к pager,
 * выбирает «сегодня» если находимся на первой вкладке, обновляет видимость доп.
 * кнопок тулбара.
 */
internal class CategorySelectionCollector(
    private val fragment: MatchCenterFragment,
    private val binding: FragmentMatchCenterBinding,
) : suspend (Category) -> Unit {

    override suspend fun invoke(category: Category) {
        fragment.toolbarContent?.category = category
        fragment.pagerAdapter?.switchCategory(category, fragment.viewModel.isNewMatchCenter())
        // The attached check binds the calendar to the pager only once, however many categories
        // are emitted.
        if (!binding.calendar.isAttached) {
            binding.calendar.attach(binding.viewPager, DateRangeProvider(fragment))
        }
        // Index zero or below means the first page, so today is selected there; later pages keep
        // their position.
        if (binding.viewPager.currentItem <= 0) {
            fragment.selectToday(false)
        }
        // Extra toolbar buttons are shown only in the new match center.
        fragment.toolbarContent?.setExtraButtonsVisible(fragment.viewModel.isNewMatchCenter())
    }
}
