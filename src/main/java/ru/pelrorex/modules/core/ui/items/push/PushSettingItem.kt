/*
 * Holds the data for one push-notification setting row: a flag id, the string and icon resource
 * ids it shows, whether it is checked, and two display options.
 */
package ru.pelrorex.modules.core.ui.items.push

import ru.pelrorex.modules.core.ui.items.Item

/**
 * isChecked is the only mutable property, so it can change after the row is built; as a data-class
 * property it also changes equals and hashCode.
 */
data class PushSettingItem(val flagId: String,
                           val iconResId: Int,
                           val titleResId: Int,
                           val descriptionResId: Int,
                           var isChecked: Boolean,
                           val withSettings: Boolean = false,
                           val showDescription: Boolean = false
) : Item()
