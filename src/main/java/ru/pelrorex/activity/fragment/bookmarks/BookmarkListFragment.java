/*
 * Shows the user's bookmarks in three tabs, news, articles and blog posts, read from local
 * FavoriteArticles storage instead of a network request. A tab click saves the outgoing tab's
 * scroll position into its Tab constant, switches mTab, installs a fresh ContentAdapter and calls
 * doContent. doContent reads the list for mTab.type and passes it to onFinishLoadContent, which
 * fills the adapter, toggles the empty view and restores the new tab's saved scroll position. The
 * first onResume selects the news tab; later resumes and onFragmentChanged only reload the current
 * tab. Category and parameter hooks of the base class return fixed values, since nothing is
 * requested remotely.
 */
package ru.pelrorex.activity.fragment.bookmarks;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.fragment.BaseArticleSectionFragment;
import ru.pelrorex.activity.fragment.blog.PostDetailsActivity;
import ru.pelrorex.activity.fragment.material.ArticleDetailsActivity;
import ru.pelrorex.activity.fragment.news.NewsDetailsActivity;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.common.cache.FavoriteArticles;

public class BookmarkListFragment extends BaseArticleSectionFragment {

    /**
     * Given to the base class in onCreate, returned by getCategoryIdKeyPreference and written by
     * setCategoryId.
     */
    private final String CATEGORY_ID_KEY_PREFERENCE = "BookmarksListFragment:category_id";
    /**
     * Null until the first onResume picks NEWS; doContent, showDetails and the scroll helpers read
     * its fields.
     */
    private Tab mTab;

