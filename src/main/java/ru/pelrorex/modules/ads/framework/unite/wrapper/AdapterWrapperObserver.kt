/*
 * Passes change events from an inner adapter on to a wrapping adapter, turning each inner position
 * into a wrapper position through the calculator, which shifts positions past ad slots. Each
 * ranged event maps its first and last inner positions separately and takes the wrapper count from
 * their difference. Ad slots inside the range are therefore included: with an ad key 3, the inner
 * range 2..4 maps to wrapper 2..5, which is 4 items.
 */
package ru.pelrorex.modules.ads.framework.unite.wrapper

import androidx.recyclerview.widget.RecyclerView

class AdapterWrapperObserver(
        private val wrapper: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val calculator: UniteAdAdapterCalculator
) : RecyclerView.AdapterDataObserver() {

    /**
     * A full reset carries no positions, so the whole wrapper is reset.
     */
    override fun onChanged() {
        wrapper.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        onItemRangeChanged(positionStart, itemCount, null)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        val wrapperItemStart = calculator.toWrapperPosition(positionStart)
        val wrapperItemEnd = calculator.toWrapperPosition(positionStart + itemCount - 1)
        // A single item goes through notifyItemChanged. A longer range uses the mapped span, which
        // counts any ad slots between its ends.
        if (itemCount == 1)
            wrapper.notifyItemChanged(wrapperItemStart, payload)
        else
            wrapper.notifyItemRangeChanged(
                    wrapperItemStart,
                    wrapperItemEnd - wrapperItemStart + 1, payload
            )
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val wrapperItemStart = calculator.toWrapperPosition(positionStart)
        val wrapperItemEnd = calculator.toWrapperPosition(positionStart + itemCount - 1)
        wrapper.notifyItemRangeInserted(
                wrapperItemStart,
                wrapperItemEnd - wrapperItemStart + 1
        )
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        val wrapperItemFromStart = calculator.toWrapperPosition(fromPosition)
        val wrapperItemFromEnd = calculator.toWrapperPosition(fromPosition + itemCount - 1)
        val wrapperItemToStart = calculator.toWrapperPosition(toPosition)
        val wrapperItemToEnd = calculator.toWrapperPosition(toPosition + itemCount - 1)
        // Moves are sent one wrapper position at a time, covering the mapped source span together
        // with any ad slots inside it.
        for (i in 0 until wrapperItemFromEnd - wrapperItemFromStart + 1)
            wrapper.notifyItemMoved(
                    wrapperItemFromStart + i,
                    wrapperItemToStart + i
            )
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val wrapperItemStart = calculator.toWrapperPosition(positionStart)
        val wrapperItemEnd = calculator.toWrapperPosition(positionStart + itemCount - 1)
        wrapper.notifyItemRangeRemoved(
                wrapperItemStart,
                wrapperItemEnd - wrapperItemStart + 1
        )
    }
}
