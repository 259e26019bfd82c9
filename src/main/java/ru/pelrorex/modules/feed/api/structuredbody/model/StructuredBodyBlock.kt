/*
 * Gives every body block a BlockType and a raw string, and requires it to be Parcelable.
 */
package ru.pelrorex.modules.feed.api.structuredbody.model

import android.os.Parcelable

interface StructuredBodyBlock : Parcelable {
    val type : BlockType
    val raw : String
}
