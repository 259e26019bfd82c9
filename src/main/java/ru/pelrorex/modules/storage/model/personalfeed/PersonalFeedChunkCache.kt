package ru.pelrorex.modules.storage.model.personalfeed

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One cached page of the personal feed. A page is found by the object it was loaded from (empty
 * strings and 0 for the first page); the last object of the page is where the next one starts.
 * Its documents are the PersonalFeedElementMeta rows with [id] as their parent, in page order;
 * they go when the page is deleted.
 */
@Table(database = SportsDatabase::class)
class PersonalFeedChunkCache(
    @Column var fromObjectId: String? = null,
    @Column var fromObjectType: String? = null,
    @Column var fromObjectTimestamp: Long = 0,
    @Column var lastObjectId: String? = null,
    @Column var lastObjectType: String? = null,
    @Column var lastObjectTimestamp: Long = 0
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    val meta: List<PersonalFeedElementMeta>?
        get() = SQLite.select()
            .from(PersonalFeedElementMeta::class.java)
            .where(PersonalFeedElementMeta_Table.parentChunkId.eq(id))
            .queryList()

    override fun delete(): Boolean {
        meta?.forEach { it.delete() }
        return super.delete()
    }
}
