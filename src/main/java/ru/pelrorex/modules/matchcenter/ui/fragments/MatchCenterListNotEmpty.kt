/*
 * Suspend predicate that is true when the list of Match Center category tab items holds at least
 * one element.
 */
package ru.pelrorex.modules.matchcenter.ui.fragments

import ru.pelrorex.modules.matchcenter.ui.items.MatchCenterCategoryItem

/**
 * Предикат: список категорий табов MatchCenter не пуст.
 */
internal class MatchCenterListNotEmpty : suspend (List<MatchCenterCategoryItem>) -> Boolean {
    override suspend fun invoke(list: List<MatchCenterCategoryItem>): Boolean {
        return list.isNotEmpty()
    }
}
