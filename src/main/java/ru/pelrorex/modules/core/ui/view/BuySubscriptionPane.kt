/*
 * Fills a subscription purchase row through chainable setters; each with call returns the pane
 * itself, so icon, period, price and click callback can be set in any order.
 */
package ru.pelrorex.modules.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.pelrorex.modules.core.databinding.ViewBuySubscriptionPaneBinding
import ru.pelrorex.modules.utils.callbacks.TCallback

class BuySubscriptionPane @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attached on inflation, so the layout's views become children of this LinearLayout.
     */
    private val binding = ViewBuySubscriptionPaneBinding.inflate(LayoutInflater.from(context), this, true)

    fun withIcon(@DrawableRes icon: Int) = apply { binding.icon.setImageResource(icon) }

    fun withPeriod(@StringRes period: Int) = apply { binding.period.setText(period) }

    fun withPrice(price: String?) = apply { binding.price.text = price }

    /**
     * Replaces any earlier click listener; the callback always receives null.
     */
    fun withCallback(onButtonPressed: TCallback<Void>) = apply { binding.button.setOnClickListener { onButtonPressed.handle(null) } }
}
