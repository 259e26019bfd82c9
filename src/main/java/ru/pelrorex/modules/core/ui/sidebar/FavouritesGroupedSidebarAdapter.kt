/*
 * Base sidebar adapter that puts a favourites header at position 0 and moves every
 * subclass-supplied row down by one. Each override turns an adapter position into a group position
 * by subtracting one before calling the matching abstract hook. The item count adds one for the
 * header. A click on the header goes to onGroupClick. The add and edit buttons inside the header
 * call onAddButtonClick and onEditButtonClick.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.content.Context
import android.os.Bundle
import com.mikepenz.materialdrawer.model.AbstractDrawerItem
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.config.sidebar.SidebarAdapter
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig

/**
 * Адаптер для сайдбара, реализующий группу избранного
 */
abstract class FavouritesGroupedSidebarAdapter(
    sidebarItemConfig: SidebarItemConfig
) : SidebarAdapter(
    sidebarItemConfig
) {

    @ItemType
    override fun getItemType(position: Int): Int {
        // Position 0 is always the header; e.g. adapter position 3 asks the subclass for group
        // item 2.
        return when (position) {
            0 -> TYPE_DRAWER_ITEM_FAVOURITE_HEADER
            else -> getGroupedItemType(position - 1)
        }
    }

    override fun getItemForPosition(
        context: Context,
        position: Int,
        @ItemType itemType: Int
    ): AbstractDrawerItem<*, *> {
        return when (itemType) {
            TYPE_DRAWER_ITEM_FAVOURITE_HEADER -> buildGroupNameItem()
            else -> buildGroupedItem(context, position - 1, itemType)
        }
    }

    override fun getItemsCount(): Int {
        // One extra row for the header, so an empty group still yields a count of 1.
        return getGroupedItemsCount() + 1
    }

    override fun onSidebarItemChosen(position: Int, extras: Bundle?): Boolean {
        val type = getItemType(position)
        // needCloseSidebarOnGroupClick always returns true, so a header click always returns
        // false; for a group item the subclass's onGroupItemClick result is returned as is.
        var result = true
        when (type) {
            TYPE_DRAWER_ITEM_FAVOURITE_HEADER -> {
                onGroupClick()
                if (needCloseSidebarOnGroupClick()) {
                    result = false
                }
            }
            else -> {
                result = onGroupItemClick(position - 1)
            }
        }
        return result
    }

    @Throws(SidebarAdapter.ItemNotFoundException::class)
    override fun onSidebarItemChosenById(extensionId: Long): Boolean {
        // The position found is treated as a group position and shifted by one to the adapter
        // position. A negative value means no match and throws ItemNotFoundException. The chosen
        // item's own result is dropped, and false is always returned.
        val position = getPositionById(extensionId)
        if (position < 0) throw ItemNotFoundException()
        onSidebarItemChosen(position + 1, null)
        return false
    }

    private fun needCloseSidebarOnGroupClick() = true


    /**
     * Builds a new header on each call; its lambdas call the abstract add and edit hooks at click
     * time, and the icon is tinted the normal colour, or the accent colour when selected.
     */
    private fun buildGroupNameItem(): AbstractDrawerItem<*, *> {
        return FavouritesDrawerItem(
            { onAddButtonClick() },
            { onEditButtonClick() },
        )
            .withIcon(R.drawable.ic_sidebar_fav)
            .withIconColorRes(R.color.sidebar_icon_normal)
            .withIconTintingEnabled(true)
            .withSelectedIconColorRes(R.color.accent)
    }

    protected abstract fun getGroupedItemsCount(): Int

    @ItemType
    protected abstract fun getGroupedItemType(position: Int): Int

    protected abstract fun buildGroupedItem(
        context: Context,
        position: Int,
        @ItemType type: Int
    ): AbstractDrawerItem<*, *>

    /**
     * Обрабатывает клик по заголовку группы
     */
    protected abstract fun onGroupClick()

    /**
     * Обрабатывает клик в заголовке группы на иконку добавления
     */
    protected abstract fun onAddButtonClick()

    /**
     * Обрабатывает клик в заголовке группы на иконку редактирования
     */
    protected abstract fun onEditButtonClick()

    /**
     * Обрабатывает клик по одному из элементов группы
     */
    protected abstract fun onGroupItemClick(position: Int): Boolean

    companion object {
        private const val TYPE_DRAWER_ITEM_FAVOURITE_HEADER = -4
    }
}
