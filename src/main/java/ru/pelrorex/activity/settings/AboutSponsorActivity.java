/*
 * Shows the sponsor screen. Tapping the sponsor image records an analytics click and opens one ad
 * link. The image's FB click plays the standard click sound and opens another link. Both go
 * through openUrl, which shows an app chooser only when IntentUtils reports a handler, and
 * otherwise a toast. Each onResume records a view event and a page view, then fires a background
 * GET to an ad URL.
 */
package ru.pelrorex.activity.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SoundEffectConstants;
import android.view.View;
import android.widget.Toast;

import net.beshkenadze.android.utils.RestClient;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseOpenActivity;
import ru.pelrorex.common.IntentUtils;
import ru.pelrorex.views.SponsorImageView;

public class AboutSponsorActivity extends BaseOpenActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.uikit_about_sponsor_screen);
		
		SponsorImageView ivAboutSponsorSportbox = (SponsorImageView) findViewById(R.id.iv_about_sponsor_sportbox);
		ivAboutSponsorSportbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mAnalytics comes from the base activity; the event is logged before the link
				// opens.
				mAnalytics.trackEvent("Clicks", "Sponsors URL", getPageName(), 0L);

				openUrl("http://ads.adfox.ru/6902/goLink?p1=bbuma&p2=v&p5=cmigu&pr=%5BRANDOM%5D");
			}
		});
		ivAboutSponsorSportbox.setOnFBClickListener(new SponsorImageView.OnFBClickListener() {
			@Override
			public void onClick(View v) {
				// Plays the standard click sound explicitly before opening the link.
				v.playSoundEffect(SoundEffectConstants.CLICK);
				openUrl("http://ads.adfox.ru/6902/goLink?p1=bbuma&p2=v&p5=cnqwm&pr=[RANDOM]");
			}
		});

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	private void openUrl(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));

		// When IntentUtils reports no activity for the intent, a toast is shown instead of the
		// chooser.
		boolean isValid = IntentUtils.isActivityValid(this, intent);
		if (isValid) {
			// A null title gives the system chooser its default heading.
			Intent chooser = Intent.createChooser(intent, null);
			startActivity(chooser);
		} else {
			Toast.makeText(AboutSponsorActivity.this, R.string.toast_no_browser_found, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Overrides the base hook with no body, so nothing is cleared for this screen.
	 */
	@Override
	protected void cleanUpCache() {
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Both tracking calls run on every resume, so returning to the screen counts again.
		mAnalytics.trackEvent("View", "Sponsor's Screen", getPageName(), 0L);
		mAnalytics.trackPageView(getPageName());
		
		//отправим -показ баннера
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// The request runs on a worker thread because it is network I/O. Its response is
				// discarded, and any exception is only printed, so a failed request does not
				// affect the screen.
				try {
					RestClient restClient = new RestClient("http://ads.adfox.ru/6902/getCode?p1=bbuma&p2=v&pe=b&pfc=yedx&pfb=cmigu&pr=eozzwrl");
					restClient.getRequest();
				} catch(Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	
	
	@Override
	protected String getPageName() {		
		return "Sponsor Screen";
	}
}
