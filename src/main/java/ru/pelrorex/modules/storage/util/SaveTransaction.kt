/*
 * Runs a single model save inside a DBFlow transaction and passes its boolean outcome back through
 * a shared Ref, since execute returns nothing.
 */
package ru.pelrorex.modules.storage.util

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction
import kotlin.jvm.internal.Ref

/**
 * Saves [model] through the writable database of [definition] and stores the outcome in [result].
 */
class SaveTransaction<out Model : BaseModel>(
        private val result: Ref.ObjectRef<Boolean>,
        private val model: Model,
        private val definition: DatabaseDefinition
) : ITransaction {

    override fun execute(wrapper: DatabaseWrapper) {
        // The caller should read result.element only after the transaction has run, because until
        // then it holds whatever value the caller put there.
        result.element = model.save(definition.getWritableDatabase())
    }
}
