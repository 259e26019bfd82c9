/*
 * Supplies blog entry rows to a list view, each showing the title with HTML markup rendered to
 * plain text, the posted time, the entry name and the post count. Items live in one list that
 * setItems replaces, add appends to and clear resets; every one of these except the single-item
 * add calls notifyDataSetChanged. Rows are recycled through an ItemHolder stored in the view tag,
 * so child views are looked up only when a row is first inflated.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.R;
import ru.pelrorex.api.blog.object.BlogData;

public class BlogsAdapter extends BaseAdapter{
    private LayoutInflater mInflater;
    private ArrayList<BlogData> items = new ArrayList<BlogData>();
    private Activity activity;

    public BlogsAdapter(Activity activity){
        this.activity = activity;
        setInflater(LayoutInflater.from(activity));
    }

    @Override
    public int getCount() {
        // items can be null if setItems() is given null, so the count falls back to 0 instead of throwing.
        return items == null? 0 : items.size();
    }

    @Override
    public BlogData getItem(int i) {
        return items.get(i) != null ? items.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the id; the result is 0 only when the stored element is
        // null.
        return items.get(i) != null ? i : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final BlogData item = items.get(position);
        ItemHolder holder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.blog_item_listview, null);

            holder = new ItemHolder();
            holder.title= (TextView) convertView.findViewById(R.id.blog_cell_title);
            holder.date= (TextView) convertView.findViewById(R.id.blog_cell_date);
            holder.category= (TextView) convertView.findViewById(R.id.blog_cell_category);
            holder.postCount= (TextView) convertView.findViewById(R.id.blog_cell_post_count);

            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        holder.index = position;
        // fromHtml resolves markup and entities and toString drops the styling, so a title of "A
        // &amp; B" is shown as plain "A & B".
        Spanned spanned = Html.fromHtml(item.getTitle());
        String title = spanned.toString();

        // The pattern puts hour and minute before day and month and leaves out the year.
        holder.date.setText(MyDateUtils.formatTimestamp("HH:mm dd.MM", item.getPostedTime()));
        holder.title.setText(title);
        // A null name is swapped for an empty string before it reaches setText.
        holder.category.setText(item.getName() != null ? item.getName() : "");
        holder.postCount.setText(String.valueOf(item.getPostCount()));

        return convertView;
    }


    static class ItemHolder {
        int index = 0;
        TextView title;
        TextView date;
        TextView category;
        TextView postCount;
    }

    public LayoutInflater getInflater() {
        return mInflater;
    }

    public void setInflater(LayoutInflater mInflater) {
        this.mInflater = mInflater;
    }

    /**
     * Empties the list and starts a fresh one, so add() can be called straight away, and
     * sends notifyDataSetChanged().
     */
    public void clear(){
        if(items !=null)
            items.clear();

        items = new ArrayList<BlogData>();
        notifyDataSetChanged();
    }

    /**
     * Does not notify the list; call notifyDataSetChanged afterwards, or use the list overload,
     * which notifies once after appending.
     */
    public void add(BlogData item){
        items.add(item);
    }

    public void setItems(ArrayList<BlogData> items) {
        // Keeps the caller's list itself, so later changes to it show up here; null is accepted
        // and getCount treats it as empty.
        this.items = items;
        notifyDataSetChanged();
    }

    public ArrayList<BlogData> getItems() {
        return this.items;
    }

    public void add(ArrayList<BlogData> dataList) {
        for (BlogData contentData : dataList) {
            this.add(contentData);
        }

        // One notification for the whole batch rather than one per item.
        notifyDataSetChanged();
    }
}
