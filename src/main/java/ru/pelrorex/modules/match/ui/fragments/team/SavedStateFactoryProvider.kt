/*
 * Builds a new TeamLineUpViewModelFactory per call: fragment owns saved state, owner supplies the
 * view-model factory.
 */
package ru.pelrorex.modules.match.ui.fragments.team

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class SavedStateFactoryProvider(
    private val fragment: Fragment,
    private val owner: TeamLineUpFragment,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return TeamLineUpViewModelFactory(
            fragment,
            fragment.arguments ?: Bundle(),
            owner
        )
    }

}
