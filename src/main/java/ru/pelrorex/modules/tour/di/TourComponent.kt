/*
 * Lists the tour screens, both regular and tournament, that receive their dependencies through
 * this interface's inject methods. Each overload fills the injected members of one activity or
 * fragment type. Kotlin picks the overload by the argument's static type, so a screen must be
 * passed as its own class to get its fields. A screen added to the tour needs a matching inject
 * method here before it can be injected.
 */
package ru.pelrorex.modules.tour.di

import ru.pelrorex.modules.tour.new_tour.ui.activities.NewTourActivity
import ru.pelrorex.modules.tour.new_tour.ui.fragments.SvTourHelloFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourAuthFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourFavoritesSearchFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourHelloFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushFragment
import ru.pelrorex.modules.tour.new_tour.ui.fragments.TourPushHelpDialogFragment
import ru.pelrorex.modules.tour.tournament.ui.activity.TournamentTourActivity
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourAuthFragment
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourPushFragment
import ru.pelrorex.modules.tour.tournament.ui.fragment.TournamentTourTeamsFragment
import ru.pelrorex.modules.tour.ui.fragments.dialogs.TourVersionDialogFragment

interface TourComponent {

    fun inject(target : TourAuthFragment)

    fun inject(target : TourFavoritesFragment)

    fun inject(target : TourFavoritesSearchFragment)

    fun inject(target : TourHelloFragment)

    fun inject(target : SvTourHelloFragment)

    fun inject(target : TourPushFragment)

    fun inject(target : TourPushHelpDialogFragment)

    fun inject(target : TournamentTourActivity)

    fun inject(target : TournamentTourAuthFragment)

    fun inject(target : TournamentTourTeamsFragment)

    fun inject(target : TournamentTourPushFragment)

    /**
     * Activities are listed alongside the fragments, and NewTourActivity is the screen that
     * TourRunner launches.
     */
    fun inject(target : NewTourActivity)

    fun inject(target : TourVersionDialogFragment)
}
