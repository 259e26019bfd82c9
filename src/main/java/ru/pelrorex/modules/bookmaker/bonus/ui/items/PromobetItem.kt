/*
 * A data-free promobet row that also acts as a sidebar onboarding card. It supplies a background
 * drawable, title and description string resources, and one shared text colour for both. Every
 * instance holds no state, so all instances render identically.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items

import com.mikepenz.materialize.holder.ColorHolder
import com.mikepenz.materialize.holder.StringHolder

import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.sidebar.OnboardingItem

class PromobetItem : Item(), OnboardingItem {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun getBackgroundResId(): Int = R.drawable.bg_match_promobet

    override fun getOnboardingTitle(): StringHolder = StringHolder(R.string.title_promobet_match)

    override fun getOnboardingDescription(): StringHolder = StringHolder(R.string.text_promobet_match)

    override fun getTitleColor(): ColorHolder = ColorHolder.fromColorRes(R.color.sidebar_onboarding_default_text_color)

    override fun getDescriptionColor(): ColorHolder = ColorHolder.fromColorRes(R.color.sidebar_onboarding_default_text_color)

    /**
     * Read as scale factors, -1 mirrors the background horizontally and 1.2 stretches it
     * vertically by a fifth.
     */
    override fun getBackgroundScaleX(): Float = -1f

    override fun getBackgroundScaleY(): Float = 1.2f

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.item_bookmaker_match_promobet
    }
}
