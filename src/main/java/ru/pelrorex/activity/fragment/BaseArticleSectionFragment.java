/*
 * Shows article-style content in a list with a category dropdown in the action bar,
 * pull-to-refresh, a date bar that follows scrolling, and a "more" footer for paging. onCreate
 * creates the adapter and reads the stored category id. It then makes sure categories are cached,
 * loading them in the background if needed, and posts setNavigationMenu to install the dropdown
 * and select the stored category. Selection callbacks lead to doContent, whose override here only
 * shows progress and clears items, and results come back through onFinishLoadContent, which
 * replaces the items for the first page and appends them for later pages. Two shared flags,
 * noNeedToCallListener and noNeedToUpdateCategoryId, separate selections made by code from
 * selections made by the user.
 */
package ru.pelrorex.activity.fragment;

import android.content.Intent;
import android.database.DataSetObserver;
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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.activity.fragment.blog.PostListFragment;
import ru.pelrorex.activity.fragment.gallery.GalleryListFragment;
import ru.pelrorex.activity.fragment.material.MaterialListFragment;
import ru.pelrorex.activity.fragment.news.NewsListFragment;
import ru.pelrorex.activity.support.SessionData;
import ru.pelrorex.adapter.CategoriesMenuAdapter;
import ru.pelrorex.adapter.ContentAdapter;
import ru.pelrorex.api.BaseParams;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.TimeUtils;
import ru.pelrorex.common.cache.CategoriesProvider;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

@SuppressWarnings("unchecked")
public abstract class BaseArticleSectionFragment extends BaseListFragment implements ActionBar.OnNavigationListener {

    protected MyPreference mPreference;

    private boolean shouldHideComments = false;

    protected PullToRefreshLayout mPtrLayout;
    protected View mProgress;
    protected View mFrameDateBar;
    protected TextView mSectionName;
    protected ImageView ivEmptyData;
    protected View vEmptyData;

    protected ContentAdapter listViewAdapter;

    protected final Handler mUpdateHandler = new Handler();


    /**
     * Must be called before onCreate, because onCreate passes the flag into the ContentAdapter
     * once and changes made later do not reach it.
     */
    protected void setShouldHideComments(boolean shouldHideComments) {
        this.shouldHideComments = shouldHideComments;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // categoryIdKeyPreference has to be set through setCategoryIdKeyPreference before this
        // runs, or the adapter receives null.
        setListViewAdapter(new ContentAdapter(getActivity(), categoryIdKeyPreference, shouldHideComments));

        setPreference(new MyPreference(getActivity()));
        setCategoryId(getCategoryIdWithCorrectDefaults());

        /*Set categories*/
        initCategories();
    }

    protected void initCategories() {
        // The cache counts as ready only when it holds more than two categories for className;
        // with two or fewer the categories are loaded again.
        if ((CategoriesProvider.instance().getCategories(className) != null) && (CategoriesProvider.instance().getCategories(className).size() > 2)) {
            onCreateNavigationMenu();
        } else {
            new LoadCategoriesTask().execute();
        }
    }


    /**
     * Fills the shared CategoriesProvider cache off the main thread, then builds the navigation
     * menu in onPostExecute on the main thread.
     */
    protected class LoadCategoriesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            CategoriesProvider.instance().loadCategories();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            onCreateNavigationMenu();
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Number of upcoming onNavigationItemSelected calls to ignore, used to skip the callback
     * caused by the selection that setNavigationMenu makes itself.
     */
    protected int noNeedToCallListener = 0;

    /**
     * When true, the next selection callback loads content for the current category without
     * changing the id or sending analytics.
     */
    protected boolean noNeedToUpdateCategoryId = false;

    /**
     * Set by a user category change so that scrollToTopIfNeeded jumps to the top instead of
     * restoring the saved scroll position.
     */
    protected boolean mNeedToScrollToTop = false;


    public void onCreateNavigationMenu() {
        noNeedToUpdateCategoryId = true;
        initMenuOnCreateOrOnSectionChange();
    }

    public void onContentSectionChange() {
        noNeedToCallListener = 1;
        initMenuOnCreateOrOnSectionChange();
    }

    /**
     * Posting to the handler runs setNavigationMenu after the current callback returns instead of
     * inside it.
     */
    private void initMenuOnCreateOrOnSectionChange() {
        mUpdateHandler.post(new Runnable() {
            public void run() {
                setNavigationMenu();
            }
        });
    }

    private void resetFlags() {
        noNeedToCallListener = 0;
        noNeedToUpdateCategoryId = false;
    }


    protected List<CategoryData> mCategories;

