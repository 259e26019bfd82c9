package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcelable

/**
 * Common type of the "value" part of body blocks and inline elements; each block type has its own
 * value class (ValuesSerializer writes them back to JSON).
 */
interface Value : Parcelable
