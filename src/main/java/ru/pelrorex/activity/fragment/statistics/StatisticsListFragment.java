/*
 * Shows popular tournaments for the current sport category as a pull-to-refresh list and opens a
 * tournament screen on tap. onCreateView inflates the layout once and keeps it; later calls detach
 * and return the same view and increment noNeedToCallListener instead of reloading. doContent
 * loads tournaments through PopularTournamentsProvider on a background thread into
 * mPopularTournaments and then posts mDoContentCallback. If the fragment is still attached, the
 * callback hides the progress, rebuilds the list with setUpTournaments and ends the refresh.
 * onCreate reads the category from the preference store, and setCurrentCategory keeps
 * mCurrentCategory, that preference and mParams in step. CountryFlags references are set up in
 * onResume and erased in onStop.
 */
package ru.pelrorex.activity.fragment.statistics;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseSportSectionFragment;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoActivity;
import ru.pelrorex.adapter.StatisticsTournamentsAdapter;
import ru.pelrorex.api.CountryFlags;
import ru.pelrorex.api.tournament.object.TournamentShortData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.common.cache.PopularTournamentsProvider;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class StatisticsListFragment extends BaseSportSectionFragment {
    private ListView lvContent;
    private StatisticsTournamentsAdapter mPopularTournamentsAdapter;
    private RelativeLayout mLayout;
    private TextView tvEmptyData;
    private MergeAdapter mAdapter;
    /**
     * Written by the loader thread and read on the handler thread after the post; clicks also
     * search it to find the tapped tournament.
     */
    private List<TournamentShortData> mPopularTournaments;

    private PullToRefreshLayout mPtrLayout;
    private AlertDialog mTournamentTypesDialog;
    private AlertDialog mTournamentsDialog;
    private ProgressDialog mLoadingDialog;
    private final CenterTournamentsParams mParams = new CenterTournamentsParams();
    /**
     * A pull gesture reloads through the same path as the first load, which ends with
     * mDoContentCallback.
     */
    private final OnRefreshListener OnPullToRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshStarted(View view) {
            mAnalytics.trackEvent("Clicks", "Pull to refresh", getPageName(), 0);
            doContent();
        }
    };

    private final Runnable mDoContentCallback = new Runnable() {
        public void run() {
            // UI work is skipped when the fragment has been detached during loading, because the
            // views and context then have no activity.
            if (getActivity() != null) {
                hideProgressBar();
                setUpTournaments();

                mPtrLayout.setRefreshComplete();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 208 is used only when no category is stored yet; setCurrentCategory then writes the
        // value back to the same key.
        setCurrentCategory(mPreference.getInt("StatisticsListFragment:PREF_CATEGORY", 208));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The kept layout must be removed from its old parent first, because an Android view can
        // have only one parent.
        if (mLayout != null) {
            if (mLayout.getParent() != null)
                ((ViewGroup) mLayout.getParent()).removeView(mLayout);
            mProgress.setVisibility(View.GONE);

            noNeedToCallListener++;
        } else {
            mLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_statistics, container, false);
            mProgress = (RelativeLayout) mLayout.findViewById(R.id.progress);
            tvEmptyData = (TextView) mLayout.findViewById(R.id.empty_data);
            mPtrLayout = (PullToRefreshLayout) mLayout.findViewById(R.id.ptr_layout);
            lvContent = (ListView) mLayout.findViewById(R.id.lv_content);
            // A transparent cache color hint keeps the list background from being painted over
            // while it scrolls.
            lvContent.setCacheColorHint(getResources().getColor(android.R.color.transparent));
            lvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onContentListItemClick(parent, view, position, id);
                }
            });

            initPTR();
            // The first load happens only when the layout is first created; returning to the kept
            // layout does not reload.
            doContent();
        }

        return mLayout;
    }

    private void initPTR() {
        ActionBarPullToRefresh.from(getActivity())
                .theseChildrenArePullable(lvContent)
                .listener(OnPullToRefreshListener)
                .setup(mPtrLayout);
    }

    private void onContentListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row id is narrowed to int and matched against tournament ids; when nothing matches,
        // goToTournament does nothing.
        TournamentShortData tournamentData = findTournamentById((int) id);
        goToTournament(tournamentData);
    }

    private TournamentShortData findTournamentById(int id) {
        return findTournamentInListById(mPopularTournaments, id);
    }

    /**
     * A linear search where the first match wins; a null list or no match gives null.
     */
    private TournamentShortData findTournamentInListById(List<TournamentShortData> tournamentShortDataList, int id) {
        if (tournamentShortDataList == null)
            return null;

        for (TournamentShortData tournamentShortData : tournamentShortDataList) {
            if (tournamentShortData.getId() == id) {
                return tournamentShortData;
            }
        }

        return null;
    }

    private void goToTournament(TournamentShortData tournamentData) {
        if (tournamentData != null) {
            Intent intent = new Intent(getActivity(), TournamentInfoActivity.class);
            // Passes the tournament id, its name and the current category to the tournament screen
            // under its expected keys.
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_ID", tournamentData.getId());
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", tournamentData.getName());
            intent.putExtra("TournamentDetailFragment:KEY_CATEGORY_ID", mCurrentCategory);

            getActivity().startActivity(intent);
        }
    }

    @Override
    protected void doContent() {
        doContent(mDoContentCallback);
    }

    private void doContent(final Runnable callback) {
        showProgressBar();

        new Thread(new Runnable() {
            public void run() {
                // mParams holds the category id as text, so it is parsed back to an int here;
                // setCurrentCategory keeps that text in step with mCurrentCategory.
                PopularTournamentsProvider ptp = new PopularTournamentsProvider(getActivity(), Integer.parseInt(mParams.getCategoryId()));
                mPopularTournaments = ptp.getListItem();

                // The callback is posted through the base class's update handler, so the list is
                // rebuilt away from this worker thread.
                getUpdateHandler().post(callback);
            }

        }).start();
    }

    private void setUpTournaments() {
        // On an empty or null result only the empty label is shown, and the list keeps whatever
        // adapter it had before.
        if (mPopularTournaments == null || mPopularTournaments.size() == 0) {
            tvEmptyData.setVisibility(View.VISIBLE);
        } else {
            tvEmptyData.setVisibility(View.GONE);

            // A fresh MergeAdapter is built on every call, so rebuilding in onResume does not
            // stack headers onto the old one.
            mAdapter = new MergeAdapter();

            if (mPopularTournaments != null && mPopularTournaments.size() > 0) {
                addSectionHeader(mAdapter, R.string.popular_tournaments);

                mPopularTournamentsAdapter = new StatisticsTournamentsAdapter(getActivity(), mPopularTournaments);
                mAdapter.addAdapter(mPopularTournamentsAdapter);
            }

            lvContent.setAdapter(mAdapter);
        }
    }

    private void addSectionHeader(MergeAdapter ma, int headerTextResource) {
        // With a null parent, the root layout parameters of the header layout are not applied.
        View vSectionHeader = LayoutInflater.from(getActivity()).inflate(R.layout.about_divider, null);
        TextView tvTitle = (TextView) vSectionHeader.findViewById(R.id.tv_title);
        tvTitle.setText(getString(headerTextResource));

        ma.addView(vSectionHeader);
    }

    @Override
    public void setCurrentCategory(int currentCategory) {
        mCurrentCategory = currentCategory;
        mPreference.setInt("StatisticsListFragment:PREF_CATEGORY", mCurrentCategory);
        // The category is updated in three places at once: the field, the stored preference and
        // the request params used by doContent.
        mParams.setCategoryId(mCurrentCategory);
    }

    @Override
    public void onResume() {
        super.onResume();

        mAnalytics.trackPageView("Statistics Screen");

        CountryFlags.initReferences();

        // mAdapter is non-null only after a non-empty load, so this rebuilds the views from the
        // cached list without fetching again.
        if (mAdapter != null)
            setUpTournaments();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();

        if (mTournamentTypesDialog != null)
            mTournamentTypesDialog.dismiss();

        if (mTournamentsDialog != null)
            mTournamentsDialog.dismiss();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pairs with initReferences in onResume, so the references exist only between resume and
        // stop.
        CountryFlags.eraseReferences();
    }

}
