/*
 * Shows a tournament's teams as a list and keeps one team stored as the user's favourite of type
 * 1. onCreate builds the repository, adapter and ListDelegate and starts loading at once, and
 * onCreateView and onViewCreated later hand the view to that delegate. Rx fetches the list on an
 * IO thread and delivers it on the main thread, where setInitialFav marks the saved favourite or
 * makes the first team favourite. A tap moves the adapter's shared static selectedPosition, clears
 * type-1 favourites and stores the tapped team, and onDestroyView unsubscribes the load.
 */
package ru.pelrorex.modules.tour.ui.tournament

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import ru.pelrorex.modules.core.api.sources.DataSourceProvider
import ru.pelrorex.modules.core.api.sources.params.Params
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.FavoritesManager
import ru.pelrorex.modules.core.legacy.util.rx.RxUtils
import ru.pelrorex.modules.core.ui.delegates.list.ListDelegate
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.MyFavTeam
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.repository.TourTeamsRepository
import ru.pelrorex.modules.tour.tournament.data.model.TournamentTableParams
import ru.pelrorex.modules.tour.ui.adapter.TourTeamsAdapter
import ru.pelrorex.modules.tour.ui.holder.TourTeamHolder
import ru.pelrorex.modules.tour.ui.item.TourTeamItem
import ru.pelrorex.modules.tour.ui.util.FavoriteFactory
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TourTeamsFragment : BaseFragment() {

    @Inject
    lateinit var dataSourceProvider: DataSourceProvider
    @Inject
    lateinit var config: TournamentEtalonConfig
    @Inject
    lateinit var favManager: FavoritesManager
    @Inject
    lateinit var myFavTeam: MyFavTeam

    private lateinit var delegate: ListDelegate<Item>
    private lateinit var adapter: TourTeamsAdapter
    private lateinit var repository: TourTeamsRepository
    private lateinit var subscription: Subscription
    private lateinit var params: TournamentTableParams

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the provider returns another type for this key.
        repository = dataSourceProvider.getDataSource("tour_teams_source") as TourTeamsRepository
        // Built once and reused by the delegate's reload callback, so every reload asks for the
        // same tournament and sport.
        params = TournamentTableParams(config.tournamentId, config.sportId, 0L)
        adapter = TourTeamsAdapter(context, TourTeamHolder.Callback { item -> onTeamItemClick(item) })

        delegate = ListDelegate<Item>(adapter, ACallback { load(params) }, null)
        delegate.onCreate(compatActivity)

        // Loading starts before any view exists, and results reach the screen through the
        // delegate.
        load(params)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tour_list, container, false)
        delegate.onCreateView(view, savedInstanceState)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        delegate.onViewCreated(view, savedInstanceState)
    }

    private fun onTeamItemClick(item: Item) {
        // The old row is refreshed before selectedPosition changes and the new row after, so both
        // rows redraw. selectedPosition lives on TourTeamsAdapter, not on this adapter instance.
        adapter.notifyItemChanged(TourTeamsAdapter.selectedPosition)
        TourTeamsAdapter.selectedPosition = adapter.getPosition(item)
        adapter.notifyItemChanged(item)
        // Type-1 favourites are removed before the add, so the tapped team replaces the previous
        // one instead of joining it. The cast throws for items that are not TourTeamItem.
        viewLifecycleScope.launchWhenCreated {
            val favs = favManager.getByType(1)
            favManager.removeAll(favs)
            addToFavourite(item as TourTeamItem)
        }
    }

    private fun load(params: Params) {
        // Each call replaces the stored subscription, and onDestroyView unsubscribes whichever was
        // stored last.
        subscription = repository.getList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ items ->
                    delegate.finishLoading(items)
                    setInitialFav(items)
                }) { throwable ->
                    delegate.handleError(throwable!!)
                }
    }

    @SuppressLint("CheckResult")
    private fun setInitialFav(items: List<Item>) {
        // A saved tagId above zero that matches a loaded team only moves the selection, with no
        // favourite write. For example, with saved tagId 42 and the third team tagged 42, that
        // team's position is selected. With no match, or a tagId of 0, the code falls through to
        // the first team.
        val favTagId = myFavTeam.tagId
        if (favTagId > 0) {
            for (i in items.indices) {
                val tagId = (items[i] as TourTeamItem).tagId
                if (tagId == favTagId) {
                    TourTeamsAdapter.selectedPosition = adapter.getPosition(items[i])
                    return
                }
            }
        }
        // No saved favourite team in the list: fall back to the first one
        addToFavourite(items[0] as TourTeamItem)
        TourTeamsAdapter.selectedPosition = 0
    }

    @SuppressLint("CheckResult")
    private fun addToFavourite(item: TourTeamItem) {
        // Type 1 matches the type cleared in onTeamItemClick.
        val fav = FavoriteFactory.newInstance(
                1,
                config.sportId,
                item.id,
                item.teamName,
                CollectionUtils.array(*item.flag),
                item.tagId,
                item.logo
        )
        viewLifecycleScope.launchWhenCreated {
            favManager.add(fav)
            // The tagId is saved after the add so the next setInitialFav finds this team.
            myFavTeam.tagId = item.tagId
            pushManager.updatePushSubscriptions()
        }
    }

    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        delegate.onViewDestroyed()
        // Stops load results from reaching the delegate after its view is gone.
        RxUtils.safeUnsubscribe(subscription)
    }

}
