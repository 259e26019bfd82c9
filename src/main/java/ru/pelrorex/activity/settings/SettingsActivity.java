/*
 * Hosts the settings list and, when the layout has a details container, shows the chosen setting's
 * fragment beside it (dual pane). Otherwise it passes the setting to SettingsDetailsActivity and
 * finishes itself. The list fragment reports taps through onListItemClick, and detail fragments
 * call back for web authorization, font style and returning to authorization. replaceFragment
 * swaps the detail fragment and adds a back stack entry only when given a title, so goBack either
 * pops that entry or closes the screen. Activity results are routed to detail fragments found by
 * their tags.
 */
package ru.pelrorex.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;

/*
 * Settings list screen; when the layout has a details container, the selected setting is shown beside the list
 */
public class SettingsActivity extends BaseAppActivity
		implements BaseSettingsDetailsFragment.Callbacks, SettingsListFragment.SettingsListFragmentListener {

	/**
	 * Container that replaceFragment fills; every detail fragment here replaces the one before it.
	 */
	private int mDetailsContainerId;
	/**
	 * Fixed in onCreate by whether the layout has the details container; decides whether list taps
	 * open in place or in a new activity.
	 */
	private boolean mDualPane;

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);

		Intent intent = getIntent();

		setContentView(R.layout.screen_activity_settings);
		mDetailsContainerId = R.id.container_settings_details;

		View detailsFrame = findViewById(mDetailsContainerId);
		// Single pane: nothing is opened here unless the feedback flag asks for it, in which case
		// the details activity takes over and this one finishes.
		if (detailsFrame == null) {
			mDualPane = false;

			if (intent != null && hasFlag(intent, "arg_open_feedback_screen")) {
				openSettingInActivity(getString(R.string.settings_feedback));
			}
		} else {
			mDualPane = true;

			// A null setting falls into the else branch of openSettingFragmentInContainer, so the
			// authorization fragment is the default right pane.
			openSettingFragmentInContainer((intent != null && hasFlag(intent,
					"arg_open_feedback_screen")) ? (getString(R.string.settings_feedback)) : null);
		}

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

		getAnalytics().trackPageView("Settings List Screen");
	}

	@Override
	public void onListItemClick(String setting) {
		if (mDualPane) {
			openSettingFragmentInContainer(setting);
		} else {
			openSettingInActivity(setting);
		}
	}

	@Override
	public void onWebAuthorizationClick(String authCode) {
		// Clearing the remembered row lets the next tap on any list row, including the last one,
		// open a setting again.
		resetCurrentListPosition();

		WebAuthFragment fsFrag = WebAuthFragment.newInstance(authCode);
		// Passing a title adds a back stack entry, so Back or Up pops to the fragment shown before
		// instead of closing the screen.
		replaceFragment(fsFrag, getString(R.string.settings_profile), "WebAuthFragment");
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
		resetCurrentListPosition();

		FontStyleFragment fsFrag = FontStyleFragment.newInstance(fontStyleMode);
		replaceFragment(fsFrag, getString(R.string.settings_appearance), "FontStyleFragment");
	}

	private void resetCurrentListPosition() {
		SettingsListFragment slFrag =
				(SettingsListFragment)getSupportFragmentManager().findFragmentByTag(getString(R.string.screen_settings));

		slFrag.setCurrentListPosition(null);
	}

	// FRAGMENTS SECTION

	private void openSettingInActivity(String setting) {
		// open using 'startActivity'
		Intent intent = new Intent(this, SettingsDetailsActivity.class);
		// The key must match the one SettingsDetailsActivity reads in onCreate.
		intent.putExtra("INTENT_KEY_SETTING: which setting fragment to open", setting);
		startActivity(intent);

		// The details activity restarts SettingsActivity from its goBack when its back stack is
		// empty, so this instance is not kept underneath.
		finish();
	}

	private void openSettingFragmentInContainer(String setting) {
		// A null or profile setting shows authorization; a setting matching none of the names
		// leaves the container as it is.
		if (setting != null && !setting.equals(getString(R.string.settings_profile))) {
			if (setting.equals(getString(R.string.settings_push))) {
				PushSettingsFragment frag = new PushSettingsFragment();
				replaceFragment(frag, null, "PushSettingsFragment");
			} else if (setting.equals(getString(R.string.settings_stream))) {
				SubscriptionsFragment frag = new SubscriptionsFragment();
				replaceFragment(frag, null, "SubscriptionsFragment");
			} else if (setting.equals(getString(R.string.settings_appearance))) {
				AppearanceFragment frag = new AppearanceFragment();
				replaceFragment(frag, null, "AppearanceFragment");
			} else if (setting.equals(getString(R.string.settings_subscription))) {
				InAppBillingFragment frag = new InAppBillingFragment();
				replaceFragment(frag, null, "InAppBillingFragment");
			} else if (setting.equals(getString(R.string.settings_why_ad))) {
				WhyAdsFragment frag = new WhyAdsFragment();
				replaceFragment(frag, null, "WhyAdsFragment");
			} else if (setting.startsWith(getString(R.string.settings_feedback, ""))) {
				SendFeedbackFragment frag = new SendFeedbackFragment();
				replaceFragment(frag, null, "SendFeedbackFragment");
			} else if (setting.equals(getString(R.string.settings_actions))) {
				ActionsFragment frag = new ActionsFragment();
				replaceFragment(frag, null, "ActionsFragment");
			}
		} else {
			AuthorizationFragment frag = new AuthorizationFragment();
			replaceFragment(frag, null, "AuthorizationFragment");
		}
	}

	/**
	 * Without a title no back stack entry is made, so top-level detail fragments replace each
	 * other and are not stacked.
	 */
	private void replaceFragment(Fragment frag, String previousFragmentTitle, String tag) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(mDetailsContainerId, frag, tag);

		if (previousFragmentTitle != null) {
			ft.addToBackStack(previousFragmentTitle);
		}
		ft.commit();

		// Runs the commit at once so findFragmentByTag sees the new fragment right away, e.g. in
		// onBackPressed or onActivityResult.
		getSupportFragmentManager().executePendingTransactions();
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
		// While the web authorization page is visible, Back first steps back in its web history;
		// only when there is no earlier page does the screen go back.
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

	/**
	 * Pops one nested fragment (web authorization or font style) back to its parent; with an empty
	 * stack the activity closes.
	 */
	private void goBack() {
		FragmentManager fm = getSupportFragmentManager();

		if (fm.getBackStackEntryCount() > 0) {
			fm.popBackStack();
		} else {
			finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 100 reaches the push settings fragment only on RESULT_OK; code 1 goes to the
		// feedback fragment and any other code to the billing fragment, each only when found.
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

	/**
	 * A missing extra counts as false.
	 */
	private static boolean hasFlag(Intent intent, String flag) {
		return intent.getBooleanExtra(flag, false);
	}
}
