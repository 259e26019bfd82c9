/*
 * Toast variant for long display, holding its message id as an Int.
 */
package ru.pelrorex.modules.core.ui.viewmodels

data class LongToast(val msgId: Int) : ToastData()
