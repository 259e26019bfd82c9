/*
 * Displays a poll as a title, a total vote count and a list of answer rows that is rebuilt on
 * every bind. bindData inflates one child view and PollVariantViewHolder per answer and wires each
 * child's click to the vote callback with the poll id and answer id. It also records items and
 * holders in two maps keyed by answer id. updateSelectedVariant uses those maps to switch every
 * answer into its results view, and incrementVotesCount bumps the locally held total. Both rely on
 * bindData having run first, since the maps and the count are set only there.
 */
package ru.pelrorex.ui.holders.polls;

import android.support.design.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.R.id;
import ru.pelrorex.R.layout;
import ru.pelrorex.R.plurals;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.polls.PollItem;
import ru.pelrorex.ui.items.polls.PollVariantItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.callbacks.VoteCallback;

public class PollViewHolder extends BaseItemHolder<PollItem> {

    private RichTextView title;
    private TextView votes;
    private LinearLayout variantsContainer;
    private VoteCallback onVote;

    /**
     * Both maps share the same keys, because bindData fills them in the same loop.
     */
    private Map<Long, PollVariantItem> variantsById;
    private Map<Long, PollVariantViewHolder> holdersById;

    private int votesCount;

    public PollViewHolder(View itemView, VoteCallback onVote) {
        super(itemView);

        title = (RichTextView) Views.find(itemView, R.id.title);
        votes = Views.find(itemView, id.votes);
        variantsContainer = Views.find(itemView, id.variants);
        this.onVote = onVote;
    }

    @Override
    public void bindData(final PollItem data) {
        title.setText(data.getTitle());

        votesCount = data.getPoll().getVotes();
        // The count both selects the plural form and fills the format argument, so 5 picks the
        // form for 5 and puts 5 into the text.
        votes.setText(itemView.getResources().getQuantityString(plurals.votes_count, votesCount, votesCount));

        // Without this, rebinding a reused holder would add the new poll's answers below those of
        // the previous one.
        variantsContainer.removeAllViews();
        List<PollVariantItem> items = data.getVariants();

        // The maps are reused between binds and cleared first, so no answer of an earlier poll
        // survives; if two answers share an id, only the last one is kept.
        if (variantsById != null) {
            variantsById.clear();
        } else {
            variantsById = new HashMap<>(items.size());
        }

        if (holdersById != null) {
            holdersById.clear();
        } else {
            holdersById = new HashMap<>(items.size());
        }

        for (final PollVariantItem variantItem : items) {
            View view = LayoutInflater.from(itemView.getContext()).inflate(layout.poll_variants_item, variantsContainer, false);
            final PollVariantViewHolder holder = new PollVariantViewHolder(view);
            holder.bindData(variantItem);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ids are read from the item and answer captured for this child, so each
                    // row votes for its own answer.
                    final long pollId = data.getId();
                    final long variantId = variantItem.getId();
                    onVote.handle(pollId, variantId);
                }
            });

            variantsContainer.addView(view);
            variantsById.put(variantItem.getId(), variantItem);
            holdersById.put(variantItem.getId(), holder);
        }
    }

    public void updateSelectedVariant(long variantId) {
        // a zero id means no variant is selected
        if (variantId != 0) {
            // Every row gets its results view, and only the row whose id equals variantId gets the
            // medium font; an id matching no row shows results with none highlighted.
            for (Map.Entry<Long, PollVariantViewHolder> e : holdersById.entrySet()) {
                long id = e.getKey();
                PollVariantItem item = variantsById.get(id);
                PollVariantViewHolder h = holdersById.get(id);
                h.updateAfterSelection(item, (id == variantId));
            }
        }
    }

    public void incrementVotesCount() {
        // Only the local count changes; the next bindData resets it from the poll data.
        votesCount++;
        votes.setText(itemView.getResources().getQuantityString(plurals.votes_count, votesCount, votesCount));
    }
}
