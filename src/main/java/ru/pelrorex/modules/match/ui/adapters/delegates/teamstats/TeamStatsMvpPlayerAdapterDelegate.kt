/*
 * Adapter delegate that renders an MVP player row whose layout is chosen by the viewType given at
 * construction. isForViewType claims only TeamStatsMvpPlayerItems whose own viewType matches,
 * onCreateViewHolder inflates that same value as a layout resource, and the holder's bind fills
 * the logo, name, stat label, score and flags. Logo loading and tap handling both come from
 * functions the caller supplies.
 */
package ru.pelrorex.modules.match.ui.adapters.delegates.teamstats

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.HolderExtensions
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.ui.items.teamstats.TeamStatsMvpPlayerItem

class TeamStatsMvpPlayerAdapterDelegate(
    private val onPlayerClick: (Long) -> Unit,
    private val loadPlayerLogo: (url: String?, imageView: ImageView) -> Unit,
    private val viewType: Int
) : AdapterDelegate<List<Item>>() {

    /**
     * The same delegate class can be registered more than once with different layouts, because an
     * item is claimed only when its viewType equals this delegate's.
     */
    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        return items[position].let { it is TeamStatsMvpPlayerItem && it.viewType == viewType }
    }

    /**
     * viewType is passed to inflate as a layout resource id.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = TeamStatsMvpPlayerHolder(
        LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    )

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TeamStatsMvpPlayerHolder).bind(items[position] as TeamStatsMvpPlayerItem)
    }

    private inner class TeamStatsMvpPlayerHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val logoImage: ImageView = view.findViewById(R.id.player_logo)
        private val name: TextView = view.findViewById(R.id.player_name)
        private val statsLabel: TextView = view.findViewById(R.id.label_stats)
        private val score: TextView = view.findViewById(R.id.score)
        private val flagGroup: ViewGroup = view.findViewById(R.id.player_flags)

        /**
         * bind assigns this before the row is shown, and the click listener reads it at tap time,
         * so the listener depends on bind having run.
         */
        private lateinit var item: TeamStatsMvpPlayerItem

        /**
         * The listener is attached once per holder rather than on each bind, and reaches the outer
         * onPlayerClick because the holder is an inner class.
         */
        init {
            itemView.setOnClickListener {
                onPlayerClick(item.tagId)
            }
        }

        fun bind(item: TeamStatsMvpPlayerItem) {
            this.item = item

            // The image view is handed to the caller's loader along with the logo URL, which may
            // be null.
            loadPlayerLogo(item.logoUrl, logoImage)
            name.text = item.playerName
            statsLabel.text = item.statLabel
            score.text = item.score
            HolderExtensions.bindFlags(flagGroup, item.flagIds)
        }

    }

}
