/*
 * Binds a team's list of matches to rows. Each row shows the tournament, the team names, the start
 * time and padded scores, and then a result badge, a calendar button or neither. setMatches
 * replaces the list and clears the header bookkeeping, and getView then fills each recycled row
 * from the match at its position. When dividing by state is on, getView records in two parallel
 * lists the first position seen for each state header, so the header text appears above that row
 * only. Each row wires three click targets: the calendar button builds an insert-event intent, the
 * favourite toggle adds or removes the match through the SubscriptionManager, and the row opens
 * the match info screen.
 */
package ru.pelrorex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.beshkenadze.android.utils.MyDateUtils;

import ru.pelrorex.activity.fragment.match.MatchInfoActivity;
import ru.pelrorex.api.team.object.TeamProfileMatch;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.IntentUtils;
import ru.pelrorex.common.NumberUtils;
import ru.pelrorex.push.SubscriptionManager;

public class TeamCalendarAdapter extends ArrayAdapter<TeamProfileMatch> {

    private Activity mActivity;
    /**
     * Subscriptions are kept under the name "SubscriptionsMatches", and isIdAlreadyAdded on this
     * manager sets the starting state of each row's favourite icon.
     */
    private SubscriptionManager mSubscriptionManager;

    private List<TeamProfileMatch> mMatches;
    /**
     * This value is passed unchanged to the match info screen and also picks the length of the
     * calendar event.
     */
    private int mCategoryId;

    /**
     * This flag is fixed at construction. When it is false the two header lists stay null and
     * every row hides its header.
     */
    private boolean mDivideByState = false;
    /**
     * Holds the header texts already given to a row, in the order they were first met, and is kept
     * in step with mPositionsWithStateHeaders by getView.
     */
    private ArrayList<String> mStateHeaders;
    /**
     * Holds the positions whose row shows a header, index for index with mStateHeaders.
     */
    private ArrayList<Integer> mPositionsWithStateHeaders;

    public TeamCalendarAdapter(Activity activity, int categoryId, boolean divideByState) {
        super(activity, 0);
        this.mActivity = activity;
        this.mSubscriptionManager = new SubscriptionManager(activity, "SubscriptionsMatches");
        this.mCategoryId = categoryId;
        this.mDivideByState = divideByState;
        // The header lists are created only when state division is on, and getView touches them
        // only under the same flag, so it never meets null.
        resetHeaders();
    }

    public void setMatches(List<TeamProfileMatch> matches) {
        this.mMatches = matches;
        // The recorded header positions belong to the old list, so they are dropped before the
        // redraw; otherwise the new list would show headers at stale positions.
        resetHeaders();
        notifyDataSetChanged();
    }

    private void resetHeaders() {
        if (mDivideByState) {
            mStateHeaders = new ArrayList<String>();
            mPositionsWithStateHeaders = new ArrayList<Integer>();
        }
    }

    @Override
    public int getCount() {
        // A null list, as before the first setMatches call, counts as empty, so the list view
        // draws nothing.
        return mMatches == null ? 0 : mMatches.size();
    }

    @Override
    public TeamProfileMatch getItem(int position) {
        return mMatches == null ? null : mMatches.get(position);
    }

    @Override
    public int getPosition(TeamProfileMatch item) {
        // Returns -1 for a null list, the same value indexOf gives for an item it cannot find.
        return mMatches == null ? -1 : mMatches.indexOf(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            // Child views are looked up once per inflated row and cached in an ItemHolder stored
            // as the tag, and recycled rows reuse that holder.
            convertView = LayoutInflater.from(getContext()).inflate(2130903191, parent, false);

            holder = new ItemHolder();
            holder.container = (RelativeLayout)convertView.findViewById(2131624392);
            holder.stateHeader = (TextView)convertView.findViewById(2131624391);
            holder.favourite = (LinearLayout)convertView.findViewById(2131624393);
            holder.favouriteIcon = (ImageView)convertView.findViewById(2131624394);
            holder.tournament = (TextView)convertView.findViewById(2131624396);
            holder.teamNames = (TextView)convertView.findViewById(2131624397);
            holder.date = (TextView)convertView.findViewById(2131624398);
            holder.firstTeamScore = (TextView)convertView.findViewById(2131624197);
            holder.secondTeamScore = (TextView)convertView.findViewById(2131624198);
            holder.calendar = (LinearLayout)convertView.findViewById(2131624400);
            holder.matchResultFrame = (LinearLayout)convertView.findViewById(2131624402);
            holder.matchResult = convertView.findViewById(2131624404);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder)convertView.getTag();
        }

