package ru.pelrorex.modules.storage.model.feed

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * The section last chosen in a category; one row per category.
 */
@Table(database = SportsDatabase::class)
class SelectedSection(
    @PrimaryKey var categoryId: Long = 0,
    @Column var sectionName: String? = null
) : BaseModel()
