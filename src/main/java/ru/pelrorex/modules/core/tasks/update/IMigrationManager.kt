/*
 * Contract for a suspending step that checks for and applies migrations.
 */
package ru.pelrorex.modules.core.tasks.update

interface IMigrationManager {
    suspend fun checkAndMigrate()
}
