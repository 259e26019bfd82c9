/*
 * Feeds search suggestions to an auto-complete view, one row per suggestion with its tag name and
 * an icon. Callers supply the rows through setItems. The filter does not narrow them; it only
 * reports whether the typed text is non-empty. The view then redraws with the current items or is
 * invalidated. The icon depends on the suggestion's type and sport name.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.common.objects.SearchSuggestionItem;

public class SearchAutoCompleteAdapter extends BaseAdapter implements Filterable {

    private List<SearchSuggestionItem> mItems;
    private final LayoutInflater mInflater;
    private final SearchFilter mFilter;

    public SearchAutoCompleteAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mFilter = new SearchFilter();
    }

    public void setItems(List<SearchSuggestionItem> list) {
        // The caller's list is kept by reference, so clear() later empties that same list object.
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list in place without notifying the view, so the rows change on screen only at
     * the next redraw.
     */
    public void clear() {
        if (mItems != null) {
            mItems.clear();
        }
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public SearchSuggestionItem getItem(int position) {
        // Callers must pass a position below getCount(); a null list with any position fails here.
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell suggestions apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.suggestion_list_item, parent, false);
            SearchHolder holder = new SearchHolder(view);

            view.setTag(holder);
        }
        SearchSuggestionItem item = getItem(position);
        SearchHolder holder = (SearchHolder) view.getTag();
        bindView(holder, item);
        return view;
    }

    private void bindView(SearchHolder holder, SearchSuggestionItem item) {
        holder.text.setText(item.getTagName());
        holder.icon.setImageResource(getIconResource(item));

    }

    private int getIconResource(SearchSuggestionItem item) {
        // A suggestion with an empty or null type gets the player icon. Any other type gets a team
        // icon.
        return TextUtils.isEmpty(item.getType()) ? getIconResourcePlayer() : getIconResourceTeam(item);
    }

    private int getIconResourcePlayer() {
        return R.drawable.img_player_3;
    }

    private int getIconResourceTeam(SearchSuggestionItem item) {
        final String sportName = item.getSportName();
        // The literal comes first in the equals call, so a null sport name gives false and the
        // generic team icon. Only an exact, case-sensitive "Хоккей" picks the hockey icon.
        return "Хоккей".equals(sportName) ? R.drawable.img_team_hockey : R.drawable.img_team;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private static class SearchHolder {
        private ImageView icon;
        private TextView text;

        private SearchHolder(View view) {
            icon = (ImageView) view.findViewById(R.id.icon);
            text = (TextView) view.findViewById(R.id.text);
        }
    }

    private class SearchFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence word) {
            final FilterResults results = new FilterResults();
            if (!TextUtils.isEmpty(word)) {
                // No items are matched or stored; count 1 only signals that the text is non-empty.
                results.count = 1;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Non-empty text keeps the current rows and redraws them. Empty text invalidates the
            // view.
            if ((results != null) && (results.count > 0)) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
