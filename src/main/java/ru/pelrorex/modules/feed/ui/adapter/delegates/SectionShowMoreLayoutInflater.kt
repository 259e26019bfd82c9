/*
 * Returns a LayoutInflater built from the parent view's context.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

internal object SectionShowMoreLayoutInflater : (ViewGroup) -> LayoutInflater by {
    LayoutInflater.from(it.context)
}
