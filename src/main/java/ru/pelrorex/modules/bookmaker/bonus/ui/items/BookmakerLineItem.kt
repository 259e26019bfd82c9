/*
 * Wraps a bookmaker bonus item as a list item that uses the same view type as the widget line
 * item, and is parcelled purely as the wrapped bonus item.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items

import android.os.Parcel
import android.os.Parcelable
import ru.pelrorex.modules.core.ui.items.Item

class BookmakerLineItem(val bonusItem: BookmakerBonusItem) : Item(), Parcelable {
    override val viewType: Int
        get() = VIEW_TYPE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        bonusItem.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val VIEW_TYPE = BookmakerWidgetLineItem.VIEW_TYPE

        @JvmField
        val CREATOR: Parcelable.Creator<BookmakerLineItem> = object : Parcelable.Creator<BookmakerLineItem> {
            // Reads back only what writeToParcel wrote, so both must stay in step with the bonus
            // item's own parcel format.
            override fun createFromParcel(parcel: Parcel) = BookmakerLineItem(BookmakerBonusItem.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<BookmakerLineItem>(size)
        }
    }
}
