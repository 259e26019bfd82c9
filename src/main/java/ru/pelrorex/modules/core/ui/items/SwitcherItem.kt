package ru.pelrorex.modules.core.ui.items

/**
 * An entry of the toolbar switcher: a string resource, or -1 and a plain [text].
 */
interface SwitcherItem {
    val textResId: Int
    val text: String?
}