        // Visibility and colours below are set on both branches of each test, because a recycled
        // row still carries the previous match's settings.
        final TeamProfileMatch match = getItem(position);
        if (mDivideByState) {
            String state = getHeaderByStateName(match.getState());
            // the header is shown only at the first position of each state group
            if (!mStateHeaders.contains(state)) {
                mStateHeaders.add(state);
                mPositionsWithStateHeaders.add(position);
            }
            // The test checks the position list, not whether the state was just added, so the
            // header comes back when that row is scrolled into view again. For example, states A,
            // A, B give headers at positions 0 and 2, and redrawing position 0 finds 0 in the list
            // and shows A again.
            if (mPositionsWithStateHeaders.contains(position)) {
                holder.stateHeader.setText(state);
                holder.stateHeader.setVisibility(View.VISIBLE);
            } else {
                holder.stateHeader.setVisibility(View.GONE);
            }
        } else {
            holder.stateHeader.setVisibility(View.GONE);
        }
        if (match.getTournamentName() != null) {
            // The tournament name is parsed as HTML before display, and the row hides the field
            // when the name is null.
            holder.tournament.setText(Html.fromHtml(match.getTournamentName()));
            holder.tournament.setVisibility(View.VISIBLE);
        } else {
            holder.tournament.setVisibility(View.GONE);
        }
        // This is final so the click listeners below can reuse the same title. Without both teams,
        // a fixed string resource is used instead.
        final boolean hasBothTeams = match.getCommand1() != null && match.getCommand2() != null;
        final String teamNames = hasBothTeams
                ? Html.fromHtml(match.getCommand1().getName() + " - " + match.getCommand2().getName()).toString()
                : getContext().getString(2131165407);
        holder.teamNames.setText(teamNames);
        // The match time is treated as seconds and multiplied by 1000 to give milliseconds; the
        // long literal makes the product a long.
        holder.date.setText(MyDateUtils.formatTimestamp("dd MMM yyyy, HH:mm", match.getTime() * 1000L));

        // A missing team counts as a score of 0.
        int firstTeamScore = match.getCommand1() != null ? match.getCommand1().getScore() : 0;
        int secondTeamScore = match.getCommand2() != null ? match.getCommand2().getScore() : 0;
        // NumberUtils.equalizeIntegerLengthsWithZeros returns the two score strings, which fill
        // the first and second cells in that order.
        String[] scores = NumberUtils.equalizeIntegerLengthsWithZeros(firstTeamScore, secondTeamScore);
        holder.firstTeamScore.setText(scores[0]);
        holder.secondTeamScore.setText(scores[1]);

        // A 0:0 score gets the first colour only when the state differs from the literal tested
        // here. A 0:0 in that state, or a score such as 2:1 in any state, gets the second colour.
        if (!match.getState().equals("\u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d") && firstTeamScore == 0
                && secondTeamScore == 0) {
            holder.firstTeamScore.setTextColor(getContext().getResources().getColor(2131558625));
            holder.secondTeamScore.setTextColor(getContext().getResources().getColor(2131558625));
        } else {
            holder.firstTeamScore.setTextColor(getContext().getResources().getColor(2131558632));
            holder.secondTeamScore.setTextColor(getContext().getResources().getColor(2131558632));
        }

