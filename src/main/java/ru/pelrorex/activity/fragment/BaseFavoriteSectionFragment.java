/*
 * Shows favorite content in a paged, pull-to-refresh list and lets the user pick a category from
 * the action bar's list navigation. onCreate sets up a TeamCommonDataAdapter, the preference store
 * and the subclass's default category id. It then builds the navigation menu once
 * CategoriesProvider holds more than two categories for className, and otherwise loads them first
 * on a background task. A menu selection stores the chosen index, passes the new id to the
 * subclass and calls doContent, which subclasses extend to fetch data, while doMore advances the
 * params' from offset by count. The inflated layout is kept and reused when the view is recreated,
 * and a counter swallows the extra navigation callback that follows.
 */
package ru.pelrorex.activity.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.adapter.CategoriesMenuAdapter;
import ru.pelrorex.adapter.FavoriteDataAdapter;
import ru.pelrorex.adapter.TeamCommonDataAdapter;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.team.object.CommonData;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.cache.CategoriesProvider;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

public abstract class BaseFavoriteSectionFragment extends BaseListFragment implements ActionBar.OnNavigationListener {

    protected PullToRefreshLayout mPtrLayout;
    protected FavoriteDataAdapter listViewAdapter;//коллекция контента
    protected MyPreference mPreference;
    /**
     * Created with the fragment, so setNavigationMenu is posted to the looper of the thread that
     * built it and runs after the current call returns.
     */
    protected Handler mUpdateHandler = new Handler();
    /**
     * Filled by setNavigationMenu; onNavigationItemSelected indexes it by the selected position to
     * read the category name for analytics.
     */
    protected List<CategoryData> mCategories;

    protected ImageView ivEmptyData;
    protected View vEmptyData, mProgress;

    /**
     * Key passed to CategoriesProvider.getCategories to choose this section's category list; set
     * through setClassName.
     */
    protected String className;

    /**
     * Флаг для того, чтобы обойти косяк: onNavigationItemSelected
     * почему-то стреляет дважды: при создании и при смене листа страниц
     */
    protected int noNeedToCallListener = 0;
    /**
     * Set when the menu is built, so the first real selection callback only loads content for the
     * stored category instead of resetting params and rewriting preferences.
     */
    protected boolean noNeedToUpdateCategoryId = false;
    /**
     * Set by a user's category choice and consumed, then cleared, by scrollToTopIfNeeded.
     */
    protected boolean mNeedToScrollToTop = false;


    //ключ, по которому можно узнать последний id, пользователя, под которым пользователь
    // выбирал последнюю категорию навигационной панели
    protected String categoryIdKeyPreference;
    /**
     * Preference key for the selected navigation position; getCategoryIndex reads it back with
     * default 0.
     */
    protected String categoryIndexKeyPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter receives categoryIdKeyPreference as it is at this moment, so
        // setCategoryIdKeyPreference has to be called before onCreate for the adapter to see a
        // key.
        setListViewAdapter(new TeamCommonDataAdapter(getActivity(), categoryIdKeyPreference));

        setPreference(new MyPreference(getActivity()));

        setCategoryId(getCategoryIdWithCorrectDefaults());

