/*
 * Lists news for a category and opens the tapped item in a details screen. doContent runs
 * NewsApi.getList with the current NewsParams on a plain thread and stores the result through
 * setNewsDataList. It then posts to a Handler created on the calling thread, which converts the
 * data and hands it to onFinishLoadContent. The list adapter is wrapped by a NativeAdsLoader made
 * in getContentAdapter; onResume reloads its ads and onDestroy destroys it. onResume also adds or
 * removes the personal feed category in CategoriesProvider when authorization and the current
 * category disagree, then resets the fragment tagged "1".
 */
package ru.pelrorex.activity.fragment.news;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;

import ru.pelrorex.activity.fragment.BaseArticleSectionFragment;
import ru.pelrorex.activity.fragment.material.MaterialListFragment;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.news.NewsApi;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.news.object.NewsDataList;
import ru.pelrorex.api.news.params.NewsParams;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.NativeAdsLoader;
import ru.pelrorex.common.cache.CategoriesProvider;

public class NewsListFragment extends BaseArticleSectionFragment {

    private NewsDataList mNewsDataList;
    /**
     * Handed to the base class in onCreate and also used by setCategoryId to store the chosen
     * category.
     */
    private String CATEGORY_ID_KEY_PREFERENCE = "NewsListFragment:category_id";
    private NativeAdsLoader mNativeAdsLoader;

    /**
     * resetParams replaces this object outright, so code should fetch it through getParams each
     * time and not hold on to an old instance.
     */
    private NewsParams params = new NewsParams();

    public NewsListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both values are set before super.onCreate runs, so they are already in place during the
        // base class's onCreate.
        setClassName(this.getClass().getSimpleName());
        setCategoryIdKeyPreference(CATEGORY_ID_KEY_PREFERENCE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object adapter = parent.getAdapter().getItem(position);

        // перекидываем на детальную новость
        if (adapter != null && adapter instanceof ContentData) {
            ContentData item = (ContentData) adapter;
            ArrayList<ContentData> items = getAdapterItems();
            int indexInParent = items.indexOf(item); // может вернуть (-1) если
            // клик был на рекламе

            if (indexInParent != -1) {
                mAnalytics.trackEvent("Clicks", "Content Details", getPageName(), 0);
                // The index passed on is the item's position in the plain item list, not its row
                // position in the ad-wrapped adapter.
                openDetails(indexInParent, NewsDetailsActivity.class);
            }
        }
    }

    @Override
    protected void showDetails(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (mNativeAdsLoader != null) { //на первом запуске адаптер будет еще null
            mNativeAdsLoader.loadAds();
        }

        if (getApplication().isUserAuthorized() && !isPersonalFeedCategory()) {
            // The personal feed category is added only once categories for this class are loaded,
            // meaning the list is non-null and non-empty.
            if (CategoriesProvider.instance().getCategories(className) != null
                    && CategoriesProvider.instance().getCategories(className).size() != 0) {
                CategoriesProvider.instance().addPersonalFeedCategory();

                MaterialListFragment fragment = getOtherFragmentWithPersonalFeed();
                // 77777 is the same category value that doContent checks for.
                resetFragmentsToDefault(fragment, 77777, 77777);
            }
        }

        // This is the reverse case: a signed-out user who is still on the personal feed category.
        if (!getApplication().isUserAuthorized() && isPersonalFeedCategory()) {
            CategoriesProvider.instance().removePersonalFeedCategory();

            MaterialListFragment fragment = getOtherFragmentWithPersonalFeed();
            resetFragmentsToDefault(fragment, 99999, 208);
        }
    }

    private MaterialListFragment getOtherFragmentWithPersonalFeed() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        // Looks up the fragment registered under tag "1" and casts it; the result is null if no
        // fragment has that tag.
        return (MaterialListFragment) fm.findFragmentByTag(String.valueOf(1));
    }

    @Override
    protected void doContent(final boolean forceLoadContent) {
        super.doContent(forceLoadContent);
        // Stops here if the base class's doContent ran without a list view in place.
        if (getListView() == null)
            return;

        // For category 77777, a signed-out user falls back to category 208, while a signed-in
        // user's session id is added to the request. For example, 77777 with no login sends the
        // request for 208.
        if (params.getIntCategoryId() == 77777) {
            if (!getApplication().isUserAuthorized())
                getParams().setCategoryId(208);
            else
                params.setSid(getApplication().getSid());
        }

        final NewsApi newsApi = Api.getNews();
        // The Handler binds to the looper of the thread that calls doContent, so successCallback
        // runs there and not on the worker thread.
        final Handler updateHandler = new Handler();
        final Runnable successCallback = new Runnable() {
            @Override
            public void run() {
                // The list is never null here, because setNewsDataList replaces null with an empty
                // NewsDataList.
                ArrayList<ContentData> dataList = CommonUtils.convertNewsToContent(getNewsDataList());
                onFinishLoadContent(dataList);
            }
        };

        new Thread(new Runnable() {
            public void run() {
                // getParams is read on the worker thread at this moment, so a resetParams or
                // category change made after the thread starts affects what is requested.
                setNewsDataList(newsApi.getList(getParams()));
                updateHandler.post(successCallback);
            }
        }).start();
    }

    public NewsDataList getNewsDataList() {
        return mNewsDataList;
    }

    public void setNewsDataList(NewsDataList newsDataList) {
        // A null result is replaced with an empty list, so readers such as successCallback need no
        // null check.
        if (newsDataList == null) {
            mNewsDataList = new NewsDataList();
        } else {
            mNewsDataList = newsDataList;
        }
    }

    @Override
    protected ContentAdapter getListViewAdapter() {
        return this.listViewAdapter;
    }

    @Override
    public void setListViewAdapter(ContentAdapter adapter) {
        this.listViewAdapter = adapter;
    }

    @Override
    public ListAdapter getContentAdapter() {
        // Each call builds a new loader around listViewAdapter and replaces the one that onResume
        // and onDestroy act on.
        mNativeAdsLoader = new NativeAdsLoader(getActivity(), listViewAdapter, mShowAd.get());
        return mNativeAdsLoader.getAdapter();
    }

    @Override
    protected String getCategoryIdKeyPreference() {
        return CATEGORY_ID_KEY_PREFERENCE;
    }

    @Override
    public NewsParams getParams() {
        return params;
    }

    @Override
    public void resetParams() {
        params = new NewsParams();
    }

    @Override
    public int getCategoryId() {
        return getParams().getIntCategoryId();
    }

    @Override
    public void setCategoryId(int id) {
        getParams().setCategoryId(id);
        // The id is also written under CATEGORY_ID_KEY_PREFERENCE in the preference store, besides
        // the in-memory params.
        getPreference().setInt(CATEGORY_ID_KEY_PREFERENCE, id);
    }

    @Override
    protected String getPageName() {
        return "News List Screen";
    }

    @Override
    public void onDestroy() {
        // The loader is only created in getContentAdapter, so it may still be null here.
        if (mNativeAdsLoader != null) {
            mNativeAdsLoader.destroy();
        }
        super.onDestroy();
    }
}
