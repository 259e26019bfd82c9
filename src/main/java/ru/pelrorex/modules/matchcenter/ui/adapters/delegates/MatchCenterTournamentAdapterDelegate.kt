/*
 * Shows one tournament header row in a RecyclerView adapter built from a list of Item, for
 * positions holding a MatchCenterTournamentItem. The delegate keeps the image loader, the show
 * flag and both click callbacks, and hands them to each ViewHolder it creates. The holder wires
 * its listeners once in init and reads the current item and callbacks from its own fields at click
 * time. bind refreshes those fields on every call, and clear() empties them when the row is
 * recycled. A bind with no payloads redraws the whole row, while any payload only animates the
 * expand icon toward the item's expanded state.
 */
package ru.pelrorex.modules.matchcenter.ui.adapters.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match_center.R
import ru.pelrorex.modules.match_center.databinding.ItemMatchCenterTournamentBinding
import ru.pelrorex.modules.matchcenter.ui.items.page.MatchCenterTournamentItem

class MatchCenterTournamentAdapterDelegate(
    private val imageLoader: ImageLoader,
    private val show: Boolean,
    private val onTournamentClick: (MatchCenterTournamentItem) -> Unit,
    private val onExpandClick: (MatchCenterTournamentItem) -> Unit,
) : AdapterDelegate<List<Item>>() {

    override fun isForViewType(items: List<Item>, position: Int): Boolean {
        // Matches on type alone, which is what makes the casts in onBindViewHolder succeed.
        return items[position] is MatchCenterTournamentItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemMatchCenterTournamentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // show is fixed when the delegate is built, so every holder it creates gets the same
        // listener or zero-height setup.
        return ViewHolder(binding, show)
    }

    override fun onBindViewHolder(
        items: List<Item>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as ViewHolder).bind(
            item = items[position] as MatchCenterTournamentItem,
            payloads = payloads,
            onTournamentClick = onTournamentClick,
            onExpandClick = onExpandClick,
            imageLoader = imageLoader,
        )
    }

    /**
     * Drops the callbacks so a recycled holder no longer refers to them; bind restores them.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).clear()
    }

    /**
     * Stops a rotation still running on a row that is leaving the screen.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).onViewDetachedFromWindow()
    }

    private class ViewHolder(
        private val binding: ItemMatchCenterTournamentBinding,
        show: Boolean,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The click listeners and expandIconRotation read this, and both throw if they run before
         * the first bind.
         */
        lateinit var item: MatchCenterTournamentItem

        /**
         * Nullable so clear() can drop it, and the listeners call it with ?. so a click after
         * clear() does nothing.
         */
        private var onExpandClick: ((MatchCenterTournamentItem) -> Unit)? = null
        private var onTournamentClick: ((MatchCenterTournamentItem) -> Unit)? = null

        init {
            if (show) {
                binding.root.setOnClickListener { onTournamentClick?.invoke(item) }
                // Giving the icon its own listener makes it clickable, so taps on the icon itself
                // do not fall through to the root's tournament click.
                binding.expandIcon.setOnClickListener { /* no-op */ }
                binding.expandClicker.setOnClickListener { onExpandClick?.invoke(item) }
                // Forward touches to the icon so it shows its pressed state
                binding.expandClicker.setOnTouchListener { _, motionEvent ->
                    binding.expandIcon.onTouchEvent(motionEvent)
                    // Returning false leaves the event unconsumed, so expandClicker still handles
                    // it and fires its own click listener.
                    false
                }
            } else {
                // With show false, no listeners are set and the row is bound as usual but takes up
                // no height.
                binding.root.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = 0
                }
            }
        }

        fun bind(
            item: MatchCenterTournamentItem,
            payloads: List<Any>,
            onTournamentClick: (MatchCenterTournamentItem) -> Unit,
            onExpandClick: (MatchCenterTournamentItem) -> Unit,
            imageLoader: ImageLoader,
        ) {
            // Set on every bind, payload binds included, so the tag always holds the current
            // tournament id; tournament-end rows carry the same tag.
            itemView.setTag(R.id.match_center_tournament_id_tag, item.tournamentId)

            // Reassigned on every bind, which restores the callbacks that clear() removed.
            this.item = item
            this.onTournamentClick = onTournamentClick
            this.onExpandClick = onExpandClick

            // Empty payloads means a full bind. Any payload skips the text and image updates and
            // only animates the icon.
            if (payloads.isEmpty()) {
                // Before the star drawable is set, the flag view is cleared through the image
                // loader, since this holder may earlier have loaded a flag for another item.
                if (item.tournamentId == "fake_favorites_tournament") {
                    imageLoader.clear(binding.flag)
                    binding.flag.setImageResource(R.drawable.ic_star_big_selected)
                } else {
                    imageLoader.load(item.flag, binding.flag)
                }
                binding.name.text = item.name
                // Set without animation here: 180 when expanded, 0 otherwise.
                binding.expandIcon.rotation = expandIconRotation
                binding.matchCount.text = item.matchCount.toString()
                binding.liveMatchCount.text = item.liveMatchCount.toString()
                // A count of 0 hides the label, and a count of 3 shows "3".
                binding.liveMatchCount.isVisible = item.liveMatchCount > 0
            } else {
                animateExpandIcon()
            }
        }

        fun animateExpandIcon() {
            // Uses the same duration resource as the default fragment transition.
            val duration = itemView.context.resources.getInteger(R.integer.default_fragment_transition_duration).toLong()
            binding.expandIcon
                .animate()
                .rotation(expandIconRotation)
                .setDuration(duration)
        }

        /**
         * Recomputed from item on every read, so it follows the latest bound item.
         */
        val expandIconRotation: Float
            get() = if (item.expanded) 180f else 0f

        fun clear() {
            onExpandClick = null
            onTournamentClick = null
        }

        fun onViewDetachedFromWindow() {
            // After cancel the icon keeps whatever angle it reached, until the next full bind sets
            // it directly.
            binding.expandIcon.animate().cancel()
        }
    }
}
