/*
 * Binds a list of ContentData entries into rows of an AdapterView, reusing inflated rows through
 * an ItemHolder kept in each row's tag. getView takes the entry at the position, then runs a fixed
 * series of bind steps that fill the title, date, category, comment count, rating, blog name,
 * thumbnail and divider. The constructor flags and setters decide which of these are hidden or
 * formatted another way. setItems replaces the list, add extends it and clear empties it, and each
 * calls notifyDataSetChanged so the list redraws.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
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
import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.ImageUtils;
import ru.pelrorex.common.Views;
import ru.pelrorex.common.cache.CategoriesProvider;
import ru.pelrorex.views.SportsTextView;

public class ContentAdapter extends BaseAdapter {

    /**
     * Preference key that bindCategory reads on every bind; the int constructor stores the number
     * as its decimal string, e.g. 7 becomes "7".
     */
    private final String CATEGORY_ID_KEY;
    private final Context context;
    private LayoutInflater mInflater;
    private int mRedColor;
    private int mGreenColor;
    private boolean mShowDivider;
    /**
     * Passed to inflate only when a row is created, so a later setLayoutResource call affects
     * newly inflated rows but not reused ones.
     */
    private int layoutResource = 2130903098;
    private ArrayList<ContentData> items = new ArrayList<ContentData>();
    /**
     * When true, the comment count is hidden and the date goes through formatBookmarkDate instead
     * of the HH:mm format.
     */
    private boolean mHideComments;
    /**
     * Only the four-argument constructor can set this; when true the rating view is hidden for
     * every row.
     */
    private boolean shouldHideRating = false;


    public ContentAdapter(final Activity activity, String categoryIdKey, boolean mHideComments) {
        this.context = activity;
        this.CATEGORY_ID_KEY = categoryIdKey;
        this.mHideComments = mHideComments;

        setInflater(LayoutInflater.from(context));
        initColors(activity);
    }

    public ContentAdapter(final Activity activity, String categoryIdKey, boolean mHideComments, boolean shouldHideRating) {
        this.context = activity;
        this.CATEGORY_ID_KEY = categoryIdKey;
        this.mHideComments = mHideComments;
        this.shouldHideRating = shouldHideRating;

        setInflater(LayoutInflater.from(context));
        initColors(activity);
    }

    public ContentAdapter(final Context context, int categoryIdKey, boolean hideComments) {
        this.context = context;
        this.CATEGORY_ID_KEY = String.valueOf(categoryIdKey);
        this.mHideComments = hideComments;

        setInflater(LayoutInflater.from(context));
        initColors(context);
    }

    /**
     * Resolves both rating colors once, so bindRating does not look them up for each row; any
     * Context works, not only an Activity.
     */
    private void initColors(Context activity) {
        Resources res = activity.getResources();
        this.mRedColor = res.getColor(2131558592);
        this.mGreenColor = res.getColor(2131558590);
    }

    @Override
    public int getCount() {
        // items is null after clear() until setItems or add supplies a list, and the count is then
        // 0.
        return items != null ? items.size() : 0;
    }

    @Override
    public ContentData getItem(int position) {
        // A position out of range yields a fresh empty ContentData rather than null, so callers
        // can call getters on the result without a null check.
        if (getCount() > position && position >= 0) {
            return items.get(position);
        } else {
            return new ContentData();
        }
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id, and a null entry maps to 0.
        return items.get(position) != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the list directly rather than through getItem, so the position must lie within the
        // list.
        ContentData item = items.get(position);

        ItemHolder holder;
        // Views are looked up only when a row is inflated; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            convertView = getInflater().inflate(getLayoutResource(), parent, false);
            holder = new ItemHolder();

            holder.title = (SportsTextView) Views.find(convertView, R.id.title);
            holder.date = (TextView) Views.find(convertView, R.id.date);
            holder.category = (TextView) Views.find(convertView, R.id.category);
            holder.commentsCount = (TextView) Views.find(convertView, R.id.comments);
            holder.rating = (TextView) Views.find(convertView, R.id.rating);
            holder.blogName = (TextView) Views.find(convertView, R.id.blog_name);
            holder.ll_content_thumb = Views.find(convertView, R.id.ll_content_thumb);
            // The thumbnail container starts visible on inflate; bindThumbnail then shows or hides
            // it for each item.
            holder.ll_content_thumb.setVisibility(View.VISIBLE);
            holder.thumbnail = (ImageView) Views.find(convertView, R.id.thumbnail);
            holder.bottomDivider = Views.find(convertView, R.id.bottomDivider);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        // A null entry hides only the thumbnail and the comment count, and the other views keep
        // whatever a reused row last showed.
        if (item == null) {
            holder.ll_content_thumb.setVisibility(View.GONE);
            holder.commentsCount.setVisibility(View.GONE);
        } else {
            bindDate(holder, item);
            bindIsMain(holder, item);
            bindCategory(holder, item);
            bindComments(holder, item);
            bindRating(holder, item);
            bindBlog(holder, item);
            bindThumbnail(holder, item);
            bindDivider(holder);
        }

        return convertView;
    }

    private void bindDate(ItemHolder holder, ContentData item) {
        // With comments hidden, the date goes through formatBookmarkDate; otherwise only the hour
        // and minute of the posted time are shown, e.g. 14:05.
        if (mHideComments) {
            holder.date.setText(CommonUtils.formatBookmarkDate(item.getPostedTime(), context.getResources()));
        } else {
            holder.date.setText(MyDateUtils.formatTimestamp("HH:mm", item.getPostedTime()));
        }
    }

    private void bindIsMain(ItemHolder holder, ContentData item) {
        // The title may carry HTML markup: fromHtml parses it and toString drops the styling, so
        // "A &amp; B" shows as "A & B".
        Spanned spanned = Html.fromHtml(item.getTitle());
        holder.title.setText(spanned.toString());
        // Either form of the main flag makes the title bold; every other item is reset to normal
        // so a recycled row does not stay bold.
        if (item.isMain() || item.getIsMain() > 0) {
            holder.title.setSportsTextStyle(Typeface.BOLD);
        } else {
            holder.title.setSportsTextStyle(Typeface.NORMAL);
        }
    }

    private void bindCategory(ItemHolder holder, ContentData item) {
        // Layouts without a category view leave this null, and the category is then skipped.
        if (holder.category != null) {
            // The stored value is read anew on every bind, defaulting to 0 when nothing is saved
            // under the key.
            MyPreference prefs = new MyPreference(context);
            int categoryId = prefs.getInt(CATEGORY_ID_KEY, 0);

            // 99999 marks the combined category; each item shows its own category name
            if (categoryId == 99999) {
                int newsCategoryId = item.getCategoryId();
                CategoryData categoryData = CategoriesProvider.instance().getCategoryById(newsCategoryId);
                holder.category.setText(categoryData != null ? categoryData.getName() : "");
            } else {
                // Otherwise the name comes from the category nested in the item, blank when the
                // item has none.
                holder.category.setText(item.getCategory() != null ? item.getCategory().getName() : "");
            }
        }
    }

    private void bindComments(ItemHolder holder, ContentData item) {
        if (mHideComments) {
            holder.commentsCount.setVisibility(View.GONE);
        } else {
            final int cc = item.getCommentCount();
            // Only a negative count hides the view; a zero count still shows "0".
            if (cc < 0) {
                holder.commentsCount.setVisibility(View.GONE);
            } else {
                holder.commentsCount.setVisibility(View.VISIBLE);
                holder.commentsCount.setText(String.valueOf(cc));
            }
        }
    }

    private void bindRating(ItemHolder holder, ContentData item) {
        // The rating view is optional in the layout, so both branches check it for null first.
        if (holder.rating != null && shouldHideRating) {
            holder.rating.setVisibility(View.GONE);
        } else if (holder.rating != null) {
            String ratingString;
            int rating = item.getRateTotal();
            if (rating == 0) {
                ratingString = String.valueOf(rating);
            } else {
                int color = rating < 0 ? mRedColor : mGreenColor;
                holder.rating.setTextColor(color);
                // A negative rating is shown in red with a minus sign and a positive one in green
                // with a plus sign, e.g. -5 gives "-5" and 3 gives "+3"; zero gives plain "0".
                ratingString = String.valueOf(rating < 0 ? "-" + rating * -1 : "+" + rating);
            }
            holder.rating.setText(ratingString);
        }
    }

    private void bindBlog(ItemHolder holder, ContentData item) {
        if (holder.blogName != null) {
            holder.blogName.setText(item.getBlogTitle());
        }
    }

    private void bindThumbnail(ItemHolder holder, ContentData item) {
        // A null or empty thumbnail address hides the whole container instead of showing an empty
        // image.
        if (TextUtils.isEmpty(item.getImageThumb())) {
            holder.ll_content_thumb.setVisibility(View.GONE);
        } else {
            holder.ll_content_thumb.setVisibility(View.VISIBLE);
            ImageUtils.displayImage(item.getImageThumb(), holder.thumbnail);
        }
    }

    private void bindDivider(ItemHolder holder) {
        // One flag applies to all rows; the setter does not notify, so the change shows as rows
        // are next bound.
        if (mShowDivider) {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else {
            holder.bottomDivider.setVisibility(View.GONE);
        }
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    /**
     * Leaves items null rather than empty; getCount treats that as zero, and add or setItems
     * create the list again.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        items = null;
        notifyDataSetChanged();
    }

    /**
     * A null argument becomes an empty list. A list of exactly 21 entries loses its last one, and
     * because the adapter keeps the caller's list itself, the caller's list shrinks too; lists of
     * 20 or 22 stay as they are.
     */
    public void setItems(ArrayList<ContentData> items) {
        if (items == null) {
            items = new ArrayList<ContentData>();
        }
        if (items.size() == 21) {
            items.remove(items.size() - 1);
        }
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<ContentData> getItems() {
        return this.items;
    }

    /**
     * The same trimming to 20 entries applies to the incoming batch. When items was cleared to
     * null, the batch is copied into a new list; otherwise it is appended.
     */
    public void add(List<ContentData> itemsToAdd) {
        if (itemsToAdd == null)
            return;
        if (itemsToAdd.size() == 21) {
            itemsToAdd.remove(itemsToAdd.size() - 1);
        }
        if (items == null) {
            items = new ArrayList<ContentData>(itemsToAdd);
        } else {
            items.addAll(itemsToAdd);
        }
        notifyDataSetChanged();
    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen update only when they are
     * rebound.
     */
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResource) {
        this.layoutResource = layoutResource;
    }

    /**
     * Caches a row's child views so getView can skip the lookups; the category, rating and blog
     * views may be null in layouts that lack them.
     */
    static class ItemHolder {
        SportsTextView title;
        View ll_content_thumb;
        ImageView thumbnail;
        TextView commentsCount;
        TextView date;
        TextView category;
        TextView rating;
        TextView blogName;
        View bottomDivider;
    }
}
