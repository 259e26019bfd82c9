/*
 * Shows the user's favourite teams, each row with the team name and an icon chosen by category,
 * and narrows the list to one category through a Filter. setItems stores the full list, trimming a
 * list of exactly 21 entries to 20, and keeps a backup copy. The filter reads that backup, and
 * publishResults swaps the adapter's items for the result. showInfoAtIndex opens the team info
 * screen for the item at an index.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.activity.fragment.team.TeamInfoActivity;
import ru.pelrorex.common.Typefaces;
import ru.pelrorex.common.objects.SidebarFavoriteTeam;

public class TeamCommonDataAdapter extends FavoriteDataAdapter<SidebarFavoriteTeam> {

    /**
     * The filter is created once in the constructor and returned by every getFilter call, so all
     * filtering goes through this one instance.
     */
    private final TeamFilter mFilter;
    /**
     * This listener is told through onEmpty when a filter leaves no teams, and the call is skipped
     * while it is null.
     */
    private FavoriteDataAdapter.OnFilterCountListener mListener;
    /**
     * Holds the unfiltered list. Each filter starts from it, so a new category is searched across
     * all teams and not only within the previous result.
     */
    private List<SidebarFavoriteTeam> mBackUpList = new ArrayList<SidebarFavoriteTeam>();

    public TeamCommonDataAdapter(Activity activity, String categoryIdKey) {
        super(activity, categoryIdKey);
        mFilter = new TeamFilter();
    }

    @Override
    public void setItems(List<SidebarFavoriteTeam> items) {
        // A null argument becomes an empty list, so getView and the filter never see null items.
        if (items == null) {
            this.items = new ArrayList<SidebarFavoriteTeam>();
        } else {
            this.items = items;
        }
        // Only a list of exactly 21 loses its last entry, leaving 20; shorter and longer lists are
        // kept whole. The removal acts on the caller's own list object, because items refers to
        // it.
        if (this.items.size() == 21) {
            this.items.remove(this.items.size() - 1);
        }
        // The backup is copied after trimming, so it holds the same entries as items.
        this.mBackUpList = new ArrayList<SidebarFavoriteTeam>(this.items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SidebarFavoriteTeam team = items.get(position);

        TeamCommonDataAdapter.ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(2130903094, parent, false);

            holder = new TeamCommonDataAdapter.ItemHolder();
            holder.name = (TextView)convertView.findViewById(2131624119);
            // Typefaces.get runs once per inflated row, not on each bind.
            holder.name.setTypeface(Typefaces.get(activity, "Roboto-Light"));
            holder.icon = (ImageView)convertView.findViewById(2131624118);

            convertView.setTag(holder);
        } else {
            holder = (TeamCommonDataAdapter.ItemHolder)convertView.getTag();
        }

        holder.name.setText(team.getName());
        // Categories 208, 209 and 210 each get their own drawable. Any other id leaves the icon as
        // it was.
        switch (team.getCategoryId()) {
            case 208:
                holder.icon.setImageDrawable(activity.getResources().getDrawable(2130838048));
                break;
            case 209:
                holder.icon.setImageDrawable(activity.getResources().getDrawable(2130838051));
                break;
            case 210:
                holder.icon.setImageDrawable(activity.getResources().getDrawable(2130838045));
                break;
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    @Override
    public void showInfoAtIndex(int idx, Activity activity) {
        SidebarFavoriteTeam team = items.get(idx);
        Intent intent = new Intent(activity, TeamInfoActivity.class);
        // The tag id is sent as a string, while the category id is sent as an int.
        intent.putExtra("TeamInfoFragment:KEY_TEAM_TAG", Integer.toString(team.getTagId()));
        intent.putExtra("TeamInfoFragment:KEY_CONTENT_TITLE", team.getName());
        intent.putExtra("TeamInfoFragment:KEY_CATEGORY_ID", team.getCategoryId());
        activity.startActivity(intent);
    }

    private class ItemHolder {
        TextView name;
        ImageView icon;
    }

    private class TeamFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Runs on a background thread, so it works on a copy of the backup and leaves the
            // adapter's items to publishResults.
            List<SidebarFavoriteTeam> source = new ArrayList<SidebarFavoriteTeam>(mBackUpList);

            // the constraint is a category id
            if (!TextUtils.isEmpty(constraint)) {
                // For example, the constraint "209" keeps only teams whose getCategoryId is 209.
                // An empty or null constraint skips this block and leaves the count at 0, which
                // publishResults treats as empty.
                int categoryId = Integer.parseInt(constraint.toString());
                List<SidebarFavoriteTeam> list = new ArrayList<SidebarFavoriteTeam>();
                for (SidebarFavoriteTeam team : source) {
                    if (categoryId == team.getCategoryId()) {
                        list.add(team);
                    }
                }
                results.count = list.size();
                results.values = list;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // No matches, which includes an empty constraint, notify the listener, clear the list
            // and call notifyDataSetInvalidated. Otherwise the filtered list replaces items.
            if (results == null || results.count <= 0) {
                if (mListener != null) {
                    mListener.onEmpty();
                }
                items = new ArrayList<SidebarFavoriteTeam>();
                notifyDataSetInvalidated();
            } else {
                // The cast holds because performFiltering only ever stores an ArrayList of teams
                // in values.
                items = (List<SidebarFavoriteTeam>)results.values;
                notifyDataSetChanged();
            }
        }
    }
}
