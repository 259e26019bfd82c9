/*
 * Renders one free-cast match row with two circular team logos, a summary and a name, over a fixed
 * background color and a list selector foreground. bind remembers the entry it last drew, and both
 * click listeners read that remembered entry, so bind must run before any click arrives or
 * checkNotNull throws.
 */
package ru.pelrorex.modules.ads.custom.freecasts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import ru.pelrorex.modules.ads.R
import ru.pelrorex.modules.ads.analytics.FreeCastsEvents
import ru.pelrorex.modules.ads.databinding.ViewWinlineFreeCastsEntryBinding
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.util.loadCircleImage
import ru.pelrorex.modules.core.util.extensions.setCompatForceDarkAllowed

internal class WinlineFreeCastsEntryView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding = ViewWinlineFreeCastsEntryBinding.inflate(LayoutInflater.from(context), this)

  private var entry: WinlineFreeCastsItem.Entry? = null

  init {
    // Force dark is disallowed here, so the background color set on the next line is not
    // recolored.
    setCompatForceDarkAllowed(false)
    setBackgroundColor(ContextCompat.getColor(context, R.color.winline_background_color))
    setForeground(ContextCompat.getDrawable(context, R.drawable.item_list_selector))
  }

  fun bind(entry: WinlineFreeCastsItem.Entry, imageLoader: ImageLoader) {
    // Rebinding an equal entry is skipped. Because Entry is a data class, all six fields must
    // match, so repeated binds do not reload images.
    if (this.entry == entry) return

    with(binding) {
      imageLoader.loadCircleImage(entry.team1Logo, team1Logo, R.drawable.default_player_small)
      imageLoader.loadCircleImage(entry.team2Logo, team2Logo, R.drawable.default_player_small)
      summary.text = entry.summary
      name.text = entry.name
    }

    // Stored only after the views are updated, and the click handlers read it.
    this.entry = entry
  }

  fun setOnEntryClickListener(
    onClick: (WinlineFreeCastsItem.Entry, FreeCastsEvents.ClickTarget) -> Unit
  ) {
    // A tap on the whole row reports MATCH and the play button reports PLAY. Both pass the entry
    // bound at tap time, not the one bound when the listener was set.
    setOnClickListener { onClick(checkNotNull(entry), FreeCastsEvents.ClickTarget.MATCH) }

    with(binding) {
      playButton.setOnClickListener { onClick(checkNotNull(entry), FreeCastsEvents.ClickTarget.PLAY) }
    }
  }
}
