package ru.pelrorex.modules.fantasy.runners.di

import ru.pelrorex.modules.fantasy.runners.ui.fragments.FantasyFragment

/**
 * Dagger component surface for the fantasy screen; each screen calls inject to receive its fields.
 */
interface FantasyComponent {
    fun inject(fragment: FantasyFragment)
}
