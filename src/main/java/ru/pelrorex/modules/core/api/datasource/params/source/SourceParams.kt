package ru.pelrorex.modules.core.api.datasource.params.source

import android.os.Parcelable

/**
 * Which list a data source serves (a category, a tag, ...); kept in fragment arguments and saved
 * state, so Parcelable.
 */
interface SourceParams : Parcelable
