/*
 * Lays out tournament statistics for football and hockey in one list. The item's view type doubles
 * as the layout inflated in onCreateViewHolder, and both switches group the types the same way.
 * There is one football player type, six hockey player types, two plain section types, six section
 * types given the header text colour and one legend type; any other type becomes a header filled
 * by the Callback. The hockey text style and the header colour are built once in the constructor
 * and passed into each holder that needs them.
 */
package ru.pelrorex.ui.adapter.tournament;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.FootballTournamentPlayerViewHolder;
import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.RowViewHolder;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.holders.TournamentPlayerViewHolderBase;
import ru.pelrorex.ui.holders.tournament.HockeyTournamentPlayerViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.SectionItem;
import ru.pelrorex.ui.items.tournament.FootballTournamentStatItem;
import ru.pelrorex.ui.items.tournament.HockeyTournamentStatPlayerItem;

public class TournamentStatAdapter extends TableAdapter {

    /**
     * One interface serves both the player holders and the fallback header binding.
     */
    public interface Callback extends TournamentPlayerViewHolderBase.Callback {
        void bindHeader(View header, int type);
    }

    private final LayoutInflater inflater;
    private final Callback callback;

    /**
     * Built from a colour state list and a pixel size, then passed to every hockey player holder.
     */
    private RowViewHolder.TextStyle hockeyPlayerStyle;
    private int headerTextColor;

    public TournamentStatAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);
        this.callback = callback;

        setHasStableIds(false);

        Resources res = context.getResources();
        headerTextColor = res.getColor(2131624442);
        hockeyPlayerStyle = new RowViewHolder.TextStyle(
                res.getColorStateList(2131624481),
                res.getDimensionPixelSize(2131231040));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(viewType, parent, false);

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2130903302:
                holder = new FootballTournamentPlayerViewHolder(view, callback);
                break;
            case 2130903299:
            case 2130903300:
                holder = new SectionViewHolder(view);
                break;
            case 2130903209:
            case 2130903210:
            case 2130903211:
            case 2130903212:
            case 2130903213:
            case 2130903214:
                holder = new HockeyTournamentPlayerViewHolder(view, callback, hockeyPlayerStyle);
                break;
            case 2130903203:
            case 2130903204:
            case 2130903205:
            case 2130903206:
            case 2130903207:
            case 2130903208:
                // These sections differ from the two plain section types only in the header text
                // colour given to the holder.
                holder = new SectionViewHolder(view, headerTextColor);
                break;
            case 2130903248:
                holder = new LegendViewHolder(view);
                break;
            default:
                // Unmatched types get a plain holder; onBindViewHolder passes them to
                // callback.bindHeader together with their type.
                holder = new SimpleViewHolder(view);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = getItem(position);

        int type = item.getViewType();
        // This switch must group the types exactly as onCreateViewHolder does, or the holder casts
        // below throw ClassCastException.
        switch (type) {
            case 2130903302:
                bind((FootballTournamentPlayerViewHolder) holder, item);
                break;
            case 2130903203:
            case 2130903204:
            case 2130903205:
            case 2130903206:
            case 2130903207:
            case 2130903208:
            case 2130903299:
            case 2130903300:
                bind((SectionViewHolder) holder, (SectionItem) item);
                break;
            case 2130903209:
            case 2130903210:
            case 2130903211:
            case 2130903212:
            case 2130903213:
            case 2130903214:
                bind((HockeyTournamentPlayerViewHolder) holder, item);
                break;
            case 2130903248:
                bind((LegendViewHolder) holder, item);
                break;
            default:
                callback.bindHeader(holder.itemView, type);
                break;

        }
    }

    /**
     * Takes the generic item and casts it here, so the switch cases stay uniform. An item of the
     * wrong class throws ClassCastException.
     */
    private void bind(FootballTournamentPlayerViewHolder holder, Item item) {
        holder.bind((FootballTournamentStatItem) item);
    }

    private void bind(HockeyTournamentPlayerViewHolder holder, Item item) {
        holder.bind((HockeyTournamentStatPlayerItem) item);
    }
}
