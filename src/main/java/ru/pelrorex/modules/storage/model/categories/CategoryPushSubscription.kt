package ru.pelrorex.modules.storage.model.categories

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A category whose pushes the user subscribed to, by the category's id.
 */
@Table(database = SportsDatabase::class)
class CategoryPushSubscription(
    @PrimaryKey var id: Long = 0
) : BaseModel()
