package ru.pelrorex.modules.storage.model.feed

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A bookmarked or read document, kept in the `BookmarkMeta` table. [collection] tells the list it
 * belongs to (bookmarks or reading history); a document is kept once per collection, identified
 * by [id] and [docTypeId], so saving it again replaces the stored row. The document's content is
 * kept in the file [fileName].
 */
@Table(database = SportsDatabase::class, name = "BookmarkMeta")
class BookmarkCache(
    @PrimaryKey var id: Long = 0,
    @Column var docType: String? = null,
    @Column var uniqueHash: String? = null,
    @PrimaryKey var docTypeId: Int = 0,
    @Column var title: String? = null,
    @Column var url: String? = null,
    @Column var blogTitle: String? = null,
    @Column var categoryId: Long = 0,
    @Column var postedTime: Long = 0,
    @Column var blogDocId: Long = 0,
    @Column var postedTimeShort: Long = 0,
    @Column var fileName: String? = null,
    @Column var bookmarkTime: Long = System.currentTimeMillis(),
    @PrimaryKey var collection: Int = 0
) : BaseModel()
