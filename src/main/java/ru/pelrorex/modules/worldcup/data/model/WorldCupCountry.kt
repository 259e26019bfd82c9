/*
 * Holds one country entry deserialised by Gson, with value equality over all five fields. The
 * repository builds discovery items from it, and toFavorite converts it to a storage Favorite.
 */
package ru.pelrorex.modules.worldcup.data.model

import com.google.gson.annotations.SerializedName

class WorldCupCountry {
    @SerializedName("id")
    val id: Long = 0

    @SerializedName("tag_id")
    val tagId: Long = 0

    /**
     * name and image are lateinit with private setters, so only Gson's reflection fills them.
     * Reading either on an instance Gson did not populate throws
     * UninitializedPropertyAccessException.
     */
    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("flag_id")
    val flagId: Int = 0

    @SerializedName("image")
    lateinit var image: String
        private set

    /**
     * Compares every field, so two entries with the same id but a different image are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorldCupCountry) return false

        if (id != other.id) return false
        if (tagId != other.tagId) return false
        if (name != other.name) return false
        if (flagId != other.flagId) return false
        if (image != other.image) return false

        return true
    }

    /**
     * Combines the same five fields as equals with the usual 31 multiplier, keeping hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + tagId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + flagId.hashCode()
        result = 31 * result + image.hashCode()
        return result
    }

    override fun toString(): String {
        return "WorldCupCountry(id=$id, tagId=$tagId, name=$name, flagId=$flagId, image=$image)"
    }
}
