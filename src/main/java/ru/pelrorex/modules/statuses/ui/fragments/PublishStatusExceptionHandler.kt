/*
 * Handles exceptions from the publish coroutine: it hides the fragment's progress dialog, logs the
 * throwable with Timber and shows its message in a short snackbar through the delegate, leaving
 * the draft flag set.
 */
package ru.pelrorex.modules.statuses.ui.fragments

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import timber.log.Timber

class PublishStatusExceptionHandler(private val fragment: NewStatusFragment) :
  AbstractCoroutineContextElement(CoroutineExceptionHandler),
  CoroutineExceptionHandler {

  override fun handleException(context: CoroutineContext, throwable: Throwable) {
    fragment.hideSendingProgress()
    Timber.e(throwable)
    fragment.newStatusDelegate.shortSnack(throwable.message)
  }
}
