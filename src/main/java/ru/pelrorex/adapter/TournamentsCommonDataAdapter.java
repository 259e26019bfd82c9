/*
 * Lists tournaments as rows of country flag icons followed by the tournament name, on top of
 * FavoriteDataAdapter. getView reuses a cached Holder, rebuilds the flag row on every bind, and
 * uses a placeholder flag or a "-" name when data is missing. showInfoAtIndex opens the tournament
 * info screen with the tournament's id and name and a category id read from preferences. No
 * filtering is offered, since getFilter returns null.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.activity.fragment.tournament.TournamentInfoActivity;
import ru.pelrorex.api.CountryFlags;
import ru.pelrorex.api.team.object.CountryFlag;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.common.StringUtils;
import ru.pelrorex.common.ViewUtils;

public class TournamentsCommonDataAdapter extends FavoriteDataAdapter<TournamentShortData> {

    public TournamentsCommonDataAdapter(Activity activity, String categoryIdKey) {
        super(activity, categoryIdKey);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TournamentShortData match = items.get(position);

        Holder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(2130903182, parent, false);
            // The padding, one child's background and another child's visibility are set once, at
            // inflation, because they do not change from row to row.
            convertView.setPadding(0, 0, 0, 0);
            convertView.findViewById(2131624369).setBackgroundResource(0);
            holder = new Holder();
            holder.flagsContainer = (LinearLayout)convertView.findViewById(2131624370);
            holder.name = (TextView)convertView.findViewById(2131624371);
            convertView.findViewById(2131624116).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        // A recycled row still holds the previous tournament's flags, so the container is emptied
        // before new ones are added.
        holder.flagsContainer.removeAllViews();
        // one flag per country, or a placeholder flag when there are none
        if (match.getFlags() != null && match.getFlags().size() > 0 && CountryFlags.getFlags() != null) {
            for (int i=0; i<match.getFlags().size(); i++) {
                int id = ((CountryFlag) match.getFlags().get(i)).getFlagId();
                // The placeholder drawable is passed as the default of the CountryFlags lookup,
                // the same resource used when no flags are listed.
                int flagId = CountryFlags.getFlags().get(id, 2130837728);
                addFlagToContainer(holder.flagsContainer, flagId);
            }
        } else {
            addFlagToContainer(holder.flagsContainer, 2130837728);
        }

        // A name that fails StringUtils.notEmpty is shown as "-".
        holder.name.setText(StringUtils.notEmpty(match.getName()) ? match.getName( ): "-");

        return convertView;
    }

    /**
     * Each flag is a new ImageView with 10 dp of right padding, converted to pixels for the
     * current screen, which spaces the flags apart.
     */
    private void addFlagToContainer(LinearLayout llContainer, int flagResId) {
        ImageView ivFlag = new ImageView(activity);
        ivFlag.setImageResource(flagResId);
        ivFlag.setPadding(0, 0, ViewUtils.dpToPx(activity, 10), 0);
        llContainer.addView(ivFlag);
    }

    @Override
    public void showInfoAtIndex(int idx, Activity activity) {
        Intent intent = new Intent(activity, TournamentInfoActivity.class);
        TournamentShortData tournamentShortData = items.get(idx);
        MyPreference myPreference = new MyPreference(activity);
        intent.putExtra("TournamentDetailFragment:KEY_CONTENT_ID", tournamentShortData.getId());
        intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", tournamentShortData.getName());
        // The category comes from preferences under CATEGORY_ID_KEY, defaulting to 208, not from
        // the tournament itself.
        intent.putExtra("TournamentDetailFragment:KEY_CATEGORY_ID", myPreference.getInt(CATEGORY_ID_KEY, 208));
        activity.startActivity(intent);
    }

    @Override
    public Filter getFilter() {
        // Returning null means callers get no filter for this adapter.
        return null;
    }

    private class Holder {
        LinearLayout flagsContainer;
        TextView name;
    }
}
