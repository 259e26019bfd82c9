/*
 * Inflates the events footer layout, and in bind tints its arrow with SRC_IN and forwards clicks
 * anywhere on the view to Callback.onEventsFooterClick.
 */
package ru.pelrorex.adidas.ui.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import ru.pelrorex.R
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

class AdidasEventsFooterView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Footer layout resource id
        View.inflate(context, 2131558653, this)
    }

    fun bind(color: Int, secondaryColor: Int, callback: Callback) {
        findViewById<ImageView>(R.id.arrow).setColorFilter(color, PorterDuff.Mode.SRC_IN)
        AnimUtils.changeColor(findViewById<ImageView>(R.id.arrow), color, secondaryColor)

        // The listener sits on the whole view rather than on the arrow, and each bind replaces the
        // one set before.
        setOnClickListener { view -> callback.onEventsFooterClick(view) }
    }

    interface Callback {
        fun onEventsFooterClick(v: View)
    }
}
