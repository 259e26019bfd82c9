package ru.pelrorex.modules.settings.data.model.apps

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps empty lists
 * when a key is absent.
 */
class OurApps (
        @SerializedName("main") val main: List<App> = emptyList(),
        @SerializedName("sections") val groups: List<AppGroup> = emptyList(),
) {

    class AppGroup(
            @Suppress("unused")
            @SerializedName("id") private val id: String,
            @SerializedName("title") val title: String,
            @SerializedName("apps") val apps: List<App>
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes id, title, app count, then each app inline; createFromParcel must read in exactly
         * this order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
            out.writeInt(apps.size)
            apps.forEach { it.writeToParcel(out, flags) }
        }

        companion object CREATOR : Parcelable.Creator<AppGroup> {
            override fun createFromParcel(parcel: Parcel): AppGroup {
                // Id and title are required here; a null read back throws NullPointerException.
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                // The count prefix drives the loop, e.g. 2 means two App records follow in
                // sequence.
                val appsCount = parcel.readInt()
                val apps = ArrayList<App>(appsCount)
                repeat(appsCount) {
                    // Uses App.CREATOR directly because writeToParcel wrote each app without class
                    // information.
                    apps.add(App.CREATOR.createFromParcel(parcel))
                }
                return AppGroup(id, title, apps)
            }

            override fun newArray(size: Int): Array<AppGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    class App(
            @SerializedName("name") val name: String,
            @SerializedName("icon") val icon: String?,
            @SerializedName("android") val link: String?,
            @SerializedName("bundle_id_android") val bundleId: String,
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Four strings in fixed order; icon and link may be null, name and bundleId are expected
         * non-null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
            out.writeString(icon)
            out.writeString(link)
            out.writeString(bundleId)
        }

        companion object CREATOR : Parcelable.Creator<App> {
            override fun createFromParcel(parcel: Parcel): App {
                // Kotlin evaluates arguments left to right, so the reads match the write order
                // name, icon, link, bundleId.
                return App(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<App?> {
                return arrayOfNulls(size)
            }
        }
    }

}
