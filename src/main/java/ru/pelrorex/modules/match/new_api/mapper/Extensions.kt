/*
 * Extension functions that turn GraphQL fragments into app values: a display name for a
 * tournament, an integer code for a field position, and flags for countries. A country gets a flag
 * only when Countries.byCode resolves its iso2 code, so unknown countries drop out of flag lists.
 */
package ru.pelrorex.modules.match.new_api.mapper

import ru.pelrorex.graphql.match.fragment.CountryData
import ru.pelrorex.graphql.match.fragment.PlayerCountries
import ru.pelrorex.graphql.match.fragment.TournamentShort
import ru.pelrorex.graphql.type.Position
import ru.pelrorex.modules.core.api.model.Flag
import ru.pelrorex.modules.core.entities.Countries

/**
 * Example: an actual country "Spain" with tournament "La Liga" gives "Spain. La Liga". A missing
 * or non-actual country gives just the name.
 */
fun TournamentShort.buildTournamentName(): String {
    // Если страна турнира актуальна, добавляем её название перед названием турнира
    return country?.takeIf { it.actual }
        ?.let { "${it.countryData.name}. $name" } ?: name
}

/**
 * Codes run 1 to 4 in field order, from goalkeeper to forward.
 */
fun Position.toAmpluaCode(): Int {
    // Тренер и неизвестные позиции дают 0
    return when(this) {
        Position.GOALKEEPER -> 1
        Position.DEFENDER -> 2
        Position.MIDFIELDER -> 3
        Position.FORWARD -> 4
        else -> 0
    }
}

fun CountryData.toFlag(): Flag? {
    // Returns null for an unknown iso2 code. The flag takes its id from the Countries entry and
    // its name from this fragment.
    return Countries.byCode(iso2)?.let { Flag(it.id, name) }
}

fun PlayerCountries.toFlags(): List<Flag> {
    // A null nationality gives an empty list. Unresolved countries are skipped and order is kept.
    return nationality?.mapNotNull { it.countryData.toFlag() } ?: emptyList()
}

fun PlayerCountries.toFlagsArray(): Array<Flag> {
    return toFlags().toTypedArray()
}
