/*
 * Holds one cached feed entry as a row of the FeedCache table, with every other field a column.
 * The document id arrives as the constructor parameter feedId and is copied into the plain column
 * id. Because id is not a key, the same document may appear in many rows, for example under
 * different list keys. orderId is the only primary key and is left out of the constructor; it
 * stays 0 until the database assigns it on insert.
 */
package ru.pelrorex.modules.storage.model.feed

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One feed document (news, post, video...) of a cached list; the rows of one list share its key.
 * Nested parts of the document (structured body, content option, social image, all authors) are
 * kept as JSON.
 */
@Table(database = SportsDatabase::class)
class FeedCache(
    @Column var key: String? = null,
    feedId: Long = 0,
    @Column var title: String? = null,
    @Column var name: String? = null,
    @Column var desc: String? = null,
    @Column var content: String? = null,
    @Column var structuredBody: String? = null,
    @Column var docTypeId: Int = 0,
    @Column var objClass: String? = null,
    @Column var userName: String? = null,
    @Column var blogName: String? = null,
    @Column var blogTitle: String? = null,
    @Column var categoryId: Long = 0,
    @Column var postedTime: Long = 0,
    @Column var commentsCount: Int = 0,
    @Column var authors: List<String>? = null,
    @Column var sourceLinkTitle: String? = null,
    @Column var sourceLinkHref: String? = null,
    @Column var contentOption: String? = null,
    @Column var image: String? = null,
    @Column var imageThumb: String? = null,
    @Column var briefMedia: String? = null,
    @Column var socialImage: String? = null,
    @Column var link: String? = null,
    @Column var nick: String? = null,
    @Column var isHot: Boolean = false,
    @Column var blogId: Long = 0,
    @Column var postId: Long = 0,
    @Column var userId: Long = 0,
    @Column var ratePlus: Int = 0,
    @Column var rateMinus: Int = 0,
    @Column var rateTotal: Int = 0,
    @Column var appLink: String? = null,
    @Column var isCanVote: Boolean = false,
    @Column var isSpecialWithoutFeed: Boolean = false,
    @Column var allAuthors: String? = null,
    @Column var isCommentsDisabled: Boolean = false,
    @Column var isMain: Boolean = false
) : BaseModel() {

    // SQLite assigns this value on insert and the table adapter writes it back into the object. 0
    // marks an object that has not been stored, and the assigned values grow with insertion order.
    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0

    /**
     * The id of the cached document.
     */
    @Column
    var id: Long = feedId
}
