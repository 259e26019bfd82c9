/*
 * Renders a player's career as a table in a RecyclerView, where each item's view type is also the
 * layout resource its row is inflated from. onCreateViewHolder picks a holder class from that
 * value, and onBindViewHolder switches on it again to cast the item and holder, so its casts
 * depend on the first switch having built the matching holder. The season row text style and both
 * section styles are read from resources once in the constructor and shared by all holders. Rows
 * with no case of their own are bound by the callback.
 */
package ru.pelrorex.ui.adapter.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.R;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.RowViewHolder;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.holders.player.PlayerCareerSeasonViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.SectionItem;
import ru.pelrorex.ui.items.player.PlayerCareerSeasonItem;
import ru.pelrorex.ui.items.player.PlayerInfoItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.SectionStyle;

public class PlayerCareerAdapter extends TableAdapter {
    private final Callback callback;
    private final LayoutInflater inflater;
    private final SectionStyle headerSectionStyle;
    private final SectionStyle totalSectionStyle;
    private final RowViewHolder.TextStyle itemColumnsTextStyle;

    public PlayerCareerAdapter(Context context, Callback callback) {
        this.callback = callback;
        inflater = LayoutInflater.from(context);
        // Stable ids are off, so RecyclerView does not match rows across updates by id.
        setHasStableIds(false);

        Resources res = context.getResources();
        itemColumnsTextStyle = buildColumnsTextStyle(res);
        headerSectionStyle = SectionStyle.buildHeaderSectionStyle(res);
        totalSectionStyle = SectionStyle.buildTotalSectionStyle(res);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated directly, so every type an item reports must be a layout
        // resource.
        View v = inflater.inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // section layouts
            case 2130903135:
            case 2130903195:
            case 2130903196:
                holder = new SectionViewHolder(v);
                break;

            // season row layouts
            case 2130903193:
            case 2130903194:
            case 2130903274:
                holder = new PlayerCareerSeasonViewHolder(v, callback, itemColumnsTextStyle);
                break;

            // legend layout
            case 2130903248:
                holder = new LegendViewHolder(v);
                break;

            // Any unlisted type, including the player info layout, gets a plain holder; the info
            // row's text views are found in itemView at bind time, so it needs no holder of its
            // own.
            default:
                holder = new SimpleViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);
        int viewType = item.getViewType();
        switch (viewType) {
            case 2130903135:
            case 2130903195:
            case 2130903196:
                bind((SectionViewHolder) holder, (SectionItem) item);
                break;

            case 2130903193:
            case 2130903194:
            case 2130903274:
                bind((PlayerCareerSeasonViewHolder) holder, item);
                break;

            // player info layout
            case 2130903275:
                bind(holder, (PlayerInfoItem) item);
                break;

            case 2130903248:
                bind((LegendViewHolder) holder, item);
                break;

            // The callback receives only the row view, not the view type.
            default:
                callback.bindHeader(holder.itemView);
                break;
        }
    }

    private void bind(PlayerCareerSeasonViewHolder holder, Item item) {
        // An item with a season row type that is not a PlayerCareerSeasonItem throws
        // ClassCastException here.
        PlayerCareerSeasonItem playerCareerSeasonItem = (PlayerCareerSeasonItem) item;
        holder.bind(playerCareerSeasonItem);
    }

    private void bind(RecyclerView.ViewHolder holder, PlayerInfoItem item) {
        TextView firstLine = Views.find(holder.itemView, R.id.text1);
        firstLine.setText(item.firstLine);
        TextView secondLine = Views.find(holder.itemView, android.support.design.R.id.text2);
        secondLine.setText(item.secondLine);
    }

    @Override
    protected void bind(SectionViewHolder holder, SectionItem item) {
        // Total and ordinary sections share one holder class and differ only by the style applied
        // before the item is bound.
        holder.apply(item.isTotal() ? totalSectionStyle : headerSectionStyle);
        holder.bind(item);
    }

    /**
     * Called once from the constructor, so every season row holder reuses the same colour list and
     * text size.
     */
    private static RowViewHolder.TextStyle buildColumnsTextStyle(Resources res) {
        final ColorStateList colors = res.getColorStateList(2131624481);
        final int size = res.getDimensionPixelSize(2131231041);
        return new RowViewHolder.TextStyle(colors, size);
    }

    /**
     * Extends the season row callback so that one object serves both the season rows and the
     * header rows.
     */
    public interface Callback extends PlayerCareerSeasonViewHolder.Callback {
        void bindHeader(View view);
    }
}
