/*
 * Builds the launch intent for ContentActivity, which hosts a ContentFlowFragment chosen by the
 * caller.
 */
package ru.pelrorex.modules.feed.ui.activities

import android.content.Context
import android.content.Intent

import ru.pelrorex.modules.core.ui.activities.BaseActivity
import ru.pelrorex.modules.core.ui.activities.SimpleFragmentActivity
import ru.pelrorex.modules.feed.ui.fragments.ContentFlowFragment

class ContentActivity : SimpleFragmentActivity() {

    companion object {
        public fun createIntent(ctx: Context, fragment: ContentFlowFragment, fromPush: Boolean): Intent {
            val intent = Intent(ctx, ContentActivity::class.java)
            // The fragment is handed to SimpleFragmentActivity.initIntent, and push launches are
            // also flagged through BaseActivity.setFromPush.
            SimpleFragmentActivity.initIntent(intent, fragment)
            if (fromPush) BaseActivity.setFromPush(intent)
            return intent;
        }
    }

}
