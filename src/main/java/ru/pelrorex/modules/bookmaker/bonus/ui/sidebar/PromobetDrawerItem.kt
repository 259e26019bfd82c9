/*
 * Shows a drawer row with a promo-bet layout and a close button. The item supplies its layout and
 * a factory that builds PromobetViewHolder with one shared callback. That callback's close action
 * calls the constructor lambda and its click action is null, so only the close button gets a
 * listener. On bind, the holder wires its listener first, then the base item binds, then the row's
 * padding is cleared.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.sidebar

import android.view.View
import com.mikepenz.fastadapter.utils.ViewHolderFactory
import com.mikepenz.materialdrawer.model.AbstractBadgeableDrawerItem
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import ru.pelrorex.modules.bookmaker.bonus.R
import ru.pelrorex.modules.bookmaker.bonus.ui.viewholders.PromobetViewHolder

class PromobetDrawerItem(promobetCloseCallback: () -> Unit) : PrimaryDrawerItem() {

    /**
     * Created once per item, so every holder this item's factory builds shares this callback and
     * the same close lambda.
     */
    private val callback = object : PromobetViewHolder.PromobetCallback {
        override fun closeAction(): (() -> Unit)? = { promobetCloseCallback() }
        override fun clickAction(): (() -> Unit)? = null
    }

    /**
     * The safe cast means a holder of another type skips listener wiring but still gets the base
     * binding and the zero padding.
     */
    override fun bindView(viewHolder: AbstractBadgeableDrawerItem.ViewHolder?, payloads: MutableList<Any>) {
        (viewHolder as? PromobetViewHolder)?.bind()

        super.bindView(viewHolder, payloads)

        // Runs after super.bindView, so zero padding is the last value set on the row.
        viewHolder?.itemView?.setPadding(0, 0, 0, 0)
    }

    override fun getLayoutRes(): Int = R.layout.item_bookmaker_sidebar_promobet

    /**
     * Each call returns a new factory, but all of them wrap the same callback.
     */
    override fun getFactory(): ViewHolderFactory<AbstractBadgeableDrawerItem.ViewHolder> {
        return PromobetViewHolderFactory(callback)
    }

    override fun getType(): Int {
        return 0
    }

    private class PromobetViewHolderFactory(private val callback: PromobetViewHolder.PromobetCallback) : ViewHolderFactory<AbstractBadgeableDrawerItem.ViewHolder> {
        override fun create(v: View): PromobetViewHolder {
            return PromobetViewHolder(v, callback)
        }
    }

}
