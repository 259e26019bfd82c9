/*
 * Holds one bookmaker's promo data: links, icons, call-to-action text and two Int colors.
 */
package ru.pelrorex.modules.matchcenter.model

data class McBookmakerPromo(
    val bookmaker: String,
    val logo: String?,
    val coefsUrl: String,
    val bonusUrl: String?,
    val bonusIcon: String,
    val broadcastUrl: String?,
    val bonusCta: String,
    val primaryColor: Int,
    val secondaryColor: Int
)
