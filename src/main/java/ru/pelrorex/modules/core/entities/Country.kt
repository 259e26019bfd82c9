package ru.pelrorex.modules.core.entities

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A country of the site's country list ([Countries]): its server id, ISO code (when known), name
 * and flag. [NO_INFO] stands for an unknown id.
 */
class Country(
    val id: Int,
    val code: String?,
    @JvmField @StringRes val nameResId: Int,
    @JvmField @DrawableRes val flagResId: Int
) {
    constructor(id: Int, @StringRes nameResId: Int, @DrawableRes flagResId: Int) : this(id, null, nameResId, flagResId)

    companion object {
        @JvmField
        val NO_INFO = Country(0, null, 0, 0)
    }
}
