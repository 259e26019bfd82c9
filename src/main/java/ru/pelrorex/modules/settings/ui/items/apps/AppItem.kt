/*
 * Defines a list item that wraps one app and parcels it by delegating fully to OurApps.App.
 * writeToParcel writes only the app, and CREATOR rebuilds the item from what the app's creator
 * reads back.
 */
package ru.pelrorex.modules.settings.ui.items.apps

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.data.model.apps.OurApps

class AppItem(
        val app: OurApps.App
) : Item(), Parcelable {

    override val viewType: Int get() = VIEW_TYPE

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        app.writeToParcel(parcel, flags)
    }

    companion object {

        /**
         * The layout id doubles as the view type, keeping it distinct from the group item's.
         */
        val VIEW_TYPE = R.layout.item_app

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppItem> {
            override fun createFromParcel(parcel: Parcel): AppItem {
                return AppItem(OurApps.App.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<AppItem?> = arrayOfNulls(size)
        }
    }
}
