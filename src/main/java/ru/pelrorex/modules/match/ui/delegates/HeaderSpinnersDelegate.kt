/*
 * Loads data for a pair of header spinners from a pluggable data source and shows either the
 * spinners or an error view with a retry action. The left spinner lists the keys of the data's
 * item map, and the right spinner lists the values for the selected key. The caller sets params
 * and the data source first, then onViewCreated hides the spinners and starts loadSpinner.
 * loadSpinner stores the result in spinnersData and calls buildSpinnersView. Each selection is
 * written into spinnersData and saved through the source with the same params.
 */
package ru.pelrorex.modules.match.ui.delegates

import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.ui.delegates.base.CoFragmentDelegate
import ru.pelrorex.modules.core.ui.view.ZeroDataView
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.entities.HeaderSpinnersData
import ru.pelrorex.modules.match.sources.HeaderSpinnersDataSource
import ru.pelrorex.modules.match.sources.SingleTeamSeasonSpinnersSource
import ru.pelrorex.modules.match.sources.TeamSeasonsSpinnersSource
import ru.pelrorex.modules.match.sources.params.TeamParams
import ru.pelrorex.modules.match.ui.views.HeaderSpinnersView
import ru.pelrorex.modules.utils.ConnectivityUtils
import ru.pelrorex.modules.utils.DataSourceError
import ru.pelrorex.modules.utils.extensions.logExceptionHandler
import ru.pelrorex.modules.utils.ui.ViewUtils
import timber.log.Timber

/**
 * The chained setters must run before onViewCreated. If params or the source is missing,
 * loadSpinner returns without loading and the spinners stay hidden.
 */
class HeaderSpinnersDelegate<P> @Inject constructor() : CoFragmentDelegate() {

    private lateinit var headerSpinnersView: HeaderSpinnersView
    private lateinit var zeroDataView: ZeroDataView

    /**
     * Stays null until the first load finishes. After that, each load or retry replaces it, and
     * selection callbacks change it in place.
     */
    var spinnersData: HeaderSpinnersData? = null
        private set

    private var isStat = false
    private var spinnersDataSource: HeaderSpinnersDataSource<P>? = null
    private var params: P? = null

    private var onSpinnersDataChanged: ((HeaderSpinnersData) -> Unit)? = null

    override fun onViewCreated(contentView: View, bundle: Bundle?) {
        super.onViewCreated(contentView, bundle)
        headerSpinnersView = contentView.findViewById(R.id.header_spinners)
        zeroDataView = contentView.findViewById(R.id.zeroData)
        // Kept hidden until buildSpinnersView decides what to show, so no empty spinners flash on
        // screen.
        ViewUtils.hide(headerSpinnersView)
        loadSpinner()
    }

    fun hideRightSpinner() {
        headerSpinnersView.hideRightSpinner()
    }

    /**
     * Returns this so the setters can be chained.
     */
    fun setParams(params: P): HeaderSpinnersDelegate<P> {
        this.params = params
        return this
    }

    fun setSpinnersDataSource(spinnersDataSource: HeaderSpinnersDataSource<P>?): HeaderSpinnersDelegate<P> {
        this.spinnersDataSource = spinnersDataSource
        return this
    }

