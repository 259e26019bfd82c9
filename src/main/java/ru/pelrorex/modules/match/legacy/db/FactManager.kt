/*
 * Hands out a random fact text from a local table, or replaces the whole table in one database
 * transaction. The list read by random is loaded on first use and then kept for this object's
 * life, so a later save does not change what random returns here. save suspends until the async
 * transaction succeeds or fails, and it cancels the transaction if the calling coroutine is
 * cancelled.
 */
package ru.pelrorex.modules.match.legacy.db

import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.match.Fact

class FactManager @Inject constructor(
    private val languageFeatures: LanguageFeatures
) {
    private val facts by lazy {
        SQLite.select().from(Fact::class.java).queryList()
    }

    /**
     * Null whenever the multilingual API is on, without touching the table, and also when the
     * table is empty.
     */
    val random: String? get() = if (languageFeatures.useMultilangApi) null else facts.randomOrNull()?.content

    suspend fun save(facts: List<Fact>) {
        return suspendCancellableCoroutine { continuation ->
            val database = FlowManager.getDatabase(SportsDatabase::class.java)
            var result: Unit? = null
            val transaction = database
                .beginTransactionAsync(object : ITransaction {
                    override fun execute(databaseWrapper: DatabaseWrapper?) {
                        // Old rows are deleted before the new ones are saved, inside the same
                        // transaction.
                        Delete().from(Fact::class.java).execute()
                        facts.forEach { it.save() }
                        result = Unit
                    }
                })
                .success {
                    if (!continuation.isCancelled) {
                        continuation.resume(result as Unit)
                    }
                }
                .error { _, throwable ->
                    if (!continuation.isCancelled) {
                        continuation.resumeWithException(throwable)
                    }
                }
                .build()
            transaction.execute()

            continuation.invokeOnCancellation {
                transaction.cancel()
            }
        }
    }
}
