/*
 * Adds a suspending save to FactManager that runs save(facts) on Dispatchers.IO and returns its
 * result.
 */
package ru.pelrorex.modules.match.legacy.db

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.pelrorex.modules.storage.model.match.Fact

suspend fun FactManager.coSave(facts: List<Fact>) =
    withContext(Dispatchers.IO) {
        save(facts)
    }
