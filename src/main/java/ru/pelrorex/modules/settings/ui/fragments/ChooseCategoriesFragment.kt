/*
 * Lets the user choose favourite categories. It first shows a progress item, then loads the stored
 * favourites and builds checkable items with those favourites pre-checked. On save, it replaces
 * the favourites with the checked categories, records their ids as an analytics user property and
 * closes the activity. Any failure while saving logs the error, shows a toast and still closes the
 * activity, so the screen ends in every outcome except a missing adapter.
 */
package ru.pelrorex.modules.settings.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.pelrorex.modules.core.analytics.UserProperties
import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.feed.items.ProgressItem
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.settings.R
import ru.pelrorex.modules.settings.di.SettingsComponent
import ru.pelrorex.modules.settings.ui.items.category.ChooseCategoryItem
import ru.pelrorex.modules.settings.ui.util.ChooseCategoriesItemsBuilder
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope
import timber.log.Timber

class ChooseCategoriesFragment : BaseChooseCategoriesFragment() {

    @Inject internal lateinit var categoriesManager: CategoriesManager

    @Inject lateinit var itemsBuilder: ChooseCategoriesItemsBuilder

    override val multipleSelection = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadItems()
    }

    override fun onSaveClick() {
        // The handler sends any exception thrown in this coroutine, including one from
        // replaceFavorites, to onSaveError instead of letting it escape.
        viewLifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> onSaveError(throwable) }) {
            // The result is null only when there is no adapter; in that case nothing is saved and
            // the screen stays open. An empty selection is still saved as an empty favourites
            // list.
            val items = getSelectedCategories() ?: return@launch
            categoriesManager.replaceFavorites(items)
            // For checked categories with ids 3 and 7, this gives "3,7".
            val ids = items.map { it.id }.joinToString(",")
            analytics.trackProperty(UserProperties.FAVORITES_SPORTS, ids)
            requireActivity().finish()
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(BaseFragment.APPLINK_NOT_SPECIFIED)
    }

    /**
     * Reads the adapter's current list, which is empty when there is no adapter.
     */
    override val items: List<Item>
        get() = adapter?.items.orEmpty()

    private fun loadItems() {
        // The placeholder stays visible until the coroutine below replaces it with the built
        // items.
        adapter?.setItems(listOf(ProgressItem()))
        adapter?.notifyDataSetChanged()
        viewLifecycleScope.launch {
            // A set keeps the membership test in the predicate below cheap for each category.
            val favorites = categoriesManager.getAllFavorites().toMutableSet()
            // The predicate marks a category as checked exactly when it is already a favourite.
            adapter?.setItems(itemsBuilder.buildItems(
                    R.string.choose_you_favourite_kind_of_sports_for_sidebar,
                    true) { it in favorites })
            adapter?.notifyDataSetChanged()
        }
    }

    private fun onSaveError(e: Throwable) {
        Timber.e(e)
        Toast.makeText(activity, R.string.error_save_favourite_categories, Toast.LENGTH_SHORT).show()
        // Closing here matches the success path, so a failed save does not leave the user on the
        // screen.
        requireActivity().finish()
    }

    /**
     * Skips non-category rows, unchecked rows and rows whose category is null, and returns null
     * when there is no adapter.
     */
    private fun getSelectedCategories() =
            adapter?.items?.filterIsInstance<ChooseCategoryItem>()?.filter { it.isChecked }?.mapNotNull { it.category }

    override fun inject(injector: Injector) {
        injector.component<SettingsComponent>().inject(this)
    }

    companion object {

        @JvmStatic
        fun newInstance() = ChooseCategoriesFragment()

    }

}
