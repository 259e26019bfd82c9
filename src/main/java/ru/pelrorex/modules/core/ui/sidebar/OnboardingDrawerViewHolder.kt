/*
 * Holds the views of the onboarding card and fills them from any OnboardingItem, resolving text
 * and colours against the view's context. The close button is wired on every bind. A tap on the
 * whole card is wired only when a ClickCallback is given.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import ru.pelrorex.modules.core.R

class OnboardingDrawerViewHolder(view: View) : AbstractBadgeableDrawerItem.ViewHolder(view) {
    /**
     * Each lookup throws when the holder is built if the layout lacks that id.
     */
    private val textTitle: TextView = view.findViewById(R.id.textTitle)!!
    private val textDesc: TextView = view.findViewById(R.id.textDesc)!!
    private val imageBackground: ImageView = view.findViewById(R.id.imageBackground)!!
    private val buttonClose: ImageView = view.findViewById(R.id.buttonClose)!!

    fun bind(item: OnboardingItem, closeClickCallback: CloseClickCallback, callback: ClickCallback? = null) {
        textTitle.text = item.getOnboardingTitle().getText(itemView.context)
        textDesc.text = item.getOnboardingDescription().getText(itemView.context)
        textTitle.setTextColor(item.getTitleColor().color(itemView.context))
        textDesc.setTextColor(item.getDescriptionColor().color(itemView.context))
        imageBackground.setImageResource(item.getBackgroundResId())
        imageBackground.scaleX = item.getBackgroundScaleX()
        imageBackground.scaleY = item.getBackgroundScaleY()
        // The listener is replaced on each bind, so a recycled card always reports to the latest
        // callback.
        buttonClose.setOnClickListener { closeClickCallback.onOnboardingCloseClick() }

        // With a null callback no listener is set here, and any listener already on itemView
        // stays.
        callback?.let {
            itemView.setOnClickListener { callback.onOnboardingClick() }
        }
    }

    interface CloseClickCallback {
        fun onOnboardingCloseClick()
    }

    interface ClickCallback {
        fun onOnboardingClick()
    }
}
