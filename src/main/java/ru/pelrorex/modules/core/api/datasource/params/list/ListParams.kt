package ru.pelrorex.modules.core.api.datasource.params.list

import android.os.Parcelable

/**
 * Which page of a list a data source is asked for; kept in fragment arguments, so Parcelable.
 */
interface ListParams : Parcelable {
    val offset: Int
}
