/*
 * Plain RecyclerView holder that wraps a view and binds nothing itself.
 */
package ru.pelrorex.modules.feed.ui.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyHolder(view: View) : RecyclerView.ViewHolder(view)
