/*
 * Hosts a single fragment that is described entirely by the launching Intent. createIntent and
 * initIntent store the fragment's class name and arguments bundle as extras. On first creation,
 * onCreate reads those extras back, builds a new fragment instance from them and places it in the
 * container without a back-stack entry. On recreation with saved state, nothing is added, and the
 * fragment manager restores the existing fragment.
 */
package ru.pelrorex.modules.core.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ru.pelrorex.modules.core.R

open class SimpleFragmentActivity : BaseActivity(R.layout.activity_simple_frame) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // Skipped when state is restored, because the fragment manager brings back the earlier
        // fragment itself; replacing here would create a second instance.
        if (bundle == null) {
            supportFragmentManager.beginTransaction().apply {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

                val fragment: Fragment = initFragment(intent)
                replace(R.id.fragment_container, fragment, TAG_FRAGMENT)

                disallowAddToBackStack()
                commitAllowingStateLoss()
            }
        }
    }

    private fun initFragment(intent: Intent): Fragment {
        // The !! throws if the name extra is absent, so callers must build the Intent with
        // createIntent or initIntent.
        val fragmentName = intent.getStringExtra(ARG_FRAGMENT_NAME)!!
        return Fragment.instantiate(this, fragmentName, intent.getParcelableExtra(ARG_FRAGMENT_ARGUMENTS))
    }

    companion object {

        private const val TAG_FRAGMENT = "container_fragment"
        private const val ARG_FRAGMENT_NAME = "fragment_name"
        private const val ARG_FRAGMENT_ARGUMENTS = "fragment_args"

        fun createIntent(context: Context, fragment: Fragment): Intent {
            val intent = Intent(context, SimpleFragmentActivity::class.java)
            initIntent(intent, fragment)
            return intent
        }

        /**
         * Only the class name and arguments travel, so any other state held by the passed fragment
         * instance is lost; the instance itself is never shown.
         */
        fun initIntent(intent: Intent, fragment: Fragment) {
            intent.apply {
                putExtra(ARG_FRAGMENT_NAME, fragment::class.java.name)
                putExtra(ARG_FRAGMENT_ARGUMENTS, fragment.arguments)
            }
        }
    }
}
