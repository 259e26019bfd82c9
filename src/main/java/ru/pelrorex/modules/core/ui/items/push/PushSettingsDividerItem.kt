package ru.pelrorex.modules.core.ui.items.push

import ru.pelrorex.modules.core.ui.items.Item

/**
 * Divider between groups of push settings.
 */
class PushSettingsDividerItem : Item()
