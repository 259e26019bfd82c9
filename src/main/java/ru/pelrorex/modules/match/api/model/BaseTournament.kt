package ru.pelrorex.modules.match.api.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A tournament's id and name. Java subclasses read both from a parcel (BaseTournament(Parcel));
 * Kotlin subclasses override [id] and [name] with their own properties.
 */
open class BaseTournament() : Parcelable {
    private var parcelId: Long = 0
    private var parcelName: String? = null

    open val id: Long get() = parcelId
    open val name: String? get() = parcelName

    protected open fun canEqual(other: Any?): Boolean = other is BaseTournament

    // Tournaments are equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BaseTournament) return false
        return other.canEqual(this) && id == other.id
    }

    override fun hashCode(): Int {
        val id = id
        return (id ushr 32 xor id).toInt() + 59
    }

    override fun toString(): String = "BaseTournament(id=$id, name=$name)"

    /** Parcelable */

    constructor(parcel: Parcel) : this() {
        parcelId = parcel.readLong()
        parcelName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseTournament> = object : Parcelable.Creator<BaseTournament> {
            override fun createFromParcel(source: Parcel): BaseTournament = BaseTournament(source)

            override fun newArray(size: Int): Array<BaseTournament?> = arrayOfNulls(size)
        }
    }
}
