/*
 * Holder for the promo-bet drawer row. bind() asks the callback for both actions and attaches a
 * listener only for each non-null one: the close action goes to the buttonClose image, and the
 * click action goes to the whole row.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.viewholders

import android.view.View
import android.widget.ImageView
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import ru.pelrorex.modules.bookmaker.bonus.R

class PromobetViewHolder(view: View, private val callback: PromobetCallback) : AbstractBadgeableDrawerItem.ViewHolder(view) {

    interface PromobetCallback {
        fun clickAction(): (() -> Unit)?
        fun closeAction(): (() -> Unit)?
    }

    /**
     * When an action is null, no listener is set, so any listener already on that view stays in
     * place.
     */
    fun bind() {
        callback.closeAction()?.let { action ->
            itemView.findViewById<ImageView>(R.id.buttonClose).setOnClickListener { action() }
        }

        callback.clickAction()?.let { action ->
            itemView.setOnClickListener { action() }
        }
    }

}
