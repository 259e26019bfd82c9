package ru.pelrorex.modules.storage.model.categories

import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import ru.pelrorex.modules.storage.SportsDatabase

/**
 * A category the user marked as favourite, by the category's id.
 */
@Table(database = SportsDatabase::class, name = "favourite_category")
class FavouriteCategory(
    @PrimaryKey var id: Long = 0
) : BaseModel()
