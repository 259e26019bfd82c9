package ru.pelrorex.modules.match.ui.model.tagdetails

import androidx.annotation.DrawableRes

/**
 * The header of a tag page (team, player, tournament or a plain tag): title, subtitle, logo and
 * background with their fallbacks, the flags to show (logos of approved sources by URL, country
 * flags by resource id) and the model the page's renderer reads (info).
 */
class TagDetails(
    val tagId: Long,
    name: String,
    val subtitle: CharSequence?,
    val logo: String?,
    @DrawableRes val defaultLogoResId: Int,
    background: String?,
    @DrawableRes defaultBackgroundResId: Int,
    approvedLogoSources: List<String>?,
    val flagIds: IntArray = IntArray(0),
    val info: Any
) {
    val title: String = name
    val bgUrl: String? = background
    @DrawableRes val defaultBgResId: Int = defaultBackgroundResId
    val flagUrls: List<String>? = approvedLogoSources
}
