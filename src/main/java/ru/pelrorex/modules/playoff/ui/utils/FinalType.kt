package ru.pelrorex.modules.playoff.ui.utils

import androidx.annotation.StringRes
import ru.pelrorex.modules.playoff.R

/**
 * The round of a play-off stage. The declaration order is the order of the bracket: stages are
 * sorted by it, and the third-place match comes before the final, which takes it in.
 */
enum class FinalType(val id: Int, @StringRes val nameRes: Int) {
    UNKNOWN(0, R.string.playoff_1st),
    EIGHTS_FINAL(1, R.string.round_of16),
    QUARTER_FINAL(2, R.string.quarterfinal),
    SEMI_FINAL(3, R.string.semifinal),
    THIRD_PLACE(4, R.string.playoff_third_place_match_label),
    FINAL(5, R.string.final1);

    companion object {
        fun byId(id: Int): FinalType = values().firstOrNull { it.id == id } ?: UNKNOWN
    }
}
