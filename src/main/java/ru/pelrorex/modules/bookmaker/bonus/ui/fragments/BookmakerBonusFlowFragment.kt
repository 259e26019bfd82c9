/*
 * Hosts a child container that shows the bonus screen when stored preferences report a valid
 * bookmaker age, and the validation screen otherwise. The choice is made on first view creation
 * and again whenever onVerificationPassed is called, each time replacing the container's current
 * child. prefs is filled by inject and read in replaceFragment.
 */
package ru.pelrorex.modules.bookmaker.bonus.ui.fragments

import android.os.Bundle
import android.view.View

import javax.inject.Inject

import ru.pelrorex.modules.bookmaker.bonus.di.components.BookmakerBonusComponent
import ru.pelrorex.modules.bookmaker_bonus.R
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.user.AppPreferences

class BookmakerBonusFlowFragment : BaseFragment(R.layout.fragment_container) {

    @Inject
    lateinit var prefs: AppPreferences

    override fun inject(injector: Injector) {
        injector.component<BookmakerBonusComponent>().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores the previous child, so replacing here
        // would discard that restored screen.
        if (savedInstanceState == null) {
            replaceFragment()
        }
    }

    /**
     * Re-checks prefs; if the age is still invalid, a fresh validation screen replaces the current
     * one.
     */
    fun onVerificationPassed() {
        replaceFragment()
    }

    private fun replaceFragment() {
        val fragment: BaseFragment = if (prefs.isBookmakerAgeValid()) {
            BookmakerBonusFragment.newInstance()
        } else {
            BookmakerValidationFragment.newInstance()
        }
        // The child manager keeps the swap inside this fragment's container. Without
        // addToBackStack, Back does not return to the replaced screen.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    companion object {

        @JvmStatic
        fun newInstance(): BookmakerBonusFlowFragment {
            return BookmakerBonusFlowFragment()
        }

    }

}
