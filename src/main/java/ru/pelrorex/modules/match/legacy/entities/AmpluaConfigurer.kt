package ru.pelrorex.modules.match.legacy.entities

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.match.R

/**
 * Gives a player's role (amplua) for the sport: the role codes differ between football (0 unknown,
 * 1 goalkeeper, 2 defender, 3 midfielder, 4 striker), hockey (0 unknown, 1 goalkeeper, 2 defender,
 * 3 striker) and basketball (1 point guard, 2 attacking defender, 3 easy forward, 4 heavy forward,
 * 5 central). Sports other than hockey and basketball use the football codes.
 */
object AmpluaConfigurer {

    @JvmStatic
    fun get(sportId: Long, amplua: Int): Amplua = when (sportId) {
        Categories.HOCKEY.id -> SportAmplua(amplua, HOCKEY)
        Categories.BASKETBALL.id -> SportAmplua(amplua, BASKETBALL)
        else -> SportAmplua(amplua, FOOTBALL)
    }

    private val FOOTBALL = mapOf(
        0 to R.string.amplua_unknown,
        1 to R.string.amplua_goalkeeper,
        2 to R.string.amplua_defender,
        3 to R.string.amplua_midfielder,
        4 to R.string.amplua_striker
    )

    private val HOCKEY = mapOf(
        0 to R.string.amplua_unknown,
        1 to R.string.amplua_goalkeeper,
        2 to R.string.amplua_defender,
        3 to R.string.amplua_striker
    )

    private val BASKETBALL = mapOf(
        0 to R.string.amplua_unknown,
        1 to R.string.amplua_point_guard,
        2 to R.string.amplua_attacking_defender,
        3 to R.string.amplua_easy_forward,
        4 to R.string.amplua_heavy_forward,
        5 to R.string.amplua_central
    )

    private class SportAmplua(code: Int, names: Map<Int, Int>) : Amplua(code) {
        init {
            ampluaMap = names
        }
    }
}
