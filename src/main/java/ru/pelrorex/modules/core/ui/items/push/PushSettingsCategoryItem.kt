package ru.pelrorex.modules.core.ui.items.push

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.ui.items.Item

/**
 * Title row of a group of push settings.
 */
data class PushSettingsCategoryItem(@StringRes val titleResId: Int) : Item()
