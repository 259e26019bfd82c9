/*
 * Toast variant for short display, holding its message id as an Int.
 */
package ru.pelrorex.modules.core.ui.viewmodels

data class ShortToast(val msgId: Int) : ToastData()
