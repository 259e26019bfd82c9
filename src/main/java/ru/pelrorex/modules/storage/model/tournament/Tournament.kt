package ru.pelrorex.modules.storage.model.tournament

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A tournament of the site's tournament list, stored by id. [isPopular] marks the tournaments of
 * the popular list; [isChecked] (not stored) marks those shown in the sidebar. Two tournaments
 * with the same id are equal.
 */
@Table(database = SportsDatabase::class)
class Tournament(
    @PrimaryKey var id: Long = 0,
    @Column var name: String? = null,
    @Column var logo: String? = null,
    @Column var priority: Int = 0,
    @Column var isPopular: Boolean = false
) : BaseModel() {

    @Transient
    var isChecked: Boolean = false

    override fun equals(other: Any?): Boolean = other is Tournament && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
