/*
 * A row widget for rating one item. It inflates either the layout named by the customLayout
 * attribute or a default one, then wires its plus and minus views to the callback. Each click
 * passes the callback the current itemToRate and a direction. Callers must set itemToRate and a
 * callback first; until then clicks do nothing. setLoading and setRate are called back from
 * outside to swap the progress view with the value view and to show the result.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.model.Rate
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.ui.items.RateableItem
import ru.pelrorex.modules.utils.ui.ViewUtils

class RateView(
    ctx: Context, set: AttributeSet?
) : LinearLayout(ctx, set) {

    /**
     * Item sent with each click; while null, clicks are dropped.
     */
    var itemToRate: RateableItem? = null
    private var rateCallback: RateCallback? = null

    var useRedForBad: Boolean = false
        set(value) {
            field = value
            rateValueView.useRedForBad = value
        }

    private lateinit var progressView: View
    private lateinit var rateValueView: RateValueTextView

    init {
        val array = context.obtainStyledAttributes(set, R.styleable.RateView, 0, 0)
        // Whatever layout is used must contain rate_plus, rate_minus, progress and rate_value, or
        // the !! lookups below throw.
        val layoutRes = array.getResourceId(R.styleable.RateView_customLayout, R.layout.view_rate2)
        val showButtons = array.getBoolean(R.styleable.RateView_showButtons, true)
        val view = LayoutInflater.from(context).inflate(layoutRes, this, true) as ViewGroup
        val plusView = view.findViewById<View>(R.id.rate_plus)!!
        val minusView = view.findViewById<View>(R.id.rate_minus)!!
        progressView = view.findViewById(R.id.progress)!!
        rateValueView = view.findViewById(R.id.rate_value)!!

        useRedForBad = array.getBoolean(R.styleable.RateView_useRedForBad, false)

        ViewUtils.showHide(rateValueView, progressView) // not loading initially

        plusView.setOnClickListener { rate(RateDirection.GOOD) }
        minusView.setOnClickListener { rate(RateDirection.BAD) }

        plusView.isVisible = showButtons
        minusView.isVisible = showButtons

        // Recycled only after every attribute has been read; reading afterwards is not allowed.
        array.recycle()
    }

    fun setRate(rate: Rate?) {
        rateValueView.rate = rate
    }

    private fun rate(direction: RateDirection) {
        // Returns before calling the callback when no item is bound.
        rateCallback?.onRateClick(this, itemToRate ?: return, direction)
    }

    fun setLoading(loading: Boolean) {
        if (loading) ViewUtils.showHide(progressView, rateValueView) else ViewUtils.showHide(rateValueView, progressView)
    }

    fun setRateCallback(rateCallback: RateCallback?) {
        this.rateCallback = rateCallback
    }

    fun interface RateCallback {
        fun onRateClick(view: RateView, item: RateableItem, direction: RateDirection)
    }
}
