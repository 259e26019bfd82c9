package ru.pelrorex.modules.storage.model.statuses

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A user the current user follows.
 */
@Table(database = SportsDatabase::class)
class StatusFriend(
    @PrimaryKey var userId: Long = 0
) : BaseModel()
