/*
 * Puts the user into A/B buckets using a random number stored once in preferences, so the same
 * user and salt always give the same bucket. getDistribution mixes that number with a salt into a
 * value from 0 to 99, and getGroup splits that range among weighted groups.
 */
package ru.pelrorex.modules.core.util

import java.util.Objects
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.random.Random
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.utils.text.StringUtils

/**
 * Класс, позволяющий делать разные А/Б-распределения
 * на разных пользователях.
 */
class CustomAbDistributor @Inject constructor(prefs: AppPreferences) {

    /**
     * The default of -1 marks "not chosen yet", so the first getDistribution call picks and saves
     * a value.
     */
    private var guid: Int by prefs.adapter.preferences.int(StringUtils.md5("custom_distribution_guid"), -1)

    fun getDistribution(salt: String?): Int {
        if (guid < 0) {
            guid = Random(System.currentTimeMillis()).nextInt(0, Int.MAX_VALUE)
        }
        // abs is applied after the remainder, which keeps the result between 0 and 99.
        return abs(Objects.hash(guid, salt) % 100)
    }

    fun getGroup(key: String, groups: Map<String, Float>): String? {
        if (groups.isEmpty()) return null
        val distr = getDistribution(key)
        val w = groups.values.sum()
        val sorted = groups.toSortedMap()
        // Накопленная граница группы в процентах
        var threshold = 0
        // Groups go in key order, so the result does not depend on the map's order. Example: {a=1,
        // b=1, c=1} gives w=3, and each group adds round(33.33)=33. The thresholds are 33, 66 and
        // 99.
        sorted.forEach { (g, v) ->
            threshold += ((v / w) * 100).roundToInt()
            if (distr < threshold) return g
        }
        // Reached when rounding leaves the last threshold below 100, as in the example, where
        // distr 99 goes to c.
        return sorted.lastKey()
    }

}