    /**
     * The casts need a hosting activity that is a HomeActivity. If there are not enough categories
     * for a dropdown, content is loaded directly, but only when the adapter is missing or empty.
     */
    protected void setNavigationMenu() {
        final SportsApplication app = getApplication();
        if (app != null) {
            mCategories = CategoriesProvider.instance().getCategories(className);
            if ((mCategories != null) && (mCategories.size() > 2)) {
                ((ActionBarActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                ((ActionBarActivity) getActivity()).getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                ((HomeActivity) getActivity()).setCurrentNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
                CategoriesMenuAdapter categoriesMenuAdapter = new CategoriesMenuAdapter(((ActionBarActivity) getActivity()).getSupportActionBar(), mCategories);

                ((ActionBarActivity) getActivity()).getSupportActionBar().setListNavigationCallbacks(categoriesMenuAdapter, this);
                ((ActionBarActivity) getActivity()).getSupportActionBar().setSelectedNavigationItem(getCategoryIndex());
            } else if ((listViewAdapter == null) || (listViewAdapter.getCount() == 0)) {
                doContent(true);
            }
        }
    }

    /**
     * Linear search for the stored category id. With ids [77777, 5, 9] and a stored id of 9 it
     * returns 2, and an unknown id or null categories give 0, which selects the first entry.
     */
    private int getCategoryIndex() {
        if (mCategories != null) {
            for (int i = 0; i < mCategories.size(); i++) {
                int key = getCategoryId();
                if (mCategories.get(i).getId() == key)
                    return i;
            }
            return 0;
        } else
            return 0;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Checked first, so a pending skip count always wins over the first-load flag. After
        // onContentSectionChange the count is 1, and the callback from setSelectedNavigationItem
        // lowers it to 0 and loads nothing.
        if (noNeedToCallListener > 0) {
            noNeedToCallListener--;
            return false;
        }

        if (noNeedToUpdateCategoryId) {
            doContent(true);
            noNeedToUpdateCategoryId = false;
            return true;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // itemPosition indexes mCategories, the same list handed to CategoriesMenuAdapter, so the
        // positions match.
        map.put("Category", mCategories.get(itemPosition).getName());
        mAnalytics.trackEventWithParams("Options", "Choose category", getPageName(), map);

        // Params are reset before the new id is stored, so paging for the new category starts
        // again instead of continuing the old offset.
        resetParams();
        setCategoryId((int) itemId);
        mNeedToScrollToTop = true;
        doContent(true);
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = inflater.inflate(R.layout.content_article_section_fragment, container, false);
        mProgress = mLayout.findViewById(R.id.v_progress);
        vEmptyData = mLayout.findViewById(R.id.rl_empty_state);
        ivEmptyData = (ImageView) vEmptyData.findViewById(R.id.iv_empty_state);
        mFrameDateBar = mLayout.findViewById(R.id.rl_date_bar);
        mDateBar = (TextView) mLayout.findViewById(R.id.tv_date_bar);
        mSectionName = (TextView) mLayout.findViewById(R.id.tv_section_name);

        setSectionNameText();

        mPtrLayout = (PullToRefreshLayout) mLayout.findViewById(R.id.ptr_layout);

        setListView((ListView) mLayout.findViewById(R.id.list_view));
        mListView.setCacheColorHint(getResources().getColor(android.R.color.transparent));
        initPTR();
        initFooterListView(inflater, getListView());
        setTabs(mLayout);

        if (savedInstanceState != null) {
            // Restores the checked row saved by onSaveInstanceState. It defaults to 0 when nothing
            // was stored.
            mCurCheckPosition = savedInstanceState.getInt("BaseArticleSectionFragment:KEY_CONTENT_INDEX", 0);
        }

        // making sure that ListView has an adapter before restoring its state
        if (getListView() != null) {
            getListView().setAdapter(getContentAdapter());
            if (savedInstanceState != null) {
                // Saved items are put back into the adapter without a reload, and the progress
                // view is hidden. The adapter is attached first so the list has data to restore
                // into.
                ArrayList<ContentData> data = savedInstanceState.getParcelableArrayList("BaseArticleSectionFragment:KEY_CONTENT_LIST");
                if ((getListViewAdapter() != null) && (data != null)) {
                    getListViewAdapter().setItems(data);
                    mProgress.setVisibility(View.GONE);
                }
            }
        }

        return mLayout;
    }

    /**
     * Subclasses can override this to give the list a different adapter around the content.
     */
    protected ListAdapter getContentAdapter() {
        return getListViewAdapter();
    }

    protected abstract String getCategoryIdKeyPreference();


    /**
     * Skipped when no activity is attached. Only the list view responds to pulling.
     */
    private void initPTR() {
        if (getActivity() != null) {
            ActionBarPullToRefresh.from(getActivity())
                    .theseChildrenArePullable(getListView())
                    .listener(onPullToRefreshListener)
                    .setup(mPtrLayout);
        }
    }

    protected void enablePTR() {
        mPtrLayout.setEnabled(true);
    }

    protected void disablePTR() {
        mPtrLayout.setEnabled(false);
    }

    /**
     * Hides the blog tabs by default. Subclasses that need them can override this.
     */
    protected void setTabs(View layout) {
        if (layout != null) {
            View llTabs = layout.findViewById(R.id.v_blog_tabs);
            if (llTabs != null) llTabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when the list is empty, so the restore step in onCreateView finds no
        // list and leaves loading to the normal path.
        if ((getAdapterItems() != null) && (getAdapterItems().size() > 0)) {
            outState.putInt("BaseArticleSectionFragment:KEY_CONTENT_INDEX", mCurCheckPosition);
            outState.putParcelableArrayList("BaseArticleSectionFragment:KEY_CONTENT_LIST", getAdapterItems());
        }
    }

    protected ArrayList<ContentData> getAdapterItems() {
        return (getListViewAdapter() != null) ? getListViewAdapter().getItems() : new ArrayList<ContentData>();
    }


    /**
     * The title depends on the runtime subclass. MaterialListFragment keeps whatever text the
     * layout has.
     */
    protected void setSectionNameText() {
        if (this instanceof MaterialListFragment) {
        } else if (this instanceof GalleryListFragment) {
            mSectionName.setText(getString(R.string.title_gallery));
        } else if (this instanceof PostListFragment) {
            mSectionName.setText(getString(R.string.title_post));
        } else if (this instanceof NewsListFragment) {
            mSectionName.setText(getString(R.string.title_news));
        }
    }

    protected TextView mDateBar;

    @Override
    public void onListScroll(AbsListView view, int firstItem, int visibleItem, int items) {
        // The date bar shows the posting time of the top visible item. An item with a posted time
        // of 0 shows the current time instead.
        if (items > 0) {
            ContentData c = getListViewAdapter().getItem(firstItem);
            if (isAdded() == false) {
                return;
            }
            updateDateRow(c.getPostedTime() == 0 ? System.currentTimeMillis() : c.getPostedTime());
        }
    }

    protected void updateDateRow(long time) {
        mDateBar.setText(TimeUtils.getTimeFormatted(getActivity(), time));
    }

    @Override
    public void hideProgressBar() {
        super.hideProgressBar();
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
    }

    protected void setMoreLLVisibility() {
        if ((getMoreLL() != null) && (getListViewAdapter() != null) && (getParams() != null)) {
            // The footer stays visible only while the adapter has reached from+count items. With
            // from 0 and count 20, 15 items hide it and 20 items show it.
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

    @Override
    protected void doContent(boolean flag) {
        // true means a fresh load, with the spinner shown and old items cleared. false, used by
        // doMore, keeps the current items so the next page can be appended.
        if (flag) {
            if (mProgress != null) mProgress.setVisibility(View.VISIBLE);
            if (getListViewAdapter() != null) getListViewAdapter().clear();
        }
    }

    protected void scrollToTopIfNeeded() {
        // Setting the adapter again jumps the list back to the top, and resetCount runs with it.
        // Otherwise the saved position is restored, and the flag is cleared in both cases.
        if ((listViewAdapter != null) && (listViewAdapter.getCount() > 0) && mNeedToScrollToTop) {
            getListView().setAdapter(listViewAdapter);
            resetCount();
        } else restoreListViewPosition();
        mNeedToScrollToTop = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        getListViewAdapter().notifyDataSetChanged();
    }

    protected void onFinishLoadContent(ArrayList<ContentData> data) {
        SportsApplication app = getApplication();
        if (app != null) {
            // Every loaded item is tagged with the category object for the current id.
            CategoryData category = CategoriesProvider.instance().findCategory(getCategoryId());
            for (ContentData content : data) {
                content.setCategory(category);
            }
            mPtrLayout.setRefreshComplete();
            // A null "from" or "0" marks the first page. The list is then replaced and the
            // empty-state view is toggled, while later pages are appended.
            if (!(getParams().getFrom() != null) || (getParams().getFrom().equals("0"))) {
                getListViewAdapter().setItems(data);
                if ((getListView() != null) && (getListViewAdapter().getCount() == 0)) {
                    vEmptyData.setVisibility(View.VISIBLE);
                } else {
                    vEmptyData.setVisibility(View.GONE);
                }
            } else doAddItemsToAdapter(data);
            mProgress.setVisibility(View.GONE);
        }
    }

    protected void doAddItemsToAdapter(ArrayList<ContentData> data) {
        // On later pages "from" is never "0", so an empty page adds nothing.
        if ((data.size() != 0) || (getParams().getFrom().equals("0"))) {
            getListViewAdapter().add(data);
        }
    }

    protected void initFooterListView(LayoutInflater inflater, ListView listView) {
        // The footer is added as a non-selectable view, stored as the "more" view, and hidden
        // until setMoreLLVisibility decides otherwise.
        LinearLayout llFooter = (LinearLayout) inflater.inflate(R.layout.list_footer_blog, listView, false);
        getListView().addFooterView(llFooter, null, false);
        setMoreLL(llFooter);

        hideMoreLL();
    }

    protected ContentAdapter getListViewAdapter() {
        return listViewAdapter;
    }

    public void setListViewAdapter(ContentAdapter listViewAdapter) {
        // The adapter must be non-null, because an observer is registered on it at once.
        this.listViewAdapter = listViewAdapter;
        listViewAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
            }
        });
    }

    protected void doMore() {
        BaseParams params = getParams();
        if (params != null) {
            // Visibility is checked against the current offset before it moves. Example: from 0
            // and count 20 becomes from 20, and the scroll position is saved so the list can
            // return to it after the append.
            setMoreLLVisibility();
            params.setFrom(params.getIntFrom() + params.getIntCount());
            saveListViewPosition();
            doContent(false);
        }
    }

    protected void openDetails(int index, Class _class) {
        if (getListViewAdapter() != null) {
            Intent intent = new Intent(getActivity(), _class);
            // The whole item list goes to the details screen through the SessionData singleton,
            // and only the index travels in the intent.
            SessionData.getInstance().setContent(getAdapterItems());
            intent.putExtra("DetailsFragment:KEY_CONTENT_INDEX", index);
            startActivity(intent);
        }
    }


    public abstract BaseParams getParams();

    public abstract void resetParams();

    public abstract void setCategoryId(int id);

    public abstract int getCategoryId();

    public void resetIdAndIndexToDefault(Integer defaultId) {
        // The default id is written to both the params and the preferences, under the key set
        // through setCategoryIdKeyPreference, so the next onCreate also starts from it. A fresh
        // load then follows.
        resetParams();
        getParams().setCategoryId(defaultId);
        getPreference().setInt(categoryIdKeyPreference, defaultId);
        doContent(true);
    }

    // 77777 is the personal feed category, 99999 the default one for guests
    protected int getCategoryIdWithCorrectDefaults() {
        // The defaults apply only when no id is stored under the subclass's key. A stored id
        // always wins.
        return getApplication().isUserAuthorized() ?
                getPreference().getInt(getCategoryIdKeyPreference(), 77777)
                : getPreference().getInt(getCategoryIdKeyPreference(), 99999);
    }

    public MyPreference getPreference() {
        return mPreference;
    }

    public void setPreference(MyPreference mPreference) {
        this.mPreference = mPreference;
    }

    protected boolean isPersonalFeedCategory() {
        boolean isFound = false;
        // Searches the full category list, requested with a null key, for the personal feed id.
        List<CategoryData> categoryDatas = CategoriesProvider.instance().getCategories(null);
        if (categoryDatas != null) {
            for (CategoryData categoryData : categoryDatas) {
                if (categoryData.getId() == 77777) {
                    isFound = true;
                    break;
                }
            }
        }
        return isFound;
    }

    protected void resetFragmentsToDefault(BaseArticleSectionFragment secondFragment, int defaultPrimary, int defaultSecondary) {
        // Flags are cleared before the reset, so a pending skip count or first-load flag does not
        // affect the next user selection, while the skip set by onContentSectionChange below still
        // swallows the callback of the rebuilt menu.
        resetFlags();
        if (secondFragment != null) {
            secondFragment.resetFlags();
        }
        // Both fragments go back to their defaults either way. Only a visible fragment calls
        // onContentSectionChange, so only its rebuilt dropdown has a callback to skip.
        if (this.isVisible()) {
            resetIdAndIndexToDefault(defaultPrimary);
            onContentSectionChange();
            if (secondFragment != null) {
                secondFragment.resetIdAndIndexToDefault(defaultSecondary);
            }
        } else {
            resetIdAndIndexToDefault(defaultPrimary);
            if (secondFragment != null) {
                secondFragment.resetIdAndIndexToDefault(defaultSecondary);
                if (secondFragment.isVisible()) {
                    secondFragment.onContentSectionChange();
                }
            }
        }
    }

    @Override
    protected void setParamsOnPullDownRefreshListener() {
        // Going back to offset 0 makes onFinishLoadContent treat the result as a first page and
        // replace the items instead of appending them.
        vEmptyData.setVisibility(View.GONE);
        getParams().setFrom(0);
    }

    /**
     * Key for looking up categories in CategoriesProvider. It should be set before onCreate,
     * because initCategories reads it there.
     */
    protected String className;
    protected String categoryIdKeyPreference;

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCategoryIdKeyPreference(String categoryIdKeyPreference) {
        this.categoryIdKeyPreference = categoryIdKeyPreference;
    }
}
