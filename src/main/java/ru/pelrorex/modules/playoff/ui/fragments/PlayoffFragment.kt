/*
 * Shows the playoff stages of one tournament as swipeable pages. onCreate reads the arguments set
 * by newInstance, onViewCreated sets up the pager, and load then asks the repository for the
 * stages inside a coroutine. Each stage it returns becomes its own PlayoffStageFragment, which
 * carries the sport id, the tournament id and the sidebar flag. If the request fails, the progress
 * indicator is hidden and the empty-state view is shown.
 */
package ru.pelrorex.modules.playoff.ui.fragments

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import java.util.concurrent.CancellationException

import javax.inject.Inject

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.playoff.R
import ru.pelrorex.modules.playoff.databinding.FragmentPlayoffBinding
import ru.pelrorex.modules.playoff.di.PlayoffComponent
import ru.pelrorex.modules.playoff.model.PlayoffStageItem
import ru.pelrorex.modules.playoff.repositories.PlayoffRepository
import ru.pelrorex.modules.playoff.ui.adapters.PlayoffFragmentAdapter
import ru.pelrorex.modules.playoff.ui.utils.PlayoffPageTransformer
import ru.pelrorex.modules.utils.ResourcesUtils
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import timber.log.Timber

class PlayoffFragment : BaseFragment(R.layout.fragment_playoff) {

    @Inject lateinit var repository: PlayoffRepository
    private val binding by viewBinding(FragmentPlayoffBinding::bind)
    lateinit var adapter: PlayoffFragmentAdapter
    var tournamentId: Long = 0
    var sportId: Long = 0
    var fromSidebar: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter is built once per fragment instance, so it is reused when the view is
        // recreated and load refills it.
        adapter = PlayoffFragmentAdapter(childFragmentManager)
        // A missing bundle or key gives 0 for the ids and false for the flag.
        sportId = arguments?.getLong(KEY_SPORT_ID) ?: 0L
        tournamentId = arguments?.getLong(KEY_TOURN_ID) ?: 0L
        fromSidebar = arguments?.getBoolean(KEY_FROM_SIDEBAR) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = adapter
        binding.viewPager.setPadding(0, 0, ResourcesUtils.dpToPx(context, 32f), 0)
        // Up to three pages on each side of the current one stay attached, so nearby stages are
        // not rebuilt while swiping.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.pageMargin = 0
        binding.viewPager.currentItem = 0
        binding.viewPager.setPageTransformer(false, PlayoffPageTransformer())
        load()
    }

    /**
     * Загрузка сетки плей-офф.
     */
    private fun load() {
        binding.progress.visibility = View.VISIBLE

        // The block starts only once the scope's lifecycle has reached at least the created state.
        viewLifecycleScope.launchWhenCreated {
            try {
                val items = repository.getPlayoff(tournamentId)
                onLoadSuccess(items)
            } catch (e: Exception) {
                // Cancellation is ignored, so an interrupted request neither logs an error nor
                // shows the empty state.
                if (e !is CancellationException) onLoadFail(e)
            }
        }
    }

    private fun onLoadSuccess(items: List<PlayoffStageItem>) {
        binding.progress.visibility = View.GONE
        val listFragment = mutableListOf<PlayoffStageFragment>()
        // Pages follow the repository's order, one per stage. An empty result leaves the pager
        // with no pages and does not show the empty-state view.
        items.forEach { listFragment.add(PlayoffStageFragment.newInstance(it, sportId, tournamentId, fromSidebar)) }
        adapter.items = listFragment
    }

    private fun onLoadFail(e: Throwable) {
        Timber.e(e)
        showZeroData()
    }

    private fun showZeroData() {
        binding.progress.visibility = View.GONE
        binding.zeroData.visibility = View.VISIBLE
    }

    override fun inject(injector: Injector) {
        injector.component<PlayoffComponent>().inject(this)
    }

    companion object {

        private const val KEY_TOURN_ID = "key_tourn_id"
        private const val KEY_SPORT_ID = "key_sport_id"
        private const val KEY_FROM_SIDEBAR = "key_from_sidebar"

        /**
         * The ids and the flag are stored in the arguments bundle, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(tournamentId: Long, sportId: Long, fromSidebar: Boolean) = PlayoffFragment().apply {
            val args = Bundle()
            args.putLong(KEY_TOURN_ID, tournamentId)
            args.putLong(KEY_SPORT_ID, sportId)
            args.putBoolean(KEY_FROM_SIDEBAR, fromSidebar)
            arguments = args
        }
    }
}
