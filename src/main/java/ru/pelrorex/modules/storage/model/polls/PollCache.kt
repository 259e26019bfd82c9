/*
 * Caches one poll with its answer variants. The primary key id comes from the constructor's
 * pollId. Variants are loaded from PollVariantCache by that id on first read and then kept, so
 * save and delete act on the same list the caller sees.
 */
package ru.pelrorex.modules.storage.model.polls

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A cached poll, keyed by the poll id. Its variants are the PollVariantCache rows with the same
 * poll id: they are saved and deleted together with the poll, and read when first asked for.
 */
@Table(database = SportsDatabase::class)
class PollCache(
    pollId: Long = 0,
    @Column var votes: Int = 0,
    @Column var title: String? = null,
    @Column var brief: String? = null,
    @Column var image: String? = null,
    @Column var url: String? = null,
    @Column var docTypeId: Int = 0,
    @Column var commentsCount: Int = 0,
    @Column var isAuthorizedOnly: Boolean = false,
    @Column var stateCode: String? = null,
    @Column var bookmakerPromoTitle: String? = null,
    @Column var bookmakerPromoText: String? = null,
    @Column var bookmakerPromoLogo: String? = null,
    @Column var bookmakerPromoLineUrl: String? = null,
    @Column var bookmakerPromoUrl: String? = null,
    @Column var isBranding: Boolean = false
) : BaseModel() {

    @PrimaryKey
    var id: Long = pollId

    var variants: List<PollVariantCache>? = null
        get() {
            // Null means the variants are not loaded yet. A list the caller assigns, even an empty
            // one, is kept and no query runs.
            if (field == null) {
                field = SQLite.select()
                    .from(PollVariantCache::class.java)
                    .where(PollVariantCache_Table.pollId.eq(id))
                    .queryList()
            }
            return field
        }

    override fun save(): Boolean {
        // The poll row is written before its variants, and the result reports only the poll's own
        // save.
        val saved = super.save()
        variants?.forEach { it.save() }
        return saved
    }

    override fun delete(): Boolean {
        // Variants are deleted first. If they were never read, this loads them from the table so
        // none are left behind.
        variants?.forEach { it.delete() }
        return super.delete()
    }
}
