/*
 * Builds the analytics events for the bonus screen. Each public factory returns a SimpleEvent that
 * pairs an action key with a value. Bonus clicks and info-dialog actions carry the bonus item's
 * name as the value. The three age-verification outcomes share one key and carry the outcome as
 * the value. The responsible-bet click sends an empty value. Keys and statuses are private
 * constants, so callers can only produce these combinations.
 */
package ru.pelrorex.modules.bookmaker.bonus.analytics

import ru.pelrorex.modules.bookmaker.bonus.ui.items.BookmakerBonusItem
import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object BookmakerBonusEvents {

    fun ClickRbp() = SimpleEvent(Event.CLICK_RESPONSIBLE_BET_PRINCIPLES, "")

    fun ClickBonus(item: BookmakerBonusItem) = BonusEvent(Event.CLICK_BONUS, item)

    fun ClickGetBonus(item: BookmakerBonusItem) = BonusEvent(Event.CLICK_GET_BONUS, item)

    fun ClickBonusInfo(item: BookmakerBonusItem) = BonusEvent(Event.CLICK_BONUS_INFO, item)

    fun ClickGetBonusInfo(item: BookmakerBonusItem) = BonusEvent(Event.CLICK_GET_BONUS_INFO, item)

    fun CloseBonusInfo(item: BookmakerBonusItem) = BonusEvent(Event.CLOSE_BONUS_INFO, item)

    /**
     * Every bonus-scoped event reports the item's name, so two bonuses with the same name can't be
     * told apart in analytics.
     */
    private fun BonusEvent(event: String, item: BookmakerBonusItem) = SimpleEvent(event, item.name)

    fun ViewAgeVerification() = AgeVerificationEvent(Status.VIEW)

    fun PassAgeVerification() = AgeVerificationEvent(Status.PASS)

    fun FailAgeVerification() = AgeVerificationEvent(Status.FAIL)

    /**
     * View, pass and fail are told apart only by the value; the key stays the same for all three.
     */
    private fun AgeVerificationEvent(status: String) = SimpleEvent(Event.AGE_VERIFICATION, status)

    private object Event {
        const val CLICK_RESPONSIBLE_BET_PRINCIPLES = "rbp_click"
        const val CLICK_BONUS = "bonus_click"
        const val CLICK_GET_BONUS = "bonus_get"
        const val CLICK_BONUS_INFO = "bonus_info/click"
        const val CLICK_GET_BONUS_INFO = "bonus_info/get"
        const val CLOSE_BONUS_INFO = "bonus_info/close"
        const val AGE_VERIFICATION = "age_verification"
    }

    private object Status {
        const val VIEW = "view"
        const val PASS = "pass"
        const val FAIL = "fail"
    }
}
