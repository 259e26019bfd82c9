/*
 * A bookmaker bonus row that holds display text, links and optional colour overrides, and can be
 * compared by a diffing adapter and passed through an Android Parcel. areItemsTheSame treats two
 * rows as the same item when their names match. areContentsTheSame then compares only the fields
 * it lists. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order with the same types, because a parcel is read back strictly in sequence.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.items

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.bookmaker.bonus.BookmakerBonusItemColorType
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.DiffItem

class BookmakerBonusItem(
    val name: String,
    val bigLogo: String,
    private val bettingPartnerId: Int,
    val bonus: String,
    private val promoCode: String,
    val url: String,
    val descriptionShort: String,
    val descriptionFull: String,
    private val priority: String,
    private val status: String,
    val sportsRating: String,
    val recommendation: Boolean,
    val bgColor: String?,
    val textColor: String?,
    val buttonBgColor: String?,
    val buttonTextColor: String?,
    val buttonInfoBgColor: String?,
    val buttonInfoTextColor: String?,
    val starFillColor: String?,
    val starBlankColor: String?,
    val itemColorType: BookmakerBonusItemColorType,
) : Item(), DiffItem<BookmakerBonusItem>, Parcelable {

    override val viewType: Int
        get() = VIEW_TYPE

    override fun areItemsTheSame(newItem: BookmakerBonusItem): Boolean =
        name == newItem.name

    /**
     * bettingPartnerId, promoCode, descriptionFull, priority, status and itemColorType are not
     * compared here, so a change in only those fields leaves the contents equal.
     */
    override fun areContentsTheSame(newItem: BookmakerBonusItem): Boolean =
        name == newItem.name
                && bigLogo == newItem.bigLogo
                && bonus == newItem.bonus
                && url == newItem.url
                && descriptionShort == newItem.descriptionShort
                && sportsRating == newItem.sportsRating
                && recommendation == newItem.recommendation
                && bgColor == newItem.bgColor
                && textColor == newItem.textColor
                && buttonBgColor == newItem.buttonBgColor
                && buttonTextColor == newItem.buttonTextColor
                && buttonInfoBgColor == newItem.buttonInfoBgColor
                && buttonInfoTextColor == newItem.buttonInfoTextColor
                && starFillColor == newItem.starFillColor
                && starBlankColor == newItem.starBlankColor

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(bigLogo)
            writeInt(bettingPartnerId)
            writeString(bonus)
            writeString(promoCode)
            writeString(url)
            writeString(descriptionShort)
            writeString(descriptionFull)
            writeString(priority)
            writeString(status)
            writeString(sportsRating)
            // The Boolean is stored as an int, 1 or 0, and read back as readInt() != 0.
            writeInt(if (recommendation) 1 else 0)
            // The colour fields may be null; writeString accepts null and the reader skips the !!,
            // so null round-trips unchanged.
            writeString(bgColor)
            writeString(textColor)
            writeString(buttonBgColor)
            writeString(buttonTextColor)
            writeString(buttonInfoBgColor)
            writeString(buttonInfoTextColor)
            writeString(starFillColor)
            writeString(starBlankColor)
            // The enum is stored by constant name. On read, valueOf throws
            // IllegalArgumentException if that name no longer matches a constant.
            writeString(itemColorType.name)
        }
    }

    companion object {
        /**
         * The layout resource id also serves as the adapter view type.
         */
        val VIEW_TYPE = R.layout.item_bookmaker_bonus

        @JvmField
        val CREATOR = object : Parcelable.Creator<BookmakerBonusItem> {

            override fun createFromParcel(parcel: Parcel): BookmakerBonusItem = with(parcel) {
                // Reads follow the write order exactly. Each non-null field uses !!, so a null
                // string in any of those slots throws NullPointerException.
                BookmakerBonusItem(
                    name = readString()!!,
                    bigLogo = readString()!!,
                    bettingPartnerId = readInt(),
                    bonus = readString()!!,
                    promoCode = readString()!!,
                    url = readString()!!,
                    descriptionShort = readString()!!,
                    descriptionFull = readString()!!,
                    priority = readString()!!,
                    status = readString()!!,
                    sportsRating = readString()!!,
                    recommendation = readInt() != 0,
                    bgColor = readString(),
                    textColor = readString(),
                    buttonBgColor = readString(),
                    buttonTextColor = readString(),
                    buttonInfoBgColor = readString(),
                    buttonInfoTextColor = readString(),
                    starFillColor = readString(),
                    starBlankColor = readString(),
                    itemColorType = BookmakerBonusItemColorType.valueOf(readString()!!),
                )
            }

            override fun newArray(size: Int): Array<BookmakerBonusItem?> = arrayOfNulls(size)
        }
    }
}
