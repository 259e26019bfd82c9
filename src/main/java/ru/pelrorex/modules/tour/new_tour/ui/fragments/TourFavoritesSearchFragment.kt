/*
 * A search overlay for tour favorites that is shown over the hosting activity's screen and shares
 * that activity's TourFavoritesViewModel. Each keystroke in the search field is sent to the view
 * model, and the search IME action asks it to run the search. The results come back through the
 * searchItems flow and fill a delegation adapter with three row types: result, title and
 * zero-data. Result clicks, the back button and taps on the scrim all go back to the view model,
 * so it owns the search state and this fragment only renders it.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments

import android.animation.LayoutTransition
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.tour.R
import ru.pelrorex.modules.tour.databinding.FragmentTourFavoritesSearchBinding
import ru.pelrorex.modules.tour.di.TourComponent
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourFavoritesSearchAdapterDelegate
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourFavoritesSearchTitleAdapterDelegate
import ru.pelrorex.modules.tour.new_tour.ui.adapter.delegates.tourFavoritesSearchZeroDataAdapterDelegate
import ru.pelrorex.modules.tour.new_tour.ui.item.TourFavoriteSearchItem
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import ru.pelrorex.modules.utils.ui.ViewUtils

class TourFavoritesSearchFragment : BaseFragment(R.layout.fragment_tour_favorites_search) {

    private val binding by viewBinding(FragmentTourFavoritesSearchBinding::bind)

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // The view model is shared with the hosting activity
    private val viewModel: TourFavoritesViewModel by viewModels(
        ownerProducer = { requireActivity() }
    ) {
        // The factory lambda runs only on the first access to viewModel, so inject must have
        // filled viewModelFactory before then.
        viewModelFactory
    }

    private lateinit var adapter: AsyncListDifferDelegationAdapter<Item>

    override fun inject(injector: Injector) {
        injector.component<TourComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One duration from resources is used for both the enter and the exit fade, so the two
        // animations stay the same length.
        val animDuration =
            resources.getInteger(R.integer.tour_fragment_search_anim_duration).toLong()
        enterTransition = Fade().apply { duration = animDuration }
        exitTransition = Fade().apply { duration = animDuration }

        // This turns on CHANGING animations in the root's existing LayoutTransition, so children
        // that resize animate too, not only children that are added or removed.
        binding.root.layoutTransition = binding
            .root
            .layoutTransition
            .apply { enableTransitionType(LayoutTransition.CHANGING) }

        // CommonDiffItemCallback diffs each new list off the main thread, and a click on a result
        // row is routed to onItemClick with its adapter position.
        adapter = AsyncListDifferDelegationAdapter(
            CommonDiffItemCallback,
            tourFavoritesSearchAdapterDelegate(
                imageLoader,
                { position, item -> onItemClick(position, item) }
            ),
            tourFavoritesSearchTitleAdapterDelegate(),
            tourFavoritesSearchZeroDataAdapterDelegate(),
        )

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        val searchLayout = binding.searchLayout

        with(searchLayout.searchEditText) {
            addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The current text is forwarded on every change, and a null sequence is
                        // passed on as null.
                        viewModel.onSearchQueryChanged(s?.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                }
            )

            // The listener returns true only for the search action, so other IME actions still get
            // their default handling.
            setOnEditorActionListener { _, actionId, _ ->
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel.performSearch()
                    handled = true
                    // Keep the keyboard open while the query is still too short
                    if (viewModel.getCurrentSearchQuery().length >= 3) {
                        ViewUtils.hideSoftKeyboard(requireContext(), searchLayout.searchEditText)
                    }
                }
                handled
            }
        }

        searchLayout.backButton.setOnClickListener {
            close()
        }

        searchLayout.clearButton.setOnClickListener {
            // Clearing the text fires onTextChanged, so the view model receives the empty query
            // with no separate call.
            searchLayout.searchEditText.text.clear()
        }

        // The field takes focus first, so the soft keyboard opens against this field.
        searchLayout.searchEditText.requestFocus()

        ViewUtils.showSoftKeyboard(searchLayout.searchEditText)

        binding.backgroundScrim.setOnClickListener {
            close()
        }

        // Each emitted list replaces the adapter contents, and collection stops when the view
        // lifecycle ends.
        viewModel.searchItems
            .onEach { items ->
                adapter.setItems(items)
            }
            .launchIn(viewLifecycleScope)
    }

    private fun close() {
        // The view model receives true on both close paths, the back button and the scrim.
        viewModel.closeSearch(true)
    }

    private fun onItemClick(position: Int, item: TourFavoriteSearchItem) {
        viewModel.onSearchItemClick(position, item)
        // The clicked row is rebound right away, whether or not searchItems emits a new list.
        adapter.notifyItemChanged(position)
    }

    companion object {
        fun newInstance(): TourFavoritesSearchFragment {
            return TourFavoritesSearchFragment()
        }
    }
}
