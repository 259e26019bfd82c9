/*
 * Defines the DBFlow row for one cached poll variant. Each constructor property is a column, while
 * variantId only seeds the primary key.
 */
package ru.pelrorex.modules.storage.model.polls

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A cached poll variant, keyed by the variant id; [isSelected] marks the variant the user voted
 * for.
 */
@Table(database = SportsDatabase::class)
class PollVariantCache(
    @Column var pollId: Long = 0,
    variantId: Long = 0,
    @Column var votes: Int = 0,
    @Column var title: String? = null,
    @Column var votesPercent: Int = 0,
    @Column var isSelected: Boolean = false,
    @Column var tagId: Long = 0,
    @Column var tagName: String? = null,
    @Column var tagImg: String? = null,
    @Column var bookmakerText: String? = null,
    @Column var bookmakerCoef: String? = null
) : BaseModel() {

    /**
     * The key is the variant id alone, not paired with pollId, and has no autoincrement, so
     * callers must supply it.
     */
    @PrimaryKey
    var id: Long = variantId
}
