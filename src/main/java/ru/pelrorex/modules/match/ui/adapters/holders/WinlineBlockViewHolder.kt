/*
 * Fills one list row from a WinlineBlockItem and sends taps on its areas to the adapter callback
 * as openWinline calls. Each call carries a url and a WinlineAction. Click listeners are attached
 * once in init and read the mutable item field, so they act on whatever was bound last. A tap
 * before the first bind, or on a sub-block the item lacks, does nothing.
 */
package ru.pelrorex.modules.match.ui.adapters.holders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.legacy.ui.adapters.MatchViewAdapter
import ru.pelrorex.modules.match.ui.items.WinlineBlockItem
import ru.pelrorex.modules.match.ui.viewmodels.matchonline.WinlineViewModel

class WinlineBlockViewHolder(view: View,
                             private val imageLoader: ImageLoader,
                             private val callback: MatchViewAdapter.AdapterCallback) : RecyclerView.ViewHolder(view) {

    /**
     * Null until bind runs; replaced on every rebind, which is how listeners created only once
     * keep up with recycled data.
     */
    private var item: WinlineBlockItem? = null

    init {
        // The three coefficient cells share coefs.url and the "coeffs" label; only the
        // WinlineActionType tells team 1, draw and team 2 apart.
        itemView.findViewById<ConstraintLayout>(R.id.layoutCoefsTeam1).setOnClickListener {
            item?.coefs?.let { coefs ->
                callback.openWinline(coefs.url, WinlineViewModel.WinlineAction("coeffs", WinlineViewModel.WinlineActionType.TEAM_1))
            }
        }

        itemView.findViewById<ConstraintLayout>(R.id.layoutCoefsDraw).setOnClickListener {
            item?.coefs?.let { coefs ->
                callback.openWinline(coefs.url, WinlineViewModel.WinlineAction("coeffs", WinlineViewModel.WinlineActionType.DRAW))
            }
        }

        itemView.findViewById<ConstraintLayout>(R.id.layoutCoefsTeam2).setOnClickListener {
            item?.coefs?.let { coefs ->
                callback.openWinline(coefs.url, WinlineViewModel.WinlineAction("coeffs", WinlineViewModel.WinlineActionType.TEAM_2))
            }
        }

        // Reads provided directly and ignores showProvided, but bind sets this row to GONE when
        // showProvided is false, and a GONE view takes no taps.
        itemView.findViewById<LinearLayout>(R.id.layoutProvided).setOnClickListener {
            item?.provided?.let { provided ->
                callback.openWinline(provided.url, WinlineViewModel.WinlineAction("coeffs_line"))
            }
        }

        itemView.findViewById<CardView>(R.id.buttonWin).setOnClickListener {
            item?.win?.let { win ->
                callback.openWinline(win.url, WinlineViewModel.WinlineAction("win_button"))
            }
        }

        itemView.findViewById<CardView>(R.id.buttonWatchAndBet).setOnClickListener {
            item?.bet?.let { bet ->
                callback.openWinline(bet.url, WinlineViewModel.WinlineAction("watch_bet"))
            }
        }
    }

    /**
     * Every sub-block is either filled and shown or hidden, so the row's look depends only on the
     * current item.
     */
    fun bind(item: WinlineBlockItem) {
        this.item = item
        // Each block's visibility is set again on every bind, since the holder may be recycled.
        item.coefs?.let { coefs ->
            itemView.findViewById<LinearLayout>(R.id.coefs).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.text1stTeamCoef).text = coefs.coef1stTeam
            itemView.findViewById<TextView>(R.id.text2stTeamCoef).text = coefs.coef2ndTeam
            itemView.findViewById<TextView>(R.id.textDrawCoef).text = coefs.coefDraw
        } ?: run {
            itemView.findViewById<LinearLayout>(R.id.coefs).visibility = View.GONE
        }

        if (item.showProvided) {
            itemView.findViewById<LinearLayout>(R.id.layoutProvided).visibility = View.VISIBLE
            item.provided?.let { provided ->
                itemView.findViewById<TextView>(R.id.textProvided).text = provided.name
                // provided.url serves both as the logo source here and as the link opened by the
                // row's click listener in init.
                imageLoader.load(provided.url, R.drawable.ic_winline_logo, itemView.findViewById<ImageView>(R.id.imageProvided))
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.layoutProvided).visibility = View.GONE
        }

        // The watch-and-bet button is shown when bet is present. Only its click
        // handler reads bet.
        if (item.bet == null) {
            itemView.findViewById<CardView>(R.id.buttonWatchAndBet).visibility = View.GONE
        } else {
            itemView.findViewById<CardView>(R.id.buttonWatchAndBet).visibility = View.VISIBLE
        }

        // The win button needs two things to appear: win must be non-null, and imageLoader.load
        // must return non-null for its image.
        item.win?.let { win ->
            itemView.findViewById<TextView>(R.id.textWin).text = win.name
            val imageLoaded = imageLoader.load(win.url, R.drawable.ic_winline_cube, itemView.findViewById<ImageView>(R.id.imageWin))
            if (imageLoaded != null) {
                itemView.findViewById<CardView>(R.id.buttonWin).visibility = View.VISIBLE
                // Returning early skips the GONE at the end of bind, which applies both when win
                // is null and when load returns null.
                return
            }
        }
        // No win data or its image could not be loaded
        itemView.findViewById<CardView>(R.id.buttonWin).visibility = View.GONE
    }
}
