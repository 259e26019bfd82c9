package ru.pelrorex.modules.playoff.ui.utils

import androidx.annotation.StringRes
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.model.SpacerParams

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

    /**
     * Gaps between the pairs of a column (after every second match card), given as the child
     * indexes they are inserted at, in order, once all cards are added: the eighths' 8 cards get 3
     * gaps, the quarters' 4 cards one; later stages have a single pair and no gap. The eighths
     * column is the first, so its gaps only collapse as it leaves to the left.
     */
    val spacersPLaces: List<SpacerParams>
        get() = when (this) {
            EIGHTS_FINAL -> listOf(
                SpacerParams(2, collapseToLeft = true, collapseFromRight = false),
                SpacerParams(5, collapseToLeft = true, collapseFromRight = false),
                SpacerParams(8, collapseToLeft = true, collapseFromRight = false)
            )
            QUARTER_FINAL -> listOf(SpacerParams(2, collapseToLeft = true, collapseFromRight = true))
            else -> emptyList()
        }
}
