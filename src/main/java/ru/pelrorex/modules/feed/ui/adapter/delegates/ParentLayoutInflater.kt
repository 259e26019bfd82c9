/*
 * Gets a LayoutInflater from the parent view's context.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

internal val ParentLayoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
