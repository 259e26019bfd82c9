/*
 * Adapter that feeds gallery rows to a list view from a PhotoGalleriesData holder. Count, items
 * and ids are all read from that holder. setGalleries, add and setItems change it and then notify
 * the list. getView inflates the row layout on first use and reuses it afterwards, keeping a
 * ViewKeeper in the view tag.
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
import ru.pelrorex.api.photo.object.PhotoGalleriesData;
import ru.pelrorex.api.photo.object.PhotoGalleryData;

public class GalleriesAdapter extends BaseAdapter {

    /**
     * Starts as a freshly made holder, so an adapter built with the context-only constructor still
     * has one to read from and add to; the two-argument constructor replaces it with the caller's
     * object.
     */
    PhotoGalleriesData mGalleries = new PhotoGalleriesData();
    LayoutInflater mInflater;

    public GalleriesAdapter(Context context, PhotoGalleriesData photogalleries) {
        this.mGalleries = photogalleries;
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public GalleriesAdapter(Context context) {
        mInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mGalleries.getPhotogalleries().size();
    }

    @Override
    public PhotoGalleryData getItem(int position) {
        return mGalleries.getPhotogallery(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the gallery itself rather than its position, so it stays with that
        // gallery if the order changes.
        return mGalleries.getPhotogallery(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewKeeper keeper;

        if (convertView == null) {
            // With a null root the attach flag has no effect, and the inflated view is returned
            // unattached.
            convertView = mInflater.inflate(R.layout.gallery_item_listview, null, true);
            keeper = new ViewKeeper();
            convertView.setTag(keeper);
       } else {
            keeper = (ViewKeeper) convertView.getTag();
        }
        return convertView;
    }

    public PhotoGalleriesData getGalleries() {
        return mGalleries;
    }

    /**
     * Replaces the whole holder object, whereas setItems swaps the list inside the current holder.
     */
    public void setGalleries(PhotoGalleriesData mGalleries) {
        this.mGalleries = mGalleries;
        notifyDataSetChanged();
    }

    /**
     * Appends each gallery to the current holder and notifies once after the loop.
     */
    public void add(ArrayList<PhotoGalleryData> galleryList) {
        for (PhotoGalleryData galleryData : galleryList) {
            this.mGalleries.add(galleryData);
        }

        notifyDataSetChanged();
    }

    public void setItems(ArrayList<PhotoGalleryData> galleryList) {
        this.mGalleries.setGalleries(galleryList);
        notifyDataSetChanged();
    }

    public ArrayList<PhotoGalleryData> getItems() {
        return this.mGalleries.getGalleriesArray();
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
}
