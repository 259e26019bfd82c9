/*
 * Shows tournaments as rows of country flags followed by the tournament name. The row layout
 * starts as a vertical tournament item and can be changed with setListItemLayoutResId. Count, item
 * and id come from the list given to the constructor, and a null list counts as empty.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.CountryFlags;
import ru.pelrorex.api.team.object.CountryFlag;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.common.StringUtils;
import ru.pelrorex.common.ViewUtils;

public class StatisticsTournamentsAdapter extends ArrayAdapter<TournamentShortData> {

    private List<TournamentShortData> mTournaments;

    private int mListItemLayoutResId;

    public StatisticsTournamentsAdapter(Context context, List<TournamentShortData> tournaments) {
        // Resource 0 is passed because getView inflates mListItemLayoutResId itself.
        super(context, 0);
        mTournaments = tournaments;

        mListItemLayoutResId = R.layout.item_vertical_tournament;
    }

    /**
     * Only rows inflated after this call use the new layout. Rows being reused keep the old one,
     * so set it before the list first draws. Any new layout needs llFlagsContainer and tvTeamName.
     */
    public void setListItemLayoutResId(int id) {
        mListItemLayoutResId = id;
    }

    @Override
    public int getCount() {
        return mTournaments == null ? 0 : mTournaments.size();
    }

    @Override
    public TournamentShortData getItem(int position) {
        return mTournaments == null ? null : mTournaments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A tournament's own id is the row id; a null list gives 0.
        return mTournaments == null ? 0 : mTournaments.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(mListItemLayoutResId, parent, false);

            holder = new Holder();
            holder.flagsContainer = (LinearLayout) convertView.findViewById(R.id.llFlagsContainer);
            holder.name = (TextView) convertView.findViewById(R.id.tvTeamName);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        TournamentShortData tournament = getItem(position);

        // Reused rows still hold the previous tournament's flags, so they are cleared before new
        // ones are added.
        holder.flagsContainer.removeAllViews();
        if (tournament.getFlags() != null && tournament.getFlags().size() > 0 && CountryFlags.getFlags() != null) {
            for (int i = 0; i < tournament.getFlags().size(); i++) {
                // Each flag entry is cast to CountryFlag, so the flag list must hold only that
                // type.
                final int flagId = ((CountryFlag) tournament.getFlags().get(i)).getFlagId();
                // flag_a is passed as the default for this flag id lookup.
                int flagResId = CountryFlags.getFlags().get(flagId, R.drawable.flag_a);
                addFlagToContainer(holder.flagsContainer, flagResId);
            }
        } else {
            // With no flags, or no flag table loaded, the row still shows one flag, flag_a.
            addFlagToContainer(holder.flagsContainer, R.drawable.flag_a);
        }

        // An empty name, as judged by StringUtils.notEmpty, shows "-".
        holder.name.setText(StringUtils.notEmpty(tournament.getName()) ? tournament.getName() : "-");

        return convertView;
    }

    private void addFlagToContainer(LinearLayout llContainer, int flagResId) {
        ImageView ivFlag = new ImageView(getContext());
        ivFlag.setImageResource(flagResId);
        // Adds 10 dp of right padding so flags placed next to each other do not touch.
        ivFlag.setPadding(0, 0, ViewUtils.dpToPx(getContext(), 10), 0);
        llContainer.addView(ivFlag);
    }

    private class Holder {
        LinearLayout flagsContainer;
        TextView name;
    }
}
