package ru.pelrorex.modules.storage.model

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A section button of a cached page: its title, its parameters as a serialized Bundle and its
 * position in the page's list.
 */
@Table(database = SportsDatabase::class)
class SectionButtonCache(
    @Column var key: String? = null,
    @Column var buttonTitle: String? = null,
    @Column var buttonParamsBase64: String? = null,
    @Column var position: Int = 0
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0
}
