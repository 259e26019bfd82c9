/*
 * Builds the match line-up list in a RecyclerView from player rows, team rows, section headers, a
 * legend, banner ads and other header rows. The view type is also the layout resource inflated for
 * the row. The type checks in onCreateViewHolder and onBindViewHolder must stay matched, so that
 * each cast in binding meets the holder class created for that type. Ad rows and unknown header
 * rows are filled by the Callback, which the player and team holders also receive.
 */
package ru.pelrorex.modules.match.ui.adapters.match;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ru.pelrorex.modules.core.ui.holders.SimpleViewHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.adapters.base.TableAdapter;
import ru.pelrorex.modules.match.ui.holders.LegendViewHolder;
import ru.pelrorex.modules.match.ui.holders.MatchSetUpTeamViewHolder;
import ru.pelrorex.modules.match.ui.holders.MoPubBannerHolder;
import ru.pelrorex.modules.match.ui.holders.PlayerViewHolder;
import ru.pelrorex.modules.match.ui.holders.PlayerViewHolderBase;
import ru.pelrorex.modules.match.ui.holders.SectionViewHolder;
import ru.pelrorex.modules.match.ui.items.LegendItem;
import ru.pelrorex.modules.match.ui.items.MoPubBannerItem;
import ru.pelrorex.modules.match.ui.items.match.MatchLineUpPlayerItem;
import ru.pelrorex.modules.match.ui.items.match.MatchLineUpSectionItem;
import ru.pelrorex.modules.match.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.ui.view.assist.SectionStyle;

/**
 * Адаптер для списка составов матча.
 * Применяется <code>RecyclerView</code>, не <code>ListView</code>.
 */
public class MatchLineUpAdapter extends TableAdapter {

    /**
     * Comes from the constructor context and is reused for every row, instead of the parent's
     * context.
     */
    private final LayoutInflater inflater;
    /**
     * Built once and applied to each section holder when it is created, not on each bind.
     */
    private final SectionStyle headerSectionStyle;
    /**
     * Passed to the player and team holders, and called directly for ad and header rows.
     */
    private final Callback callback;

    public MatchLineUpAdapter(Context context, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        setHasStableIds(false);

        headerSectionStyle = SectionStyle.buildHeaderSectionStyle(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder;

        // Football and both hockey player types share one holder class. Only the inflated layouts
        // differ.
        if (viewType == MatchLineUpPlayerItem.VIEW_TYPE_FOOTBALL
                || viewType == MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER
                || viewType == MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_PLAYER) {
            holder = new PlayerViewHolder(view, callback);
        } else if (viewType == MatchLineUpTeamItem.VIEW_TYPE) {
            holder = new MatchSetUpTeamViewHolder(view, callback);
        } else if (viewType == MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL
                || viewType == MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER
                || viewType == MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_PLAYER) {
            // The style is set at creation. A recycled holder keeps the same view type, so it
            // keeps the style.
            holder = new SectionViewHolder(view);
            ((SectionViewHolder) holder).apply(headerSectionStyle);
        } else if (viewType == LegendItem.VIEW_TYPE) {
            holder = new LegendViewHolder(view);
        } else if (viewType == MoPubBannerItem.VIEW_TYPE) {
            holder = new MoPubBannerHolder(view);
        } else {
            // Any other view type gets a plain holder, and its content is left to
            // callback.bindHeader during binding.
            holder = new SimpleViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        // The type is read from the item. It must match the type this row's holder was created
        // for, or the casts below fail.
        int viewType = item.getViewType();

        if (viewType == MatchLineUpPlayerItem.VIEW_TYPE_FOOTBALL
                || viewType == MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_GOALKEEPER
                || viewType == MatchLineUpPlayerItem.VIEW_TYPE_HOCKEY_PLAYER) {
            bind((PlayerViewHolder) holder, (MatchLineUpPlayerItem) item);
        } else if (viewType == MatchLineUpTeamItem.VIEW_TYPE) {
            bind((MatchSetUpTeamViewHolder) holder, (MatchLineUpTeamItem) item);
        } else if (viewType == MatchLineUpSectionItem.VIEW_TYPE_FOOTBALL
                || viewType == MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_GOALKEEPER
                || viewType == MatchLineUpSectionItem.VIEW_TYPE_HOCKEY_PLAYER) {
            // The section and legend bind overloads are not declared here, so these calls resolve
            // to the superclass.
            bind((SectionViewHolder) holder, (TableSectionItem) item);
        } else if (viewType == LegendItem.VIEW_TYPE) {
            bind((LegendViewHolder) holder, item);
        } else if (viewType == MoPubBannerItem.VIEW_TYPE) {
            // The adapter does not fill the banner. It only hands the container to the callback on
            // each bind.
            LinearLayout adContainer = ((MoPubBannerHolder) holder).getBannerView();
            callback.bindAd(adContainer);
        } else {
            // Fallback rows pass both the row view and its type, so the callback can tell the
            // header kinds apart.
            callback.bindHeader(holder.itemView, viewType);
        }
    }

    private void bind(PlayerViewHolder holder, MatchLineUpPlayerItem item) {
        holder.bind(item);

        // Gives player rows alternating backgrounds. For example, an item with isOdd() true gets
        // bg_item_player_odd, and the rest get the selector. Both branches set a value on every
        // bind, so a recycled row never keeps the wrong one.
        if (!item.isOdd()) {
            holder.itemView.setBackgroundResource(R.drawable.item_list_selector);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_item_player_odd);
        }
    }

    private void bind(MatchSetUpTeamViewHolder holder, MatchLineUpTeamItem item) {
        holder.bind(item);
    }

    /**
     * Joins the team-row and player-row callbacks with the two hooks this adapter calls itself.
     */
    public interface Callback extends MatchSetUpTeamViewHolder.Callback, PlayerViewHolderBase.Callback {

        void bindHeader(View view, int type);

        void bindAd(LinearLayout adContainer);
    }
}
