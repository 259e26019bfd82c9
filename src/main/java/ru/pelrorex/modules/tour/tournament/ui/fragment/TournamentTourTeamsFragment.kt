/*
 * A fragment lists the teams of the tournament named in the config and keeps one team marked as
 * the user's favourite. onCreate builds the request params, the adapter and the list delegate, and
 * starts the first load before any view exists. onCreateView then attaches the delegate to the
 * inflated layout. After each load, setInitialFav picks the selected row. A click moves the
 * selectedPosition held on the adapter's companion, swaps the favourite tag and refreshes push
 * subscriptions.
 */
package ru.pelrorex.modules.tour.tournament.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.pelrorex.modules.ads.delegates.ListDelegate
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.push.PushManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.MyFavTeam
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.tournament.data.model.TournamentTableParams
import ru.pelrorex.modules.tour.tournament.data.repositories.TourTeamsRepository
import ru.pelrorex.modules.tour.tournament.ui.adapter.TournamentTourTeamsAdapter
import ru.pelrorex.modules.tour.tournament.ui.item.TournamentTourTeamItem
import ru.pelrorex.modules.tour.tournament.ui.item.toFavorite
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

class TournamentTourTeamsFragment : BaseFragment() {

    private lateinit var adapter: TournamentTourTeamsAdapter

    lateinit var delegate: ListDelegate<Item>

    @Inject lateinit var repository: TourTeamsRepository
    @Inject lateinit var config: TournamentEtalonConfig
    @Inject lateinit var favTagManager: FavoriteTagsManager
    @Inject lateinit var pushManager: PushManager

    @Inject lateinit var myFavTeam: MyFavTeam

    private lateinit var params: TournamentTableParams

    // The delegate's view hook runs from delegate.onCreateView(view, savedInstanceState) in onCreateView.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The delegate outlives the view because it is created in onCreate, so a recreated view is
        // attached to the same delegate again in onCreateView.
        delegate.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The params are built once, and every retry reuses this same object.
        params = TournamentTableParams(config.tournamentId, config.sportId, 0L)
        adapter = TournamentTourTeamsAdapter(requireContext(), ::onTeamItemClick)

        // The retry callback reruns load with the same params, so a reload requested by the
        // delegate repeats the first request.
        delegate = ListDelegate(adapter, APPLINK_NOT_SPECIFIED, ACallback { load(params) }, null)
        delegate.onCreate(compatActivity)

        // The load uses the fragment's lifecycleScope, not the view's, so the request keeps
        // running if the view is recreated.
        load(params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tour_list, container, false)
        delegate.onCreateView(view, savedInstanceState)
        return view
    }

    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    private fun load(params: TournamentTableParams) {
        // Anything thrown inside the launched block goes to delegate.handleError. An empty list
        // also lands here, because items[0] in setInitialFav throws.
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            delegate.handleError(e)
        }
        lifecycleScope.launch(exceptionHandler) {
            val items = repository.getList(params)
            delegate.finishLoading(items)
            // This runs after finishLoading hands the items to the delegate, so the selection is
            // chosen against the list just delivered.
            setInitialFav(items)
        }
    }

    private fun onTeamItemClick(item: Item) {
        // The old row is redrawn before the index moves. For example, if row 2 was selected and
        // row 5 is clicked, row 2 refreshes, selectedPosition becomes 5, and then row 5 refreshes.
        adapter.notifyItemChanged(TournamentTourTeamsAdapter.selectedPosition)
        TournamentTourTeamsAdapter.selectedPosition = adapter.getPosition(item)
        adapter.notifyItemChanged(item)

        viewLifecycleScope.launchWhenCreated {
            // убираем ранее выбранную команду из избранного
            val oldSelectedTeam = favTagManager.getByType(1)
            // The old tags are removed before the new team is added, so the previous team's tag is
            // gone first.
            favTagManager.removeAll(oldSelectedTeam)
            addToFavourite(item as TournamentTourTeamItem)
        }
    }

    /**
     * Устанавливаем избранное в зависимости от настроек пользователя
     */
    @SuppressLint("CheckResult")
    private fun setInitialFav(items: MutableList<out Item>) {
        val myFavTeamId = myFavTeam.tagId
        // A tagId of zero or below skips the search and goes straight to the fallback.
        if (myFavTeamId > 0) {
            for (item in items) {
                if ((item as TournamentTourTeamItem).tagId == myFavTeamId) {
                    TournamentTourTeamsAdapter.selectedPosition = adapter.getPosition(item)
                    // A match only sets the selection and adds no favourite.
                    return
                }
            }
        }
        // если не удалось проставить нашу команду избранной, то добавляем первую в списке
        val item = items[0] as TournamentTourTeamItem
        addToFavourite(item)
        // In the fallback, the first item is added as the favourite, and row 0 is selected.
        TournamentTourTeamsAdapter.selectedPosition = 0
    }

    @SuppressLint("CheckResult")
    private fun addToFavourite(item: TournamentTourTeamItem) {
        // The tag is added first, then tagId is stored, and only then are push subscriptions
        // updated after both changes.
        lifecycleScope.launchWhenCreated {
            favTagManager.add(item.toFavorite(config.sportId))
            myFavTeam.tagId = item.tagId
            pushManager.updatePushSubscriptions()
        }
    }
}
