/*
 * Serves as a base activity for layouts with a toolbar, an optional app bar, a coordinator and a
 * floating action button. Every setContentView overload inflates the content and then calls
 * setupViews. setupViews finds those views by id, sets the toolbar as the support action bar and
 * hides the button. The layout must contain R.id.toolbar, because the toolbar is a non-null
 * lateinit and supportActionBar is force-unwrapped. The public helpers for toolbar scrolling,
 * elevation, title and the button only work after content has been set. They do nothing when the
 * optional views are missing.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar
import ru.pelrorex.modules.core.ui.view.assist.FabConfig
import ru.pelrorex.modules.core.ui.view.behavior.ScrollAwareFABBehavior
import ru.pelrorex.modules.utils.callbacks.ACallback
import ru.pelrorex.modules.utils.text.StringUtils
import ru.pelrorex.modules.utils.ui.ViewUtils

/**
 *
 * Базовые методы по работе с [FloatingActionButton]
 */
open class ToolbarActivity : BaseActivity {

    /**
     * This is null when the layout has no R.id.appbar, and then the app bar helpers below return
     * without doing anything.
     */
    protected var appBar: ElevatedAppBar? = null
    lateinit var toolbar: ElevatedToolBar

    /**
     * This is 0 when there is no app bar.
     */
    val appbarTotalScrollRange get() = appBar?.totalScrollRange ?: 0

    var coordinator: CoordinatorLayout? = null
        private set

    var fab: FloatingActionButton? = null
        protected set

    private var fabConfig: FabConfig? = null

    /**
     * The lateinit is assigned in setupViews, so reading it before any setContentView throws; each
     * later setContentView replaces it with a new flow.
     */
    lateinit var appbarOffset: StateFlow<Int>

    constructor()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    /**
     * All three overloads must call setupViews after super, since the ids only exist once the
     * content is inflated.
     */
    override fun setContentView(layoutId: Int) {
        super.setContentView(layoutId)
        setupViews()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        setupViews()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        setupViews()
    }

    /**
     * This is true only when the toolbar's layout params are AppBarLayout.LayoutParams, that is,
     * when its parent is an AppBarLayout; the scroll helpers check it first.
     */
    private var scrollable: Boolean = false

    private fun setupViews() {
        coordinator = findViewById(R.id.coordinator)
        fab = findViewById(R.id.fab)
        appBar = findViewById(R.id.appbar)
        toolbar = findViewById(R.id.toolbar)
        // The button stays hidden until setupFab or showFab is called.
        fab?.hide()
        setSupportActionBar(toolbar)
        // setSupportActionBar must run first, or supportActionBar would be null here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        scrollable = toolbar.layoutParams is AppBarLayout.LayoutParams
        // The listener forwards each vertical offset of the app bar and is removed by awaitClose
        // when lifecycleScope is cancelled. Eager sharing starts at once with 0, and without an
        // app bar the value stays 0.
        appbarOffset = callbackFlow<Int> {
            val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                trySend(verticalOffset)
            }
            appBar?.addOnOffsetChangedListener(listener)
            awaitClose { appBar?.removeOnOffsetChangedListener(listener) }
        }.stateIn(lifecycleScope, SharingStarted.Eagerly, 0)
    }

    /**
     *
     * Запретить сворачивание [ElevatedToolBar] при прокрутке
     */
    fun restrictToolbarScroll() {
        val appBar = appBar ?: return
        if (!scrollable) return
        // This is skipped when there is no app bar or the toolbar is not scrollable.
        ViewUtils.restrictToolbarScroll(appBar, toolbar)
    }

    /**
     *
     * Разрешить сворачивание [ElevatedToolBar] при прокрутке
     */
    fun allowToolbarScroll() {
        val appBar = appBar ?: return
        if (!scrollable) return
        // The same guards as in restrictToolbarScroll apply here.
        ViewUtils.allowToolbarScroll(appBar, toolbar)
    }

    /**
     *
     * Разрешить тень у [ElevatedAppBar] и [ElevatedToolBar]
     */
    fun allowElevation() {
        appBar?.allowElevation()
        toolbar.allowElevation()
    }

    /**
     *
     * Запретить тень у [ElevatedAppBar] и [ElevatedToolBar]
     */
    fun restrictElevation() {
        appBar?.restrictElevation()
        toolbar.restrictElevation()
    }

    /**
     *
     * Показать [ElevatedToolBar]
     */
    fun showToolbar() {
        // This expands the app bar with animation and does nothing without an app bar.
        appBar?.setExpanded(true, true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val resources = resources
        // Tablets keep their toolbar layout; only phones are adjusted.
        val isTablet = resources.getBoolean(R.bool.is_tablet)

        if (!isTablet) {
            val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
            // Portrait picks appbar_height_portrait, and every other orientation picks
            // appbar_height_landscape.
            val appbarHeight = resources.getDimensionPixelSize(when {
                isPortrait -> R.dimen.appbar_height_portrait
                else -> R.dimen.appbar_height_landscape
            })

            toolbar.updateLayoutParams {
                height = appbarHeight
            }

            val textAppearance = if (isPortrait) R.style.ToolbarTitle else R.style.ToolbarSmallTitle
            toolbar.setTitleTextAppearance(this, textAppearance)
            // After the height changes, each child is re-centred vertically; the cast assumes
            // Toolbar.LayoutParams, which is a subclass of ActionBar.LayoutParams.
            for (child in toolbar.children) {
                val params: ActionBar.LayoutParams = child.layoutParams as Toolbar.LayoutParams
                params.gravity = Gravity.CENTER_VERTICAL
                child.layoutParams = params
            }
        }
    }

    override fun setTitle(title: CharSequence) {
        // When StringUtils.notEmpty rejects the title, the application name is shown instead.
        if (StringUtils.notEmpty(title)) {
            super.setTitle(title)
        } else {
            super.setTitle(R.string.app_name)
        }
    }

    fun setDisplayTitleEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(enabled)
    }

    /**
     * This does nothing when the layout has no button. The safe cast leaves the behavior unset
     * when the button is not inside a CoordinatorLayout, and ScrollAwareFABBehavior is used only
     * when canScroll is true.
     */
    fun setupFab(fabConfig: FabConfig, canScroll: Boolean, onFabPress: ACallback) {
        fab?.apply {
            this@ToolbarActivity.fabConfig = fabConfig
            setImageResource(fabConfig.drawableResId)
            setOnClickListener { onFabPress.handle() }
            (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
                    if (canScroll) ScrollAwareFABBehavior() else FloatingActionButton.Behavior()
            show()
        }
    }

    fun setFabScrollBehavior(canScroll: Boolean) {
        fab?.apply {
            (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior =
                    if (canScroll) ScrollAwareFABBehavior() else FloatingActionButton.Behavior()
            // Unlike setupFab, this hides the button when scrolling is disabled.
            if (canScroll) show() else hide()
        }
    }

    fun removeFab() {
        fab?.apply {
            (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = null
            setOnClickListener(null)
            hide()
        }
    }

    fun showFab() {
        fab?.show()
    }

    fun hideFab() {
        fab?.hide()
    }
}
