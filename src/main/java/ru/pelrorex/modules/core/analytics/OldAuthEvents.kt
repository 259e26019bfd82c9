/*
 * Builds sign-up, sign-in, sign-out and login-flow events whose values join the source event and
 * the auth type's analyticsName with slashes.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import ru.pelrorex.modules.core.api.params.AuthType

object OldAuthEvents {

  fun SignUp(id: Long): SimpleEvent = SimpleEvent("sign_up", id.toString())

  /**
   * Type comes first here: for analyticsName a and id 5 the value is a/5, while the flow events
   * below put fromEvent first, as fromEvent/a.
   */
  fun Login(type: AuthType, id: Long): SimpleEvent = SimpleEvent("sign_in", "${type.analyticsName}/${id}")

  fun Logout(id: Long): SimpleEvent = SimpleEvent("sign_out", id.toString())

  fun StartLoginFlow(fromEvent: String): SimpleEvent = SimpleEvent("sign_in_start", fromEvent)

  fun ContinueLoginFlow(authType: AuthType, fromEvent: String): SimpleEvent = SimpleEvent("sign_in_continue", "$fromEvent/${authType.analyticsName}")

  fun FinishLoginFlow(authType: AuthType, fromEvent: String): SimpleEvent = SimpleEvent("sign_in_success", "$fromEvent/${authType.analyticsName}")

}
