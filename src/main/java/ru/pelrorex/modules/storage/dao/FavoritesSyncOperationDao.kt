package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.sql.language.property.Property
import javax.inject.Inject
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation
import ru.pelrorex.modules.storage.model.match.FavoriteSyncOperation_Table

/**
 * The queue of favourite tag changes not yet sent to the server, one row per tag.
 */
class FavoritesSyncOperationDao @Inject constructor() :
    BaseIdentifiableDao<FavoriteSyncOperation>(FavoriteSyncOperation::class) {

    override val idProperty: Property<Long> = FavoriteSyncOperation_Table.tagId

    override fun getModelId(model: FavoriteSyncOperation): Long = model.tagId
}
