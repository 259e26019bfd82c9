/*
 * Defines a parcelable list item for a group of apps together with its child app items.
 * writeToParcel writes the group, then the item count, then each AppItem in order. CREATOR reads
 * back in that same order, so the two must change together.
 */
package ru.pelrorex.modules.settings.ui.items.apps

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.data.model.apps.OurApps

class AppGroupItem(
        val appGroup: OurApps.AppGroup,
        val appItems: List<AppItem>
) : Item(), Parcelable {

    override val viewType: Int get() = VIEW_TYPE

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        appGroup.writeToParcel(this, flags)
        writeInt(appItems.size)
        appItems.forEach { it.writeToParcel(this, flags) }
    }

    companion object {

        private val VIEW_TYPE = R.layout.item_app_group

        @JvmField
        val CREATOR = object : Parcelable.Creator<AppGroupItem> {
            override fun createFromParcel(parcel: Parcel): AppGroupItem = with(parcel) {
                val appGroup = OurApps.AppGroup.CREATOR.createFromParcel(parcel)
                // readInt returns the count written before the items; for a group with 3 apps it
                // reads 3, and Array then reads three AppItems in sequence.
                val appItems = Array(readInt()) {
                    AppItem.CREATOR.createFromParcel(parcel)
                }
                AppGroupItem(appGroup, appItems.toList())
            }

            override fun newArray(size: Int): Array<AppGroupItem?> = arrayOfNulls(size)
        }
    }
}
