package ru.pelrorex.modules.storage.model.match

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A favourite tag change ([isAdd] true for an addition) waiting to be sent to the server.
 */
@Table(database = SportsDatabase::class, name = "favorites_sync_operations")
class FavoriteSyncOperation(
    @PrimaryKey var tagId: Long = 0,
    @Column var isAdd: Boolean = false
) : BaseModel()