        // Runs last, after the category id is set, because building the menu can lead to doContent
        // loading data for that id.
        initCategories();
    }

    protected abstract Integer getCategoryIdWithCorrectDefaults();

    protected void initCategories() {
        // More than two categories is the threshold for list navigation; a null list or one of two
        // or fewer triggers a reload, after which setNavigationMenu falls back to loading content
        // directly if the count is still two or less.
        if (CategoriesProvider.instance().getCategories(className) != null && CategoriesProvider.instance().getCategories(className).size() > 2) {
            // список категорий загружен можно создавать менюшку
            onCreateNavigationMenu();
        } else {
            new LoadCategoriesTask().execute();
        }
    }

    /**
     * Reloads every category off the main thread, then builds the menu in onPostExecute on the
     * main thread whether or not the load produced enough categories.
     */
    protected class LoadCategoriesTask extends AsyncTask<Void,Void,Void> {
        @Override protected Void doInBackground(Void... params) {
            CategoriesProvider.instance().loadCategories();
            return null;
        }

        @Override protected void onPostExecute(Void aVoid) {
            onCreateNavigationMenu();
            super.onPostExecute(aVoid);
        }
    }

    public void onCreateNavigationMenu() {
        noNeedToUpdateCategoryId = true;
        initMenuOnCreateOrOnSectionChange();
    }

    /**
     * установим выбранную в предыдущий раз сеть и категорию
     */
    private void initMenuOnCreateOrOnSectionChange() {
        mUpdateHandler.post(new Runnable() {
            public void run() {
                setNavigationMenu();
            }
        });
    }

    /**
     * Selecting the stored index makes the action bar call onNavigationItemSelected, which loads
     * the content. The casts require the host activity to be both an ActionBarActivity and a
     * HomeActivity, and nothing happens while getApplication returns null.
     */
    protected void setNavigationMenu() {
        MyLogger.e("nav");
        SportsApplication app = getApplication();
        if (app != null) {
            mCategories = CategoriesProvider.instance().getCategories(className);
            /**
             * first check categories
             */
            if (mCategories != null && mCategories.size() > 2) {
                ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                ((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                ((HomeActivity) getActivity()).setCurrentNavigationMode(ActionBar.NAVIGATION_MODE_LIST);

                CategoriesMenuAdapter navigationAdapter = new CategoriesMenuAdapter(((ActionBarActivity) getActivity()).getSupportActionBar(), mCategories);
                ((ActionBarActivity) getActivity()).getSupportActionBar().setListNavigationCallbacks(navigationAdapter, this);
                ((ActionBarActivity) getActivity()).getSupportActionBar().setSelectedNavigationItem(getCategoryIndex(categoryIndexKeyPreference));//place the selection based on the default arguements in onCreate

            } else if (listViewAdapter == null || listViewAdapter.getCount() == 0) {
                doContent(true);
            }
        }
    }

    /**
     * Example: after the view is recreated the counter is 1, so the next callback drops it to 0
     * and returns false. The first call after the menu is built loads the current category, and
     * every later call is treated as a user choice.
     */
    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        boolean isHandeled = false;

        if (noNeedToCallListener > 0) {
            noNeedToCallListener--;
        } else {

            if (noNeedToUpdateCategoryId) {
                doContent(true);
                noNeedToUpdateCategoryId = false;
                isHandeled = true;
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("Category", mCategories.get(itemPosition).getName());
                mAnalytics.trackEventWithParams("Options", "Choose category", getPageName(), params);

                // Params are reset before the new id is set so paging for the new category starts
                // fresh.
                resetParams();

                setCategoryIndex(categoryIndexKeyPreference, itemPosition);
                // The id the action bar passes is a long and is narrowed to int here.
                setCategoryId((int) itemId); // обновим значение id категории

                mNeedToScrollToTop = true;
                doContent(true); // подгрузим контент
                isHandeled = true;
            }
        }
        return isHandeled;
    }

    /**
     * scroll the list view to top if needed, otherwise restore its position
     */
    protected void scrollToTopIfNeeded() {
        if (listViewAdapter != null && listViewAdapter.getCount() > 0) {
            if (mNeedToScrollToTop) {
                getListView().setAdapter(listViewAdapter);
                resetCount();
            } else {
                restoreListViewPosition();
            }
        } else {
            restoreListViewPosition();
        }
        mNeedToScrollToTop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //notify the adapter about changed data
        getListViewAdapter().notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout kept from an earlier call is reused; it is first removed from its old parent
        // because a view can be attached to only one parent.
        if (mLayout != null) {
            ViewGroup parent = (ViewGroup) mLayout.getParent();
            if (parent != null) {
                parent.removeView(mLayout);
            }

            mProgress.setVisibility(View.GONE);

            noNeedToCallListener++; // для блокировки повторного вызова onNavigationItemSelected

        } else {

            // First creation: inflate the layout, find its views, hide the filters and wire up
            // pull-to-refresh and the footer.
            mLayout = inflater.inflate(R.layout.fragment_sports_list, container, false);
            mProgress = mLayout.findViewById(R.id.progress_bar);
            vEmptyData = mLayout.findViewById(R.id.v_empty_data);
            ivEmptyData = (ImageView) vEmptyData.findViewById(R.id.iv_gradient);

            (mLayout.findViewById(R.id.filters)).setVisibility(View.GONE);

            mPtrLayout = (PullToRefreshLayout) mLayout.findViewById(R.id.ptr_layout);
            setListView((ListView) mLayout.findViewById(R.id.lv_list_view));
            initPTR();

            mListView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
            initFooterListView(inflater, getListView());
            setTabs(mLayout);

            // restore data, after recreate activity
            if (savedInstanceState != null) {
                // Restores the list position saved by onSaveInstanceState, defaulting to 0.
                mCurCheckPosition = savedInstanceState.getInt("BaseArticleSectionFragment:KEY_CONTENT_INDEX", 0);
            }

            if (getListView() != null) {
                getListView().setAdapter(getListViewAdapter());
                if (savedInstanceState != null) {
                    // Items saved in onSaveInstanceState go straight into the adapter, and the
                    // progress bar is hidden because no load is needed to show them.
                    ArrayList<CommonData> list = savedInstanceState.getParcelableArrayList("BaseArticleSectionFragment:KEY_CONTENT_LIST");
                    if (getListViewAdapter() != null && list != null) {
                        getListViewAdapter().setItems(list);
                        mProgress.setVisibility(View.GONE);
                    }
                }
            }
        }

        return mLayout;
    }

    /**
     * Hides the blog tab strip when the layout has one; subclasses can override this.
     */
    protected void setTabs(View mLayout){
        if (mLayout != null) {
            View blogTab = mLayout.findViewById(R.id.ll_blog_tabs);
            if (blogTab != null) blogTab.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // State is written only when the adapter has items, so after an empty list onCreateView
        // restores nothing.
        if (getAdapterItems() != null && getAdapterItems().size() > 0) {
            outState.putInt("BaseArticleSectionFragment:KEY_CONTENT_INDEX", mCurCheckPosition);
            outState.putParcelableArrayList("BaseArticleSectionFragment:KEY_CONTENT_LIST", getAdapterItems());
        }
    }

    @SuppressWarnings("unchecked")
    protected ArrayList<CommonData> getAdapterItems() {
        // Returns an empty list rather than null when there is no adapter; the unchecked cast
        // throws ClassCastException if getItems returns a list that is not an ArrayList.
        return (getListViewAdapter() != null) ? (ArrayList<CommonData>) getListViewAdapter().getItems() : new ArrayList<CommonData>();
    }

    /**
     * Scroll events are ignored here.
     */
    @Override
    public void onListScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    public void hideProgressBar() {
        super.hideProgressBar();
        if (mProgress != null) mProgress.setVisibility(View.GONE);
    }

    /**
     * The footer is hidden when the adapter holds fewer items than from + count, meaning the last
     * page came back short. For example, with from 20 and count 20, 35 items hides it and 40 shows
     * it.
     */
    protected void setMoreLLVisibility() {
        if (getMoreLL() != null && getListViewAdapter() != null && getParams() != null) {
            if (getListViewAdapter().getCount() < getParams().getIntFrom() + getParams().getIntCount()) {
                hideMoreLL();
            } else {
                showMoreLL();
            }
        }
    }

    protected void hideMoreLL() {
        if (getMoreLL() != null) getMoreLL().setVisibility(View.GONE);
    }

    protected void showMoreLL() {
        if (getMoreLL() != null) getMoreLL().setVisibility(View.VISIBLE);
    }

    /**
     * The base version only shows progress and clears the adapter when asked. doMore passes false
     * so the items already loaded stay in the list.
     */
    @Override
    protected void doContent(boolean clearAndShowProgress) {
        if (clearAndShowProgress) {
            mProgress.setVisibility(View.VISIBLE);
            getListViewAdapter().clear();
        }
    }

    @Override
    protected void initFooterListView(LayoutInflater inflater, ListView lv) {
        // The footer is added as non-selectable, serves as the "more" layout and starts hidden.
        ViewGroup footer = (ViewGroup) inflater.inflate(R.layout.interview_list_footer_view, null, false);
        getListView().addFooterView(footer, null, false);

        setMoreLL((LinearLayout) footer);
        hideMoreLL();
    }

    /**
     * The visibility check runs before the offset moves, so it measures the page just loaded. from
     * then advances one page (0 with count 20 becomes 20), the position is saved, and content is
     * fetched without clearing.
     */
    @Override
    protected void doMore() {
        setMoreLLVisibility();
        if (getParams() != null) {
            getParams().setFrom(getParams().getIntFrom() + getParams().getIntCount());
        }
        saveListViewPosition();
        doContent(false);
    }

    /**
     * Only the ListView is pullable, and both mListView and mPtrLayout have to be set first, as
     * onCreateView does.
     */
    public void initPTR() {
        ActionBarPullToRefresh.from(getActivity())
                .theseChildrenArePullable(mListView)
                .listener(onPullToRefreshListener)
                .setup(mPtrLayout);
    }

    /**
     * Stored navigation position, or 0 if none was saved.
     */
    public int getCategoryIndex(String indexKey) {
        return getPreference().getInt(indexKey, 0);
    }

    public void setCategoryIndex(String indexKey, Integer mCurriIndex) {
        getPreference().setInt(indexKey, mCurriIndex);
    }

    // Передаем SharedPreference для хранения пользовательских установок

    public MyPreference getPreference() {
        return mPreference;
    }

    public void setPreference(MyPreference mPreference) {
        this.mPreference = mPreference;
    }

    /**
     * A pull-down refresh restarts paging at offset 0 and hides the empty-data view.
     */
    @Override
    protected void setParamsOnPullDownRefreshListener() {
        vEmptyData.setVisibility(View.GONE);
        getParams().setFrom(0);
    }

    protected FavoriteDataAdapter getListViewAdapter() {
        return listViewAdapter;
    }

    public void setListViewAdapter(FavoriteDataAdapter listViewAdapter) {
        this.listViewAdapter = listViewAdapter;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCategoryIdKeyPreference(String categoryIdKeyPreference) {
        this.categoryIdKeyPreference = categoryIdKeyPreference;
    }

    /**
     * Paging params read by doMore and setMoreLLVisibility, both of which tolerate null.
     */
    public abstract BaseParams getParams();

    /**
     * Called from onCreate with the default id and from onNavigationItemSelected with the chosen
     * one.
     */
    public abstract void setCategoryId(Integer categoryId);

    public abstract void resetParams();

    /**
     * Needs onCreateView to have set mPtrLayout.
     */
    protected void disablePTR() {
        mPtrLayout.setEnabled(false);
    }
}
