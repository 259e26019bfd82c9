/*
 * Turns API flag models into drawable resource IDs and a display name. A remote-config switch can
 * swap one country's flag image. The array and list forms both look up each Flag's country through
 * Countries and pass it to getFlagResId.
 */
package ru.pelrorex.modules.core.util

import androidx.annotation.DrawableRes
import dagger.Reusable
import javax.inject.Inject
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.api.model.Flag
import ru.pelrorex.modules.core.config.remoteconfig.CoreRemoteConfig
import ru.pelrorex.modules.core.entities.Countries
import ru.pelrorex.modules.core.entities.Country
import ru.pelrorex.modules.legacy.utils.CollectionUtils

@Reusable
class FlagHelper @Inject constructor(
        private val remoteConfig: CoreRemoteConfig
) {
    fun toFlagIds(flags: Array<Flag>?): IntArray {
        // Null and empty input both return the shared empty array, not a new one.
        if (flags.isNullOrEmpty()) return CollectionUtils.EMPTY_INT_ARRAY
        return IntArray(flags.size) { i -> getFlagResId(Countries[flags[i].id]) }
    }

    fun toFlagIdsList(flags: List<Flag>?): List<Int> {
        if (flags.isNullOrEmpty()) return emptyList()
        return flags.map { f -> getFlagResId(Countries[f.id]) }
    }

    @DrawableRes
    fun getFlagResId(country: Country): Int {
        return when {
            // Only country 1302 has an alternate drawable, used when remote config enables it.
            // Every other country keeps its own flagResId.
            country.id == 1302 && remoteConfig.isBelarusAlternativeFlagEnabled() -> R.drawable.flag_1302_alt
            else -> country.flagResId
        }
    }

    fun getFlagName(flags: Array<Flag>?): String {
        if (flags.isNullOrEmpty()) return ""
        // The loop overwrites name on each pass, so the result is the last flag's name. For
        // example, flags named A then B give "B".
        var name = ""
        for (flag in flags) {
            name = flag.name
        }
        return name
    }
}
