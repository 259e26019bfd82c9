/*
 * Factories for push analytics events: message-id events named under push/, and adapter events
 * whose name ends with a counter number.
 */
package ru.pelrorex.modules.core.analytics.push

import ru.pelrorex.modules.core.analytics.CoreEvents
import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object PushEvents {
    fun ReceivePush(messageId: String) = SimpleEvent("push/get", messageId)
    @JvmStatic
    fun OpenPush(messageId: String) = SimpleEvent("push/open", messageId)
    fun ReplyPush(messageId: String) = SimpleEvent("push/reply", messageId)

    fun PushOwnCustom(num: Int)= CoreEvents.FirebaseAdapterEvent("push_own_custom_$num")
    fun PushOwnAuto(num: Int) = CoreEvents.FirebaseAdapterEvent("push_own_auto_$num")
    fun YampPush(num: Int) = CoreEvents.FirebaseAdapterEvent("push_yandex_$num")
    /**
     * The param goes between the prefix and the number, so "x" with 3 gives "push_yandex_x_3".
     */
    fun YampPushWithParams(param: String, num: Int) = CoreEvents.FirebaseAdapterEvent("push_yandex_${param}_$num")

}
