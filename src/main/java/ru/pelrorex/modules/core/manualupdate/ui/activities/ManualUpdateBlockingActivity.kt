/*
 * Shows the update screen in a way the user cannot leave with Back. createIntent puts a
 * ManualUpdate into the intent. onCreate reads it back and places ManualUpdateFragment in the
 * container.
 */
package ru.pelrorex.modules.core.manualupdate.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate
import ru.pelrorex.modules.core.manualupdate.ui.fragments.ManualUpdateFragment
import ru.pelrorex.modules.core.ui.activities.BaseActivity

/**
 * Блокирующая активити, показывающая экран обновления приложения.
 */
class ManualUpdateBlockingActivity : BaseActivity(R.layout.fragment_container) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including after recreation. A missing extra makes the !!
        // throw.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ManualUpdateFragment.newInstance(intent.getParcelableExtra(EXTRA_MANUAL_UPDATE)!!, false))
            .commit()
    }

    override fun onBackPressed() {
        // Блокируем пользователя
    }

    companion object {
        private const val EXTRA_MANUAL_UPDATE = "EXTRA_MANUAL_UPDATE"

        /**
         * Start the activity with this intent so the extra key matches the one onCreate reads.
         */
        fun createIntent(context: Context, update: ManualUpdate): Intent {
            return Intent(context, ManualUpdateBlockingActivity::class.java).apply {
                putExtra(EXTRA_MANUAL_UPDATE, update)
            }
        }
    }
}
