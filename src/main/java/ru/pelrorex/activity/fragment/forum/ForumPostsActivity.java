/*
 * Hosts the list of posts for one forum. It reads the forum name, id and title from the intent
 * extras and falls back to defaults when an extra is missing. The title replaces the action bar
 * title only when it is non-empty. ForumPostsListFragment is added only on first creation. The Up
 * button behaves like Back, and each resume records a page view through getAnalytics().
 */
package ru.pelrorex.activity.fragment.forum;

import android.os.Bundle;
import android.view.MenuItem;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.api.news.object.ContentData;

public class ForumPostsActivity extends BaseAppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_forum_posts);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		String forumName = "";
		if ((getIntent() != null) && (getIntent().hasExtra("intent_key:forum_name"))) {
			forumName = getIntent().getStringExtra("intent_key:forum_name");
		}
		long forumId = 0;
		if ((getIntent() != null) && (getIntent().hasExtra("intent_key:forum_id"))) {
			// An absent extra leaves the id at 0. The default -1 is returned only when the extra
			// exists but is not a long.
			forumId = getIntent().getLongExtra("intent_key:forum_id", -1);
		}
		String forumTitle = "";
		if ((getIntent() != null) && (getIntent().hasExtra("intent_key:forum_title"))) {
			forumTitle = getIntent().getStringExtra("intent_key:forum_title");
		}

		if ((forumTitle != null) && (forumTitle.length() != 0)) {
			getSupportActionBar().setTitle(forumTitle);
		}

		ContentData item = new ContentData();
		item.setForumName(forumName);
		// Skipped when state is being restored, so a second list fragment is not added on top of
		// the one restored by the fragment manager.
		if (savedInstanceState == null) {
			getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.container, ForumPostsListFragment.newInstance(forumName, forumId))
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result;
		switch (item.getItemId()) {
			case android.R.id.home:
				// Up navigation simply goes back to the previous screen.
				onBackPressed();
				result = true;
				break;
			default:
				result = false;
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		getAnalytics().trackPageView("Forum Posts Screen");
	}
}
