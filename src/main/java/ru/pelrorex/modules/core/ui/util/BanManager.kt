/*
 * Opens the ban screen in a container activity titled with the error string, handing the stored
 * reason and type to the ban fragment.
 */
package ru.pelrorex.modules.core.ui.util

import android.content.Context
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.ui.activities.ContainerActivity
import ru.pelrorex.modules.core.ui.fragments.auth.BanFragment

class BanManager(
        private var reason: String? = null,
        var type: String? = null
) {

    fun setBan(context: Context) {
        context.startActivity(ContainerActivity.createIntent(
                context,
                R.string.error,
                BanFragment.newInstance(reason, type)
        ))
    }

}