        // In this state the calendar button is hidden. The result frame shows only when getResult
        // is non-null, with one background for "win", another for "lose" and a third for any other
        // value.
        if (match.getState().equals("\u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d")) {
            if (match.getResult() == null) {
                holder.matchResultFrame.setVisibility(View.GONE);
                holder.calendar.setVisibility(View.GONE);
            } else {
                holder.matchResultFrame.setVisibility(View.VISIBLE);
                holder.calendar.setVisibility(View.GONE);
                if (match.getResult().equals("win")) {
                    holder.matchResult.setBackgroundResource(2130837643);
                } else if (match.getResult().equals("lose")) {
                    holder.matchResult.setBackgroundResource(2130837641);
                } else {
                    holder.matchResult.setBackgroundResource(2130837640);
                }
            }
        } else {
            holder.matchResultFrame.setVisibility(View.GONE);
            holder.calendar.setVisibility(View.VISIBLE);

            // The click listener is set only on this branch, since only this branch makes the
            // calendar button visible.
            holder.calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event starts at the match time in milliseconds and lasts
                    // getMatchDurationByCategory. For a category with no set length, the begin and
                    // end times are equal.
                    long beginTime = match.getTime() * 1000L;
                    long endTime = beginTime + getMatchDurationByCategory();

                    // ACTION_EDIT with the calendar event MIME type and these extras opens a
                    // prefilled event. The intent is started only when IntentUtils.isActivityValid
                    // accepts it; otherwise a toast is shown.
                    Intent calendarIntent = new Intent(Intent.ACTION_EDIT);
                    calendarIntent.setType("vnd.android.cursor.item/event");
                    calendarIntent.putExtra("beginTime", beginTime);
                    calendarIntent.putExtra("endTime", endTime);
                    calendarIntent.putExtra("allDay", false);
                    calendarIntent.putExtra("title", teamNames);
                    if (match.getTournamentName() != null) {
                        calendarIntent.putExtra("eventLocation", match.getTournamentName());
                    }
                    calendarIntent.putExtra("hasAlarm", 1);

                    if (IntentUtils.isActivityValid(mActivity, calendarIntent)) {
                        mActivity.startActivity(calendarIntent);
                    } else {
                        Toast.makeText(mActivity, 2131165367, Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        // The icon's enabled flag doubles as the subscribed state: it is enabled when the match id
        // is already stored in mSubscriptionManager.
        if (mSubscriptionManager.isIdAlreadyAdded(match.getId())) {
            holder.favouriteIcon.setEnabled(true);
        } else {
            holder.favouriteIcon.setEnabled(false);
        }
        // A final copy of the holder lets the anonymous listener reach the icon. The listener
        // flips the flag first and then updates storage.
        final ItemHolder holder1 = holder;
        holder.favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder1.favouriteIcon.isEnabled()) {
                    holder1.favouriteIcon.setEnabled(false);
                    CommonUtils.deleteMatchFromPrefs(match.getId(), mSubscriptionManager, mActivity.getApplicationContext());
                } else {
                    holder1.favouriteIcon.setEnabled(true);
                    // The details string joins the tournament name with a short day.month time,
                    // for example "Cup (05.03 19:30)".
                    String tournamentDetails = String.format("%1$s (%2$s)", match.getTournamentName(), MyDateUtils.formatTimestamp("dd.MM HH:mm", match.getTime() * 1000L));
                    // The stored title joins the team names with an em dash, unlike the hyphen
                    // used in the row text.
                    String title = hasBothTeams ? match.getCommand1().getName() + " \u2014 " + match.getCommand2().getName() : teamNames;
                    CommonUtils.addMatchToPrefs(match.getId(), title, tournamentDetails, match.getTournamentId(), match.getTime() * 1000L, match.getCategoryId(), mSubscriptionManager, mActivity.getApplicationContext());
                }
            }
        });

        // Opens MatchInfoActivity with the match id, a title of both team names joined by a string
        // resource (or a fixed string when a team is missing), and this adapter's category id.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mActivity, MatchInfoActivity.class);
                intent.putExtra("MatchStatisticsFragment:KEY_CONTENT_ID", match.getId());
                if (match.getCommand1() != null && match.getCommand2() != null) {
                    intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", match.getCommand1().getName()
                            + " " + getContext().getString(2131165766) + " "
                            + match.getCommand2().getName());
                } else {
                    intent.putExtra("TournamentDetailFragment:KEY_CONTENT_TITLE", getContext().getString(2131165407));
                }
                intent.putExtra("TournamentDetailFragment:KEY_CAREGORY_ID", mCategoryId);
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Maps a match state to one of two header strings. The first literal gives one resource and
     * three other literals give a second. Any other state gives null, which is then stored and
     * compared like any other header.
     */
    private String getHeaderByStateName(String state) {
        if (state.equals("\u0437\u0430\u0432\u0435\u0440\u0448\u0435\u043d")) {
            return getContext().getString(2131165690);
        } else if (state.equals("\u043d\u0435 \u043d\u0430\u0447\u0430\u043b\u0441\u044f")
                || state.equals("\u043e\u043d\u043b\u0430\u0439\u043d")
                || state.equals("\u043f\u0435\u0440\u0435\u043d\u0435\u0441\u0435\u043d")) {
            return getContext().getString(2131165691);
        }
        return null;
    }

    /**
     * Returns the event length in milliseconds for the calendar intent: 7200000 (two hours) for
     * category 208, 5400000 (90 minutes) for 209, and 0 for any other category.
     */
    private long getMatchDurationByCategory() {
        if (mCategoryId == 208) {
            return 7200000L;
        } else if (mCategoryId == 209) {
            return 5400000L;
        }
        return 0L;
    }

    /**
     * Caches a row's child views so that findViewById runs once per inflated row, not on every
     * bind.
     */
    private class ItemHolder {
        RelativeLayout container;
        TextView stateHeader;
        LinearLayout favourite;
        ImageView favouriteIcon;
        TextView tournament;
        TextView teamNames;
        TextView date;
        TextView firstTeamScore;
        TextView secondTeamScore;
        LinearLayout calendar;
        LinearLayout matchResultFrame;
        View matchResult;
    }
}
