/*
 * Shows a match lineup table in a RecyclerView, using each item's view type both as the layout to
 * inflate and as the key for holder and binding. Player rows, team rows, section headers and the
 * legend have their own holders. Ad rows and any other types get a SimpleViewHolder, and the
 * Callback fills them. Player and team holders also report to that Callback. onCreateViewHolder
 * and onBindViewHolder must pair each type with the same holder class, or the casts in binding
 * fail.
 */
package ru.pelrorex.ui.adapter.match;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.MatchSetUpTeamViewHolder;
import ru.pelrorex.ui.holders.PlayerViewHolder;
import ru.pelrorex.ui.holders.PlayerViewHolderBase;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.SectionItem;
import ru.pelrorex.ui.items.match.MatchLineUpPlayerItem;
import ru.pelrorex.ui.items.match.MatchLineUpTeamItem;
import ru.pelrorex.ui.views.assist.SectionStyle;

public class MatchLineUpAdapter extends TableAdapter {

    private final LayoutInflater inflater;

    /**
     * One Callback serves three roles: it is passed to the player and team holders, and it binds
     * the ad and header rows.
     */
    private final Callback callback;
    private final SectionStyle headerSectionStyle;
    private final int oddRowColor;

    public MatchLineUpAdapter(Context context, Callback callback) {
        inflater = LayoutInflater.from(context);

        this.callback = callback;

        setHasStableIds(false);

        final Resources res = context.getResources();
        // Built once and applied to each section holder when it is created, not on every bind.
        headerSectionStyle = SectionStyle.buildHeaderSectionStyle(res);
        // The colour for odd player rows, resolved once from resources.
        oddRowColor = res.getColor(2131624390);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the parent's context; the layout id is the view type itself.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(viewType, viewGroup, false);
        switch (viewType) {
            case 2130903134:
            case 2130903191:
            case 2130903192:
                // Three player layouts share one holder, so they must contain the views
                // PlayerViewHolder expects.
                return new PlayerViewHolder(view, callback);
            case 2130903248:
                return new LegendViewHolder(view);
            case 2130903255:
            case 2130903256:
            case 2130903257:
                SectionViewHolder sectionViewHolder = new SectionViewHolder(view);
                // The style is applied at creation, so a recycled section holder keeps it without
                // being styled again.
                sectionViewHolder.apply(headerSectionStyle);
                return sectionViewHolder;
            case 2130903258:
                return new MatchSetUpTeamViewHolder(view, callback);
            default:
                // Ad rows and every unlisted type come here, because binding needs no holder
                // fields for them.
                return new SimpleViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final Item item = getItem(i);
        // The type is read from the item again, so this switch must agree with the one in
        // onCreateViewHolder for the casts below to hold.
        final int viewType = item.getViewType();

        switch (viewType) {
            case 2130903134:
            case 2130903191:
            case 2130903192:
                bind((PlayerViewHolder) viewHolder, (MatchLineUpPlayerItem) item);
                break;
            case 2130903234:
                // Ad rows are bound through the root view alone, and the Callback decides what to
                // put in it.
                callback.bindAd(viewHolder.itemView);
                break;
            case 2130903248:
                bind((LegendViewHolder) viewHolder, item);
                break;
            case 2130903255:
            case 2130903256:
            case 2130903257:
                bind((SectionViewHolder) viewHolder, (SectionItem) item);
                break;
            case 2130903258:
                bind((MatchSetUpTeamViewHolder) viewHolder, (MatchLineUpTeamItem) item);
                break;
            default:
                // Any other type, such as a header, is passed to the Callback together with its
                // view type so it can tell the rows apart.
                callback.bindHeader(viewHolder.itemView, viewType);
        }
    }

    private void bind(MatchSetUpTeamViewHolder viewHolder, MatchLineUpTeamItem item) {
        viewHolder.bind(item);
    }

    private void bind(PlayerViewHolder viewHolder, MatchLineUpPlayerItem item) {
        viewHolder.bind(item);
        // Both branches are needed because holders are recycled. An even row reusing an odd row's
        // view would otherwise keep the shaded colour.
        if (item.isOdd()) {
            viewHolder.itemView.setBackgroundColor(oddRowColor);
        } else {
            // Resource id 0 removes the background.
            viewHolder.itemView.setBackgroundResource(0);
        }
    }

    /**
     * Combines the holders' own callbacks with the two binding hooks, so a single object serves
     * the whole table.
     */
    public interface Callback extends
            MatchSetUpTeamViewHolder.Callback,
            PlayerViewHolderBase.Callback {
        void bindAd(View adView);
        void bindHeader(View headerView, int viewType);
    }
}
