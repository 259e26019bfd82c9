/*
 * Renders a player's per-match statistics as a table using the same scheme as the career table.
 * Each item's view type is the layout it is inflated from. onCreateViewHolder picks the holder
 * class by that value, and onBindViewHolder casts the item and holder by the same value. Styles
 * are built once in the constructor. Match rows get no callback, and rows with no case of their
 * own are passed to Callbacks together with their view type.
 */
package ru.pelrorex.ui.adapter.player;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.RowViewHolder;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.holders.player.PlayerStatMatchViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.SectionItem;
import ru.pelrorex.ui.items.player.PlayerStatMatchItem;
import ru.pelrorex.ui.views.assist.SectionStyle;

public class PlayerStatAdapter extends TableAdapter {
    private final LayoutInflater inflater;
    private final Callbacks callbacks;

    private final SectionStyle headerSectionStyle;
    private final SectionStyle totalSectionStyle;

    private final RowViewHolder.TextStyle itemColumnsTextStyle;

    public PlayerStatAdapter(Context context, Callbacks callbacks) {
        inflater = LayoutInflater.from(context);
        this.callbacks = callbacks;
        // Stable ids are off, so rows are not matched across updates by id.
        setHasStableIds(false);

        Resources res = context.getResources();
        itemColumnsTextStyle = buildColumnsTextStyle(res);

        headerSectionStyle = SectionStyle.buildHeaderSectionStyle(res);
        totalSectionStyle = SectionStyle.buildTotalSectionStyle(res);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is inflated as a layout, so items must report layout resources as their
        // types.
        View v = inflater.inflate(viewType, parent, false);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // section layouts
            case 2130903137:
            case 2130903198:
                holder = new SectionViewHolder(v);
                break;

            // match row layouts
            case 2130903136:
            case 2130903197:
                holder = new PlayerStatMatchViewHolder(v, itemColumnsTextStyle);
                break;

            // legend layout
            case 2130903248:
                holder = new LegendViewHolder(v);
                break;

            // Unlisted types get a plain holder and are filled in by the callback at bind time.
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
            case 2130903137:
            case 2130903198:
                bind((SectionViewHolder) holder, (SectionItem) item);
                break;

            case 2130903136:
            case 2130903197:
                bind((PlayerStatMatchViewHolder) holder, item);
                break;

            case 2130903248:
                bind((LegendViewHolder) holder, item);
                break;

            default:
                // Passing the view type lets a single callback fill several different header
                // layouts.
                callbacks.bindHeader(holder.itemView, viewType);
                break;
        }
    }

    private void bind(PlayerStatMatchViewHolder holder, Item item) {
        // Throws ClassCastException if an item with a match row type is not a PlayerStatMatchItem.
        PlayerStatMatchItem playerStatMatchItem = (PlayerStatMatchItem) item;
        holder.bind(playerStatMatchItem);
    }

    @Override
    protected void bind(SectionViewHolder holder, SectionItem item) {
        // The style is applied before binding, so a recycled holder switches correctly between
        // total and header looks.
        holder.apply(item.isTotal() ? totalSectionStyle : headerSectionStyle);
        holder.bind(item);
    }

    private static RowViewHolder.TextStyle buildColumnsTextStyle(Resources res) {
        final ColorStateList colors = res.getColorStateList(2131624481);
        // Uses the same colour list as the career table but a different dimension for the text
        // size.
        final int size = res.getDimensionPixelSize(2131231040);
        return new RowViewHolder.TextStyle(colors, size);
    }

    public interface Callbacks {
        void bindHeader(View view, int viewType);
    }
}
