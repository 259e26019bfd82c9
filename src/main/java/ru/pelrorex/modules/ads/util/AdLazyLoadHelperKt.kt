/*
 * Wires AdLazyLoadHelper to a RecyclerView. It does nothing when the injected showAdHolder reports
 * ads off or the view has no view-tree lifecycle owner. Otherwise it builds an enabled helper and
 * feeds it every visible range, collected in the lifecycle's coroutine scope so that collection
 * stops when that lifecycle is destroyed.
 */
@file:JvmName("AdLazyLoadHelperKt")

package ru.pelrorex.modules.ads.util

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader
import ru.pelrorex.modules.core.di.InjectorProvider
import ru.pelrorex.modules.core.di.components.CoreComponent
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.utils.extensions.doWhenResumed
import ru.pelrorex.modules.utils.extensions.observeVisibleRange
import timber.log.Timber

fun RecyclerView.lazyLoadAds(
    adLoader: UniteAdLoader,
    pageSizeStrategy: AdLazyLoadHelper.PageSizeStrategy = AdLazyLoadHelper.DefaultPageSizeStrategy,
    getItems: () -> List<Item>
) {
    // The application context must implement InjectorProvider and its component must be a
    // CoreComponent, otherwise these casts throw ClassCastException.
    val shouldShow = ((context.applicationContext as InjectorProvider).injector.component() as CoreComponent)
        .showAdHolder.get()
    if (!shouldShow) return

    val lifecycleOwner = this.findViewTreeLifecycleOwner()
    val lifecycle = lifecycleOwner?.lifecycle
    if (lifecycle == null) {
        Timber.w("Could not setup ads lazy loading")
        return
    }

    val helper = AdLazyLoadHelper(
        adLoader = adLoader,
        enabled = true,
        pageSizeStrategy = pageSizeStrategy,
        getItems = getItems
    )

    observeVisibleRange(false)
        .onEach { visibleRange ->
            lifecycle.doWhenResumed {
                helper.onVisibleRangeChange(visibleRange)
            }
        }
        .launchIn(lifecycle.coroutineScope)
}
