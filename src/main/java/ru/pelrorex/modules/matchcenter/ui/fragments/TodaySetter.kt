package ru.pelrorex.modules.matchcenter.ui.fragments

import java.time.LocalDate

import ru.pelrorex.modules.match_center.databinding.FragmentMatchCenterBinding

/**
 * Suspend-блок, выставляющий текущую дату как «сегодня» в календаре Match Center.
 */
internal class TodaySetter(
    private val binding: FragmentMatchCenterBinding,
) : suspend (Unit) -> Unit {

    /**
     * The Unit argument is ignored; the date comes from the system clock in the default time zone
     * on each call.
     */
    override suspend fun invoke(unit: Unit) {
        binding.calendar.today = LocalDate.now()
    }
}
