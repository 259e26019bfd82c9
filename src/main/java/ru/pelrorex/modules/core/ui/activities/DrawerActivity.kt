package ru.pelrorex.modules.core.ui.activities

/**
 * An activity with a side drawer whose opening by swipe fragments can allow or forbid.
 */
interface DrawerActivity {
    fun setAllowOpenDrawerBySwipe(allow: Boolean)
}
