/*
 * Links one hash tag's id, name and sport name to a draft: StatusDraft.save writes draftId into
 * each tag just before saving it, and SQLite assigns id on insert.
 */
package ru.pelrorex.modules.storage.model.statuses

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A hash tag attached to the status draft [draftId].
 */
@Table(database = SportsDatabase::class)
class StatusDraftHashTag(
    @Column var tagId: Long = 0,
    @Column var tagName: String? = null,
    @Column var sportName: String? = null
) : BaseModel() {

    @PrimaryKey(autoincrement = true)
    var id: Long = 0

    @Column
    var draftId: Long = 0
}
