package ru.pelrorex.modules.storage.model.feed

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * The id of a document related to the cached document whose key it carries.
 */
@Table(database = SportsDatabase::class)
class RelatedFeedCache(
    @Column var key: String? = null,
    @Column var id: Long = 0
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0
}
