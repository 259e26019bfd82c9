/*
 * Builds a BookmakerBlockItem for one bookmaker from an optional match item and optional document
 * data, choosing texts by the country reported by the locale holder. build maps the bookmaker to a
 * region number and then calls three helpers, each returning null on its own, so an item can carry
 * any mix of coefficients, block data and popup data. Only WINLINE and FONBET are accepted; any
 * other bookmaker throws IllegalArgumentException.
 */
package ru.pelrorex.modules.match.ui.items.builders.bookmaker

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import javax.inject.Inject
import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.BookmakerDocumentData
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem.BookmakerBlockData
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem.CoefsData
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem.PopupData
import ru.pelrorex.modules.match.ui.items.match.BookmakerItem
import ru.pelrorex.modules.utils.ColorUtils

class BookmakerBlockItemBuilder @Inject constructor(
  private val context: Context,
  private val localeHolder: ILocaleHolder
) {

  /**
   * A getter, so the country is re-read from the locale holder on every access rather than fixed
   * at construction.
   */
  private val country get() = localeHolder.getCountry()

  fun build(builderData: BuilderData): BookmakerBlockItem {
    // WINLINE gives region 20 and FONBET gives 21; an unsupported bookmaker throws here, before
    // any helper runs.
    val region = when (builderData.bookmaker) {
      Bookmaker.WINLINE -> 20
      Bookmaker.FONBET -> 21
      else -> throw IllegalArgumentException("Unsupported bookmaker: ${builderData.bookmaker}")
    }

    return BookmakerBlockItem(
      builderData.bookmaker,
      buildCoefsData(builderData.item),
      buildBlockData(builderData.bookmaker, builderData.item, builderData.data),
      buildPopupData(builderData.bookmaker, builderData.item, builderData.data),
      region
    )
  }

  private fun buildCoefsData(item: BookmakerItem?): CoefsData? {
    if (item == null) return null

    // An unparsable coefficient counts as 0, so "1.9", "3.4" and "" sum to 5.3 and the data is
    // kept, while three unparsable values sum to 0.
    val sum = (item.homeTeamCoef.toFloatOrNull() ?: 0f) +
        (item.drawCoef.toFloatOrNull() ?: 0f) +
        (item.guestteamCoef.toFloatOrNull() ?: 0f)

    // The negated comparison also returns null when the sum is NaN, because any comparison with
    // NaN is false.
    return if (!(sum >= 1f)) null else {
      CoefsData(
        item.url,
        item.homeTeamCoef,
        item.drawCoef,
        item.guestteamCoef
      )
    }
  }

  private fun buildBlockData(
    bookmaker: Bookmaker,
    item: BookmakerItem?,
    data: BookmakerDocumentData?
  ): BookmakerBlockData? {
    // Both inputs are required; missing either one drops the block.
    if (item == null || data == null) return null

    return when (bookmaker) {
      Bookmaker.WINLINE -> BookmakerBlockData(
        item.buttonUrl,
        item.broadcastUrl,
        data.getBonusButtonWinline(country).orEmpty(),
        data.getBonusImageWinline(country),
        data.getBroadcastButtonWinline(country)
      )
      // Fonbet has no bonus image, so null is passed in that slot.
      Bookmaker.FONBET -> BookmakerBlockData(
        item.buttonUrl,
        item.broadcastUrl,
        data.getBonusButtonFonbet(country).orEmpty(),
        null,
        data.getBroadcastButtonFonbet(country)
      )
      else -> throw IllegalArgumentException()
    }
  }

  private fun buildPopupData(
    bookmaker: Bookmaker,
    item: BookmakerItem?,
    data: BookmakerDocumentData?
  ): PopupData? {
    // An empty pollButtonUrl suppresses the popup for every branch, including the Olymp one, which
    // does not read that URL.
    if (item == null || data == null || item.pollButtonUrl.isEmpty()) return null

    return when (bookmaker) {
      Bookmaker.WINLINE -> {
        // Winline shows its own popup only for BY; for any other country the popup advertises
        // OLYMP instead.
        if (country == GeoCountry.BY) {
          buildWinlinePopupData(item, data)
        } else {
          buildOlimpPopupData(item, data)
        }
      }
      Bookmaker.FONBET -> buildFonbetPopupData(item, data)
      else -> throw IllegalArgumentException()
    }
  }

  private fun buildWinlinePopupData(item: BookmakerItem, data: BookmakerDocumentData): PopupData {
    return PopupData(
      Bookmaker.WINLINE,
      R.drawable.ic_winline_logo,
      null,
      data.getPopupTitleWinline(country).orEmpty(),
      data.getPopupTextWinline(country).orEmpty(),
      data.getPopupButtonWinline(country).orEmpty(),
      item.pollButtonUrl,
      ContextCompat.getColor(context, R.color.winline_color),
      data.getPopupImageWinline3x(country).orEmpty()
    )
  }

  /**
   * Unlike the other popups, the logo comes from the data with resource id 0, and the link and
   * button colour also come from the data, with Color.BLACK passed to parseColor.
   */
  private fun buildOlimpPopupData(item: BookmakerItem, data: BookmakerDocumentData): PopupData {
    return PopupData(
      Bookmaker.OLYMP,
      0,
      data.popupLogoOlimp,
      data.popupTitleOlimp.orEmpty(),
      data.popupTextOlimp.orEmpty(),
      data.popupButtonOlimp.orEmpty(),
      data.popupLinkOlimp.orEmpty(),
      ColorUtils.parseColor(ColorUtils.toHexFormat(data.popupButtonColorOlimp), Color.BLACK),
      data.popupImageOlimp3x.orEmpty()
    )
  }

  private fun buildFonbetPopupData(item: BookmakerItem, data: BookmakerDocumentData): PopupData {
    return PopupData(
      Bookmaker.FONBET,
      R.drawable.ic_fonbet_logo,
      null,
      data.getPopupTitleFonbet(country).orEmpty(),
      data.getPopupTextFonbet(country).orEmpty(),
      data.getPopupButtonFonbet(country).orEmpty(),
      item.pollButtonUrl,
      ContextCompat.getColor(context, R.color.fonbet_color),
      data.getPopupImageFonbet3x(country).orEmpty()
    )
  }

  /**
   * Input for build; bookmaker must be WINLINE or FONBET, and data or item may be null.
   */
  class BuilderData(
    val bookmaker: Bookmaker,
    val data: BookmakerDocumentData?,
    val item: BookmakerItem?,
    private val matchId: Long
  )
}
