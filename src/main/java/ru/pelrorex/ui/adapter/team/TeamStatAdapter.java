/*
 * Builds a team statistics table from player rows, section rows, a legend and header rows. Both
 * create and bind switch on the item view type, which is also the layout that gets inflated. Four
 * types map to player rows and four to sections, one goes to the legend, and any other type gets a
 * plain holder whose content the Callback fills through bindHeader. Section styles and the odd-row
 * colour are resolved once in the constructor and applied on each bind: total sections get their
 * own style and alternate player rows are striped.
 */
package ru.pelrorex.ui.adapter.team;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.PlayerViewHolder;
import ru.pelrorex.ui.holders.PlayerViewHolderBase;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.SectionItem;
import ru.pelrorex.ui.items.team.TeamStatPlayerItem;
import ru.pelrorex.ui.views.assist.SectionStyle;

public class TeamStatAdapter extends TableAdapter {

    private final LayoutInflater inflater;
    private final Callback callbacks;
    /**
     * Each section picks one of these two styles through SectionItem.isTotal().
     */
    private final SectionStyle headerSectionStyle;
    private final SectionStyle totalSectionStyle;
    private final int oddRowColor;

    public TeamStatAdapter(Context context, Callback callbacks) {
        inflater = LayoutInflater.from(context);
        this.callbacks = callbacks;

        setHasStableIds(false);

        Resources res = context.getResources();
        headerSectionStyle = SectionStyle.buildHeaderSectionStyle(res);
        totalSectionStyle = SectionStyle.buildTotalSectionStyle(res);

        oddRowColor = res.getColor(2131624390);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2130903138:
            case 2130903140:
            case 2130903199:
            case 2130903201:
                holder = new PlayerViewHolder(view, callbacks);
                break;
            case 2130903139:
            case 2130903141:
            case 2130903200:
            case 2130903202:
                holder = new SectionViewHolder(view);
                break;
            case 2130903450:
                holder = new LegendViewHolder(view);
                break;
            default:
                // Unknown types get a plain holder instead of failing. Their content is left to
                // callbacks.bindHeader in onBindViewHolder.
                holder = new SimpleViewHolder(view);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);

        int type = item.getViewType();
        switch (type) {
            case 2130903138:
            case 2130903140:
            case 2130903199:
            case 2130903201:
                bind((PlayerViewHolder) holder, (TeamStatPlayerItem) item);
                break;
            case 2130903139:
            case 2130903141:
            case 2130903200:
            case 2130903202:
                bind((SectionViewHolder) holder, (SectionItem) item);
                break;
            case 2130903450:
                bind((LegendViewHolder) holder, item);
                break;
            default:
                // The callback receives the item's view type, so it can tell apart header layouts
                // that share the same plain holder.
                callbacks.bindHeader(holder.itemView, type);
                break;

        }
    }

    public interface Callback extends PlayerViewHolderBase.Callback {
        void bindHeader(View header, int type);
    }

    private void bind(PlayerViewHolder holder, TeamStatPlayerItem item) {
        holder.bind(item);

        // Both branches set the background because holders are reused. Resource 0 removes any
        // stripe a previous odd row left behind.
        if (item.isOdd()) {
            holder.itemView.setBackgroundColor(oddRowColor);
        } else {
            holder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    protected void bind(SectionViewHolder holder, SectionItem item) {
        // The style is applied before every bind, since a reused holder may last have shown the
        // other kind of section.
        holder.apply(item.isTotal() ? totalSectionStyle : headerSectionStyle);

        holder.bind(item);
    }
}
