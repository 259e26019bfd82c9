/*
 * Row model for cached gallery videos. key is an ordinary column, so many rows share it, and the
 * autoincrement orderId tells the rows apart.
 */
package ru.pelrorex.modules.storage.model

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One video of a cached index page video gallery; the gallery's videos share its key.
 */
@Table(database = SportsDatabase::class)
class IndexVideoCache(
    @Column var key: String? = null,
    @Column var id: Long = 0,
    @Column var name: String? = null,
    @Column var link: String? = null,
    @Column var imageThumb: String? = null,
    @Column var commentsCount: Int = 0,
    @Column var rateTotal: Int = 0,
    @Column var isCanVote: Boolean = false,
    @Column var docTypeId: Int = 0,
    @Column var postedTime: Long = 0
) : BaseModel() {

    /**
     * Assigned by SQLite on insert; 0 marks a row not yet saved.
     */
    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0
}
