/*
 * Inflates the header layout and binds an AdidasHeaderItem by looking up its title as a resource.
 */
package ru.pelrorex.adidas.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import ru.pelrorex.R
import ru.pelrorex.adidas.ui.items.AdidasHeaderItem

class AdidasHeaderView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Header layout resource id
        View.inflate(context, 2131558884, this)
    }

    fun bind(item: AdidasHeaderItem) {
        // setText(Int) resolves the id, so the default title of 0 throws
        // Resources.NotFoundException.
        findViewById<TextView>(R.id.title).setText(item.title)
    }

}
