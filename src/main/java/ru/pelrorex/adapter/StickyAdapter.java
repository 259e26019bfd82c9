/*
 * Shows news items as rows with title, posting time, category, comment count and thumbnail, all
 * under one header view that the caller supplies. setItems replaces the items and add appends to
 * them; each call then redraws. Every position reports header id 0, so the list groups all rows
 * under that single header.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.R;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.ImageUtils;
import ru.pelrorex.views.SportsTextView;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StickyAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    private List<ContentData> mItems;
    private final LayoutInflater mInflater;
    /**
     * One view owned by the caller and returned as the header for every position; a new header is
     * never inflated.
     */
    private final View mStickyView;

    public StickyAdapter(Context context, View stickyView) {
        mInflater = LayoutInflater.from(context);
        mStickyView = stickyView;
    }

    public void setItems(List<ContentData> list) {
        // The list is kept by reference, so a later add appends into the caller's list object.
        mItems = list;
        notifyDataSetChanged();
    }

    /**
     * A null list is created first, so add works before any setItems call.
     */
    public void add(List<ContentData> list) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public List<ContentData> getItems() {
        return mItems;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // The header is made visible the first time the list asks for it.
        if (mStickyView.getVisibility() != View.VISIBLE) {
            mStickyView.setVisibility(View.VISIBLE);
        }
        return mStickyView;
    }

    @Override
    public long getHeaderId(int position) {
        // The same id for all positions puts every row in one section, so the header never changes
        // while scrolling.
        return 0;
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public ContentData getItem(int position) {
        int count = getCount();
        // A position at or past the end gives null instead of throwing.
        if (count == 0 || (position >= count)) {
            return null;
        }
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = mInflater.inflate(R.layout.item_news, parent, false);
            ViewHolder holder = new ViewHolder(view);
            view.setTag(holder);
        }

        ViewHolder holder = (ViewHolder) view.getTag();

        final ContentData item = getItem(position);
        bindView(holder, item);

        return view;
    }

    private void bindView(ViewHolder holder, ContentData data) {
        // The HTML is parsed and then turned back into a plain string, so tags in the title are
        // removed and not shown as formatting.
        holder.title.setText(Html.fromHtml(data.getTitle()).toString());
        // Posting time is shown only as 24-hour hours and minutes, with no date.
        holder.date.setText(MyDateUtils.formatTimestamp("HH:mm", data.getPostedTime()));
        holder.commentsCount.setText(String.valueOf(data.getCommentCount()));
        // A missing category shows an empty string.
        holder.category.setText(data.getCategory() != null ? data.getCategory().getName() : "");

        // Main items get a bold title and others get normal weight. Both cases are set because a
        // reused row may still have the other style.
        bindIsMain(holder, data.isMain());

        // With no thumbnail URL the image is cleared, so a reused row does not keep showing the
        // previous item's picture.
        if(!TextUtils.isEmpty(data.getImageThumb())) {
            ImageUtils.displayImage(data.getImageThumb(), holder.thumbnail);
        } else {
            holder.thumbnail.setImageDrawable(null);
        }

    }

    private void bindIsMain(ViewHolder holder, boolean isMain) {
        if (isMain) {
            holder.title.setSportsTextStyle(Typeface.BOLD);
        } else {
            holder.title.setSportsTextStyle(Typeface.NORMAL);
        }
    }

    private static class ViewHolder {
        private final SportsTextView title;
        private final TextView date;
        private final TextView category;
        private final TextView commentsCount;
        private final ImageView thumbnail;

        private ViewHolder(View view) {
            title = (SportsTextView) view.findViewById(R.id.tvTitle);
            date = (TextView) view.findViewById(R.id.tvTime);
            category = (TextView) view.findViewById(R.id.tvCategory);
            commentsCount = (TextView) view.findViewById(R.id.tvCommentsCount);
            thumbnail = (ImageView) view.findViewById(R.id.ivThumbnail);
        }
    }
}
