package ru.pelrorex.modules.match.legacy.ui.adapters.tournament

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.model.tournament.TournamentWithSeasons
import ru.pelrorex.modules.match.ui.fragments.tournament.TournamentGroupStageFragment
import ru.pelrorex.modules.playoff.ui.fragments.PlayoffFragment

/**
 * The two stages of a tournament that has a playoff: the group stage (its tables) and the playoff
 * bracket. The tab titles need a context; without one they are empty.
 */
class TournamentStagesPagerAdapter(
    fragmentManager: FragmentManager,
    private val context: Context?,
    private val tournament: TournamentWithSeasons,
    private val fromSidebar: Boolean
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = STAGES_COUNT

    override fun getItem(position: Int): Fragment = when (position) {
        POSITION_GROUP_STAGE -> TournamentGroupStageFragment.newInstance(tournament, fromSidebar)
        else -> PlayoffFragment.newInstance(tournament.info.id, tournament.info.sportId.toLong(), fromSidebar)
    }

    override fun getPageTitle(position: Int): CharSequence? = context?.getString(
        if (position == POSITION_GROUP_STAGE) R.string.tournament_tab_group_stage else R.string.tournament_tab_playoff
    )

    private companion object {
        const val STAGES_COUNT = 2
        const val POSITION_GROUP_STAGE = 0
    }
}
