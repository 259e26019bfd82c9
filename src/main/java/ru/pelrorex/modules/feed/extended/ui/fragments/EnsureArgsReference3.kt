/*
 * Wraps ensureArgs as a stateless singleton function from a fragment to the argument Bundle it
 * produces.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.util.extensions.ensureArgs

object EnsureArgsReference3 : Function1<Fragment, Bundle> {

    override fun invoke(fragment: Fragment): Bundle {
        return fragment.ensureArgs()
    }
}
