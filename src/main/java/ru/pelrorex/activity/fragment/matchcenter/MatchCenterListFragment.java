/*
 * A match-center screen that lists tournaments for one date and category in an expandable list,
 * with matches loaded per tournament. Choosing a date in the header spinner, or in the date
 * dialog, sets year/month/day, copies them into the request params and reloads the list on a
 * background thread. A generation counter lets only the newest load reach the adapter. A load
 * sorts the tournaments by priority, and expanding a group downloads that tournament's matches
 * into the same object. The status spinner only re-filters the adapter locally, and clicks on
 * groups or children open tournament or match detail screens.
 */
package ru.pelrorex.activity.fragment.matchcenter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseSportSectionFragment;
import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.activity.fragment.tournament.TournamentInfoActivity;
import ru.pelrorex.adapter.MatchCenterAdapter;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.tournament.TournamentApi;
import ru.pelrorex.api.tournament.object.MatchData;
import ru.pelrorex.api.tournament.object.TournamentData;
import ru.pelrorex.api.tournament.object.TournamentsData;
import ru.pelrorex.api.tournament.params.CenterTournamentsParams;
import ru.pelrorex.api.tournament.params.MatchesParams;
import ru.pelrorex.common.MyLogger;
import ru.pelrorex.common.PriorityComparator;
import ru.pelrorex.views.MySpinner;

import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

public class MatchCenterListFragment extends BaseSportSectionFragment {
    /**
     * Preference key under which the chosen category is persisted; onCreate reads it back with 208
     * as the fallback when nothing was stored yet.
     */
    private static final String PREF_CATEGORY = "MatchCenterListFragment:PREF_CATEGORY";

    private RelativeLayout mLayout;
    private Spinner mSvStatus;
    private TextView tvEmptyData;
    private MySpinner mSvDate;
    private ArrayAdapter<String> mDateAdapter;
    private ArrayList<String> mArrayDates;
    private PullToRefreshLayout mPtrLayout;

    /**
     * Selected date as separate Calendar fields. The month is zero-based, as Calendar.MONTH
     * returns it, so 0 is January; DatePickerDialog uses the same convention.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Starts at 1, the same state that status spinner position 0 sets, so the initial filter
     * matches the spinner's first entry.
     */
    private int currentState = 1;

    /**
     * The initializer matters: setCurrentCategory runs in onCreate before params is replaced and
     * calls params.setCategoryId, which would fail on a null field.
     */
    protected CenterTournamentsParams params = new CenterTournamentsParams();
    private MatchesParams matchesParams = new MatchesParams();

    /**
     * Null after a load whose API call returned null; the callback then shows the empty text and
     * leaves the adapter's previous items.
     */
    private ArrayList<TournamentData> tournamentListData = new ArrayList<TournamentData>();

    /**
     * Bumped once per doContent call. A finished load applies its result only if no newer load has
     * started since.
     */
    private int mLoadGeneration;

    private MatchCenterAdapter adapter;

    private ExpandableListView elvContent;

