/*
 * Shows one blog post in the shared details screen. newInstance stores the post in the arguments,
 * and onCreate reads it back and sets the layout, favorites type and options menu. The overrides
 * give the base class the post's HTML and fixed values for page name, rating type, comments URL
 * and document class. One marker URL in the page opens BlogInfoActivity for the post's blog.
 */
package ru.pelrorex.activity.fragment.blog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseDetailsFragment;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.cache.FavoriteArticles;

/**
 * Детальное отображение поста в блоге
 */

public class PostDetailsFragment extends BaseDetailsFragment{

	/**
	 * The framework keeps arguments across recreation, so onCreate reads the post from there
	 * instead of holding it only in a field.
	 */
	public static PostDetailsFragment newInstance(ContentData data) {
		Bundle arguments = new Bundle();
		arguments.putParcelable("content_data", data);
		PostDetailsFragment fragment = new PostDetailsFragment();
		fragment.setArguments(arguments);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mData = getArguments().getParcelable("content_data");
		mContentLayoutResource = R.layout.post_item_long;
		setHasOptionsMenu(true);
		initGestureDetectorAndListener();
		mFavoriteType = FavoriteArticles.Type.POSTS;
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume and only while attached, because getActivity returns null once
		// the fragment is detached.
		initActionBar();
	}
	
	private void initActionBar() {
		if (getActivity() != null) {
			((ActionBarActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}
	
	@Override
	protected String getArticleHTML() {
		return CommonUtils.getBlogHTML(getBaseActivity(), mData.getTitle(), mData.getUserName(), mData.getAuthors(),
				mData.getContent(), mData.getBlogTitle(), getNativeAdsPlaceHolderHeight());
	}
	
	@Override
	protected boolean onShouldOverrideUrlLoading(String url) {
		boolean isConsumed = false;
		// Only this exact URL is handled here; for any other URL the method returns false and the
		// link is not consumed.
		if (url.equals("http://www.blogsite.example/startBlogInfoActivityFromIntent")) {
			Intent intent = new Intent(getActivity(), BlogInfoActivity.class);
			// These four keys are the ones BlogInfoFragment reads from its arguments, which
			// BlogInfoActivity fills from these extras.
			intent.putExtra("BlogInfoFragment:KEY_BLOG_ID", mData.getBlogId());
			intent.putExtra("BlogInfoFragment:KEY_BLOG_NAME", mData.getBlogName());
			intent.putExtra("BlogInfoFragment:KEY_BLOG_TITLE", mData.getBlogTitle());
			intent.putExtra("BlogInfoFragment:KEY_CATEGORY_ID", mData.getCategoryId());
			startActivity(intent);
			isConsumed = true;
		}
		return isConsumed;
	}

	@Override
	protected String getPageName() {
		return "Post Detail Screen";
	}

	@Override
	protected String getRateType() {
		return "post";
	}
	
	@Override
	protected String getCommentsUrl() {
		return "http://www.blogsite.example/stat/export/iphone/blog_post_comments.json";
	}
	
	@Override
	public long getDocId() {
		return mData.getId();
	}
	
	@Override
	protected int getDocClassId() {
		return 1;
	}
	
	@Override
	protected boolean hasNativeAds() {
		return true;
	}

}
