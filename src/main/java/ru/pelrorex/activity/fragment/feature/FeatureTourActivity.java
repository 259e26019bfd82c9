/*
 * Runs a three-page introductory tour made of a ViewPager and a circle page indicator, with one
 * shared button at the bottom. On pages 0 and 1 the button moves to the next page. On page 2 it
 * closes the tour, which starts HomeActivity and finishes this activity. Each page change reported
 * through the indicator re-runs initButtonOnPageSelected, which swaps the button's text and click
 * listener. The pages can also end the tour themselves through the CallBacks.close() method that
 * this activity implements.
 */
package ru.pelrorex.activity.fragment.feature;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.viewpagerindicator.CirclePageIndicator;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.common.Typefaces;

public class FeatureTourActivity extends BaseAppActivity implements FeatureTourFragment.CallBacks {

	private ViewPager mPager;
	private Button mButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar is hidden only when one exists.
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		setContentView(R.layout.feature_tour_layout);
		mButton = (Button) findViewById(R.id.button);
		mButton.setTypeface(Typefaces.get(this, "Roboto-Regular"));
		// Runs before mPager is assigned. This is fine because the click listener reads mPager
		// only when it is clicked.
		initButtonOnPageSelected(0);
		mPager = (ViewPager) findViewById(R.id.pager);
		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.pager_indicator);

		mPager.setAdapter(new FeatureAdapter(getSupportFragmentManager()));
		indicator.setViewPager(mPager);
		// The listener is set on the indicator after setViewPager. onPageSelected keeps the button
		// matched to the page, whether the page changed by a swipe or by a button tap.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// nothing to do here
			}

			@Override
			public void onPageSelected(int position) {
				// respond to the view pager position change
				initButtonOnPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// nothing to do here
			}
		});

	}

	/**
	 * The position is captured as a final value. A tap on page 1 moves to page 2, and the
	 * selection of page 2 then replaces the listener with one that closes the tour. Positions
	 * outside 0 to 2 leave the button unchanged.
	 */
	private void initButtonOnPageSelected(final int position) {
		switch (position) {
		case 0:
		case 1:
			mButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					mPager.setCurrentItem(position + 1, true);
				}
			});
			mButton.setText(R.string.next);
			break;

		case 2:
			mButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					close();
				}
			});
			mButton.setText(R.string.up_button);
			break;

		default:
			break;
		}
	}

	@Override
	public void close() {
		// HomeActivity is started before finish(), so the tour does not remain on the back stack.
		Intent homeActivityIntent = new Intent(getApplicationContext(), HomeActivity.class);
		startActivity(homeActivityIntent);
		finish();
	}

	private static class FeatureAdapter extends FragmentPagerAdapter {

		public FeatureAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return getFragment(position);
		}

		@Override
		public int getCount() {
			// Must match the cases in getFragment; any position from 3 up would throw
			// IllegalArgumentException there.
			return 3;
		}

		private Fragment getFragment(int position) {
			FeatureTourFragment result;
			switch (position) {
			case 0:
				result = getFeatureFragment(R.string.tour_notifications_header, R.drawable.tour_notification_screen,
						R.string.tour_notifications_message);
				break;
			case 1:
				result = getFeatureFragment(R.string.tour_no_ads_header, R.drawable.tour_no_ads_screen,
						R.string.tour_no_ads_message);
				break;
			case 2:
				// A screenshot of 0 makes FeatureTourFragment hide its image area, because it
				// treats any resource below 1 as none.
				result = getFeatureFragment(R.string.tour_screens_header, 0, R.string.tour_screens_message);
				break;
			default:
				throw new IllegalArgumentException("Unregistered feature fragment");
			}
			return result;
		}

		private FeatureTourFragment getFeatureFragment(int header, int screen, int message) {
			return new FeatureTourFragment.Builder()
					.setTitle(header)
					.setScreenShot(screen)
					.setMessage(message)
					.build();
		}

	}
}
