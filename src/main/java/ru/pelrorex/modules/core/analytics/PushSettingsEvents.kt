/*
 * Toggle builds a subscription_flags event valued add/<flagId> or remove/<flagId> by checked.
 */
package ru.pelrorex.modules.core.analytics

class PushSettingsEvents {
    open class Toggle(flagId: String, checked: Boolean, screen: String) :
            SimpleEvent("subscription_flags", String.format(if (checked) "add/%s" else "remove/%s", flagId), screen)
}
