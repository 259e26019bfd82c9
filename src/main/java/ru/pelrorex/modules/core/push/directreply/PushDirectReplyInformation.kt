/*
 * Holds the string and icon resources for a reply action, plus the handler class that receives
 * replies. receiver starts as null, and PushDirectReplyAction.get returns null until it is
 * assigned.
 */
package ru.pelrorex.modules.core.push.directreply

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlin.reflect.KClass
import ru.pelrorex.modules.core.R

abstract class PushDirectReplyInformation(
  @StringRes val label: Int,
  @StringRes val replyLabel: Int,
  @StringRes val successReplyLabel: Int,
  @DrawableRes val replyIcon: Int) {
  var receiver: KClass<out PushDirectReplyHandler>? = null

  companion object {
    /**
     * This is a single shared instance, so assigning its receiver affects every caller that uses
     * it.
     */
    val commentReplyInformation = object : PushDirectReplyInformation(
      R.string.action_reply,
      R.string.hint_your_reply,
      R.string.push_reply_success,
      R.drawable.ic_action_send
    ){}
  }
}
