/*
 * Builds two promo click events; the sidebar one is JvmStatic for calls from Java.
 */
package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent

object OtherEvents {

  fun ClickMasterCardPromo(): SimpleEvent = SimpleEvent("mastercard", "vote")

  @JvmStatic
  fun ClickMasterCardSidebarItem(): SimpleEvent = SimpleEvent("sidebar/mastercard", "click")

}
