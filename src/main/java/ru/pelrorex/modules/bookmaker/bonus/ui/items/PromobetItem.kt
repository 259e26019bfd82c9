package ru.pelrorex.modules.bookmaker.bonus.ui.items

import com.mikepenz.materialize.holder.ColorHolder
import com.mikepenz.materialize.holder.StringHolder

import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.sidebar.OnboardingItem

/**
 * A fixed promo card with no state, shown as an onboarding item.
 */
class PromobetItem : Item(), OnboardingItem {

    override val viewType: Int
        get() = VIEW_TYPE

    override val backgroundResId: Int = R.drawable.bg_match_promobet

    override val onboardingTitle: StringHolder = StringHolder(R.string.title_promobet_match)

    override val onboardingDescription: StringHolder = StringHolder(R.string.text_promobet_match)

    override val titleColor: ColorHolder = ColorHolder.fromColorRes(R.color.sidebar_onboarding_default_text_color)

    override val descriptionColor: ColorHolder = ColorHolder.fromColorRes(R.color.sidebar_onboarding_default_text_color)

    /**
     * A negative scale mirrors the background horizontally.
     */
    override val backgroundScaleX: Float = -1f

    /**
     * The background is drawn 20% taller than the view, so its edges may be cut off.
     */
    override val backgroundScaleY: Float = 1.2f

    /**
     * Annotated with JvmField, unlike VIEW_TYPE in the other items, so Java reads it as a static
     * field.
     */
    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_bookmaker_match_promobet
    }
}
