/*
 * Builds one StatusFragment page per status id, in list order, each from the shared StatusParams
 * with only the id replaced.
 */
package ru.pelrorex.modules.statuses.ui.adapters.pagers

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import ru.pelrorex.modules.core.util.ensureArgs
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.ui.fragments.StatusFragment
import ru.pelrorex.modules.utils.ui.adapter.pager.ControllableFragmentStatePagerAdapter

class StatusesContentPagerAdapter(
    fm: FragmentManager,
    private val statusesIds: List<Long>,
    private val params: StatusParams
) :
    ControllableFragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        val params = params.copy(id = statusesIds[position])
        return StatusFragment.newInstance(params).apply {
            // Besides the params, the fragment's argument bundle gets its own page index under
            // EXTRA_TAB_POSITION; for example, the page at position 3 stores 3.
            ensureArgs().putInt(EXTRA_TAB_POSITION, position)
        }
    }

    override fun getCount(): Int = statusesIds.size

    companion object {
        const val EXTRA_TAB_POSITION = "extra_tab_position"
    }
}