    private fun buildSpinnersView() {
        // Both guards only return early before the first load. Once a load has run, both values
        // are set.
        val spinnersData = this.spinnersData ?: return
        val params = this.params ?: return
        if (spinnersData.hasItems()) {
            headerSpinnersView.run {
                setTopAndBottomPadding(R.dimen.header_spinner_top_and_bottom_padding)
                setMinWidthOfLeftDroppedDownItems(R.dimen.header_spinner_season_min_width)
                setMinWidthOfRightDroppedDownItems(R.dimen.header_spinner_tournament_min_width)

                val firstSpinnerSelectedItemId = spinnersData.getFirstSpinnerSelectedItemId()
                val leftItems = spinnersData.spinnersItemsMap.keys.toList()
                setLeftSpinnerItems(leftItems, firstSpinnerSelectedItemId)

                // Fall back to the first season when the selected one is not in the map
                val currentSeason = spinnersData.spinnersItemsMap.keys.firstOrNull { it.id == firstSpinnerSelectedItemId } ?: spinnersData.spinnersItemsMap.keys.first()
                // currentSeason is taken from the map's own keys, so getValue cannot miss here.
                val rightItems = spinnersData.spinnersItemsMap.getValue(currentSeason)
                setRightSpinnerItems(rightItems, spinnersData.secondSpinnerSelectedItemId)

                setOnLeftSpinnerItemSelected { item ->
                    spinnersData.setFirstSpinnerSelectedItemId(item.id)
                    // Saved under the same params that loaded the data, so the next load with
                    // those params can return this choice.
                    spinnersDataSource!!.saveFirstSpinnerSelectedItemId(params, item.id)

                    val tournaments = spinnersData.spinnersItemsMap.getValue(item)
                    // The right list is rebuilt for the new key and passed the stored second
                    // selection id. A left change alone does not notify onSpinnersDataChanged.
                    headerSpinnersView.setRightSpinnerItems(tournaments, spinnersData.secondSpinnerSelectedItemId)
                }

                setOnRightSpinnerItemSelected { item ->
                    spinnersData.setSecondSpinnerSelectedItemId(item.id)
                    spinnersDataSource!!.saveSecondSpinnerSelectedItemId(params, item.id)

                    // Only a right-spinner choice notifies the listener from the selection
                    // handlers.
                    onSpinnersDataChanged?.invoke(spinnersData)
                }
                // With SingleTeamSeasonSpinnersSource the spinners are still filled and wired but
                // kept hidden.
                if (spinnersDataSource is SingleTeamSeasonSpinnersSource) {
                    ViewUtils.hide(headerSpinnersView)
                } else {
                    ViewUtils.showSlowly(act, headerSpinnersView)
                }
            }
        } else if (spinnersData.error != null) {
            val error = spinnersData.error
            zeroDataView.setMessage(error!!.titleResId, error.subTitleResId)
            zeroDataView.setAction(error.actionButtonResId)
            zeroDataView.setCallback {
                // While offline, a retry tap does nothing and the error view stays on screen.
                if (ConnectivityUtils.notConnected(act)) {
                    return@setCallback
                }
                ViewUtils.hideShow(zeroDataView, headerSpinnersView)
                loadSpinner()
            }
            ViewUtils.hideShow(headerSpinnersView, zeroDataView)
        } else if (!spinnersData.hasItems()) {
            ViewUtils.hideShow(headerSpinnersView)
        }
        // Called after every build, including the error and empty cases, so listeners also see
        // failed loads.
        onSpinnersDataChanged?.invoke(spinnersData)
    }

    fun setOnSpinnersDataChanged(onSpinnersDataChanged: ((HeaderSpinnersData) -> Unit)?): HeaderSpinnersDelegate<P> {
        this.onSpinnersDataChanged = onSpinnersDataChanged
        return this
    }

    private fun loadSpinner() {
        val spinnersDataSource = this.spinnersDataSource ?: return
        val params = this.params ?: return
        // With no view lifecycle scope nothing loads. Because the work runs in this scope, it ends
        // with the view.
        val scope = viewLifecycleScope ?: return
        scope.launch(logExceptionHandler) {
            val spinner = runCatching {
                if (!isStat) {
                    spinnersDataSource.getSpinnersData(params)
                } else {
                    (spinnersDataSource as TeamSeasonsSpinnersSource).getStatSeasons(params as TeamParams)
                }
            }.cancellable().getOrElse { throwable ->
                Timber.e(throwable.fillInStackTrace())
                // A failure becomes an object with an error set. buildSpinnersView then takes the
                // error branch, which shows the retry view.
                HeaderSpinnersData().also {
                    it.error = DataSourceError(throwable)
                }
            }
            // The label is needed because inside launch, this is the coroutine scope, not the
            // delegate.
            this@HeaderSpinnersDelegate.spinnersData = spinner
            buildSpinnersView()
        }
    }
}
