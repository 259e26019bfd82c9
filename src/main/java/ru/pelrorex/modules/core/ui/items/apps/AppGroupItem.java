/*
 * Holds one app group together with the app items listed under it, as a list entry whose view type
 * is a layout resource id. It can travel through a Parcel: writeToParcel writes the group and then
 * the item list, and the Parcel constructor reads them back in that same order.
 */
package ru.pelrorex.modules.core.ui.items.apps;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.settings.data.model.apps.OurApps;
import ru.pelrorex.modules.core.ui.items.Item;

public class AppGroupItem extends Item implements Parcelable {
	/**
	 * CREATOR is how Android rebuilds an AppGroupItem from a Parcel, and newArray gives typed
	 * arrays of the requested size.
	 */
	public static final Parcelable.Creator<AppGroupItem> CREATOR = new Parcelable.Creator<AppGroupItem>() {
		public AppGroupItem createFromParcel(Parcel in) {
			return new AppGroupItem(in);
		}

		public AppGroupItem[] newArray(int size) {
			return new AppGroupItem[size];
		}
	};

	/**
	 * The layout id doubles as the view type, so item kinds stay distinct as long as their layouts
	 * differ.
	 */
	public static final int VIEW_TYPE = R.layout.item_app_group;

	private OurApps.AppGroup appGroup;
	private List<AppItem> appItems;
	
	public AppGroupItem(OurApps.AppGroup appGroup, List<AppItem> appItems) {
		this.appGroup = appGroup;
		this.appItems = appItems;
	}

	public AppGroupItem(Parcel in) {
		appGroup = in.readParcelable(OurApps.AppGroup.class.getClassLoader());
		// A fresh ArrayList is filled by readList, so the rebuilt item owns its own list rather
		// than sharing the sender's.
		appItems = new ArrayList<AppItem>();
		in.readList(appItems, AppItem.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(appGroup, flags);
		dest.writeList(appItems);
	}

	@Override
	public int getViewType() {
		return VIEW_TYPE;
	}

	public OurApps.AppGroup getAppGroup() {
		return appGroup;
	}
	
	/**
	 * Returns the stored list itself, the same reference passed to the constructor, so edits by
	 * the caller change this item.
	 */
	public List<AppItem> getAppItems() {
		return appItems;
	}
}
