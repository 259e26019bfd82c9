/*
 * Wraps one BookmakerBonusItem as a single line inside the bookmaker widget, with its own layout
 * as the view type. Parceling delegates entirely to the wrapped item: writeToParcel writes that
 * item's fields, and CREATOR reads them back through BookmakerBonusItem.CREATOR. The wrapper adds
 * no data of its own to the parcel.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item

class BookmakerWidgetLineItem(
    val bonusItem: BookmakerBonusItem
) : Item(), Parcelable {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        bonusItem.writeToParcel(dest, flags)
    }

    companion object {
        val VIEW_TYPE = R.layout.item_bookmaker_widget_line
        /**
         * Android's Parcelable lookup needs CREATOR as a static field.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<BookmakerWidgetLineItem> {
            override fun createFromParcel(parcel: Parcel) =
                BookmakerWidgetLineItem(BookmakerBonusItem.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<BookmakerWidgetLineItem?> = arrayOfNulls(size)
        }
    }
}
