/*
 * Opens the content behind a push notification. It reads type, event_id and sport_id from the
 * launching intent, clears stored push messages for that type, then routes by type. Photos go to
 * PhotoViewPush. News, material and blog items are fetched on a worker thread, converted to
 * ContentData and shown in a NewsDetailsFragment. Matches load MatchOnlineData into a
 * MatchInfoFragment. The worker writes its result to a field, then posts a callback through
 * mHandler, and that callback reads the field on the main thread. Back and Up both lead to
 * HomeActivity.
 */
package ru.pelrorex.activity.push;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import net.beshkenadze.android.utils.Debug;
import net.beshkenadze.android.utils.MyWindowActivity;

import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.fragment.match.MatchInfoFragment;
import ru.pelrorex.activity.fragment.news.NewsDetailsFragment;
import ru.pelrorex.api.blog.BlogApi;
import ru.pelrorex.api.blog.object.PostData;
import ru.pelrorex.api.blog.params.BlogPostParams;
import ru.pelrorex.api.material.MaterialApi;
import ru.pelrorex.api.news.NewsApi;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsData;
import ru.pelrorex.api.news.params.NewsItemParams;
import ru.pelrorex.api.tournament.TournamentApi;
import ru.pelrorex.api.tournament.object.MatchOnlineData;
import ru.pelrorex.api.tournament.params.MatchStatParams;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.push.PushMessagesManager;

public class ViewPushActivity extends BaseAppActivity {
	
	/**
	 * Written by the worker thread in getBlogData or getNewsData and read by the callback that
	 * worker posts; the blog and news paths share it.
	 */
	private ContentData mContentData;
	
	/**
	 * Created while the activity is constructed on the main thread, so Handler() binds to the main
	 * Looper and posted callbacks can touch views and fragments.
	 */
	private Handler mHandler = new Handler();
	private MatchOnlineData matchData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final String type = getIntent().getStringExtra("type");
		String id = getIntent().getStringExtra("event_id");
		String sport_id = getIntent().getStringExtra("sport_id");

		if (type != null) {
			// Runs whenever type is present, even if event_id is missing and the activity then
			// redirects home.
			PushMessagesManager mManager = new PushMessagesManager(this, type, id);
			mManager.removeMessages();
		}
		
