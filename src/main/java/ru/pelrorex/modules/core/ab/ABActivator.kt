/*
 * Sends one integer to every injected ABTest, in the set's iteration order.
 */
package ru.pelrorex.modules.core.ab

import javax.inject.Inject

class ABActivator @Inject constructor(
    private val tests: Set<ABTest>,
) {

    fun activate(value: Int) {
        for (test in tests) {
            test.activate(value)
        }
    }
}
