/*
 * A labelled statistic row: init inflates include_player_view into this layout and caches its
 * value, title and line views, and bind sets both texts and shows the line.
 */
package ru.pelrorex.modules.match.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.utils.ui.Views

class PlayerStatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private val _value: TextView
    private val _title: TextView
    private val _line: View

    init {
        inflate(context, R.layout.include_player_view, this)
        _value = Views.find(this, R.id.value)
        _title = Views.find(this, R.id.title)
        _line = Views.find(this, R.id.line)
    }

    fun bind(title: String, value: String) {
        _title.text = title
        _value.text = value
        // This only ever turns the line on; nothing in this class hides it again.
        _line.visibility = VISIBLE
    }
}
