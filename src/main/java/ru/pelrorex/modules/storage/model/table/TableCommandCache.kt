package ru.pelrorex.modules.storage.model.table

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * One team row of the cached tournament table [tableCacheId].
 */
@Table(database = SportsDatabase::class)
class TableCommandCache(
    @PrimaryKey var id: Long = 0,
    @PrimaryKey var tableCacheId: Long = 0,
    @Column var groupName: String? = null,
    @Column var conferenceName: String? = null,
    @Column var name: String? = null,
    @Column var logo: String? = null,
    @Column var flagId: Int = 0,
    @Column var tagId: Long = 0,
    @Column var place: Int = 0,
    @Column var matches: Int = 0,
    @Column var wins: Int = 0,
    @Column var drawns: Int = 0,
    @Column var defeats: Int = 0,
    @Column var score: Int = 0,
    @Column var goals: Int = 0,
    @Column var conferencePlace: Int = 0,
    @Column var concededGoals: Int = 0,
    @Column var color: Int? = null
) : BaseModel()
