/*
 * Sidebar row showing an onboarding card with a title, a description, a background image and a
 * close button. The item is the OnboardingItem its own view holder reads from. Title and
 * description come from the drawer item's name and description, and the colours come from its text
 * colours. Background and scale come from the with-setters here. Binding fills the card and sends
 * close taps to the callback given to the constructor.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.view.View
import androidx.annotation.DrawableRes
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialize.holder.ColorHolder
import com.mikepenz.materialize.holder.StringHolder
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.util.extensions.setCompatForceDarkAllowed

class OnboardingDrawerItem(
    private val closeCallback: OnboardingDrawerViewHolder.CloseClickCallback
) : PrimaryDrawerItem(), OnboardingItem {
    /**
     * Stays 0 until withBackground is called; the holder passes it straight to setImageResource.
     */
    @DrawableRes
    private var backgroundResId = 0
    /**
     * Both scales start at 1, the image's own size, until changed by the with-setters.
     */
    private var backgroundScaleX = 1.0f
    private var backgroundScaleY = 1.0f

    override fun getBackgroundResId(): Int = backgroundResId

    override fun getBackgroundScaleX(): Float = backgroundScaleX

    override fun getBackgroundScaleY(): Float = backgroundScaleY

    override fun bindView(holder: ViewHolder, payloads: MutableList<Any?>) {
        (holder as? OnboardingDrawerViewHolder)?.bind(this, closeCallback, null)
        super.bindView(holder, payloads)

        // Padding is zeroed after the parent bind so the card fills the row edge to edge.
        holder.itemView.setPadding(0, 0, 0, 0)
    }

    override fun getTitleColor(): ColorHolder = textColor

    override fun getDescriptionColor(): ColorHolder = descriptionTextColor

    override fun getOnboardingTitle(): StringHolder = name

    override fun getOnboardingDescription(): StringHolder = description

    override fun getLayoutRes() = R.layout.item_sidebar_onboarding

    override fun getType() = R.id.sidebar_onboarding

    override fun getViewHolder(view: View): ViewHolder {
        // Force dark is turned off on the card view before its holder is created.
        view.setCompatForceDarkAllowed(false)
        return OnboardingDrawerViewHolder(view)
    }

    /**
     * Each setter returns the same item through apply, so calls can be chained after construction.
     */
    fun withBackground(@DrawableRes resId: Int): OnboardingDrawerItem =
        apply { backgroundResId = resId }

    fun withBackgroundScaleX(scale: Float): OnboardingDrawerItem =
        apply { backgroundScaleX = scale }

    fun withBackgroundScaleY(scale: Float): OnboardingDrawerItem =
        apply { backgroundScaleY = scale }
}
