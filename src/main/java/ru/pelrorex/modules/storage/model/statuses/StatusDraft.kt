package ru.pelrorex.modules.storage.model.statuses

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A status the user started writing: its text and attachment. Its hash tags are the
 * StatusDraftHashTag rows with the draft's id: they are saved with the draft and read when first
 * asked for.
 */
@Table(database = SportsDatabase::class)
class StatusDraft : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    @Column
    var text: String? = null

    @Column
    var attachedWebUrl: String? = null

    @Column
    var attachedFileUri: String? = null

    var attachedHashTags: List<StatusDraftHashTag>? = null
        get() {
            if (field == null && id > 0) {
                field = SQLite.select()
                    .from(StatusDraftHashTag::class.java)
                    .where(StatusDraftHashTag_Table.draftId.eq(id))
                    .queryList()
            }
            return field
        }

    override fun save(): Boolean {
        val saved = super.save()
        if (attachedHashTags != null) {
            SQLite.delete(StatusDraftHashTag::class.java)
                .where(StatusDraftHashTag_Table.draftId.eq(id))
                .execute()
        }
        attachedHashTags?.forEach {
            it.draftId = id
            it.save()
        }
        return saved
    }

    override fun delete(): Boolean {
        attachedHashTags?.forEach { it.delete() }
        return super.delete()
    }
}
