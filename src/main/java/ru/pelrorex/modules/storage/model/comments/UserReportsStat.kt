package ru.pelrorex.modules.storage.model.comments

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * How many of a user's comments the current user reported.
 */
@Table(database = SportsDatabase::class)
class UserReportsStat(
    @PrimaryKey var userId: Long = 0,
    @Column var reportsCount: Int = 0
) : BaseModel()
