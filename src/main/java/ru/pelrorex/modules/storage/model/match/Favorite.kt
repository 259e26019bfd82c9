package ru.pelrorex.modules.storage.model.match

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A favourite of the user: a match, or a tag (team, player, tournament...). A tag's type is its
 * tag type id (see [TagType]); a match has [TYPE_MATCH]. Tags are found by [tagId], matches by
 * [objectId] (the match id). [position] orders the user's list; below 0 means not set.
 */
@Table(database = SportsDatabase::class, name = "favorites")
class Favorite(
    @PrimaryKey(autoincrement = true) var id: Long = 0,
    @Column var categoryId: Long = 0,
    @Column var objectId: Long = 0,
    @Column var tagId: Long = 0,
    @Column var type: Int = 0,
    @Column var name: String? = null,
    @Column var flagIds: IntArray? = null,
    @Column var imageUrl: String? = null,
    @Column var time: Long = 0,
    @Column var position: Int = -1
) : BaseModel() {

    val isTag: Boolean
        get() = type != TYPE_MATCH

    /**
     * The id the favourite is found by: the tag id of a tag, the object id of a match.
     */
    val realId: Long
        get() = if (isTag) tagId else objectId

    /**
     * The tag type of a tag favourite; null for a match.
     */
    val tagType: TagType?
        get() = if (isTag) TagType.byId(type) else null

    companion object {
        const val TYPE_MATCH = 7

        /**
         * Whether a favourite of this type is kept on the server too: every tag is, a match is
         * not.
         */
        @JvmStatic
        fun isNeedToSync(type: Int): Boolean = type != TYPE_MATCH

        @JvmStatic
        fun isNeedToSync(favorite: Favorite): Boolean = isNeedToSync(favorite.type)

        /**
         * The favourite type of a tag of the given tag type id.
         */
        @JvmStatic
        fun fromTagType(tagType: Int): Int = TagType.byId(tagType).id

        @JvmStatic
        fun fromTagType(tagType: TagType): Int = tagType.id
    }
}
