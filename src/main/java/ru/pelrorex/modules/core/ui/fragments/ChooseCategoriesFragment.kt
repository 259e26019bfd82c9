/*
 * Lets the user pick favorite categories from a list, then saves them when Done is pressed.
 * loadItems shows a progress row, loads the stored favorites into favoriteCategories, and builds
 * list rows whose checked state is read back through isFavourite. Row toggles only change that
 * in-memory set through onCategoryChosen. Done writes the set through CategoriesManager, records
 * the chosen ids as an analytics user property and finishes the activity. If saving fails,
 * onSaveError logs the error, shows a toast and also finishes.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import by.kirich1409.viewbindingdelegate.viewBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.databinding.FragmentChooseCategoriesBinding
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.adapters.delegates.ChooseCategoryHeaderAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.ChooseCategoryItemAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.ChooseCategoryTitleAdapterDelegate
import ru.pelrorex.modules.core.ui.adapters.delegates.DividerAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.delegates.ProgressAdapterDelegate
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ChooseCategoriesItemsBuilder
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class ChooseCategoriesFragment : BaseFragment(R.layout.fragment_choose_categories) {

    private val binding: FragmentChooseCategoriesBinding by viewBinding(FragmentChooseCategoriesBinding::bind)
    /**
     * Assigned in onViewCreated before loadItems runs, because loadItems uses it straight away.
     */
    private lateinit var adapter: ListDelegationAdapter<List<Item>>

    @Inject internal lateinit var categoriesManager: CategoriesManager
    /**
     * A LinkedHashSet ignores duplicate toggles and keeps insertion order: loaded favorites first,
     * then new picks, which is also the order of the tracked ids.
     */
    internal var favoriteCategories: MutableSet<Category> = LinkedHashSet()
    private var subscriptions = CompositeSubscription()
    @Inject lateinit var itemsBuilder: ChooseCategoriesItemsBuilder

    override fun onViewCreated(view: View, bundle: Bundle?) {
        with(binding) {
            super.onViewCreated(view, bundle)
            doneButton.setOnClickListener {
                // Any exception from replaceFavorites or trackProperty goes to onSaveError, which
                // finishes the activity itself, so the line after them is skipped.
                val handler = CoroutineExceptionHandler { _, throwable -> onSaveError(throwable) }
                viewLifecycleScope.launch(handler) {
                    categoriesManager.replaceFavorites(favoriteCategories.toList())
                    // For example, categories with ids 3 and 7 are tracked as "3,7".
                    analytics.trackProperty(UserProperties.FAVORITES_SPORTS, favoriteCategories.toList().map { it.id }.joinToString(","))
                    requireActivity().finish()
                }
            }
            adapter = ListDelegationAdapter(
                ChooseCategoryHeaderAdapterDelegate(),
                ChooseCategoryTitleAdapterDelegate(),
                ChooseCategoryItemAdapterDelegate(this@ChooseCategoriesFragment::onCategoryChosen),
                DividerAdapterDelegate(),
                ProgressAdapterDelegate(),
            )
            list.adapter = adapter
            loadItems()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreenStart("")
    }

    override fun onDetach() {
        subscriptions.clear()
        super.onDetach()
    }

    private fun loadItems() {
        // A single progress row fills the list until the coroutine below swaps in the real rows;
        // each swap calls notifyDataSetChanged, so the whole list redraws.
        adapter.setItems(listOf(ProgressItem(0L)))
        adapter.notifyDataSetChanged()

        viewLifecycleScope.launch {
            val favourite = categoriesManager.getAllFavorites()
            // The set is replaced before buildItems runs so that isFavourite, which buildItems is
            // handed, answers from the stored favorites.
            favoriteCategories = LinkedHashSet(favourite)
            val items = itemsBuilder.buildItems(
                R.string.choose_you_favourite_kind_of_sports_for_sidebar,
                true,
                this@ChooseCategoriesFragment::isFavourite
            )
            adapter.setItems(items)
            adapter.notifyDataSetChanged()
        }
    }

    internal fun isFavourite(category: Category): Boolean {
        return favoriteCategories.contains(category)
    }

    internal fun onSaveError(e: Throwable) {
        Timber.e(e)
        Toast.makeText(lifecycleActivity, R.string.error_save_favourite_categories, Toast.LENGTH_SHORT).show()
        requireActivity().finish()
    }

    /**
     * Only the in-memory set changes here: nothing is saved and the list is not redrawn until Done
     * is pressed.
     */
    private fun onCategoryChosen(category: Category, isChosen: Boolean) {
        if (isChosen) {
            favoriteCategories.add(category)
        } else {
            favoriteCategories.remove(category)
        }
    }

    /**
     * Throws ClassCastException if the injector's component is not a CoreComponent.
     */
    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }

    companion object {
        /**
         * Exposes the tag to Java callers as a static field instead of a getter.
         */
        @JvmField
        val FRAGMENT_TAG: String = ChooseCategoriesFragment::class.java.simpleName

        fun newInstance(): ChooseCategoriesFragment = ChooseCategoriesFragment()
    }
}
