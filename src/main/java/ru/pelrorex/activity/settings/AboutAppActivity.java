package ru.pelrorex.activity.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseOpenActivity;

public class AboutAppActivity extends BaseOpenActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.uikit_about_screen);

		TextView title = (TextView) findViewById(R.id.tv_about_company_app_title);
		// The app name is substituted into the about_app_name format string.
		title.setText(getString(R.string.about_app_name, getString(R.string.app_name)));
		
		TextView tvAboutSponsorText = (TextView) findViewById(R.id.tv_about_sponsor_text);
		tvAboutSponsorText.setText(Html.fromHtml(getString(R.string.about_about_sponsor)));
		tvAboutSponsorText.setClickable(true);

		TextView tvAboutCompanyAppVersion = (TextView) findViewById(R.id.tv_about_company_app_version);
		// The version is a literal passed to the about_app_version format, not read from the
		// package, so it must be changed by hand.
		tvAboutCompanyAppVersion.setText(getString(R.string.about_app_version, "3.5.17"));
		
		TextView tvAboutCompanyCopyright = (TextView) findViewById(R.id.tv_about_company_copyright);
		String copyRightText = getString(R.string.about_sports_ru_copyright,
				2015, getString(R.string.cleverpumpkin_html));
		CharSequence copyRightSpan = Html.fromHtml(copyRightText);
		tvAboutCompanyCopyright.setText(copyRightSpan);
		tvAboutCompanyCopyright.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("http://developer.example/");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			}
		});

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up only finishes this activity, returning to whatever screen launched it.
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	@Override
	protected String getPageName() {		
		return "About Company Screen";
	}
}
