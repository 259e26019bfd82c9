/*
 * Binds a bookmaker block item into a list row and sends taps on it to the adapter callback. The
 * constructor looks up the child views once. The init block registers six click listeners that
 * read the current item only when a tap happens, so taps do nothing until bind has stored an item.
 * Each listener passes the tapped section's url and a BookmakerAction to openBookmaker. The action
 * carries an event and, for the coefficient cells, the team or draw type. bind stores the item,
 * then shows or hides the coefficients, provided-by, watch-and-bet and win sections in turn.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.bookmaker

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.getIfNotEmpty
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.BookmakerEvent
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.BookmakerViewModel

/**
 * imageLoader fills the icon views from image strings, and callback receives every open request
 * made from this row.
 */
class BookmakerBlockViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    private val callback: MatchViewAdapter.AdapterCallback
) : RecyclerView.ViewHolder(view) {

    private val text1stTeamCoefView: TextView = view.findViewById(R.id.text1stTeamCoef)
    private val text2stTeamCoefView: TextView = view.findViewById(R.id.text2stTeamCoef)
    private val textDrawCoefView: TextView = view.findViewById(R.id.textDrawCoef)
    private val layoutCoefsDrawView: View = view.findViewById(R.id.layoutCoefsDraw)
    private val coefsView: View = view.findViewById(R.id.coefs)
    private val textProvidedView: TextView = view.findViewById(R.id.textProvided)
    private val imageProvidedView: ImageView = view.findViewById(R.id.imageProvided)
    private val layoutProvidedView: View = view.findViewById(R.id.layoutProvided)
    private val textWatchAndBetView: TextView = view.findViewById(R.id.textWatchAndBet)
    private val imageWatchAndBetView: ImageView = view.findViewById(R.id.imageWatchAndBet)
    private val buttonWatchAndBetView: View = view.findViewById(R.id.buttonWatchAndBet)
    private val textWinView: TextView = view.findViewById(R.id.textWin)
    private val imageWinView: ImageView = view.findViewById(R.id.imageWin)
    private val buttonWinView: View = view.findViewById(R.id.buttonWin)

    /**
     * Written only by bind and read by the click listeners, so each tap acts on the most recently
     * bound item; null before the first bind.
     */
    private var item: BookmakerBlockItem? = null

    init {
        // All three coefficient cells send the coefs url and differ only in the action type.
        // Inside run, url resolves to the coefs object's url, and item!! is the same item just
        // checked non-null through item?.coefs.
        itemView.findViewById<View>(R.id.layoutCoefsTeam1).setOnClickListener {
            item?.coefs?.run {
                callback.openBookmaker(
                    url,
                    BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.COEFFS,
                        item!!.bookmaker,
                        BookmakerViewModel.BookmakerActionType.TEAM_1
                    )
                )
            }
        }

        // Registered on the same view held in layoutCoefsDrawView, so a tap can only happen when
        // bind has left the draw cell visible.
        itemView.findViewById<View>(R.id.layoutCoefsDraw).setOnClickListener {
            item?.coefs?.run {
                callback.openBookmaker(
                    url,
                    BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.COEFFS,
                        item!!.bookmaker,
                        BookmakerViewModel.BookmakerActionType.DRAW
                    )
                )
            }
        }

        itemView.findViewById<View>(R.id.layoutCoefsTeam2).setOnClickListener {
            item?.coefs?.run {
                callback.openBookmaker(
                    url,
                    BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.COEFFS,
                        item!!.bookmaker,
                        BookmakerViewModel.BookmakerActionType.TEAM_2
                    )
                )
            }
        }

        // Sends COEFFS_LINE with no action type. bind hides this layout when showProvided is
        // false, so it is not tappable then even if provided is set.
        itemView.findViewById<View>(R.id.layoutProvided).setOnClickListener {
            item?.provided?.run {
                callback.openBookmaker(
                    url,
                    BookmakerViewModel.BookmakerAction(BookmakerEvent.COEFFS_LINE, item!!.bookmaker)
                )
            }
        }

        // The win and watch-and-bet buttons each send their own section's url with an event and no
        // action type.
        itemView.findViewById<View>(R.id.buttonWin).setOnClickListener {
            item?.win?.run {
                callback.openBookmaker(
                    url,
                    BookmakerViewModel.BookmakerAction(BookmakerEvent.WIN, item!!.bookmaker)
                )
            }
        }

        itemView.findViewById<View>(R.id.buttonWatchAndBet).setOnClickListener {
            item?.bet?.run {
                callback.openBookmaker(
                    url,
                    BookmakerViewModel.BookmakerAction(BookmakerEvent.WATCH_AND_BET, item!!.bookmaker)
                )
            }
        }
    }

    fun bind(item: BookmakerBlockItem) {
        this.item = item

        // Coefficients section. Bind sets each section's visibility on every call, so a recycled
        // holder shows a section again when a later item has that data.
        item.coefs.also {
            if (it != null) {
                coefsView.visibility = View.VISIBLE
                text1stTeamCoefView.text = it.coef1stTeam
                text2stTeamCoefView.text = it.coef2ndTeam
                // If getIfNotEmpty yields null, the elvis branch hides the draw cell and leaves
                // the two team cells. The run block ends in an assignment and returns Unit, so a
                // shown draw cell never falls through to the elvis.
                it.coefDraw.getIfNotEmpty()?.run {
                    textDrawCoefView.text = this
                    layoutCoefsDrawView.visibility = View.VISIBLE
                } ?: run { layoutCoefsDrawView.visibility = View.GONE }
            } else {
                coefsView.visibility = View.GONE
            }
        }

        // Visibility follows showProvided, not whether provided is null. With showProvided true
        // and provided null, the layout is shown but its text and image are not set here.
        if (item.showProvided) {
            layoutProvidedView.visibility = View.VISIBLE
            item.provided?.also {
                // An empty name or image skips the update, so a recycled holder keeps the text or
                // icon from the item it showed before.
                if (it.name.isNotEmpty()) {
                    textProvidedView.text = it.name
                }

                if (it.image.isNotEmpty()) {
                    imageLoader.load(it.image, imageProvidedView)
                }
            }
        } else {
            layoutProvidedView.visibility = View.GONE
        }


        item.bet.also {
            if (it != null) {
                buttonWatchAndBetView.visibility = View.VISIBLE
                // As in the provided section, an empty name or image leaves the earlier view
                // content in place.
                if (it.name.isNotEmpty()) {
                    textWatchAndBetView.text = it.name
                }

                if (it.image.isNotEmpty()) {
                    imageLoader.load(it.image, imageWatchAndBetView)
                }
            } else {
                buttonWatchAndBetView.visibility = View.GONE
            }
        }

        // Win section follows the same show, fill and hide pattern as watch-and-bet.
        item.win.also {
            if (it != null) {
                buttonWinView.visibility = View.VISIBLE
                if (it.name.isNotEmpty()) {
                    textWinView.text = it.name
                }

                if (it.image.isNotEmpty()) {
                    imageLoader.load(it.image, imageWinView)
                }
            } else {
                buttonWinView.visibility = View.GONE
            }
        }
    }

}
