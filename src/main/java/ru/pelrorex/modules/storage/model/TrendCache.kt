/*
 * Declares the trends of a cached page as DBFlow table rows grouped by key, each keeping its own
 * trend id apart from the row's orderId.
 */
package ru.pelrorex.modules.storage.model

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One trend of a cached page, grouped by key.
 */
@Table(database = SportsDatabase::class)
class TrendCache(
    @Column var key: String? = null,
    @Column var id: Long = 0,
    @Column var name: String? = null,
    @Column var image: String? = null,
    @Column var statusesCount: Int = 0,
    @Column var newsCount: Int = 0,
    @Column var place: Int = 0,
    @Column var applink: String? = null,
    @Column var docTypeId: Int = 0
) : BaseModel() {

    /**
     * orderId, not id, is the row identity, and SQLite assigns it on insert.
     */
    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0
}
