/*
 * Match-screen item for one bookmaker, with optional odds, block buttons and popup details; it
 * counts as loaded once odds or block data exist. PopupData can travel in a Parcel: writeToParcel
 * writes its nine fields in a fixed order, and Creator reads them back in that same order, storing
 * the bookmaker by its name.
 */
package ru.pelrorex.modules.match.ui.items.bookmaker

import android.os.Parcel
import android.os.Parcelable

import ru.pelrorex.modules.core.bookmakers.Bookmaker
import ru.pelrorex.modules.match.legacy.ui.items.match.MatchViewItem

class BookmakerBlockItem(
    val bookmaker: Bookmaker,
    val coefs: CoefsData?,
    val blockData: BookmakerBlockData?,
    val popupData: PopupData?,
    viewType: Int
) : MatchViewItem(viewType) {

    /**
     * popupData does not count here: an item with only popupData set is not loaded, while one with
     * coefs null but blockData set is.
     */
    fun isLoaded(): Boolean {
        return coefs != null || blockData != null
    }

    class CoefsData(
        val url: String,
        val coef1stTeam: String,
        val coefDraw: String,
        val coef2ndTeam: String
    )

    class BookmakerBlockData(
        val bonusButtonUrl: String?,
        val broadcastButtonUrl: String?,
        val bonusButtonText: String,
        val bonusButtonImage: String?,
        val broadcastButtonText: String?
    )

    class PopupData(
        val bookmaker: Bookmaker,
        val logoResId: Int,
        val logoUrl: String?,
        val title: String,
        val text: String,
        val buttonText: String,
        val buttonUrl: String,
        val buttonColor: Int,
        val imageUrl: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match the reads in createFromParcel; swapping two writes would
         * hand values to the wrong fields or break the non-null reads.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(bookmaker.name)
            out.writeInt(logoResId)
            out.writeString(logoUrl)
            out.writeString(title)
            out.writeString(text)
            out.writeString(buttonText)
            out.writeString(buttonUrl)
            out.writeInt(buttonColor)
            out.writeString(imageUrl)
        }

        class Creator : Parcelable.Creator<PopupData> {
            override fun createFromParcel(parcel: Parcel): PopupData {
                // Every string except logoUrl is read with !!, so a null in any of those slots
                // makes this throw, as does a stored name that Bookmaker.valueOf does not
                // recognise.
                return PopupData(
                    Bookmaker.valueOf(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<PopupData?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PopupData> = Creator()
        }
    }
}
