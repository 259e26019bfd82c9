/*
 * A feed section showing a titled list of poll views. Callers configure it with the with methods
 * and then call create, which hides an empty title and the last item's divider and adds the items
 * to the container. The holder map, keyed by poll id, routes later selection and vote-count
 * updates to the matching poll. requestSelectionUpdate passes each known poll id to the requester
 * callback.
 */
package ru.pelrorex.modules.feed.ui.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.feed.ui.holders.PollViewHolder;
import ru.pelrorex.modules.utils.callbacks.TCallback;
import ru.pelrorex.modules.utils.text.StringUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class PollsSectionView extends SectionView {

    private TextView title;
    private LinearLayout itemsContainer;

    /**
     * Must be set and non-empty before create, which reads the last element.
     */
    private View[] items;
    /**
     * Must be set through withHolders before requestSelectionUpdate, updateSelection or
     * incrementVotesCount, since each of them reads it.
     */
    private Map<Long, PollViewHolder> pollHoldersByIds;
    private TCallback<Long> selectionUpdateRequester;

    public PollsSectionView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    private void init(Context ctx) {
        inflate(ctx, R.layout.view_section_polls, this);

        title = (TextView) Views.find(this, R.id.header);
        itemsContainer = (LinearLayout) Views.find(this, R.id.items_container);
    }

    public PollsSectionView withTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public PollsSectionView withItems(View[] items) {
        this.items = items;
        return this;
    }

    public PollsSectionView withHolders(Map<Long, PollViewHolder> holdersByIds) {
        pollHoldersByIds = holdersByIds;
        return this;
    }

    public PollsSectionView withSelectionUpdateRequester(TCallback<Long> selectionUpdateRequester) {
        this.selectionUpdateRequester = selectionUpdateRequester;
        return this;
    }

    public void requestSelectionUpdate() {
        // One callback per poll, in the map's key order.
        for (long pollId : pollHoldersByIds.keySet()) {
            selectionUpdateRequester.handle(pollId);
        }
    }

    public void updateSelection(long pollId, long selectedVariantId) {
        PollViewHolder holder = pollHoldersByIds.get(pollId);

        // An id with no holder is logged and ignored, so an update for a poll outside this section
        // does nothing.
        if (holder == null) {
            Log.e("sportsru", "PollsSectionView: can not update poll with id " + pollId + " because can not find its view holder");
            return;
        }

        holder.updateSelectedVariant(selectedVariantId);
    }

    public void incrementVotesCount(long pollId) {
        PollViewHolder holder = pollHoldersByIds.get(pollId);

        if (holder == null) {
            Log.e("sportsru", "PollsSectionView: can not increment votes counter in poll "
                    + pollId + " because can not find its view holder");
            return;
        }

        holder.incrementVotesCount();
    }

    public PollsSectionView create() {
        // An empty title is hidden rather than left as a blank header.
        if (StringUtils.isEmpty(title.getText())) {
            ViewUtils.hide(title);
        }

        // hide divider in last item
        View lastDivider = Views.find(items[items.length - 1], R.id.divider);
        // An item layout without a divider view gives null and is left as it is.
        if (lastDivider != null) {
            ViewUtils.hide(lastDivider);
        }

        // Clearing first keeps a repeated create from adding the same items to the container
        // twice.
        itemsContainer.removeAllViews();

        for (View v : items) {
            itemsContainer.addView(v);
        }

        return this;
    }
}
