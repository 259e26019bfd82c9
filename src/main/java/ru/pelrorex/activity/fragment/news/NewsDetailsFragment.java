/*
 * Shows one news article as a details page. newInstance packs the ContentData into the fragment
 * arguments, and onCreate unpacks it into the base-class fields (mData, content layout, favorite
 * type), turns on the options menu and the up button, and sets up gesture handling. The other
 * overrides return fixed values that the base details fragment asks for.
 */
package ru.pelrorex.activity.fragment.news;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseDetailsFragment;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.cache.FavoriteArticles;

public class NewsDetailsFragment extends BaseDetailsFragment {

    /**
     * The item goes into the arguments rather than a field because the framework restores
     * arguments when it re-creates the fragment; onCreate reads it back under the same
     * "content_data" key.
     */
    public static NewsDetailsFragment newInstance(ContentData contentData) {
        Bundle args = new Bundle();
        args.putParcelable("content_data", contentData);

        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The key must match the one used in newInstance, and getArguments is null if the fragment
        // was built without newInstance.
        mData = (ContentData) getArguments().getParcelable("content_data");
        mContentLayoutResource = R.layout.article_content_layout;

        setHasOptionsMenu(true);
        initActionBar();

        initGestureDetectorAndListener();
        mFavoriteType = FavoriteArticles.Type.NEWS;
    }

    private void initActionBar() {
        // Only an ActionBarActivity host has a support action bar, so on any other host, or while
        // detached, the up button is left as it is.
        if (getActivity() != null && getActivity() instanceof ActionBarActivity) {
            ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

            if (actionBar != null)
                actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected String getPageName() {
        return "News Detail Screen";
    }

    @Override
    protected String getRateType() {
        return "article";
    }

    @Override
    protected String getCommentsUrl() {
        return "http://www.feedsite.example/stat/export/iphone/news_comments.json";
    }

    @Override
    public long getDocId() {
        // Reads the id from the item that onCreate unpacked, so it is only valid after onCreate.
        return mData.getId();
    }

    @Override
    protected int getDocClassId() {
        return 7;
    }

    @Override
    protected boolean hasNativeAds() {
        return true;
    }

}
