/*
 * Adapter that feeds ContentData items to a list view using the gallery row layout. The list is
 * replaced as a whole through setItems or setPhotoDataList, and both of these notify the list.
 * getItem and getItemId read from that list. getView inflates or reuses a row carrying a
 * ViewKeeper tag.
 */
package ru.pelrorex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.api.news.object.ContentData;

public class PhotoAdapter extends BaseAdapter {

    private ArrayList<ContentData> photoDataList = new ArrayList<ContentData>();
    LayoutInflater mInflater;

    public PhotoAdapter(Context context) {
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return getPhotoDataList().size();
    }

    @Override
    public ContentData getItem(int i) {
        // An index at or past the end yields a new ContentData instead of throwing; with 3 items,
        // getItem(3) returns a fresh object, while a negative index still reaches get and throws.
        return getPhotoDataList().size()>i?getPhotoDataList().get(i):new ContentData();
    }

    @Override
    public long getItemId(int position) {
        // Read through getItem, so a position past the end gives the id of a freshly made
        // ContentData.
        return getItem(position).getId();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewKeeper keeper;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gallery_item_listview, null, true);
            keeper = new ViewKeeper();
            convertView.setTag(keeper);
        } else {
            keeper = (ViewKeeper) convertView.getTag();
        }
        return convertView;
    }

    public class ViewKeeper {
        private TextView text;
        private ImageView img;
        private int position;

        public int getPosition() {
            return position;
        }
        public void setPosition(int position) {
            this.position = position;
        }

        public TextView getText() {
            return text;
        }

        public void setText(TextView text) {
            this.text = text;
        }

        public ImageView getImg() {
            return img;
        }

        public void setImg(ImageView img) {
            this.img = img;
        }
    }

    public void setItems(ArrayList<ContentData> itemsBS) {
        setPhotoDataList(itemsBS);
    }

    public ArrayList<ContentData> getPhotoDataList() {
        return photoDataList;
    }

    public void setPhotoDataList(ArrayList<ContentData> photoDataList) {
        // Keeps the caller's list rather than a copy, and notifies so the list view re-reads the
        // count and rows.
        this.photoDataList = photoDataList;
        notifyDataSetChanged();
    }
}
