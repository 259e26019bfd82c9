package ru.pelrorex.modules.storage.model

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A section title of a cached page: the section's doc type, its title and its position in the
 * page's list.
 */
@Table(database = SportsDatabase::class)
class SectionTitleCache(
    @Column var key: String? = null,
    @Column var sectionDocTypeId: Int = 0,
    @Column var sectionTitle: String? = null,
    @Column var position: Int = 0
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0
}
