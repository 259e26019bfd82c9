package ru.pelrorex.modules.storage.model.polls

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * Links a cached poll to the cached feed (key) that holds it.
 */
@Table(database = SportsDatabase::class)
class FeedPollCache(
    @PrimaryKey var key: String? = null,
    @PrimaryKey var pollId: Long = 0
) : BaseModel()
