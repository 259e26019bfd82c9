/*
 * Hosts the send-feedback fragment in a holder layout under a title built from the app's name; the
 * settings fragment callbacks it must implement are left empty.
 */
package ru.pelrorex.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import ru.pelrorex.R;
import ru.pelrorex.activity.settings.BaseSettingsDetailsFragment;
import ru.pelrorex.activity.settings.SendFeedbackFragment;

public class FeedbackActivity extends ActionBarActivity implements BaseSettingsDetailsFragment.Callbacks
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String title = getString(R.string.feedback_form_page_title, getString(R.string.app_name));
		setTitle(title);

		setContentView(R.layout.view_holder_activity);

		// Only on first creation; after recreation the fragment manager restores the fragment, and
		// adding it again would stack a second copy.
		if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
					.add(R.id.placeholder, new SendFeedbackFragment())
					.commit();
		}
	}

	@Override
	public void onWebAuthorizationClick(String authUrl)
	{

	}

	@Override
	public void onBackToAuthorization(String url)
	{

	}

	@Override
	public void onFontStyleSettingsClick(String mode)
	{

	}
}
