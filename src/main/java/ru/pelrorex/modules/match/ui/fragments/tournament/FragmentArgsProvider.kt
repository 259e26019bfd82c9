/*
 * Function object that returns a fragment's arguments bundle through the core ensureArgs
 * extension.
 */
package ru.pelrorex.modules.match.ui.fragments.tournament

import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.pelrorex.modules.core.util.extensions.ensureArgs

object FragmentArgsProvider : (Fragment) -> Bundle {
    override fun invoke(fragment: Fragment): Bundle {
        return fragment.ensureArgs()
    }
}
