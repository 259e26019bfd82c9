/*
 * Base sidebar row for the app: sets the normal icon colour, medium typeface and the app's row
 * layout, and gives a short text form.
 */
package ru.pelrorex.modules.core.ui.sidebar

import android.graphics.Typeface
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.utils.Typefaces
import ru.pelrorex.modules.utils.text.StringUtils

open class DrawerItem : PrimaryDrawerItem() {

    init {
        withIconColorRes(R.color.sidebar_icon_normal)
    }

    override fun getTypeface(): Typeface = Typefaces.getMedium()

    override fun getLayoutRes() = R.layout.item_sidebar

    /**
     * The name is included only when its text passes StringUtils.notEmpty, e.g. "{ id: 5; name:
     * Inbox }", otherwise "{ id: 5 }".
     */
    override fun toString() =
        name?.takeIf { StringUtils.notEmpty(it.text) }?.let {
            "{ id: $identifier; name: ${it.text} }"
        } ?: "{ id: $identifier }"
}
