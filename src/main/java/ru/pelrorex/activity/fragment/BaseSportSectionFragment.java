/*
 * Base for sport section tabs that put a drop-down list of categories into the support action bar.
 * Choosing an entry logs the choice, stores the category through setCurrentCategory and reloads
 * through doContent. The menu is built in a Runnable posted to getUpdateHandler. The selection
 * callback that menu setup itself triggers is swallowed through the noNeedToCallListener counter.
 * The progress bar is reference counted, so overlapping loads share one spinner.
 */
package ru.pelrorex.activity.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.beshkenadze.android.utils.MyPreference;

import ru.pelrorex.R;
import ru.pelrorex.activity.HomeActivity;
import ru.pelrorex.adapter.CategoriesMenuAdapter;
import ru.pelrorex.api.category.object.CategoryData;

public abstract class BaseSportSectionFragment extends BaseTabFragment
        implements ActionBar.OnNavigationListener {
    protected int mCurrentCategory;
    protected MyPreference mPreference;
    protected View mProgress;
    protected List<CategoryData> mMatchCenterCategories;
    /**
     * Number of showProgressBar calls not yet matched by hideProgressBar.
     */
    protected int progressBarCounter = 0;
    /**
     * Number of upcoming onNavigationItemSelected callbacks to ignore.
     */
    protected int noNeedToCallListener = 0;

    /**
     * When true, the next selection only reloads content, without changing the category or
     * logging, and then clears this flag.
     */
    protected boolean noNeedToUpdateCategoryId = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreference = new MyPreference(getActivity());
        onContentSectionChange();
    }

    public void onContentSectionChange() {
        // setting up the navigation menu triggers onNavigationItemSelected once; that call is skipped
        noNeedToCallListener = 1;
        initMenuOnCreateOrOnSectionChange();
    }

    /**
     * The category list is built only on the first call and reused afterwards. Menu setup is
     * deferred by posting it to the handler.
     */
    protected void initMenuOnCreateOrOnSectionChange() {
        if (getActivity().getApplication() != null) {
            Runnable setMenuTask = new SetMenuTask();
            if (mMatchCenterCategories != null) {
                getUpdateHandler().post(setMenuTask);
            } else {
                initCategories();
                getUpdateHandler().post(setMenuTask);
            }
        }
    }

    /**
     * The order here fixes the drop-down positions: 208 at 0 and 209 at 1. It must match
     * getCurrentCategoryIndex.
     */
    protected void initCategories() {
        mMatchCenterCategories = new ArrayList<CategoryData>();
        CategoryData category = new CategoryData();
        category.setId(208);
        category.setName(getString(R.string.menu_item_category_football));
        mMatchCenterCategories.add(category);

        category = new CategoryData();
        category.setId(209);
        category.setName(getString(R.string.menu_item_category_hockey));
        mMatchCenterCategories.add(category);
    }


    protected class SetMenuTask implements Runnable {
        public void run() {
            setNavigationMenu();
        }
    }

    protected void setNavigationMenu() {
        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        ((HomeActivity) getActivity()).setCurrentNavigationMode(actionBar.NAVIGATION_MODE_LIST);

        CategoriesMenuAdapter categoriesMenuAdapter = new CategoriesMenuAdapter(actionBar, mMatchCenterCategories);
        actionBar.setListNavigationCallbacks(categoriesMenuAdapter, this);
        // Selecting the item fires onNavigationItemSelected, which the counter set in
        // onContentSectionChange absorbs.
        actionBar.setSelectedNavigationItem(getCurrentCategoryIndex());
    }

    /**
     * Maps the stored category id to a drop-down position; ids not listed fall back to 0.
     */
    protected int getCurrentCategoryIndex() {
        int currentCategoryIndex = 0;
        int categoryId = mCurrentCategory;

        switch (categoryId) {
            case 208:
                currentCategoryIndex = 0;
                break;
            case 209:
                currentCategoryIndex = 1;
                break;
            case 210:
                currentCategoryIndex = 2;
                break;
        }

        return currentCategoryIndex;
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        if (getActivity() == null) return false;

        if (noNeedToCallListener > 0) {
            noNeedToCallListener--;
            return false;
        }

        if (noNeedToUpdateCategoryId) {
            doContent();
            noNeedToUpdateCategoryId = false;
            return true;
        }


        HashMap<String, String> params = new HashMap<String, String>();
        // itemPosition indexes mMatchCenterCategories, so the adapter must keep the same order.
        // The adapter's itemId is used as the category id.
        params.put("Category", mMatchCenterCategories.get(itemPosition).getName());
        mAnalytics.trackEventWithParams("Options", "Choose category", getPageName(), params);
        setCurrentCategory((int) itemId);
        doContent();
        return true;
    }

    protected abstract void doContent();

    /**
     * set current category
     */
    public abstract void setCurrentCategory(int catId);

    /**
     * Example: two loads start, the counter reaches 1 and then 2, and the spinner is shown only at
     * 1. The first hide leaves 1 and the second reaches 0 and hides it.
     */
    public void showProgressBar() {
        progressBarCounter++;
        if (progressBarCounter == 1) {
            super.showProgressBar();
        }
    }

    public void hideProgressBar() {
        progressBarCounter--;
        if (progressBarCounter == 0) {
            super.hideProgressBar();
            mProgress.setVisibility(View.GONE);
        }
        // mProgress is hidden on every call, whatever the counter.
        mProgress.setVisibility(View.GONE);

    }
}
