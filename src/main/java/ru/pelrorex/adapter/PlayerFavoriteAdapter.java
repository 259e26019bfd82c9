/*
 * Shows favourite players as rows with avatar, name, age, height and weight, and lets the list be
 * narrowed to one category. setItems keeps a backup of the full list. PlayerFilter builds each
 * result from that backup by category id. publishResults then replaces the shown items with the
 * result, or empties them when nothing matched. showInfoAtIndex opens the player info screen for a
 * tapped row, passing name, tag and category as extras.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.player.PlayerInfoActivity;
import ru.pelrorex.api.tournament.object.PlayerShortData;
import ru.pelrorex.imageloader.ImageLoader;

public class PlayerFavoriteAdapter extends FavoriteDataAdapter<PlayerShortData> {

    /**
     * Holds the full list from the last setItems. Filtering reads only from here, so a second
     * category filter starts again from every player instead of narrowing the first filter's
     * result.
     */
    private List<PlayerShortData> mBackUpList = new ArrayList<PlayerShortData>();
    private final PlayerFilter mFilter;
    /**
     * Gets onEmpty whenever a filter pass leaves no rows. It is checked for null before each use.
     */
    private OnFilterCountListener mListener;

    public PlayerFavoriteAdapter(Activity context, String categoryIdKey) {
        super(context, categoryIdKey);
        mFilter = new PlayerFilter();
    }

    @Override
    public void setItems(List<PlayerShortData> items) {
        super.setItems(items);
        // Copies items after super.setItems has stored them. Later filters reassign items but
        // leave this backup as it was.
        mBackUpList = new ArrayList<PlayerShortData>(this.items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_player_small, parent, false);
            // Colour 0 is fully transparent ARGB, so the row shows whatever is behind the list.
            convertView.setBackgroundColor(0);

            holder = new ViewHolder();
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
            holder.tvAge = (TextView) convertView.findViewById(R.id.tvAge);
            holder.tvHeight = (TextView) convertView.findViewById(R.id.tvHeight);
            holder.tvWeight = (TextView) convertView.findViewById(R.id.tvWeight);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PlayerShortData item = items.get(position);

        ImageLoader imageLoader = ImageLoader.getInstance();
        // img_player_3 is given to the loader as the fallback image for the avatar.
        imageLoader.displayImage(item.getAvatar(), holder.ivAvatar, R.drawable.img_player_3, null);

        final String name = item.getName();
        // Names are rendered as HTML, so markup in a name shows as formatting. A null or empty
        // name shows "-".
        holder.tvName.setText(Html.fromHtml(name != null && !name.equals("") ? name : "-"));
        // Values of zero or less count as unknown and show "-". For example, age 0 gives "-" and
        // age 23 gives "23". Height and weight follow the same rule.
        holder.tvAge.setText(item.getAge() <= 0 ? "-" : Integer.toString(item.getAge()));
        holder.tvHeight.setText(item.getHeight() <= 0 ? "-" : Integer.toString(item.getHeight()));
        holder.tvWeight.setText(item.getWeight() <= 0 ? "-" : Integer.toString(item.getWeight()));

        return convertView;
    }

    @Override
    public void showInfoAtIndex(int position, Activity activity) {

        // The position is one ahead of the item index. Position 0 opens nothing, and position 3
        // opens items.get(2).
        if (position - 1 >= 0) {
            final PlayerShortData data = items.get(position - 1);

            Intent intent = new Intent(activity, PlayerInfoActivity.class);
            intent.putExtra("PlayerInfoFragment:KEY_CONTENT_TITLE", data.getName());
            intent.putExtra("PlayerInfoFragment:KEY_PLAYER_TAG", data.getTagId());
            intent.putExtra("PlayerInfoFragment:KEY_CATEGORY_ID", data.getCategoryId());
            activity.startActivity(intent);
        }
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ViewHolder {
        private ImageView ivAvatar;
        private TextView tvName;
        private TextView tvAge;
        private TextView tvHeight;
        private TextView tvWeight;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread, so
     * items is only reassigned on the UI thread.
     */
    private class PlayerFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence word) {
            final FilterResults results = new FilterResults();
            // Work on a copy of the backup so a new category is matched against all players, not
            // against the previous filter's result.
            final List<PlayerShortData> source = new ArrayList<PlayerShortData>(mBackUpList);

            // An empty or null constraint leaves count at 0, so publishResults treats it as no
            // match and clears the list rather than restoring it.
            if (!TextUtils.isEmpty(word)) {
                // The constraint must be a decimal category id; Integer.parseInt throws
                // NumberFormatException on anything else.
                final int categoryId = Integer.parseInt(word.toString());
                final List<PlayerShortData> result = new ArrayList<PlayerShortData>();
                for (PlayerShortData item : source) {
                    if (item.getCategoryId() == categoryId) {
                        result.add(item);
                    }
                }
                results.count = result.size();
                results.values = result;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Any non-empty result becomes the shown list directly; it is not copied.
            if ((results != null) && (results.count > 0)) {
                items = (List<PlayerShortData>) results.values;
                notifyDataSetChanged();
            } else {
                if (mListener != null) {
                    mListener.onEmpty();
                }
                // With no match, the listener hears first, then the rows are emptied and the view
                // is told its data is invalid.
                items = new ArrayList<PlayerShortData>();
                notifyDataSetInvalidated();
            }
        }
    }
}