		if (type != null && id != null) {
			// A non-numeric id throws NumberFormatException here; "42" becomes 42.
			int event_id = Integer.valueOf(id);

			if (type.equals("photo")) {
				Intent intent = new Intent(ViewPushActivity.this, PhotoViewPush.class);
				// Gives each launched intent a distinct data URI built from the current time in
				// milliseconds.
				intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
				intent.putExtra("type", type);
				intent.putExtra("event_id", event_id);
				startActivity(intent);
				finish();
			} else if (type.equals("main_news")
					   || type.equals("news")
					   || type.equals("material")) {
				getNewsData(event_id, type);
			} else if (type.equals("blog")) {
				getBlogData(event_id);
			} else if (sport_id != null && type.equals("match")) {
				int sport = Integer.valueOf(sport_id);
				getMatchData(event_id, sport);
				//если вернуться назад, тыкнем на меню
				setOnBackPressed(null);
			} else {
				Debug.i("type not found");
				finish();
			}

			// Also runs after finish() in the photo and unknown-type branches; finish() does not
			// stop the rest of onCreate.
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		} else {
			// A missing type or event_id sends the user to the home screen instead.
			Intent intent = new Intent(ViewPushActivity.this, HomeActivity.class);
			startActivity(intent);
			finish();
		}
	}

	private void setOnBackPressed(final NewsDetailsFragment fragment) {
		setOnBackPressedListener(new OnBackPressedListener() {
			@Override
			public boolean onBackPressed() {
				//если фрагмент не пустой и у него вернулось значение true, значит нужно оставить экран
				//иначе если пришли сюда как пуш, возвращаться
				if (fragment == null || !fragment.goBack()) {
					MyWindowActivity.openWindow(ViewPushActivity.this, HomeActivity.class);
					ViewPushActivity.this.finish();
				}
				// Returning true consumes the back press in every case, so default back handling
				// never runs here.
				return true;
			}
		});
	}

	private void getMatchData(int event_id, final int sport_id) {
		final TournamentApi api = new TournamentApi();
		final MatchStatParams params = new MatchStatParams();
		params.setMatchId(event_id);

		final Runnable callback = new Runnable() {

			@Override
			public void run() {
				// The activity closes if it is already finishing or if the fetch produced no match
				// data.
				if (ViewPushActivity.this == null || isFinishing() || matchData == null) {
					finish();
				} else {
					try {
						MatchInfoFragment details = MatchInfoFragment.newInstance(matchData, sport_id); 
						// commit() throws IllegalStateException if the activity state has already
						// been saved; the catch closes the screen instead of crashing.
						getSupportFragmentManager()
								.beginTransaction()
								.add(ViewUtils.getContentViewCompat(), details)
								.commit();
					} catch (IllegalStateException e) {
						finish();
						e.printStackTrace();
					}
				}
			}
		};

		// The API call runs off the main thread. Its result is handed over through matchData, and
		// the UI work is posted back through mHandler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				matchData = api.getMatchPreview(params);
				mHandler.post(callback);
			}
		}).start();
	}
	
	
	/**
	 * Fetches a blog post as PostData and converts it with convertPostsToContent into the same
	 * ContentData shape the news path uses, so both paths share NewsDetailsFragment.
	 */
	private void getBlogData(long event_id) {
		final BlogApi api = new BlogApi();

		final BlogPostParams params = new BlogPostParams();
		params.setId(event_id);

		final Runnable callback = new Runnable() {

			@Override
			public void run() {
				if (ViewPushActivity.this == null || isFinishing() ||
					mContentData == null) {
					finish();
				} else {
					try {
						NewsDetailsFragment details = NewsDetailsFragment.newInstance(mContentData);
						getSupportFragmentManager()
								.beginTransaction()
								.add(ViewUtils.getContentViewCompat(), details)
								.commit();
						// Replaces the null-fragment listener with one tied to the added fragment,
						// so back first asks that fragment whether it can go back.
						setOnBackPressed(details);
					} catch (IllegalStateException e){
						finish();
						e.printStackTrace();
					}
				}
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				PostData postData = api.getBlogPost(params);
				mContentData = CommonUtils.convertPostsToContent(postData);
				mHandler.post(callback);
			}
		}).start();
	}

	/**
	 * Fetches a news or material item and shows it. The type picks which API the worker calls; the
	 * display callback is the same as the blog path.
	 */
	private void getNewsData(long event_id, final String type) {

		final NewsItemParams params = new NewsItemParams();
		params.setId(event_id);

		final Runnable callback = new Runnable() {

			@Override
			public void run() {
				if (ViewPushActivity.this == null || isFinishing() || mContentData == null) {
					finish();
				} else {
					try {
						NewsDetailsFragment details = NewsDetailsFragment.newInstance(mContentData);
						 
						getSupportFragmentManager()
								.beginTransaction()
								.add(ViewUtils.getContentViewCompat(), details)
								.commit();
						setOnBackPressed(details);
					} catch (IllegalStateException e){
						finish();
						e.printStackTrace();
					}
				}
			}
		};

		new Thread(new Runnable() {
			@Override
			public void run() {
				NewsData newsData;
				// main_news and news use NewsApi, and any other type reaching here uses
				// MaterialApi; both return NewsData for the same converter.
				if (type.equals("main_news") || type.equals("news")) {
					NewsApi api = new NewsApi();
					newsData = api.getItem(params);
				} else {
					MaterialApi materialApi = new MaterialApi();
					newsData = materialApi.getItem(params);
				}
				
				mContentData = CommonUtils.convertNewsToContent(newsData);
				mHandler.post(callback);
			}
		}).start();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up behaves like back with no fragment: it opens HomeActivity and closes this
				// screen.
				MyWindowActivity.openWindow(this, HomeActivity.class);
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}


}
