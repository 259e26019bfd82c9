/*
 * Gives an abstract fragment a toolbar drop-down for switching between categories, with the chosen
 * category id kept in preferences under a key the subclass supplies. The subclass inflates the
 * view and supplies the category list. Each rebuild reloads that list and recreates the switcher,
 * then replays the stored selection through the same callback a user choice uses. So
 * `onCategorySwitched` runs on view creation, on every auth state change and on each pick. The
 * switcher appears only when there is more than one category, and the toolbar title is shown
 * whenever the switcher is hidden.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.items.CategorySwitcherItem
import ru.pelrorex.modules.core.ui.view.ToolbarSwitcher
import ru.pelrorex.modules.storage.model.categories.Category
import ru.pelrorex.modules.utils.callbacks.TCallback
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

import timber.log.Timber

abstract class CategoriesFragment : BaseFragment {

    /**
     * Turns a switcher position into an index in `categoriesList`, stores that category's id, then
     * notifies the subclass. The list must already be loaded for the position to resolve.
     */
    private val onCategorySelected = TCallback<Int> { position ->
        selectedCategoryId = categoriesList[position].id
        onCategorySwitched()
    }

    private var switcher: ToolbarSwitcher? = null
    private val categoriesList: MutableList<Category> = mutableListOf()

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    protected abstract fun onCategorySwitched()

    protected abstract fun getCategories(): List<Category>
    protected abstract fun getCategoryPreferenceKey(): String

    /**
     * Returns -1 when nothing is stored under the subclass key, which `selectedPosition` treats as
     * no selection.
     */
    var selectedCategoryId: Long
        get() = preferences.adapter.get(getCategoryPreferenceKey(), -1L)
        private set(categoryId) {
            preferences.adapter.put(getCategoryPreferenceKey(), categoryId)
        }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = onInflateView(inflater, container, savedInstanceState)
        categoriesList.clear()
        buildDropDownNavigation()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rebuild the categories switcher whenever the auth state changes
        authManager.stateChanges
            .onEach { buildDropDownNavigation() }
            .launchIn(viewLifecycleScope)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity !is ToolbarActivity) {
            throw IllegalStateException("CategoriesFragment should be attached only to ToolbarActivity or its children.")
        }
    }

    protected abstract fun onInflateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    /**
     * The callback runs even without user input, so the stored id is re-saved or replaced. A
     * stored id that is no longer in the list resolves to position 0, so the first category's id
     * gets stored.
     */
    private fun buildDropDownNavigation() {
        categoriesList.clear()
        categoriesList.addAll(getCategories())
        createSwitcher()
        onCategorySelected.handle(selectedPosition)
    }

    private fun createSwitcher() {
        // A single category gets no new switcher. The existing one, if any, is hidden and the
        // title is shown again.
        if (categoriesList.size > 1) {
            val list: MutableList<CategorySwitcherItem> =
                ArrayList(categoriesList.size)
            for (category in categoriesList) {
                list.add(CategorySwitcherItem(category))
            }
            // Detaches the previous switcher first so the toolbar never holds two of them after a
            // rebuild.
            clearSwitcher()
            setDisplayTitle(false)
            switcher = ToolbarSwitcher(context)
                    .withSelected(selectedPosition)
                    .withCallback(onCategorySelected)
                    .withItems(list)
                    .withTitle(getTitleRes())
                    .create()
            // With no toolbar activity or toolbar, the switcher is built but never shown.
            toolbarActivity?.toolbar?.addView(switcher)
            displayDropDownNavigation(true)
        } else {
            displayDropDownNavigation(false)
        }
    }

    /**
     * Example: with category ids [5, 9, 12], a stored 9 gives 1. A stored 7 logs an error and
     * gives 0, and a stored -1 gives 0 without logging.
     */
    private val selectedPosition: Int
        get() {
            if (selectedCategoryId >= 0) {
                val index = categoriesList
                    .withIndex()
                    .firstOrNull { (_, category) ->
                        category.id == selectedCategoryId
                    }
                    ?.index

                return if (index != null) {
                    index
                } else {
                    Timber.e("CategoriesFragment: Selected category with id $selectedCategoryId not found.")
                    0
                }
            }
            return 0
        }

    private fun displayDropDownNavigation(display: Boolean) {
        val switcher = switcher
        if (switcher != null) {
            switcher.visibility = if (display) View.VISIBLE else View.GONE
            // The title and the switcher are kept mutually exclusive in the toolbar.
            setDisplayTitle(!display)
        } else {
            Timber.e("Attempted to change visibility of categories switcher, but it doesn't event exist.")
        }
    }

    override fun setDisplayTitle(display: Boolean) {
        toolbarActivity?.supportActionBar!!.setDisplayShowTitleEnabled(display)
    }

    /**
     * Rebuilds the switcher from the categories already loaded, without calling `getCategories`
     * again, so the new switcher picks up the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        switcher?.dismiss()
        createSwitcher()
    }

    /**
     * Removes the switcher from the activity's toolbar before the view goes away, since the
     * toolbar outlives this fragment's view.
     */
    override fun onDestroyView() {
        clearSwitcher()
        super.onDestroyView()
    }

    private fun clearSwitcher() {
        val switcher = switcher
        if (switcher != null) {
            switcher.removeAllViews()
            toolbarActivity?.toolbar?.removeView(switcher)
        }
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }
}
