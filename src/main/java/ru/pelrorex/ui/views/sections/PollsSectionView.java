/*
 * Shows a titled list of poll item views and keeps a map from poll id to view holder, so single
 * polls can be updated in place. requestSelectionUpdate passes each mapped poll id to the
 * requester callback. updateSelection and incrementVotesCount look the holder up by id and log an
 * error instead of throwing when it is missing. create() hides an empty title, always hides the
 * last item's divider and fills the container.
 */
package ru.pelrorex.ui.views.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import ru.pelrorex.R;
import ru.pelrorex.ui.holders.polls.PollViewHolder;
import ru.pelrorex.ui.util.Logger;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.callbacks.ICallback;
import ru.pelrorex.util.text.StringUtils;

public class PollsSectionView extends SectionView {

    private TextView title;
    private View[] items;
    private LinearLayout itemsContainer;
    /**
     * Supplied by withHolders; the update methods find holders only through this map, so its keys
     * must be the poll ids that callers pass.
     */
    private Map<Long, PollViewHolder> pollHoldersByIds;
    private ICallback<Long> selectionUpdateRequester;

    public PollsSectionView(Context ctx) {
        super(ctx);
        init(ctx);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.section_polls_view, this, true);

        title = Views.find(this, R.id.title);
        itemsContainer = Views.find(this, R.id.items_container);
    }

    public PollsSectionView withTitle(String text) {
        this.title.setText(text);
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

    public PollsSectionView withSelectionUpdateRequester(ICallback<Long> selectionUpdateRequester) {
        this.selectionUpdateRequester = selectionUpdateRequester;
        return this;
    }

    /**
     * Needs both withHolders and withSelectionUpdateRequester to have been called; ids are passed
     * in the map's key iteration order.
     */
    public void requestSelectionUpdate() {
        for (long pollId : pollHoldersByIds.keySet()) {
            selectionUpdateRequester.handle(pollId);
        }
    }

    public void updateSelection(long pollId, long selectedVariantId) {
        PollViewHolder holder = pollHoldersByIds.get(pollId);
        // An id that is not in the map is only logged, so the other polls still update.
        if (holder == null) {
            Logger.error("sportsru", "PollsSectionView: can not update poll with id " + pollId + " because can not find its view holder");
        } else {
            holder.updateSelectedVariant(selectedVariantId);
        }
    }

    public void incrementVotesCount(long pollId) {
        PollViewHolder holder = pollHoldersByIds.get(pollId);
        if (holder == null) {
            Logger.error("sportsru", "PollsSectionView: can not increment votes counter in poll " + pollId + " because can not find its view holder");
        } else {
            holder.incrementVotesCount();
        }
    }

    public PollsSectionView create() {
        if (StringUtils.isEmpty(title.getText())) {
            ViewUtils.hide(title);
        }

        // items must be non-empty here, unlike ListSectionView where hiding the last divider is
        // optional.
        View lastDivider = Views.find(items[items.length - 1], R.id.divider);
        if (lastDivider != null) {
            ViewUtils.hide(lastDivider);
        }

        // The container is cleared first so that a second create() does not add the items twice.
        itemsContainer.removeAllViews();
        for (View v : items) {
            itemsContainer.addView(v);
        }

        return this;
    }
}
