package ru.pelrorex.modules.core.util

import kotlin.random.Random

object WeightedSampling {

    /**
     * Sample an item with probability relative to its frequency.
     */
    fun <T> sampleByFrequency(
        entries: List<T>,
        size: Int,
        frequency: (T) -> Double,
    ): List<T> {
        val totalFrequency = entries.sumOf(frequency)
        // Divides the total frequency evenly over the size draws.
        val frequencyPerSlot = totalFrequency / size

        // p' = (1 - (1 - p)^k)
        val weights = entries.associateWith { t ->
            val p = (frequency(t) / frequencyPerSlot).coerceAtMost(1.0)
            val m = size.toDouble()
            // p is each entry's share of one slot's frequency, and 1/m is the root used to turn it
            // into a per-draw weight. For example, with size 2 and p 0.5, the weight is 1 -
            // 0.5^0.5, about 0.29. p is capped at 1 so the base is never negative.
            1 - Math.pow(1 - p, 1 / m)
        }

        return sample(
            entries = entries,
            size = size,
            replace = false,
            weight = { weights.getValue(it) }
        )
    }

    /**
     * Sample by weight
     */
    fun <T> sample(
        entries: List<T>,
        size: Int,
        replace: Boolean,
        weight: (T) -> Double,
    ): List<T> {
        // Sampling without replacement cannot take more items than there are entries.
        require(replace || size <= entries.size)

        if (!replace && size == entries.size) {
            return entries.toList()
        }

        val result = ArrayList<T>(size)
        val sourceClone = entries.toMutableList()

        var totalWeight = sourceClone
            .sumOf(weight)

        repeat(size) {
            // This throws when totalWeight is not positive, for example when all weights are zero.
            val weightAt = Random.nextDouble(totalWeight)
            var accumWeight = 0.0
            for ((i, item) in sourceClone.withIndex()) {
                val itemWeight = weight(item)
                accumWeight += itemWeight
                // The last index is always accepted, so floating-point drift in totalWeight can
                // never leave a draw without an item.
                if (weightAt < accumWeight || i == sourceClone.lastIndex) {
                    result += item
                    if (!replace) {
                        sourceClone.removeAt(i)
                        totalWeight -= itemWeight
                    }
                    break
                }
            }
        }

        return result
    }
}
