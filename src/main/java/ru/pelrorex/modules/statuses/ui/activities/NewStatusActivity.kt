/*
 * Hosts a new-status editor fragment and asks, through a yes/no dialog, whether to keep a draft
 * before the screen closes. Back and toolbar-home both route to invokeStatusDraftSaving, which
 * either finishes at once or shows the dialog. The dialog's answer comes back through a
 * fragment-result listener under REQUEST_KEY_SAVE_DRAFT. That listener saves on "yes", clears the
 * fragment's forceToSaveDraftOnDestroy flag and finishes.
 */
package ru.pelrorex.modules.statuses.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.ui.activities.ToolbarActivity
import ru.pelrorex.modules.core.ui.dialogs.MessageDialogFragment
import ru.pelrorex.modules.statuses.R
import ru.pelrorex.modules.statuses.sources.StatusParams
import ru.pelrorex.modules.statuses.ui.fragments.NewStatusFragment

class NewStatusActivity : ToolbarActivity(R.layout.activity_frame) {

    companion object {

        /**
         * Public so the dialog result and this activity's listener share one key.
         */
        const val REQUEST_KEY_SAVE_DRAFT = "REQUEST_KEY_SAVE_DRAFT"

        private const val EXTRA_PARAMS = "extra_params"
        private const val EXTRA_APP_LINK = "extra_app_link"
        private const val NEW_STATUS_FRAGMENT_TAG = "new_status_fragment"

        fun startForAdd(ctx: Context, fromAppLink: AppLink) {
            ctx.startActivity(createIntent(ctx, fromAppLink))
        }

        fun createIntent(ctx: Context, link: AppLink?): Intent {
            return Intent(ctx, NewStatusActivity::class.java).apply {
                putExtra(EXTRA_APP_LINK, link)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on every onCreate, including after recreation, because result listeners are
        // bound to this lifecycle and are not restored with the activity.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_SAVE_DRAFT, this) { _, bundle ->
            val fragment = findStatusFragment() ?: return@setFragmentResultListener
            if (MessageDialogFragment.getAction(bundle) == MessageDialogFragment.Action.POSITIVE) {
                fragment.saveDraft()
            }
            // Cleared for either answer, right before finish().
            fragment.forceToSaveDraftOnDestroy = false
            finish()
        }

        // After recreation the FragmentManager restores the tagged fragment itself, so adding
        // again would create a duplicate.
        if (savedInstanceState == null) {
            var fragment: Fragment? = supportFragmentManager.findFragmentByTag(NEW_STATUS_FRAGMENT_TAG)
            if (fragment == null) {
                val fromAppLink = intent.getParcelableExtra<AppLink?>(EXTRA_APP_LINK)
                val params = intent.getParcelableExtra<StatusParams?>(EXTRA_PARAMS)
                // Without StatusParams extras the fragment is built from the app link alone, which
                // may be null.
                fragment = if (params == null) {
                    NewStatusFragment.newInstance(fromAppLink)
                } else {
                    NewStatusFragment.newInstance(params, fromAppLink)
                }
            }
            // Throws IllegalStateException if null and smart-casts fragment for add().
            checkNotNull(fragment)
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, NEW_STATUS_FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            invokeStatusDraftSaving()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * super is not called, so back never closes the screen directly; closing goes through the
     * dialog or the no-fragment path.
     */
    override fun onBackPressed() {
        invokeStatusDraftSaving()
    }

    private fun invokeStatusDraftSaving() {
        if (findStatusFragment() == null) {
            finish()
        } else {
            val fragment = MessageDialogFragment.create(
                context = this,
                requestKey = REQUEST_KEY_SAVE_DRAFT,
                messageRes = R.string.save_status_draft,
                positiveRes = R.string.dialog_yes,
                negativeRes = R.string.dialog_no
            )
            fragment.show(supportFragmentManager, null)
        }
    }

    private fun findStatusFragment(): NewStatusFragment? {
        // as? yields null if the tag is missing or holds another fragment type.
        return supportFragmentManager.findFragmentByTag(NEW_STATUS_FRAGMENT_TAG) as? NewStatusFragment
    }
}