    /**
     * Resets the paging offset to 0 so a refresh reloads from the start instead of continuing a
     * later page.
     */
    private OnRefreshListener OnPullToRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefreshStarted(View view) {
            mAnalytics.trackEvent("Clicks", "Pull to refresh", getPageName(), 0L);
            params.setFrom(0);
            doContent();
        }
    };

    private ExpandableListView.OnGroupClickListener onGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
            mAnalytics.trackEvent("Clicks", "Tournament Teaser", getPageName(), 0L);

            // Returning false keeps the list's default expand/collapse, which in turn fires
            // onGroupExpandListener.
            return false;
        }
    };

    private ExpandableListView.OnGroupExpandListener onGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        @Override
        public void onGroupExpand(int position) {
            // Every expansion starts a new download; the group object is taken here, and the
            // position is only passed along as the task argument.
            new DownloadMatches((TournamentData) adapter.getGroup(position)).execute(position, null, null);
        }
    };

    private MatchCenterAdapter.OnClickshowDetailListener onClickshowDetailListener = new MatchCenterAdapter.OnClickshowDetailListener() {
        @Override
        public void onClick(int position) {
            mAnalytics.trackEvent("Clicks", "Tournament Details", getPageName(), 0L);
            // The adapter's group id, narrowed to int, is used as the tournament id for the detail
            // screen.
            showDetails(getActivity(), (int) adapter.getGroupId(position), adapter.getGroup(position).getName(), mCurrentCategory);
        }
    };

    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

            mAnalytics.trackEvent("Clicks", "Match Details", getPageName(), 0L);
            // Returning true marks the click as consumed.
            showMatchDetails(adapter.getChild(groupPosition, childPosition));
            return true;
        }
    };

    /**
     * Static so it needs only a Context. It builds an explicit intent carrying the tournament id,
     * title and category and starts it at once.
     */
    public static void showDetails(Context context, int tournamentId, String tournamentName, int categoryId) {
        Intent intent = new Intent();
        intent.setClass(context, TournamentInfoActivity.class);

        intent.putExtra("TournamentDetailFragment:KEY_CONTENT_ID", tournamentId);
        intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", tournamentName);
        intent.putExtra("TournamentDetailFragment:KEY_CATEGORY_ID", categoryId);

        context.startActivity(intent);
    }

    protected void showMatchDetails(MatchData match) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), MatchInfoActivity.class);

        intent.putExtra("MatchStatisticsFragment:KEY_CONTENT_ID", match.getId());
        // If either team is missing, a generic title is used, so getName is never called on a null
        // team.
        if (match.getCommand1() == null || match.getCommand2() == null) {
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", getString(R.string.master_spinner_title_matches_center_matches));
        } else {
            intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", match.getCommand1().getName() + " " + getString(R.string.vs) + " " + match.getCommand2().getName());
        }
        intent.putExtra("TournamentDetailFragment:KEY_CAREGORY_ID", mCurrentCategory);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // setCurrentCategory also writes the value back to preferences and into the current
        // params.
        setCurrentCategory(mPreference.getInt(PREF_CATEGORY, 208));

        // A fresh params object loses the category set a line earlier, so it is set again.
        params = new CenterTournamentsParams();
        params.setCategoryId(mCurrentCategory);

        MyLogger.i("Start date:" + params.getDate());

        // Seeds year/month/day from the params' default date, so the first load and the date
        // dialog start from the same day.
        updateDateFromParams();

        setHasOptionsMenu(true);
        // Created once per fragment instance; onCreateView attaches this same adapter to each
        // newly inflated list.
        adapter = new MatchCenterAdapter(getActivity(), mCurrentCategory);
        adapter.setOnClickshowDetailListener(onClickshowDetailListener);
    }

    /**
     * Starts from the current instant and replaces only the date fields, so hours and minutes keep
     * the current time of day.
     */
    private Calendar getCalendarFromSelectedDate() {
        Calendar calendarSelectedDate = Calendar.getInstance();
        calendarSelectedDate.set(Calendar.YEAR, year);
        calendarSelectedDate.set(Calendar.MONTH, month);
        calendarSelectedDate.set(Calendar.DAY_OF_MONTH, day);
        return calendarSelectedDate;
    }

    private void updateDateFromParams() {
        final Calendar calendar = params.getCalendarDate();

        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void updateDateFromCalendar(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Writes the selected date into both request objects and reloads; called after each spinner
     * choice except the dialog entry, and after a dialog date is set.
     */
    protected void updateDateParams() {
        params.setDate(getCalendarFromSelectedDate());
        matchesParams.setDate(getCalendarFromSelectedDate());
        MyLogger.i("getCalendarFromSelectedDate:" + getCalendarFromSelectedDate().getTime());
        MyLogger.i("getParams().getCalendarDate:" + params.getCalendarDate().getTime());
        doContent();
    }

    private void updateMySelectDate() {
        // The fourth spinner entry shows the date picked in the dialog
        mArrayDates.set(3, MyDateUtils.formatTimestamp(getString(R.string.date_format_day_month_year), getCalendarFromSelectedDate()));
        if (mDateAdapter != null) {
            mDateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_match_center_list, container, false);
        mProgress = (RelativeLayout) mLayout.findViewById(R.id.rlProgressBar);
        tvEmptyData = (TextView) mLayout.findViewById(R.id.empty);
        mPtrLayout = (PullToRefreshLayout) mLayout.findViewById(R.id.ptr_layout);

        // Assigns elvContent, which every following line in this method dereferences, so it must
        // stay first.
        setPullToRefreshExpandableListView((ExpandableListView) mLayout.findViewById(R.id.fmcl_expandable_list_view));

        elvContent.setCacheColorHint(getResources().getColor(android.R.color.transparent));

        // The header is added before setAdapter; ListView on older Android versions rejects
        // addHeaderView after an adapter is set.
        addHeaderView(inflater, elvContent);

        elvContent.setAdapter(adapter);
        initPTR();

        // The first load starts before the listeners are attached; results arrive later through
        // the posted callback.
        doContent();

        elvContent.setOnGroupClickListener(onGroupClickListener);
        elvContent.setOnGroupExpandListener(onGroupExpandListener);
        elvContent.setOnChildClickListener(onChildClickListener);
        return mLayout;
    }


    /**
     * Only the expandable list reacts to the pull gesture; releasing it calls
     * OnPullToRefreshListener.
     */
    private void initPTR() {
        ActionBarPullToRefresh.from(getActivity())
                .theseChildrenArePullable(elvContent)
                .listener(OnPullToRefreshListener)
                .setup(mPtrLayout);
    }

    private void addHeaderView(LayoutInflater inflater, ExpandableListView pullToRefreshExpandableListView) {
        LinearLayout headerView = (LinearLayout) inflater.inflate(R.layout.spinner_header, null);
        pullToRefreshExpandableListView.addHeaderView(headerView);

        mSvDate = (MySpinner) headerView.findViewById(R.id.ryle_masvDate);
        // Copied into a mutable ArrayList because updateMySelectDate later replaces entry 3 in
        // place.
        mArrayDates = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.object_array_dates_titles)));
        mDateAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mArrayDates);
        mDateAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        mDateAdapter.notifyDataSetChanged();
        mSvDate.setAdapter(mDateAdapter);
        // Index 1 is the entry whose handler uses today's date.
        mSvDate.setSelection(1);

        mSvDate.setOnItemSelectedEvenIfUnchangedListener(onItemSelectedListener);

        mSvStatus = (Spinner) headerView.findViewById(R.id.sp_good_summary_statuses);

        ArrayAdapter<CharSequence> statusAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.statuses_arrays, android.R.layout.simple_spinner_item);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
        mSvStatus.setAdapter(statusAdapter);

        mSvStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps spinner position to state: 0→1, 1→3, 2→4, 3→2. For example, position 1
                // gives state 3, which getStateName reports as "Online".
                switch (position) {
                    case 0:
                        setNewState(1);
                        break;
                    case 1:
                        setNewState(3);
                        break;
                    case 2:
                        setNewState(4);
                        break;
                    case 3:
                        setNewState(2);
                        break;
                    default:
                        break;
                }
                // Runs after setNewState, so the event carries the new state's name. State 4 has
                // no label here, so its event ends in "Choose status - ".
                mAnalytics.trackEvent("Options", "Choose status - " + getStateName(), getPageName(), 0L);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                MyLogger.i("item:" + parent.getSelectedItem());
            }
        });
    }

    /**
     * States without a case, such as 4, yield the empty string.
     */
    protected String getStateName() {
        String statusName = "";
        switch (currentState) {
            case 1:
                statusName = "Finished";
                break;
            case 2:
                statusName = "Not started";
                break;
            case 0:
                statusName = "All";
                break;
            case 3:
                statusName = "Online";
                break;

            default:
                break;
        }
        return statusName;
    }


    @Override
    protected void doContent() {
        doContent(doContentCallback);
    }

    /**
     * Shows progress, takes a generation number, then calls the API off the UI thread. A null
     * response becomes a null result, while a response with no tournament array becomes an empty
     * list. The posted runnable applies the result and runs callback only for the newest
     * generation.
     */
    private void doContent(final Runnable callback) {
        showProgressBar();

        final TournamentApi tournamentApi = Api.getTournamentApi();
        // Example: loads 1 and 2 start; if load 1 returns after load 2 began, 1 != 2, so its data
        // is dropped and only its progress bar is hidden.
        final int generation = ++mLoadGeneration;
        new Thread(new Runnable() {

            @Override
            public void run() {
                final TournamentsData tournamentsData = tournamentApi.getCenterTournaments(params);
                final ArrayList<TournamentData> result;
                if (tournamentsData == null) {
                    result = null;
                } else {
                    ArrayList<TournamentData> listData = new ArrayList<TournamentData>();
                    // A missing tournament array is turned into an empty array, so an empty day
                    // shows the empty text via setEmptyDataVisibility rather than being treated as
                    // a failure.
                    Collections.addAll(listData, tournamentsData.getTournaments() != null ? tournamentsData.getTournaments() : new TournamentData[] {});
                    Collections.sort(listData, new PriorityComparator());
                    result = listData;
                }

                getUpdateHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == mLoadGeneration) {
                            tournamentListData = result;
                            callback.run();
                        } else if (getActivity() != null) {
                            // A superseded load shows nothing, but still ends its progress bar.
                            hideProgressBar();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * The getActivity check skips all view work if the fragment was detached while loading.
     */
    private Runnable doContentCallback = new Runnable() {

        @Override
        public void run() {
            if (getActivity() != null) {
                hideProgressBar();
                mPtrLayout.setRefreshComplete();
                if (tournamentListData == null) {
                    tvEmptyData.setVisibility(View.VISIBLE);
                } else {
                    tvEmptyData.setVisibility(View.GONE);
                    // The adapter receives the selected date and category along with the sorted
                    // tournaments.
                    adapter.setItems(tournamentListData, getCalendarFromSelectedDate(), mCurrentCategory);
                    // Expanding a flagged group fires onGroupExpand, so every teaser group also
                    // starts its own match download.
                    showTeasers();
                    setEmptyDataVisibility();
                }
            }
        }
    };

    /**
     * The dialog opens on the currently selected date. Setting a date reloads the list and
     * rewrites the spinner's fourth label; cancelling changes nothing.
     */
    private DatePickerDialog showDateDialog() {
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int monthOfYear, int dayOfMonth) {
                MyLogger.i("year:" + y);
                MyLogger.i("monthOfYear:" + monthOfYear);
                MyLogger.i("dayOfMonth:" + dayOfMonth);
                year = y;
                month = monthOfYear;
                day = dayOfMonth;
                updateDateParams();
                updateMySelectDate();
            }
        };

        return new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
    }

    /**
     * Positions 0–2 are yesterday, today and tomorrow relative to now. For example, position 0 on
     * the first of a month rolls back to the last day of the previous month through Calendar.add.
     * Position 3 only opens the dialog, and nothing reloads until a date is set.
     */
    private AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {
            mAnalytics.trackEvent("Clicks", "Choose date", getPageName(), 0L);
            final Calendar mySelectedDate = Calendar.getInstance();
            switch (pos) {
                case 0:
                    mySelectedDate.add(Calendar.DAY_OF_MONTH, -1);
                    updateDateFromCalendar(mySelectedDate);
                    updateDateParams();
                    break;

                case 1:
                    updateDateFromCalendar(mySelectedDate);
                    updateDateParams();
                    break;

                case 2:
                    mySelectedDate.add(Calendar.DAY_OF_MONTH, 1);
                    updateDateFromCalendar(mySelectedDate);
                    updateDateParams();
                    break;

                case 3:
                    final DatePickerDialog dialog = showDateDialog();
                    dialog.show();
                    break;

                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };


    /**
     * No network request is made; the new state is handed to the adapter, the expand state is
     * re-applied, and the empty text is refreshed from the adapter's group count.
     */
    private void setNewState(int state) {
        currentState = state;
        adapter.setCurrentState(state);
        showTeasers();
        setEmptyDataVisibility();
    }

    /**
     * One download per expanded group: it shows progress, fetches the matches for the tournament's
     * id, date and category, sorts them, stores them on the tournament object and then refreshes
     * the adapter.
     */
    private class DownloadMatches extends AsyncTask<Integer, Void, Void> {
        private final TournamentData mTournamentData;

        DownloadMatches(TournamentData tournamentData) {
            mTournamentData = tournamentData;
        }

        @Override
        protected void onPreExecute() {
            showProgressBar();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            // Inside this method, params is the task's Integer argument, which shadows the
            // fragment's request params.
            int position = params[0];

            // The tournament was taken from the adapter on the UI thread when the group expanded.
            TournamentData tournamentData = mTournamentData;

            MatchesParams mathesParams = new MatchesParams();

            mathesParams.setTournamentId(tournamentData.getId());
            mathesParams.setDate(tournamentData.getDateLong());
            mathesParams.setCategoryId(tournamentData.getCategoryId());

            final MatchData[] matchesData = Api.getTournamentApi().getMatches(mathesParams);

            ArrayList<MatchData> matchList = getArrayList(matchesData);

            Collections.sort(matchList, new MatchData.MatchesComparator());
            // The tournament object came from adapter.getGroup, so storing the matches on it is
            // what makes them appear after notifyDataSetChanged.
            tournamentData.setMatches(matchList);
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            // Skipped if the fragment has been detached, so no views are touched after the
            // download finishes.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        hideProgressBar();
                    }
                });
            }
        }
    }

    /**
     * A null array becomes an empty list, so the sort and setMatches always receive a list.
     */
    private ArrayList<MatchData> getArrayList(MatchData[] matchesData) {
        final ArrayList<MatchData> matches = new ArrayList<MatchData>();
        if (matchesData != null) {
            for (int i = 0; i < matchesData.length; i++) {
                matches.add(matchesData[i]);
            }
        }
        return matches;
    }

    /**
     * Relies on the adapter's item index matching the group position, and re-queries getItems on
     * each pass.
     */
    private void showTeasers() {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).isShowTeaser()) {
                elvContent.expandGroup(i);
            } else {
                elvContent.collapseGroup(i);
            }
        }
    }

    /**
     * Only assigns the field; callers must do this before anything dereferences elvContent.
     */
    public void setPullToRefreshExpandableListView(ExpandableListView pullToRefreshExpandableListView) {
        elvContent = pullToRefreshExpandableListView;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        super.onItemClick(adapterView, view, position, id);
    }

    @Override
    protected String getPageName() {
        return "Match Center Screen";
    }

    /**
     * Based on the adapter's group count, so it reflects whatever the adapter exposes for the
     * current state.
     */
    protected void setEmptyDataVisibility() {
        if (adapter.getGroupCount() == 0) {
            tvEmptyData.setVisibility(View.VISIBLE);
        } else {
            tvEmptyData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Subscriptions are refreshed before super.onResume.
        adapter.updateSubscriptions();
        super.onResume();
    }

    /**
     * Persists the category and updates params, but does not start a reload itself.
     */
    @Override
    public void setCurrentCategory(int currentCategory) {
        mCurrentCategory = currentCategory;
        mPreference.setInt(PREF_CATEGORY, mCurrentCategory);
        params.setCategoryId(mCurrentCategory);
    }
}
