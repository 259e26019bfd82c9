/*
 * Picks a visible RecyclerView item to anchor a discovery tip and passes its geometry to the
 * callback given to getTargetData. That method stores the callback and hooks scroll, adapter,
 * resume and drawer-close signals, each calling tryGetTargetData. The first call that finds a
 * fully visible item sets showed, invokes the callback and removes every hook, while subclasses
 * define each item's rect, tip offset and shape.
 */
package ru.pelrorex.modules.core.ui.util.discovery

import android.graphics.PointF
import android.graphics.Rect
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.takusemba.spotlight.shape.Shape
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.activities.MainActivity
import ru.pelrorex.modules.core.ui.util.RequestStubViewHolder
import ru.pelrorex.modules.core.util.extensions.getScreenRect
import ru.pelrorex.modules.utils.extensions.viewLifecycle
import ru.pelrorex.modules.utils.extensions.viewLifecycleScope

abstract class ListDiscoveryHelper(
    private val fragment: Fragment,
    private val recyclerView: RecyclerView,
) : AbsDiscoveryHelper(fragment), DefaultLifecycleObserver {

    @Inject
    lateinit var showAd: ShowAdHolder

    private var attached = false
    private var showed = false
    private var scrolling = false

    private var onTargetReady: ((TargetData) -> Unit)? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var adapterObserver: RecyclerView.AdapterDataObserver? = null
    private var sidebarJob: Job? = null

    private val rvRect = Rect()
    private val targetRect = Rect()

    init {
        ((fragment.requireActivity().application as InjectorProvider).injector
            .component() as CoreComponent)
            .inject(this)
    }

    fun attach(onBeforeShown: (() -> Unit)? = null, onShown: (() -> Unit)? = null) {
        // Each instance attaches once; the adapter must already be set because getTargetData
        // registers its observer on it.
        check(!attached)
        check(recyclerView.adapter != null)
        attached = true
        launch(onBeforeShown, onShown)
    }

    override fun getTargetData(onTargetReady: (TargetData) -> Unit) {
        this.onTargetReady = onTargetReady

        // After a target has been delivered no hooks are added again, so the new callback is never
        // invoked.
        if (showed) return

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                tryGetTargetData()
            }
        }.also(recyclerView::addOnScrollListener)

        adapterObserver = object : RecyclerView.AdapterDataObserver() {
            private fun onChange() {
                // Re-check once the next layout pass and item animations have finished
                recyclerView.doOnPreDraw {
                    recyclerView.itemAnimator?.isRunning { tryGetTargetData() }
                }
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onChange()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChange()
            }
        }.also { recyclerView.adapter?.registerAdapterDataObserver(it) }

        // Lets onResume retry, for example when the screen comes back to the foreground.
        fragment.viewLifecycle.addObserver(this)

        // Only under MainActivity: retries each time the drawer offset reaches 0f, that is fully
        // closed, until the view lifecycle ends or removeListeners cancels it.
        sidebarJob = (fragment.activity as? MainActivity)
            ?.drawerSlideOffset
            ?.filter { it == 0f }
            ?.onEach { tryGetTargetData() }
            ?.launchIn(fragment.viewLifecycleScope)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        tryGetTargetData()
    }

    internal fun tryGetTargetData(): Boolean {
        if (!isNeedToShow() || !fragment.isResumed || scrolling || showed) return false

        val onTargetReady = onTargetReady ?: return false

        val activity = fragment.activity
        // A partly open drawer could cover the item, so any offset above 0 waits for the drawer
        // flow instead.
        if (activity is MainActivity && activity.drawerSlideOffset.value > 0) return false

        var adRequestFound = false
        var arrowDirection: DiscoveryContentLayout.ArrowDirection? = null

        // Subclasses must fill targetRect in the same screen coordinates for the contains check to
        // hold.
        recyclerView.getScreenRect(rvRect)

        // The sequence is lazy, so the filters run item by item and stop at the first match,
        // leaving the shared targetRect and arrowDirection holding that item's values; if child 0
        // is half scrolled off and child 1 fits, child 1's rect is delivered.
        val target = recyclerView.children
            .mapNotNull(recyclerView::findContainingViewHolder)
            .filter {
                // With ads enabled, skip items from the first ad request stub onwards
                if (it is RequestStubViewHolder) {
                    adRequestFound = true
                }
                // adRequestFound is never reset within this pass, so every child after the stub is
                // skipped too.
                showAd.get().not() || adRequestFound.not()
            }
            .filter {
                // A subclass that writes nothing leaves the rect empty and the item is skipped.
                targetRect.setEmpty()
                getTargetRect(it, targetRect)
                targetRect.isEmpty.not() && rvRect.contains(targetRect)
            }
            .filter {
                arrowDirection = getArrowDirection(targetRect)
                arrowDirection != null
            }
            .firstOrNull()
            ?: return false

        val (tipOffset, shape) = getTargetInfo(target)
        // Set before the callback, so any retry it triggers returns early.
        showed = true
        onTargetReady.invoke(TargetData(tipOffset, targetRect, shape, arrowDirection!!))
        removeListeners()
        return true
    }

    private fun removeListeners() {
        scrollListener?.let(recyclerView::removeOnScrollListener)
        adapterObserver?.let { recyclerView.adapter?.unregisterAdapterDataObserver(it) }
        fragment.viewLifecycle.removeObserver(this)
        sidebarJob?.cancel()

        onTargetReady = null
    }

    /**
     * Fills outRect with the area to highlight for holder; leaving it empty excludes the item.
     */
    protected abstract fun getTargetRect(holder: RecyclerView.ViewHolder, outRect: Rect)

    protected abstract fun getTargetInfo(holder: RecyclerView.ViewHolder): Pair<PointF, Shape>
}
