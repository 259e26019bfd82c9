/*
 * Renders a poll card with its title, a plural vote count and one inflated PollVariantViewHolder
 * row per variant. bindData rebuilds the rows and two maps keyed by variant id. A row click only
 * reports the poll and variant ids through the VoteCallback. The rows change their look later,
 * when updateSelectedVariant is called, and that method relies on the maps that bindData fills.
 * incrementVotesCount changes the shown count locally and leaves the poll model untouched.
 */
package ru.pelrorex.modules.feed.ui.holders;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.items.PollItem;
import ru.pelrorex.modules.feed.ui.items.PollVariantItem;
import ru.pelrorex.modules.utils.callbacks.VoteCallback;
import ru.pelrorex.modules.utils.ui.Views;

public class PollViewHolder extends BaseItemHolder<PollItem> {

    private RichTextView title;
    private TextView votes;
    private LinearLayout variantsContainer;

    private VoteCallback onVote;

    private Map<Long, PollVariantViewHolder> holdersById;
    private Map<Long, PollVariantItem> variantsById;

    /**
     * Cached vote total, so that incrementVotesCount can add to it without reading the poll again.
     */
    private int votesCount;

    public PollViewHolder(View view, VoteCallback callback) {
        super(view);

        title = Views.find(view, R.id.title);
        votes = Views.find(view, R.id.votes_count);
        variantsContainer = Views.find(view, R.id.variants_container);

        onVote = callback;
    }

    @Override
    public void bindData(final PollItem pollItem) {
        title.setText(pollItem.getTitle());
        votesCount = pollItem.getPoll().getVotes();

        votes.setText(itemView.getResources().getQuantityString(R.plurals.votes,
                votesCount, votesCount));

        // Rows from an earlier bind are dropped first, because this holder may be rebound to
        // another poll.
        variantsContainer.removeAllViews();

        final List<PollVariantItem> variants = pollItem.getVariants();

        // The maps are reused across binds and cleared, so that ids from a previous poll receive
        // no updates. If two variants share an id, the later one overwrites the earlier one in
        // both maps.
        if (variantsById != null) {
            variantsById.clear();
        } else {
            variantsById = new HashMap<>(variants.size());
        }

        if (holdersById != null) {
            holdersById.clear();
        } else {
            holdersById = new HashMap<>(variants.size());
        }


        for (final PollVariantItem variantItem : variants) {
            View vi = LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.item_poll_variant, variantsContainer, false);

            PollVariantViewHolder holder = new PollVariantViewHolder(vi);
            holder.bindData(variantItem);

            vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the bound PollItem's id, which PollItem takes from its Poll.
                    long postId = pollItem.getId();
                    long variantId = variantItem.getId();
                    onVote.handle(postId, variantId);
                }
            });

            variantsContainer.addView(vi);

            variantsById.put(variantItem.getId(), variantItem);
            holdersById.put(variantItem.getId(), holder);
        }
    }

    public void updateSelectedVariant(long selectedVariantId) {
        // Calling this before any bindData would dereference null maps.
        if (selectedVariantId == 0) return; // вариант не выбран

        // Every row is updated, and selected is true only for the matching id. The other rows
        // still show their percent and bar.
        for (Map.Entry<Long, PollVariantViewHolder> e : holdersById.entrySet()) {

            long variantId = e.getKey();
            PollVariantItem item = variantsById.get(variantId);
            PollVariantViewHolder holder = holdersById.get(variantId);
            boolean selected = variantId == selectedVariantId;

            holder.updateAfterSelection(item, selected);
        }
    }

    public void incrementVotesCount() {
        // The pre-increment makes the plural choice and the printed number both use the new value,
        // so a count of 4 becomes 5 in both.
        votes.setText(itemView.getResources().getQuantityString(R.plurals.votes,
                ++votesCount, votesCount));
    }
}
