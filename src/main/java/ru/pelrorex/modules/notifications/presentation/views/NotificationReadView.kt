/*
 * Callbacks a screen implements for a read-all button and its outcome.
 */
package ru.pelrorex.modules.notifications.presentation.views

interface NotificationReadView {
    fun onClick()
    fun disableButton()
    fun enableButton()
    fun markAllRead()
    fun showErrorReadAll(errorCode: Int);
}
