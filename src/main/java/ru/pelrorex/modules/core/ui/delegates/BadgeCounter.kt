/*
 * Exposes a flow of badge counts and a way to stop its subscription.
 */
package ru.pelrorex.modules.core.ui.delegates

import kotlinx.coroutines.flow.Flow

interface BadgeCounter {
    fun getBadgeCounterFlow(): Flow<Int>
    fun unsubscribe()
}
