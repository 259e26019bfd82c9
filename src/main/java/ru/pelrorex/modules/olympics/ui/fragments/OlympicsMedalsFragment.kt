/*
 * Shows the medal table as a list with no view of its own. onCreate builds a MedalsAdapter and a
 * ListDelegate, wires in load as the delegate's reload callback and onItemPressed for taps, and
 * starts the first load before any view exists. load runs repository.getMedals in the lifecycle
 * scope and gives the result to finishLoading, or sends a thrown error to handleError. Each
 * lifecycle callback is forwarded to the delegate so it can attach to and detach from the layout.
 */
package ru.pelrorex.modules.olympics.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.pelrorex.modules.ads.delegates.ListDelegate
import ru.pelrorex.modules.core.applinks.TagApplinks
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.TagTabId
import ru.pelrorex.modules.olympics.R
import ru.pelrorex.modules.olympics.di.OlympicsComponent
import ru.pelrorex.modules.olympics.repository.OlympicsMedalsRepository
import ru.pelrorex.modules.olympics.ui.activities.OlympicsTeamActivity
import ru.pelrorex.modules.olympics.ui.adapters.MedalsAdapter
import ru.pelrorex.modules.olympics.ui.items.MedalsRowItem

class OlympicsMedalsFragment : BaseFragment(R.layout.fragment_list) {

    /**
     * Filled by inject through OlympicsComponent, and read by load, so it must be set before
     * onCreate runs load.
     */
    @Inject
    lateinit var repository: OlympicsMedalsRepository
    private lateinit var adapter: MedalsAdapter
    private lateinit var delegate: ListDelegate<Item>
    /**
     * The same tag goes to the delegate and to analytics on every resume.
     */
    private val appLink = TagApplinks.Tag(TagApplinks.Type.SIMPLE, 37946534L, TagTabId.OTHER("medals"))
    /**
     * Holds the running request so the next load can cancel it; it stays null until the first
     * load.
     */
    private var getMedalsJob: Job? = null

    override fun getTitleRes() = R.string.sidebar_olympics_medals

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = MedalsAdapter(0)
        // The third argument lets the delegate call load again, and item presses come back through
        // onItemPressed.
        delegate = ListDelegate<Item>(adapter, appLink, { load() }, ::onItemPressed).setNeedToFixCoordinatorLayoutOverscrollIssue(true)
        delegate.onCreate(compatActivity)
        // Loading is started once per fragment instance, not per view, so recreating the view
        // after onDestroyView does not fetch again.
        load()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            delegate.onCreateView(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(appLink)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        delegate.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onDestroy()
    }

    private fun onItemPressed(item: Item) {
        // Taps on rows of any other Item type are ignored.
        if (item is MedalsRowItem) {
            val countryId = item.countryId
            OlympicsTeamActivity.start(activity, countryId)
        }
    }

    private fun load() {
        // Cancelling first means repeated calls leave only one request that can write to the
        // delegate.
        getMedalsJob?.cancel()
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            delegate.handleError(throwable)
        }

        // The job is tied to the fragment lifecycle and ends when the fragment is destroyed; if
        // getMedals throws, finishLoading is skipped and the error reaches handleError instead.
        getMedalsJob = lifecycleScope.launch(exceptionHandler) {
            val items = repository.getMedals()
            delegate.finishLoading(items)
        }
    }

    override fun inject(injector: Injector) {
        injector.component<OlympicsComponent>().inject(this)
    }

}
