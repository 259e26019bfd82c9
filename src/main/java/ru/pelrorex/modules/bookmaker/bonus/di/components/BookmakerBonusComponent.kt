package ru.pelrorex.modules.bookmaker.bonus.di.components

import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBonusFlowFragment
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBonusFragment
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerBottomSheetDialog
import ru.pelrorex.modules.bookmaker.bonus.ui.fragments.BookmakerValidationFragment

/**
 * Dagger component surface for the bookmaker bonus screens; each screen calls inject to receive its fields.
 */
interface BookmakerBonusComponent {
    fun inject(fragment: BookmakerBonusFlowFragment)

    fun inject(fragment: BookmakerBonusFragment)

    fun inject(dialog: BookmakerBottomSheetDialog)

    fun inject(fragment: BookmakerValidationFragment)
}
