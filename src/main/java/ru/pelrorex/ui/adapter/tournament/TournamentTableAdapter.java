/*
 * Renders a tournament standings table with a tournament title row, section headers, team rows, a
 * legend, an ad slot and other header rows. It inflates with the parent's context and receives its
 * ImageLoader from outside, sharing it with the team rows and the title row. setHighlightTeams
 * stores two team ids that each later team-row bind passes to TournamentTeamRow. The setter does
 * not notify the adapter, so rows already bound keep their old highlighting until they are bound
 * again.
 */
package ru.pelrorex.ui.adapter.tournament;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.ui.adapter.base.TableAdapter;
import ru.pelrorex.ui.glide.ImageLoader;
import ru.pelrorex.ui.holders.LegendViewHolder;
import ru.pelrorex.ui.holders.SectionViewHolder;
import ru.pelrorex.ui.holders.SimpleViewHolder;
import ru.pelrorex.ui.holders.table.TournamentTeamRow;
import ru.pelrorex.ui.items.Item;
import ru.pelrorex.ui.items.match.MatchTournamentItem;
import ru.pelrorex.ui.items.table.TournamentHeaderItem;
import ru.pelrorex.ui.items.table.TournamentTeamItem;
import ru.pelrorex.ui.util.Views;

/**
 * Адаптер таблицы турнира
 */
public class TournamentTableAdapter extends TableAdapter {

    private final ImageLoader imageLoader;

    public interface Callback extends TournamentTeamRow.Callback {
        void bindHeader(View header, int type);
        void bindAd(FrameLayout adView);
    }

    private final Callback callback;

    /**
     * Both are 0 until setHighlightTeams is called, and each team-row bind reads them.
     */
    private long homeTeamId;
    private long guestTeamId;

    public TournamentTableAdapter(Callback callback, ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        this.callback = callback;

        setHasStableIds(false);
    }

    /**
     * Если в таблице есть информация об этих командах, они будут выделены цветом
     *
     * @param homeTeamId  идентификатор хозяев
     * @param guestTeamId идентификатор гостей
     */
    public void setHighlightTeams(long homeTeamId, long guestTeamId) {
        this.homeTeamId = homeTeamId;
        this.guestTeamId = guestTeamId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType, parent, false);

        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 2130903264:
                holder = new TournamentViewHolder(view);
                break;
            case 2130903248:
                holder = new LegendViewHolder(view);
                break;
            case 2130903451:
                holder = new SectionViewHolder(view);
                break;
            case 2130903452:
                holder = new TournamentTeamRow(view, callback, imageLoader);
                break;
            // The ad type gets a plain holder, like the default case. Its layout root must be a
            // FrameLayout, because it is cast to one at bind time.
            case 2130903234:
                holder = new SimpleViewHolder(view);
                break;
            default:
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
            case 2130903264:
                bind((TournamentViewHolder) holder, (MatchTournamentItem) item);
                break;
            case 2130903248:
                bind((LegendViewHolder) holder, item);
                break;
            case 2130903451:
                bind((SectionViewHolder) holder, (TournamentHeaderItem) item);
                break;
            case 2130903452:
                bind((TournamentTeamRow) holder, (TournamentTeamItem) item);
                break;
            // Falls through on purpose: after bindAd fills the ad container, bindHeader is also
            // called with the ad type.
            case 2130903234:
                callback.bindAd((FrameLayout) holder.itemView);
                // без break!
            default:
                callback.bindHeader(holder.itemView, type);
                break;
        }
    }

    private void bind(TournamentTeamRow holder, TournamentTeamItem item) {
        // The stored highlight ids are passed on every bind, so a row reused for another team is
        // checked again.
        holder.bind(item, homeTeamId, guestTeamId);
    }

    private void bind(TournamentViewHolder holder, MatchTournamentItem tournament) {
        // The logo is loaded through the shared loader into the holder's image view, while the
        // name is set directly.
        imageLoader.loadTournamentLogo(tournament.logoUrl, holder.logoImage);
        holder.nameText.setText(tournament.name);
    }

    /**
     * Изображение турнира и заголовок
     */
    private static class TournamentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-visible so the adapter's bind can read them directly. Both are found once in the
         * constructor.
         */
        ImageView logoImage;
        TextView nameText;

        public TournamentViewHolder(View itemView) {
            super(itemView);

            logoImage = Views.find(itemView, 2131427754);
            nameText = Views.find(itemView, 2131427755);
        }
    }
}
