package ru.pelrorex.modules.storage.model.table

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A cached tournament table, keyed by its id and found by [key]. Its team rows are the
 * TableCommandCache rows with the table's id: they are saved and deleted with the table, and read
 * when first asked for.
 */
@Table(database = SportsDatabase::class)
class TournamentTableCache(
    @PrimaryKey var id: Long? = null,
    @Column var key: String? = null,
    @Column var name: String? = null,
    @Column var categoryId: Long = 0
) : BaseModel() {

    var commands: List<TableCommandCache>? = null
        get() {
            if (field == null) {
                field = SQLite.select()
                    .from(TableCommandCache::class.java)
                    .where(TableCommandCache_Table.tableCacheId.eq(id ?: 0))
                    .queryList()
            }
            return field
        }

    override fun save(): Boolean {
        val saved = super.save()
        commands?.forEach { it.save() }
        return saved
    }

    override fun delete(): Boolean {
        commands?.forEach { it.delete() }
        return super.delete()
    }
}
