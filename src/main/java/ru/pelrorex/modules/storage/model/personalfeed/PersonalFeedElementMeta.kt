package ru.pelrorex.modules.storage.model.personalfeed

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One document of a cached personal feed page: its doc type and id (and post id), and whether its
 * content is cached with it. [parentChunkId] is the id of its page.
 */
@Table(database = SportsDatabase::class)
class PersonalFeedElementMeta(
    @Column var elementDocTypeId: Int = 0,
    @Column var postId: Long = 0,
    @Column var elementId: Long = 0,
    @Column var hasContent: Boolean = false
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    @Column
    @JvmField
    var parentChunkId: Long = 0

    fun setParentChunkId(parentChunkId: Long) {
        this.parentChunkId = parentChunkId
    }
}
