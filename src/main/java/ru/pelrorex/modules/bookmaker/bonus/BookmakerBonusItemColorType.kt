/*
 * Picks one of three color schemes for a bonus item from which of its color fields are non-empty.
 */
package ru.pelrorex.modules.bookmaker.bonus

import ru.pelrorex.modules.bookmaker.bonus.api.model.BookmakerBonus

enum class BookmakerBonusItemColorType {

    DEFAULT_COLORS,
    PART_BRAND_COLORS,
    FULL_BRAND_COLORS;

    companion object {

        fun getType(item: BookmakerBonus): BookmakerBonusItemColorType {
            val hasBrandTextColors = listOf(
                item.textColor,
                item.buttonBgColor,
                item.buttonTextColor,
                item.buttonInfoBgColor,
                item.buttonInfoTextColor,
            ).any { !it.isNullOrEmpty() }

            // Background decides: text or button colors alone (e.g. only buttonTextColor set)
            // still give DEFAULT_COLORS, and with bgColor they raise PART to FULL.
            return when {
                !item.bgColor.isNullOrEmpty() && hasBrandTextColors -> FULL_BRAND_COLORS
                !item.bgColor.isNullOrEmpty() -> PART_BRAND_COLORS
                else -> DEFAULT_COLORS
            }
        }
    }
}
