/*
 * Base for a detail screen that pages through a list of ContentData in a ViewPager. On first
 * creation the list comes from SessionData's temporary store, which is copied and then erased; on
 * recreation it comes from the saved bundle. Subclasses set the title through setPagerTitle and
 * fill the PagerAdapter through fillInAdapter. Back presses go first to the current page's
 * fragment, and a welcome dialog is shown only on the first attach ever, tracked in the
 * "news_prefs" preferences.
 */
package ru.pelrorex.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.support.SessionData;
import ru.pelrorex.adapter.PagerAdapter;
import ru.pelrorex.api.news.object.ContentData;

public abstract class BaseListDetailsFragment extends BaseViewPagerFragment {

    protected ViewPager mViewPager;
    protected PagerAdapter mViewPagerAdapter;//ViewPagerAdapter

    protected ArrayList<ContentData> mContent;//коллекция контента

    protected BaseAppActivity baseActivity;//базовый класс активити

    /**
     * список id новостей, которые читал пользователь
     */
    protected HashSet<Long> mReadArticleIds;

    protected SharedPreferences mPreferences;
    protected AlertDialog welcome;
    /**
     * Null until first read from preferences, then cached for this instance.
     */
    protected Boolean showTip;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Runs in onAttach, before onCreate, using the activity that is already attached at this
        // point.
        showWelcomeDialog();
        setBaseActivity((BaseAppActivity) activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mViewPagerAdapter = new PagerAdapter(getFragmentManager());

        setPagerTitle();
        mReadArticleIds = new HashSet<Long>();

        // Returns true only when the current page's fragment consumes the back press through
        // goBack. The cast requires every page to be a BaseDetailsFragment.
        getBaseActivity().setOnBackPressedListener(new BaseAppActivity.OnBackPressedListener() {
            @Override
            public boolean onBackPressed() {
                int itemId = mViewPager.getCurrentItem();
                BaseDetailsFragment fragment = (BaseDetailsFragment) mViewPagerAdapter.getItem(itemId);
                return fragment!=null && fragment.goBack();
            }
        });
    }

    protected abstract void setPagerTitle();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no pager is created and fillInAdapter is not called.
        if (container == null) {
            return null;
        }

        mViewPager = (ViewPager) inflater.inflate(R.layout.fragment_details, container, false);
        mViewPager.setAdapter(mViewPagerAdapter);

        // Must run before fillInAdapter, which works from mContent.
        getContentData(savedInstanceState);

        fillInAdapter();

        return mViewPager;
    }

    /**
     * проверяем не был ли сохранен последний открытый контент
     *
     * @param savedInstanceState
     */
    private void getContentData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            SessionData sessionData = SessionData.getInstance();
            if (sessionData.getContent() != null) {
                //очищаем временное хранилище
                mContent = new ArrayList<ContentData>(sessionData.getContent());
                sessionData.eraseContent();
            }
        } else {
            // On recreation the saved list is used and SessionData is not consulted.
            mContent = savedInstanceState.getParcelableArrayList("DetailsFragment:KEY_CONTENT_DATA_LIST");
        }
    }

    /**
     * fills the pager adapter with content
     */
    protected abstract void fillInAdapter();

    private void showWelcomeDialog() {
        if (showTip == null) {
            mPreferences = getActivity().getSharedPreferences("news_prefs", Context.MODE_PRIVATE);
            showTip = mPreferences.getBoolean("welcome_alert", true);
        }
        //чтобы не показывать больше диалог
        if (showTip) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.welcome_name))
                    .setMessage(getString(R.string.welcome_msg))
                    .setCancelable(true)
                    .setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    welcome.dismiss();
                                }
                            });
            welcome = builder.create();
            welcome.show();

            // The flag is saved as false right after showing, so the dialog appears at most once
            // even if it is cancelled with back; commit writes the preference synchronously.
            showTip = false;
            mPreferences.edit().putBoolean("welcome_alert", showTip).commit();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved index comes from the fragment's arguments, which have to be non-null.
        outState.putInt("DetailsFragment:KEY_CONTENT_INDEX", getShownIndex());
        //save array list
        outState.putParcelableArrayList("DetailsFragment:KEY_CONTENT_DATA_LIST", mContent);
    }

    public int getShownIndex() {
        // -1 when the arguments hold no index.
        return getArguments().getInt("DetailsFragment:KEY_CONTENT_INDEX", -1);
    }

    public BaseAppActivity getBaseActivity() {
        return baseActivity;
    }

    public void setBaseActivity(BaseAppActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
}
