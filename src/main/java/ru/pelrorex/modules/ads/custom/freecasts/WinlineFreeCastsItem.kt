/*
 * Holds the data for one free-casts ad block: bookmaker logo, title, target url, a loaded flag and
 * its match entries. It also sends its impression event through Analytics. Equality and diffing
 * compare only entries, title and loaded, while any two instances count as the same list item.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.analytics.FreeCastsEvents
import ru.pelrorex.modules.ads.framework.unite.item.AdItem
import ru.pelrorex.modules.ads.framework.unite.item.UniteAdItem
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.util.DiffItem

class WinlineFreeCastsItem(
  val bookmakerLogo: String,
  val title: String,
  val entries: List<Entry>,
  val url: String,
  val loaded: Boolean
) : AdItem(), DiffItem<WinlineFreeCastsItem>, UniteAdItem {

  data class Entry(
    val matchId: Long,
    val name: String,
    val summary: String,
    val team1Logo: String?,
    val team2Logo: String?,
    val url: String
  )

  /**
   * Any old instance matches any new one, so a list diff updates the block in place instead of
   * removing and reinserting it.
   */
  override fun areItemsTheSame(other: WinlineFreeCastsItem) = true

  override fun areContentsTheSame(other: WinlineFreeCastsItem) =
    entries == other.entries && title == other.title && loaded == other.loaded

  /**
   * Every instance gets the class hash, which stays consistent with equals comparing only some
   * fields.
   */
  override fun hashCode() = this::class.java.hashCode()

  override fun equals(other: Any?) = when (other) {
    is WinlineFreeCastsItem -> areContentsTheSame(other)
    else -> false
  }

  override fun destroy() {}

  override fun trackView(analytics: Analytics, appLink: AppLink?, meta: Map<String, Any?>?) =
    analytics.track(FreeCastsEvents.Impression(this), appLink, meta)

  companion object {
    val VIEW_TYPE = R.layout.item_winline_free_casts
  }
}
