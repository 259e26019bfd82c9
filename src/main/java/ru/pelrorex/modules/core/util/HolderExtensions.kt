/*
 * Fills a container with one flag image view per drawable ID, inflating the flag layout for each
 * one. The array and list overloads both pass an iterator to the same routine.
 */
package ru.pelrorex.modules.core.util

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import ru.pelrorex.modules.core.R

class HolderExtensions {

    companion object {

        @JvmStatic
        fun bindFlags(container: ViewGroup, flagIds: IntArray) {
            bindFlags(container, flagIds.iterator())
        }

        fun bindFlags(container: ViewGroup, flagIds: List<Int>) {
            bindFlags(container, flagIds.iterator())
        }

        fun bindFlags(container: ViewGroup, flagIds: Iterator<Int>) {
            // Clearing first means a reused holder gets its flags replaced, not added to. Empty
            // input leaves the container empty.
            container.removeAllViews()
            with(LayoutInflater.from(container.context)) {
                for (flagId in flagIds) {
                    // attachToRoot is false, so the container's layout params apply but the view
                    // is added by the explicit addView below.
                    val view = inflate(R.layout.layout_flag, container, false)
                    view.findViewById<ImageView>(R.id.imageFlag)!!.setImageResource(flagId)
                    container.addView(view)
                }
            }
        }
    }
}
