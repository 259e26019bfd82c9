/*
 * Wraps a view model as a no-argument callback that forwards each invocation to its catfish
 * sticker close handler.
 */
package ru.pelrorex.modules.feed.ui.fragments

import kotlin.jvm.internal.FunctionReferenceImpl

import ru.pelrorex.modules.feed.ui.viewmodels.FeedListViewModel

// Bound reference to FeedListViewModel::onCloseCatfishStickerClick
internal class FeedListCatfishCloseReference(receiver : Any?) : FunctionReferenceImpl(0, receiver, FeedListViewModel::class.java, "onCloseCatfishStickerClick", "onCloseCatfishStickerClick()V", 0), Function0<Unit> {
    /**
     * The receiver is cast on every call, so a non-FeedListViewModel receiver fails only when the
     * callback runs.
     */
    override fun invoke() {
      (this.receiver as FeedListViewModel).onCloseCatfishStickerClick()
    }
}
