/*
 * Base view holder for a bookmaker block: it finds the shared coefficient and button views, wires
 * their clicks once in init, and on each bind stores the item and decides which parts are visible.
 * Subclasses only decide how coefficients and bonus text are drawn, through bindCoeffs and
 * bindWin. Click handlers read the stored item at tap time, so they act only after bind has run
 * and always on the latest bound item. Each handler hands a URL and a BookmakerAction to the
 * adapter callback.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.bookmaker

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.analytics.BookmakerEvent
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter
import ru.pelrorex.modules.match.ui.items.bookmaker.BookmakerBlockItem
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.BookmakerViewModel

abstract class BaseBookmakerBlockViewHolder(
    view: View,
    protected val callback: MatchViewAdapter.AdapterCallback
) : RecyclerView.ViewHolder(view) {

    /**
     * Last item passed to bind; it stays null until the first bind, so every click handler below
     * does nothing before then.
     */
    private var item: BookmakerBlockItem? = null

    protected val layoutCoefsTeam1View: View = view.findViewById(R.id.layoutCoefsTeam1)
    protected val layoutCoefsDrawView: View = view.findViewById(R.id.layoutCoefsDraw)
    protected val layoutCoefsTeam2View: View = view.findViewById(R.id.layoutCoefsTeam2)
    protected val coefsView: View = view.findViewById(R.id.coefs)
    private val buttonWatchAndBetView: View = view.findViewById(R.id.buttonWatchAndBet)
    protected val textWatchAndBetView: TextView = view.findViewById(R.id.textWatchAndBet)
    private val buttonWinView: View = view.findViewById(R.id.buttonWin)
    protected val textWinView: TextView = view.findViewById(R.id.textWin)

    init {
        layoutCoefsTeam1View.setOnClickListener {
            // All three coefficient cells open the same coefs.url and differ only in the
            // BookmakerActionType they send. The item!! below relies on item having just been
            // checked as non-null, since a mutable property cannot be smart-cast.
            item?.coefs?.let {
                callback.openBookmaker(
                    it.url,
                    BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.COEFFS,
                        item!!.bookmaker,
                        BookmakerViewModel.BookmakerActionType.TEAM_1
                    )
                )
            }
        }

        layoutCoefsDrawView.setOnClickListener {
            item?.coefs?.let {
                callback.openBookmaker(
                    it.url,
                    BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.COEFFS,
                        item!!.bookmaker,
                        BookmakerViewModel.BookmakerActionType.DRAW
                    )
                )
            }
        }

        layoutCoefsTeam2View.setOnClickListener {
            item?.coefs?.let {
                callback.openBookmaker(
                    it.url,
                    BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.COEFFS,
                        item!!.bookmaker,
                        BookmakerViewModel.BookmakerActionType.TEAM_2
                    )
                )
            }
        }

        // The bonus and broadcast buttons each use their own URL from blockData and send no action
        // type; a null URL makes the tap do nothing.
        buttonWinView.setOnClickListener {
            item?.blockData?.bonusButtonUrl?.let {
                callback.openBookmaker(
                    it, BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.WIN,
                        item!!.bookmaker
                    )
                )
            }
        }

        buttonWatchAndBetView.setOnClickListener {
            item?.blockData?.broadcastButtonUrl?.let {
                callback.openBookmaker(
                    it, BookmakerViewModel.BookmakerAction(
                        BookmakerEvent.WATCH_AND_BET,
                        item!!.bookmaker
                    )
                )
            }
        }
    }

    /**
     * Called only when the item has coefs, and only after the coefficient views' visibility has
     * been set.
     */
    abstract fun bindCoeffs(data: BookmakerBlockItem.CoefsData)
    abstract fun bindWin(data: BookmakerBlockItem.BookmakerBlockData)

    open fun bind(item: BookmakerBlockItem) {
        this.item = item

        coefsView.visibility =
            if (item.coefs != null) View.VISIBLE else View.GONE

        // The draw cell hides for both a null and an empty draw value, so coefDraw = "" gives
        // GONE; it is also GONE whenever coefs itself is null.
        layoutCoefsDrawView.visibility =
            if (item.coefs?.coefDraw.isNullOrEmpty()) View.GONE else View.VISIBLE

        item.coefs?.let { bindCoeffs(it) }

        val blockData = item.blockData
        val broadcastButtonUrl = blockData?.broadcastButtonUrl
        // Example: broadcastButtonUrl = "" makes showWatch false, so with bonusButtonUrl = "x" the
        // win button shows; with both URLs set, only the watch button shows.
        val showWatch = !broadcastButtonUrl.isNullOrEmpty()
        buttonWatchAndBetView.visibility = if (showWatch) View.VISIBLE else View.GONE

        // This is set even when blockData is null, which clears the label.
        textWatchAndBetView.text = blockData?.broadcastButtonText
        // The bonus button is shown only when there is no broadcast button
        buttonWinView.visibility =
            if (!showWatch && !blockData?.bonusButtonUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

        // bindWin runs whenever blockData exists, even when both buttons are hidden, so subclasses
        // check the URL themselves.
        blockData?.run { bindWin(this) }
    }
}
