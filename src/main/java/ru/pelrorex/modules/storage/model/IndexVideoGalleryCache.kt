package ru.pelrorex.modules.storage.model

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A video gallery of a cached index page. Its videos are the IndexVideoCache rows with the same
 * key: they are saved and deleted together with the gallery, and read when first asked for.
 */
@Table(database = SportsDatabase::class)
class IndexVideoGalleryCache(
    @Column var key: String? = null
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var orderId: Long = 0

    var videos: List<IndexVideoCache>? = null
        get() {
            if (field == null) {
                field = SQLite.select()
                    .from(IndexVideoCache::class.java)
                    .where(IndexVideoCache_Table.key.eq(key))
                    .queryList()
            }
            return field
        }

    override fun save(): Boolean {
        val saved = super.save()
        videos?.forEach { it.save() }
        return saved
    }

    override fun delete(): Boolean {
        videos?.forEach { it.delete() }
        return super.delete()
    }
}
