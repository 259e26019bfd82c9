/*
 * Page fragment for the private-messages tab when the user is signed in. It only inflates the
 * shared fragment_list layout and injects itself through ProfileComponent; it has no arguments and
 * no state.
 */
package ru.pelrorex.modules.profile.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.profile.R
import ru.pelrorex.modules.profile.di.ProfileComponent

class PrivateMessagesListFragment : BaseFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }


    override fun inject(injector: Injector) {
        injector.component<ProfileComponent>().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Creates the fragment with no arguments. NotificationTabFragment builds one per instance
         * for its signed-in page set.
         */
        fun newInstance(): PrivateMessagesListFragment {
            return PrivateMessagesListFragment()
        }
    }
}
