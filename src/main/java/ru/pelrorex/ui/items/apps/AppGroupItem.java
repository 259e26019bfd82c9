/*
 * A list row holding one app group with its app entries, which can be written to an Android Parcel
 * and rebuilt from it. The Parcel constructor must read the group and then the list in the same
 * order that writeToParcel writes them, so the two methods have to change together.
 */
package ru.pelrorex.ui.items.apps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.api.model.OurApps;
import ru.pelrorex.ui.items.Item;

public class AppGroupItem extends Item implements Parcelable {

    /**
     * Android calls this to rebuild instances from a Parcel; it hands the work to the Parcel
     * constructor.
     */
    public static final Creator<AppGroupItem> CREATOR = new Creator<AppGroupItem>() {
        @Override public AppGroupItem createFromParcel(Parcel parcel) {
            return new AppGroupItem(parcel);
        }

        @Override public AppGroupItem[] newArray(int size) {
            return new AppGroupItem[size];
        }
    };

    private OurApps.AppGroup appGroup;
    private List<AppItem> appItems;

    public AppGroupItem(OurApps.AppGroup appGroup, List<AppItem> appItems) {
        this.appGroup = appGroup;
        this.appItems = appItems;
    }

    public AppGroupItem(Parcel parcel) {
        this.appGroup = parcel.readParcelable(OurApps.AppGroup.class.getClassLoader());
        // A fresh list is made first because readList fills a list it is given rather than
        // returning a new one.
        this.appItems = new ArrayList<AppItem>();
        parcel.readList(appItems, AppItem.class.getClassLoader());
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(appGroup, flags);
        dest.writeList(appItems);
    }

    @Override public int describeContents() {
        return 0;
    }

    // Layout resource id
    @Override public int getViewType() {
        return 2130903233;
    }

    public OurApps.AppGroup getAppGroup() {
        return appGroup;
    }

    public List<AppItem> getAppItems() {
        return appItems;
    }
}
