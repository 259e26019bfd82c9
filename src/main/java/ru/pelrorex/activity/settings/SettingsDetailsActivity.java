/*
 * Shows one settings detail fragment full screen, picked by the setting string in the intent
 * extra, and keeps the action bar title in step with it. Nested screens (web authorization, font
 * style) are pushed with their parent's title as the back stack name, so goBack restores that
 * title as it pops. With an empty back stack, goBack finishes when started for result and
 * otherwise reopens SettingsActivity. Activity results are routed to fragments by tag as in
 * SettingsActivity.
 */
package ru.pelrorex.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.widget.Toast;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.common.ViewUtils;

// Settings detail activity for the settings inner screens from phone.
public class SettingsDetailsActivity extends BaseAppActivity implements BaseSettingsDetailsFragment.Callbacks {

	private int mDetailsContainerId;
	// when opened for result, going back finishes instead of returning to the settings list
	private boolean mDirectlyOpenedMode;

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		// Fragments go into the container id from ViewUtils; no layout is inflated here.
		mDetailsContainerId = ViewUtils.getContentViewCompat();

		// Direct mode needs the extra both present and true.
		if (getIntent() != null && getIntent()
				.hasExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult")
				&& getIntent().getExtras()
				.getBoolean("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult")) {
			mDirectlyOpenedMode = true;
		}

		// A missing extra gives null, which opens the authorization fragment.
		String setting = getIntent().getStringExtra("INTENT_KEY_SETTING: which setting fragment to open");
		openSettingFragmentInContainer(setting);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public void onWebAuthorizationClick(String authCode) {
		WebAuthFragment frag = WebAuthFragment.newInstance(authCode);
		// The profile title becomes the back stack name, so popping sets the action bar back to
		// it.
		replaceFragment(frag, getString(R.string.settings_profile), "WebAuthFragment");
	}

	@Override
	public void onBackToAuthorization(String msg) {
		goBack();

		if (msg != null) {
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFontStyleSettingsClick(String fontStyleMode) {
		// The font style mode string is the title here; popping restores the appearance title
		// stored as the back stack name.
		setActionBarTitle(fontStyleMode);

		FontStyleFragment frag = FontStyleFragment.newInstance(fontStyleMode);
		replaceFragment(frag, getString(R.string.settings_appearance), "FontStyleFragment");
	}

	// FRAGMENTS SECTION

	private void openSettingFragmentInContainer(String setting) {
		// The fragment stays null when the setting matches no branch; then neither title nor
		// container changes.
		Fragment fragment = null;
		String title = null;
		String tag = null;

		if (setting != null && !setting.equals(getString(R.string.settings_profile))) {
			if (setting.equals(getString(R.string.settings_stream))) {
				fragment = new SubscriptionsFragment();
				tag = "SubscriptionsFragment";
			} else if (setting.equals(getString(R.string.settings_push))) {
				fragment = new PushSettingsFragment();
				tag = "PushSettingsFragment";
			} else if (setting.equals(getString(R.string.settings_appearance))) {
				fragment = new AppearanceFragment();
				tag = "AppearanceFragment";
			} else if (setting.equals(getString(R.string.settings_subscription))) {
				fragment = new InAppBillingFragment();
				tag = "InAppBillingFragment";
			} else if (setting.equals(getString(R.string.settings_why_ad))) {
				fragment = new WhyAdsFragment();
				tag = "WhyAdsFragment";
			} else if (setting.startsWith(getString(R.string.settings_feedback, ""))) {
				// the feedback setting text is formatted, so it gets its own title
				title = getString(R.string.settings_feedback_title);

				fragment = new SendFeedbackFragment();
				tag = "SendFeedbackFragment";
			} else if (setting.equals(getString(R.string.settings_actions))) {
				fragment = new ActionsFragment();
				tag = "ActionsFragment";
			}
		} else {
			fragment = new AuthorizationFragment();
			tag = "AuthorizationFragment";
		}

		if (fragment != null) {
			// Other settings show their own row text as the title, the same string the list passed
			// in.
			if (title == null) {
				title = setting;
			}
			setActionBarTitle(title);
			replaceFragment(fragment, null, tag);
		}
	}

	private void replaceFragment(Fragment frag, String previousFragmentTitle, String tag) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(mDetailsContainerId, frag, tag);

		// Only nested screens pass a title, so the first fragment is never on the back stack.
		if (previousFragmentTitle != null) {
			ft.addToBackStack(previousFragmentTitle);
		}
		ft.commit();

		getSupportFragmentManager().executePendingTransactions();
	}

	private void setActionBarTitle(String title) {
		// The action bar may be absent; the title is then skipped.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(title);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// handle to home on toolbar
		case android.R.id.home: {
			goBack();

			return true;
		}
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onBackPressed() {
		WebAuthFragment frag = (WebAuthFragment)getSupportFragmentManager().findFragmentByTag("WebAuthFragment");

		if (frag != null && frag.isVisible()) {
			boolean success = frag.goToPreviousWebPage();

			if (!success) {
				goBack();
			}
		} else {
			goBack();
		}
	}

	private void goBack() {
		FragmentManager fm = getSupportFragmentManager();

		if (fm.getBackStackEntryCount() > 0) {
			// The top entry's name is the title of the screen under it, set before popping so the
			// title matches what reappears.
			String previousFragmentTitle = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
			setActionBarTitle(previousFragmentTitle);
			fm.popBackStack();
		} else if (mDirectlyOpenedMode) {
			finish();
		} else {
			// open using 'startActivity'
			Intent intent = new Intent(this, SettingsActivity.class);
			startActivity(intent);

			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Same routing as SettingsActivity: code 100 on RESULT_OK to push settings, code 1 to
		// feedback, others to billing.
		if (requestCode == 100) {

			if (resultCode == RESULT_OK) {
				Fragment fragment = getSupportFragmentManager().findFragmentByTag("PushSettingsFragment");

				PushSettingsFragment target = (PushSettingsFragment)fragment;
				target.onFragmentActivityResult(requestCode, resultCode, data);
			}

			return;
		}

		if (requestCode == 1) {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag("SendFeedbackFragment");

			if (fragment != null) {
				((SendFeedbackFragment)fragment).onFragmentActivityResult(resultCode, data);
			}
		} else {
			Fragment fragment = getSupportFragmentManager().findFragmentByTag("InAppBillingFragment");

			if (fragment != null) {
				InAppBillingFragment target = (InAppBillingFragment)fragment;
				target.onFragmentActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
