/*
 * Hosts the personal-feed screen and swaps its child fragment as PersonalFeedStateManager decides.
 * The manager receives this fragment as its view controller and calls showFragment. That method
 * records the requested fragment and tag, and commits the replacement at once only while the
 * fragment is resumed; otherwise onResume commits it later. Child callbacks are forwarded to the
 * manager, and saved state goes through it too. The manager is released in onDestroy.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.ui.fragments.BaseFragment
import ru.pelrorex.modules.core.util.AuthCallback
import ru.pelrorex.modules.feed.extended.di.components.ExtendedFeedComponent
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedFragment
import ru.pelrorex.modules.feed.extended.ui.fragments.index.PersonalFeedTagSearchFragment
import ru.pelrorex.modules.feed.extended.util.PersonalFeedStateManager
import ru.pelrorex.modules.feed_extended.R

class PersonalFeedContainerFragment : BaseFragment(), PersonalFeedFragment.Callback, PersonalFeedTagSearchFragment.Callback,
    AuthCallback, PersonalFeedStateManager.PersonalViewController {

    /**
     * The last fragment requested by the manager, re-applied together with fragmentTag on every
     * resume.
     */
    private var currentFragment: BaseFragment? = null
    private var fragmentTag: String? = null
    private lateinit var stateManager: PersonalFeedStateManager

    @Inject
    lateinit var favTagManager: FavoriteTagsManager

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // The retained instance keeps stateManager and the remembered child choice across
        // configuration changes, because onCreate is not run again for it.
        retainInstance = true
        // lifecycleScope ties the manager's coroutines to this fragment's lifecycle.
        stateManager = PersonalFeedStateManager(authManager, favTagManager,this, lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Re-commits the last requested fragment on each resume, including any request made while
        // this fragment was not resumed.
        if (fragmentTag != null) {
            replaceFragment(currentFragment, fragmentTag!!)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The manager chooses the initial child, and receives the saved state when there is one.
        stateManager.setFragment(savedInstanceState)
        setTitle(R.string.sidebar_personal_feed)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stateManager.saveState(outState)
    }

    override fun onAuthComplete() {

    }

    /**
     * A null fragment is ignored, so nothing is committed.
     */
    private fun replaceFragment(fragment: BaseFragment?, tag: String) {
        fragment?.also {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, it, tag).commit()
        }

    }

    override fun onNotEnoughSubscriptions() = stateManager.handleNoSubscription()

    override fun goToPersonalFeed() = stateManager.setPersonalFeedLogin()

    override fun inject(injector: Injector) = (injector.component() as ExtendedFeedComponent).inject(this)


    override fun showFragment(fragment: BaseFragment, tag: String) {
        this@PersonalFeedContainerFragment.currentFragment = fragment
        this@PersonalFeedContainerFragment.fragmentTag = tag
        // When not resumed, the request is only stored, and onResume applies it.
        if (isResumed) {
            replaceFragment(fragment, tag)
        }
    }

    /**
     * Acts only when the child tagged "personal_feed" is a PersonalFeedFragment; otherwise nothing
     * happens.
     */
    override fun clearCache() {
        (childFragmentManager.findFragmentByTag("personal_feed") as? PersonalFeedFragment)?.also {
            it.clearCacheForPersonalFeed()
        }
    }

    override fun onDestroy() {
        // The manager is released before the fragment finishes its own teardown.
        stateManager.destroyViewController()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment = PersonalFeedContainerFragment()
    }
}