    private ArrayList<ContentData> mFavoritesDataList;
    private Button newsButton;
    private Button articlesButton;
    private Button postsButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setClassName(getClass().getSimpleName());
        setCategoryIdKeyPreference(CATEGORY_ID_KEY_PREFERENCE);
        super.setShouldHideComments(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bookmarks use their own empty-state image, and the date bar is hidden.
        ivEmptyData.setBackgroundResource(R.drawable.ic_empty_bookmarks);
        mFrameDateBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * The casts require the host to be both an ActionBarActivity and a HomeActivity; any other
     * host throws ClassCastException. The title is set on the action bar and also recorded in
     * HomeActivity.
     */
    private void manageActionBar() {
        ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);

        ((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(
                ActionBar.NAVIGATION_MODE_STANDARD);

        ((HomeActivity) getActivity()).setCurrentNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        ((HomeActivity) getActivity()).setCurrentActionBarTitleResId(R.string.drawer_elem_bookmarks);
        ((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(R.string.drawer_elem_bookmarks);
    }

    @Override
    protected void initCategories()
    {
        // No-op override; bookmarks are split by tab, not by category.
        return;
    }

    @Override
    protected void setTabs(View view) {
         // The header must contain llFrameForTabs; the bookmarks tab bar is appended to it.
         LinearLayout llFrameForTabs = (LinearLayout) view.findViewById(R.id.llFrameForTabs);

         LayoutInflater inflater = LayoutInflater.from(getActivity());
         View vBlogTabs = inflater.inflate(R.layout.bookmarks_selector_bar, null);
         llFrameForTabs.addView(vBlogTabs);

        bindSelectorButtons(vBlogTabs);
    }

    private void bindSelectorButtons(View vBookmarksTabs) {
        newsButton = (Button) vBookmarksTabs.findViewById(R.id.btnNews);
        // Button captions are set in code from string resources.
        newsButton.setText(R.string.news_bar_title);
        articlesButton = (Button) vBookmarksTabs.findViewById(R.id.btnArticles);
        articlesButton.setText(R.string.articles_bar_title);
        postsButton = (Button) vBookmarksTabs.findViewById(R.id.btnPosts);
        postsButton.setText(R.string.posts_bar_title);

        newsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Bookmark news", getPageName(), 0L);
                onNewsTabClick();
            }
        });

        articlesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Bookmark articles", getPageName(), 0L);
                onArticlesTabClick();
            }
        });

        postsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Bookmark posts", getPageName(), 0L);
                onPostsTabClick();
            }
        });
    }

    private void onNewsTabClick() {
        // Must run before mTab changes so the outgoing tab's position is saved into its own
        // constant.
        savePreviousTabListTop();
        mTab = Tab.NEWS;
        ViewUtils.disableFirstTabEnableOthers(newsButton, articlesButton, postsButton);
        // Each click installs a new ContentAdapter with the same key and flags.
        setListViewAdapter(new ContentAdapter(getActivity(), categoryIdKeyPreference, true, true));
        getListView().setAdapter(getListViewAdapter());
        onTabClick();
    }

    private void onArticlesTabClick() {
        savePreviousTabListTop();
        mTab = Tab.ARTICLES;
        ViewUtils.disableFirstTabEnableOthers(articlesButton, newsButton, postsButton);
        setListViewAdapter(new ContentAdapter(getActivity(), categoryIdKeyPreference, true, true));
        getListView().setAdapter(getListViewAdapter());
        onTabClick();
    }

    private void onPostsTabClick() {
        savePreviousTabListTop();
        mTab = Tab.POSTS;
        ViewUtils.disableFirstTabEnableOthers(postsButton, articlesButton, newsButton);
        setListViewAdapter(new ContentAdapter(getActivity(), categoryIdKeyPreference, true, true));
        // The posts tab swaps in the post row layout before the adapter is attached to the list.
        getListViewAdapter().setLayoutResource(R.layout.post_separate_list_item);
        getListView().setAdapter(getListViewAdapter());
        onTabClick();
    }

    private void onTabClick() {
        // Passes true here, unlike onResume and onFragmentChanged, which reload the current tab
        // with false.
        mProgress.setVisibility(View.VISIBLE);
        resetListViewPosition();
        doContent(true);
    }

    private void resetListViewPosition() {
        resetListPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mTab == null) {
            // mTab is assigned before onNewsTabClick because that method first saves the scroll
            // position into mTab, which would otherwise still be null if the list view already
            // exists.
            mTab = Tab.NEWS;
            onNewsTabClick();
        } else {
            doContent(false);
        }
        super.disablePTR();
        manageActionBar();
    }

    @Override
    protected void doContent(boolean clearAndShowProgress) {
        super.doContent(clearAndShowProgress);
        // Reads synchronously on the calling thread; the result of getArticlesList is cast to
        // ArrayList, so it must be one.
        FavoriteArticles favoritesDB = new FavoriteArticles(getActivity(), mTab.type);
        mFavoritesDataList = (ArrayList<ContentData>) favoritesDB.getArticlesList();
        mPtrLayout.setRefreshComplete();
        onFinishLoadContent(mFavoritesDataList);
    }

    @Override
    protected void onFinishLoadContent(ArrayList<ContentData> data) {
        // Nothing is touched once the fragment is detached.
        if (getActivity() != null) {
            if (getListView() != null) {
                scrollToTopIfNeeded();
                mPtrLayout.setRefreshComplete();
            }
            getListViewAdapter().setItems(data);
            // The empty view shows only when the list view exists and the adapter holds no rows.
            if (getListView() != null && getListViewAdapter().getCount() == 0) {
                vEmptyData.setVisibility(View.VISIBLE);
            } else {
                vEmptyData.setVisibility(View.GONE);
            }
            hideProgressBar();
            // Runs after setItems so the saved position refers to the new tab's rows.
            restoreCurrentTabListTop();
        }
    }

    @Override
    public void onContentSectionChange() {

    }

    @Override
    protected void setParamsOnPullDownRefreshListener() {
        vEmptyData.setVisibility(View.GONE);
    }

    @Override
    protected String getCategoryIdKeyPreference() {
        return CATEGORY_ID_KEY_PREFERENCE;
    }

    @Override
    protected int getCategoryIdWithCorrectDefaults() {
        // Fixed value, not read from preferences.
        return 99999;
    }

    @Override
    public int getCategoryId() {
        return 0;
    }

    @Override
    public void setCategoryId(int categoryId) {
        getPreference().setInt(CATEGORY_ID_KEY_PREFERENCE, categoryId);
    }

    @Override
    public BaseParams getParams() {
        // No request parameters; doContent reads local storage instead.
        return null;
    }

    @Override
    public void resetParams() {

    }

    @Override
    protected void showDetails(int position) {
        mAnalytics.trackEvent("Clicks", "Content Details", getPageName(), 0L);
        // Opens the details screen tied to the current tab, for example PostDetailsActivity for
        // POSTS.
        openDetails(position, mTab.detailsClass);
    }

    @Override
    protected String getPageName() {
        return "Bookmarks List Screen";
    }

    @Override
    public void onFragmentChanged() {
        manageActionBar();
        // Reloads without clearing so the list reflects storage when this fragment is shown again.
        doContent(false);
    }

    public void savePreviousTabListTop() {
        if (getListView() != null) {
            // E.g. with item 7 first visible and its top 40 pixels above the list, the tab stores
            // listTopPosition 7 and listTop -40; an empty list stores offset 0.
            View listTopItem = getListView().getChildAt(0);
            mTab.listTop = listTopItem != null ? listTopItem.getTop() : 0;
            mTab.listTopPosition = getListView().getFirstVisiblePosition();
        }
    }

    private void restoreCurrentTabListTop() {
        // Continuing the example, this calls setSelectionFromTop(7, -40).
        getListView().setSelectionFromTop(mTab.listTopPosition, mTab.listTop);
    }

    /**
     * Enum constants are single shared instances, so listTop and listTopPosition keep each tab's
     * scroll position for the life of the process, across fragment instances.
     */
    private enum Tab {
        /**
         * Every tab starts at position 0 with offset 0.
         */
        NEWS(FavoriteArticles.Type.NEWS, NewsDetailsActivity.class, 0, 0),
        ARTICLES(FavoriteArticles.Type.ARTICLES, ArticleDetailsActivity.class, 0, 0),
        POSTS(FavoriteArticles.Type.POSTS, PostDetailsActivity.class, 0, 0);

        private final FavoriteArticles.Type type;
        private final Class detailsClass;
        private int listTop;
        private int listTopPosition;

        Tab(FavoriteArticles.Type type, Class detailsClass, int listTop, int listTopPosition) {
            this.type = type;
            this.detailsClass = detailsClass;
            this.listTop = listTop;
            this.listTopPosition = listTopPosition;
        }
    }

}
