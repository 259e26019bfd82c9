package ru.pelrorex.modules.storage.model.match

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A block of matches of a cached page. Its matches are the MatchCache rows with the same key:
 * they are saved and deleted together with the block, and read when first asked for.
 */
@Table(database = SportsDatabase::class)
class MatchesBlockCache(
    @Column var key: String? = null
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0

    var matches: List<MatchCache>? = null
        get() {
            if (field == null) {
                field = SQLite.select()
                    .from(MatchCache::class.java)
                    .where(MatchCache_Table.key.eq(key))
                    .queryList()
            }
            return field
        }

    override fun save(): Boolean {
        val saved = super.save()
        matches?.forEach { it.save() }
        return saved
    }

    override fun delete(): Boolean {
        matches?.forEach { it.delete() }
        return super.delete()
    }
}
