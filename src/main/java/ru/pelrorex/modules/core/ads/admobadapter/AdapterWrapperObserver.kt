/*
 * Each range callback sends the first and last content index of the range through the calculator.
 * It then notifies the wrapper over the whole span between the two results, so ad rows that fall
 * inside the span are counted too. The calculator is read when the event arrives, so it must
 * already match the content adapter's current items. Whole-set changes skip the calculator.
 */
package ru.pelrorex.modules.core.ads.admobadapter

import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ads.unitead.UniteAdAdapterCalculator

/**
 * The older unite wrapper's observer (its calculator is core.ads.unitead.UniteAdAdapterCalculator;
 * ads.framework.unite.wrapper.AdapterWrapperObserver serves the current wrapper). Passes change
 * events from the inner content adapter on to the wrapper adapter, converting
 * content positions to wrapper positions with the calculator.
 */
class AdapterWrapperObserver(
        private val wrapper: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val calculator: UniteAdAdapterCalculator
) : RecyclerView.AdapterDataObserver() {

    /**
     * There is no range to translate, so the wrapper redraws every row, ads included.
     */
    override fun onChanged() {
        wrapper.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        // Calls the payload overload with null so both overloads share one translation.
        onItemRangeChanged(positionStart, itemCount, null)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        val wrapperItemStart = calculator.translateSourceIndexToWrapperPosition(positionStart)
        // Example: if the calculator maps content 1 to wrapper 1 and content 3 to wrapper 4, the
        // wrapper range is 1..4 with count 4, which includes the ad row at 3.
        val wrapperItemEnd = calculator.translateSourceIndexToWrapperPosition(positionStart + itemCount - 1)
        if (itemCount == 1)
            wrapper.notifyItemChanged(wrapperItemStart, payload)
        else
            wrapper.notifyItemRangeChanged(
                    wrapperItemStart,
                    wrapperItemEnd - wrapperItemStart + 1, payload
            )
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        val wrapperItemStart = calculator.translateSourceIndexToWrapperPosition(positionStart)
        val wrapperItemEnd = calculator.translateSourceIndexToWrapperPosition(positionStart + itemCount - 1)
        wrapper.notifyItemRangeInserted(
                wrapperItemStart,
                wrapperItemEnd - wrapperItemStart + 1
        )
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        val wrapperItemFromStart = calculator.translateSourceIndexToWrapperPosition(fromPosition)
        val wrapperItemFromEnd = calculator.translateSourceIndexToWrapperPosition(fromPosition + itemCount - 1)
        val wrapperItemToStart = calculator.translateSourceIndexToWrapperPosition(toPosition)
        val wrapperItemToEnd = calculator.translateSourceIndexToWrapperPosition(toPosition + itemCount - 1)
        // Sends one notifyItemMoved per wrapper row in the source span, and each row keeps its
        // offset from both starts.
        for (i in 0 until wrapperItemFromEnd - wrapperItemFromStart + 1)
            wrapper.notifyItemMoved(
                    wrapperItemFromStart + i,
                    wrapperItemToStart + i
            )
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        val wrapperItemStart = calculator.translateSourceIndexToWrapperPosition(positionStart)
        val wrapperItemEnd = calculator.translateSourceIndexToWrapperPosition(positionStart + itemCount - 1)
        wrapper.notifyItemRangeRemoved(
                wrapperItemStart,
                wrapperItemEnd - wrapperItemStart + 1
        )
    }
}
