/*
 * Carries the settings for a match-center screen and moves them through Android parcels. The
 * secondary constructor reads a parcel in exactly the order writeToParcel writes it. The nested
 * Options class reads and writes its three flags in the same way, and they sit between initialDate
 * and the nullable booleans. Derived properties turn the tournament list and Options flags into
 * availability checks. Any change to field order on one side must be matched on the other.
 */
package ru.pelrorex.modules.core.navigator

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDate
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget
import ru.pelrorex.modules.core.applinks.core.AppLink

data class MatchCenterConfig(
    val categoryId: Long = -1,
    val tournamentIds: List<String> = emptyList(),
    val startDate: LocalDate? = null,
    val endDate: LocalDate? = null,
    val initialDate: LocalDate? = null,
    val options: Options = Options(),
    val coefsEnabledByDefault: Boolean? = null,
    val xgEnabledByDefault: Boolean? = null,
    val matchesWithPromo: Int = 0,
    val coefsTarget: BookmakerCoefsTarget = BookmakerCoefsTarget.DEFAULT,
    val discoveryEnabled: Boolean = true,
    val appLink: AppLink? = null,
) : Parcelable {

    /**
     * True only for exactly one tournament id. An empty list counts as not single, so it also
     * makes toggleAllTournamentsAvailable true.
     */
    val isSingleTournament: Boolean
        get() = tournamentIds.size == 1

    /**
     * Null unless the list has exactly one element, so first() never runs on an empty list.
     */
    val singleTournamentId: String?
        get() = tournamentIds.takeIf { isSingleTournament }?.first()

    val toggleAllTournamentsAvailable: Boolean
        get() = !isSingleTournament

    /**
     * With one tournament and all three Options flags false, this is false. An empty tournament
     * list alone makes it true.
     */
    val optionsContentAvailable: Boolean
        get() = toggleAllTournamentsAvailable || options.available

    /**
     * A read out of order shifts every later read. The !! calls assume the list and enum name were
     * written non-null, and valueOf throws for an unknown name.
     */
    constructor(parcel: Parcel) : this(
        categoryId = parcel.readLong(),
        tournamentIds = parcel.createStringArrayList()!!,
        startDate = parcel.readSerializable() as LocalDate?,
        endDate = parcel.readSerializable() as LocalDate?,
        initialDate = parcel.readSerializable() as LocalDate?,
        options = Options.createFromParcel(parcel),
        // Nullable booleans are written as a presence flag followed by the value
        coefsEnabledByDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        xgEnabledByDefault = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        matchesWithPromo = parcel.readInt(),
        coefsTarget = BookmakerCoefsTarget.valueOf(parcel.readString()!!),
        discoveryEnabled = parcel.readInt() != 0,
        appLink = if (parcel.readInt() != 0) AppLink.CREATOR.createFromParcel(parcel) else null,
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeLong(categoryId)
            writeStringList(tournamentIds)
            writeSerializable(startDate)
            writeSerializable(endDate)
            writeSerializable(initialDate)
            options.writeToParcel(out, flags)
            // Example: true writes 1 then 1, false writes 1 then 0, and null writes only 0, so the
            // reader takes one or two ints per nullable boolean.
            if (coefsEnabledByDefault == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (coefsEnabledByDefault) 1 else 0)
            }
            if (xgEnabledByDefault == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (xgEnabledByDefault) 1 else 0)
            }
            writeInt(matchesWithPromo)
            // Stored by enum name, so renaming a BookmakerCoefsTarget constant breaks reading
            // parcels that hold the old name.
            writeString(coefsTarget.name)
            writeInt(if (discoveryEnabled) 1 else 0)
            // A presence flag of 1 is followed by the AppLink's own parcel data, which
            // AppLink.CREATOR reads back in the secondary constructor.
            if (appLink == null) {
                writeInt(0)
            } else {
                writeInt(1)
                appLink.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents() = 0

    data class Options(
        val coefsAvailable: Boolean = true,
        val xgAvailable: Boolean = true,
        val extraSettingsAvailable: Boolean = true,
    ) : Parcelable {

        /**
         * True if any of the three flags is set. With all of them false, optionsContentAvailable
         * depends only on the tournament count.
         */
        val available: Boolean
            get() = anyExtraStatSettingAvailable || extraSettingsAvailable

        val anyExtraStatSettingAvailable: Boolean
            get() = coefsAvailable || xgAvailable

        val allExtraStatSettingsAvailable: Boolean
            get() = coefsAvailable && xgAvailable

        /**
         * The positional order coefsAvailable, xgAvailable, extraSettingsAvailable must match
         * writeToParcel below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (coefsAvailable) 1 else 0)
            out.writeInt(if (xgAvailable) 1 else 0)
            out.writeInt(if (extraSettingsAvailable) 1 else 0)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Options> {

            override fun createFromParcel(parcel: Parcel) = Options(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Options?>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<MatchCenterConfig> {

        override fun createFromParcel(parcel: Parcel) = MatchCenterConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MatchCenterConfig?>(size)
    }
}
