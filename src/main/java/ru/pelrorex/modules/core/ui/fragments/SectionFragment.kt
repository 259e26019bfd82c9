/*
 * Sets up an abstract fragment that is told through its arguments bundle which category it shows
 * and whether it is embedded as a section. `setParams` writes both values, and `onCreate` copies
 * the id into `categoryId`. The category itself is loaded lazily from `categoriesManager`. When
 * the fragment resumes, the toolbar title is hidden for sections and shown otherwise.
 */
package ru.pelrorex.modules.core.ui.fragments

import android.content.Context
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf

import javax.inject.Inject

import ru.pelrorex.modules.core.categories.CategoriesManager
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.storage.model.categories.Category

abstract class SectionFragment : BaseFragment, CanBeSection  {

    companion object {
        protected const val ARG_CATEGORY_ID = "category_id"
        protected const val ARG_SECTION = "section"
    }

    @Inject lateinit var categoriesManager: CategoriesManager

    /**
     * Stays 0 until `onCreate` runs and becomes -1 when no id argument exists.
     */
    protected var categoryId: Long = 0L
        private set
    /**
     * Computed once, on first access: the stored category whose id equals categoryId, read on the
     * calling thread.
     */
    protected val category: Category? by lazy {
        categoriesManager.getBlocking(categoryId)
    }

    constructor() : super()
    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = arguments?.getLong(ARG_CATEGORY_ID, -1L) ?: -1L
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (activity !is ToolbarActivity) {
            throw IllegalStateException("CategoriesFragment should be attached only to ToolbarActivity or its children.")
        }
    }

    override fun onResume() {
        // The title is set before `super.onResume` so it is in place as soon as the fragment
        // resumes.
        setDisplayTitle(!isSection())
        super.onResume()
    }

    override fun setDisplayTitle(display: Boolean) {
        if (requireToolbarActivity().supportActionBar != null) {
            requireToolbarActivity().supportActionBar!!.setDisplayShowTitleEnabled(
                display
            )
        }
    }

    /**
     * With arguments present but no section key, the result is true. With no arguments at all, it
     * is false.
     */
    override fun isSection(): Boolean = arguments?.getBoolean(ARG_SECTION, true) ?: false

    /**
     * Replaces the whole arguments bundle, so call it before the fragment is added for `onCreate`
     * to read the id.
     */
    protected fun setParams(categoryId: Long, section: Boolean) {
        this.arguments = bundleOf(
            ARG_CATEGORY_ID to categoryId,
            ARG_SECTION to section
        )
    }

    override fun inject(injector: Injector) {
        (injector.component() as CoreComponent).inject(this)
    }
}
