/*
 * A collapsed panel shows a content item's comment count and rating, and an expanded mode loads
 * pages of comments, posts new comments and sends ratings. The host calls initialize() and then
 * createCollapsed(): initialize supplies the fragment, activity, page name, rate type and
 * ContentData, and createCollapsed inflates the layout and wires the buttons. Expanding is handed
 * to OnCollapsedPanelActionsDelegate, and fetching comments and document ids to
 * OnExpandedPanelActionsDelegate. Each network call runs on a plain Thread that stores its result
 * in a field (mRateData, mSendCommentData, mCommentsDataList), then posts a Runnable to a Handler
 * that reads that field on the UI thread. The session id comes from the "auth" SharedPreferences,
 * and an auth error clears it and opens the settings auth screen for a result.
 */
package ru.pelrorex.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.SportsApplication;
import ru.pelrorex.activity.settings.SettingsDetailsActivity;
import ru.pelrorex.adapter.CommentsAdapter;
import ru.pelrorex.analytics.MyAnalytics;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.comments.CommentsApi;
import ru.pelrorex.api.comments.object.CommentData;
import ru.pelrorex.api.comments.object.CommentsDataList;
import ru.pelrorex.api.comments.object.SendCommentData;
import ru.pelrorex.api.comments.params.CommentsParams;
import ru.pelrorex.api.comments.params.SendCommentParams;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.api.rate.RateApi;
import ru.pelrorex.api.rate.RateData;
import ru.pelrorex.api.rate.params.RateParams;
import ru.pelrorex.common.ActionsKeeper;
import ru.pelrorex.common.IOUtils;
import ru.pelrorex.common.Pair;
import ru.pelrorex.common.SportsManager;

import uk.co.senab.actionbarpulltorefresh.library.PullToRefreshLayout;

/**
 * Implements RatingUpdateble so that, after a rating of the whole content succeeds, doRate can
 * call updateRating on this panel to redraw the collapsed rating label.
 */
public class CommentsPanel extends RelativeLayout implements CommentsAdapter.RatingUpdateble {
    /**
     * Implemented by the host; onExpand is called when the collapsed amount frame is tapped, and
     * the host decides what expanding means.
     */
    public interface OnCollapsedPanelActionsDelegate {
        public void onExpand();
    }

    /**
     * requestComments is called on a background thread from getComments and may return null.
     * onPostLoadComments runs on the UI thread at the end of onFinishLoadComments. The doc id
     * methods feed sendComment.
     */
    public interface OnExpandedPanelActionsDelegate {
        public CommentsDataList requestComments(CommentsApi commentsApi, CommentsParams params);
        public void onPostLoadComments();

        public int requestDocClassId();
        public long requestDocId();
    }

    protected Context mContext;
    protected Activity mActivity;
    protected Fragment mFragment;
    protected String mPageName;
    protected String mRateType;
    protected ContentData mData;

    protected LayoutInflater mInflater;
    /**
     * Read by onMeasure to choose how the height is measured; goBack resets it to false when it
     * hides the expanded panel.
     */
    protected boolean mExpanded;

    // Views
    protected View vContent; // the whole content of a comments panel (collapsed and expanded)
    protected LinearLayout llCollapsedPanel; // containing only amount placeholder
    protected LinearLayout llCollapsedPanelAmountFrame;
    protected LinearLayout llCollapsedPanelRatingFrame;
    protected TextView tvCollapsedPanelAmount;
    protected ImageButton ibCollapsedPanelRatingPlus;
    protected TextView ibCollapsedPanelRating;
    protected ImageButton ibCollapsedPanelRatingMinus;
    protected LinearLayout llExpandedPanel; // containing only comments content
    protected TextView tvExpandedPanelAmount;
    protected LinearLayout llMoreComments;


    protected RelativeLayout rlExpandedPanelProgress;
    protected ListView lvExpandedPanelComments;
    protected CommentsAdapter mCommentsAdapter;
    /**
     * Pixel offset of the first visible row's top edge, saved with mIndexPositionListView so a
     * tab's scroll position can be restored exactly.
     */
    protected int mTopPositionListView;
    protected int mIndexPositionListView;

    protected PullToRefreshLayout mPtrLayout;

    protected CommentsApi mCommentsApi;
    /**
     * Written by the loading thread only when the delegate returns non-null, so after a failed
     * fetch it still holds the previous page that the posted callback will see.
     */
    protected CommentsDataList mCommentsDataList;
    private RateParams mRateParams;
    private RateData mRateData;
    private SendCommentParams mSendCommentParams;
    private SendCommentData mSendCommentData;
    /**
     * Cached session id; empty or null means the user must log in. doRate and onNewCommentClick
     * refresh it from preferences.
     */
    protected String mSid;
    private ProgressDialog mProgressDialog;
    private Dialog mNewCommentDialog;

    /**
     * Set to true when a fetch starts and back to false in onFinishLoadComments; a response
     * rejected by the order check leaves it true.
     */
    protected boolean mIsLoadingComments;

    /**
     * One params object per tab (newer, older, top10). mCurrentCommentsParams points at the active
     * one, and getMoreComments advances its offset in place.
     */
    private CommentsParams mNewCommentsParams = new CommentsParams();
    private CommentsParams mOldCommentsParams = new CommentsParams();
    private CommentsParams mTop10CommentsParams = new CommentsParams();
    private CommentsParams mCurrentCommentsParams = mNewCommentsParams;
    /**
     * Per-tab scroll state as (first visible adapter index, top pixel offset), filled by
     * saveListViewPosition for the tab given by mActiveCommentTab.
     */
    private Pair<Integer, Integer> mNewCommentsPosition = new Pair<Integer, Integer>(0, 0);
    private Pair<Integer, Integer> mOldCommentsPosition = new Pair<Integer, Integer>(0, 0);
    private Pair<Integer, Integer> mTop10CommentsPosition = new Pair<Integer, Integer>(0, 0);

    protected CommentsParams mCommentsParams = new CommentsParams();
    //0-newer (first opening), 1-older, 2-top10
    protected int mActiveCommentTab = 0;


    protected OnCollapsedPanelActionsDelegate mCollapsedDelegate;
    protected OnExpandedPanelActionsDelegate mExpandedDelegate;

    /**
     * Created during construction, so it posts to the thread that built the view; loading results
     * are handed to the UI thread through it.
     */
    protected Handler mUpdateHandler = new Handler();

    protected MyAnalytics mAnalytics;


    public CommentsPanel(Context context) {
        super(context);
        init(context, null);
    }

    public CommentsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CommentsPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Shared by all three constructors. Only the context, inflater, API client and analytics are
     * set here; content and host come later through initialize.
     */
    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mCommentsApi = new CommentsApi();

        //------------------------- ANALYTICS ----------------------//
        mAnalytics = SportsManager.getInstance().getAnalytics();
    }

    /**
     * Must follow initialize(), because initCollapsedCommentsPanel reads mData and the rate type.
     */
    public void createCollapsed() {
        initViewsCollapsed();
        initCollapsedCommentsPanel();
    }

    /**
     * A count of 11 asks for one item beyond the 10 shown; the success callback treats that extra
     * item as proof that another page exists.
     */
    private void setInitialCommentsParams(CommentsParams commentsParams) {
        commentsParams.setId(mData.getId() + "");
        commentsParams.setCount(11);
    }

    private void initViewsCollapsed() {
        // Inflating with this panel as root attaches the layout to it and returns the panel
        // itself, so vContent and this refer to the same view.
        vContent = mInflater.inflate(R.layout.comments_panel, this);

        // Collapsed views
        llCollapsedPanel = (LinearLayout) vContent.findViewById(R.id.llCommentsPanelCollapsed);
        llCollapsedPanelAmountFrame = (LinearLayout) vContent.findViewById(R.id.llCommentsPanelCollapsedAmountFrame);
        tvCollapsedPanelAmount = (TextView) vContent.findViewById(R.id.tvCommentsPanelCollapsedAmount);
        llCollapsedPanelRatingFrame = (LinearLayout) vContent.findViewById(R.id.llCommentsPanelCollapsedRatingFrame);
        ibCollapsedPanelRatingPlus = (ImageButton) vContent.findViewById(R.id.ibCommentsPanelCollapsedRatingPlus);
        ibCollapsedPanelRating = (TextView) vContent.findViewById(R.id.ibCommentsPanelCollapsedRating);
        ibCollapsedPanelRatingMinus = (ImageButton) vContent.findViewById(R.id.ibCommentsPanelCollapsedRatingMinus);
    }

    private void initCollapsedCommentsPanel () {
        llCollapsedPanel.setVisibility(View.VISIBLE);
        // Amount of comments
        String commentsCount = mData.getCommentCount() + " " + getRightCommentsDeclination(mData.getCommentCount());
        tvCollapsedPanelAmount.setText(commentsCount);
        // RateButton
        if(mData.getRateTotal() == mData.getRatePlus() - mData.getRateMinus()) {
            llCollapsedPanelRatingFrame.setVisibility(View.VISIBLE);
            int rating = mData.getRateTotal();
            // colorize text
            setRating(rating);
            // Set listener for up arrow
            ibCollapsedPanelRatingPlus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The "plus" and "fuuu" strings are sent as the rate direction and also pick
                    // the preference counter in the success callback.
                    doRate(String.valueOf(mData.getId()), getRateType(), "plus", CommentsPanel.this);
                }
            });
            // Set listener for down arrow
            ibCollapsedPanelRatingMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    doRate(String.valueOf(mData.getId()), getRateType(), "fuuu", CommentsPanel.this);
                }
            });
        } else {
            llCollapsedPanelRatingFrame.setVisibility(View.GONE);
        }
        // Set onExpand reaction
        llCollapsedPanelAmountFrame.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Expansion itself is left to the host; this panel only reports the tap.
                mCollapsedDelegate.onExpand();
            }
        });
    }

    /** This function returns declined word 'комментарий' for this case */
    private String getRightCommentsDeclination(int caseAmount) {
        // Picks the Russian plural form. Numbers 10 and up are cut to their last two digits, and
        // 11–19 always get R.string.comments. Example: 112 → 12 → comments; 21 → 21 → 21 % 10 = 1
        // → comment; 3 → comments_gen; 25 → 5 → comments.
        int amount = caseAmount;
        if (amount >= 10) {
            String amountStr = String.valueOf(amount);
            amount = Integer.valueOf(amountStr.substring(amountStr.length() - 2));
            if ((amount >= 11 && amount <= 19)) {
                return mContext.getString(R.string.comments);
            }
        }
        // Zero and negative counts fall to the default branch, since their remainder is never 1–4.
        amount = amount % 10;
        String res;
        switch(amount) {
            case 1:
                res = mContext.getString(R.string.comment);
                break;
            case 2:
            case 3:
            case 4:
                res = mContext.getString(R.string.comments_gen);
                break;
            default:
                res = mContext.getString(R.string.comments);
        }
        return res;
    }

    private void setRating(int rating) {
        // Positive values get a leading "+" and green; zero shows "0" in green; negatives keep
        // their minus sign and are shown in purple. Example: 5 → "+5", -3 → "-3".
        ibCollapsedPanelRating.setText((rating > 0 ? "+" : "") + String.valueOf(rating));
        ibCollapsedPanelRating.setTextColor(getResources().getColor((rating < 0) ? R.color.main_purple : R.color.main_green));
    }

    private void doRate(final String id, final String type, final String rateType, final RatingUpdateble view) {
        // The session is reread from preferences on each rating, so a login done after the panel
        // was built is picked up.
        mSid = getSidFromPrefs();
        mRateParams = new RateParams();

        mRateParams.setRateType(rateType);
        mRateParams.setId(id);
        mRateParams.setSid(mSid);
        mRateParams.setType(type);

        showProgressDialog(R.string.dialog_message_rating);
        final RateApi rateApi = Api.getRateApi();
        // This Handler is bound to the thread calling doRate (the click's UI thread), so both
        // callbacks run there even though the request runs on the new thread.
        final Handler updateHandler = new Handler();
        final Runnable successSendCallback = new Runnable(){

            @Override
            public void run() {
                hideProgressDialog();

                // Without an activity (fragment detached) nothing is shown, updated or counted,
                // though the request already went through.
                if(mActivity != null) {
                    Toast toast = Toast.makeText(mActivity, mContext.getString(R.string.thank_you_for_rating), Toast.LENGTH_SHORT);
                    toast.show();
                    view.updateRating(mRateData);

                    // Counters are kept apart for comment ratings and for other content, and by
                    // direction, under four preference keys.
                    if(type.equals("comment")) {
                        String prefsKey = rateType.equals("plus") ? "PREFS_RATED_COMMENTS_PLUS" : "PREFS_RATED_COMMENTS_MINUS";
                        ActionsKeeper.incrementActionByAmount(mActivity, prefsKey, 1);
                    } else {
                        String prefsKey = rateType.equals("plus") ? "PREFS_RATED_OTHER_PLUS" : "PREFS_RATED_OTHER_MINUS";
                        ActionsKeeper.incrementActionByAmount(mActivity, prefsKey, 1);
                    }
                }
            }};
        final Runnable unsuccessSendCallback = new Runnable(){

            @Override
            public void run() {
                hideProgressDialog();

                if(mActivity != null && mRateData != null) {
                    // An error matching the auth-required text clears the stored session and asks
                    // for login with request code 2, instead of showing a toast.
                    if(mRateData.getError().equalsIgnoreCase(mContext.getString(R.string.auth_required_message))) {
                        showAuthDialog(2);
                        return;
                    }
                    Toast toast = Toast.makeText(mActivity, mRateData.getError(), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }};
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread and stores the response in a field that the posted
                // callback reads later on the UI thread.
                mRateData = rateApi.rateRecord(mRateParams);

                // A null response counts as failure, so updateRating never receives null.
                if (mRateData == null || mRateData.getError() != null) {
                    updateHandler.post(unsuccessSendCallback);
                } else {
                    updateHandler.post(successSendCallback);
                }
            }
        });
        thread.start();
    }

    private String getSidFromPrefs() {
        // Returns an empty string when no session was saved; callers treat empty the same as
        // missing.
        SharedPreferences prefs = mContext.getSharedPreferences("auth", Context.MODE_PRIVATE);
        return prefs.getString("auth_sid", "");
    }

    private void showProgressDialog(int resMessageId) {
        // Not cancelable, so the user can't dismiss it; only hideProgressDialog closes it when a
        // request finishes.
        mProgressDialog = ProgressDialog.show(mContext, "", mContext.getString(resMessageId), false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    private void hideProgressDialog(){
        if(mProgressDialog != null && mProgressDialog.isShowing()){
            mProgressDialog.dismiss();
        }
    }

    private void cleanAuthPrefs() {
        SharedPreferences prefs = mContext.getSharedPreferences("auth", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("auth_login_type");
        editor.remove("auth_user_name");
        editor.remove("auth_sid");
        editor.commit();
        // Also drops the session held by the application object. This goes through mActivity, so
        // it needs an attached activity.
        getApplication().setSid(null);
    }

    public void onNewCommentClick() {
        // use the known session, otherwise ask the user to log in
		if(mSid != null && !mSid.equals("")) {
			newCommentDialog(null).show();
		} else {
            mSid = getSidFromPrefs();
            if(mSid != null && !mSid.equals("")) {
                newCommentDialog(null).show();
            } else {
                showAuthDialog(4);
            }
		}
        mAnalytics.trackEvent("Options", "New comment", getPageName(), 0);
    }

    private void getMoreComments() {
        // The offset moves by count minus one because the last requested item was only the
        // look-ahead and was not shown. Example: from 0, count 11 → next from 10.
        mCurrentCommentsParams.setFrom(mCurrentCommentsParams.getIntFrom() + mCurrentCommentsParams.getIntCount() - 1);
        getComments(mCurrentCommentsParams);
    }

    protected void getComments(final CommentsParams commentsParams) {
        // Returns before starting a thread while the expanded list doesn't exist, so the callbacks
        // never run against a missing list.
        if(this.lvExpandedPanelComments == null)
            return;
        mIsLoadingComments = true;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                CommentsDataList dataList = mExpandedDelegate.requestComments(mCommentsApi, commentsParams);
                if(dataList != null) {
                    mCommentsDataList = dataList;
                }
                // The callback is posted even when the fetch failed; it then runs against whatever
                // mCommentsDataList already held.
                mUpdateHandler.post(getSuccessCallback(commentsParams));
            }
        });
        thread.start();
    }

    private Runnable getSuccessCallback(final CommentsParams commentsParams) {
        Runnable successCallback = new Runnable() {
            // Each callback keeps the params of its own request, captured through the chained
            // setter, so the order check compares against the request that produced the data.
            private CommentsParams mCommentsParams;

            public Runnable setCommentsParams(CommentsParams commentsParams) {
                mCommentsParams = commentsParams;
                return this;
            }

            @Override
            public void run() {
                if (mActivity != null && mCommentsDataList != null && mCommentsParams.getOrder().equals(mCommentsDataList.getOrder())) { // skip results loaded for another order
                    ArrayList<CommentData> commentsData = mCommentsDataList.getCommentsArrayList();

                    // Pages are requested with a count of 11 and show at most 10. An 11th item
                    // only signals that more exist; it is dropped and the "more" row is shown.
                    // With fewer than 11 items the row is hidden, unless a later page came back
                    // empty. In that case doAddCommentsToAdapter hides it.
                    if (commentsData.size() < 11) {
                        if (mCommentsParams.getFrom().equals("0") || commentsData.size() != 0) {
                            llMoreComments.setVisibility(View.GONE);
                        }
                    } else {
                        // Drops the eleventh, look-ahead item so that no more than ten are shown,
                        // and reveals the "more" row.
                        commentsData = new ArrayList<CommentData>(commentsData.subList(0, commentsData.size() - 1));
                        llMoreComments.setVisibility(View.VISIBLE);
                    }
                    // For a later page the file cache for this order is read and extended, so it
                    // holds every page loaded so far; a first page overwrites it.
                    if (mCommentsParams.getFrom() != null && !mCommentsParams.getFrom().equals("0")) {
                        List<CommentData> toCache = (List<CommentData>) IOUtils.readFromFile(getActivity(),
                                "CommentsCache-" + mCommentsParams.getOrder());
                        toCache.addAll(commentsData);

                        IOUtils.writeToFile(getActivity(), "CommentsCache-" + mCommentsParams.getOrder(), toCache);
                    } else {
                        // A first page replaces the cache for this order with just the items
                        // shown.
                        IOUtils.writeToFile(getActivity(), "CommentsCache-" + mCommentsParams.getOrder(), commentsData);
                    }
                    onFinishLoadComments(commentsData);
                }
            }
        }.setCommentsParams(commentsParams);

        return successCallback;
    }

    protected Dialog newCommentDialog(final String parentCommentId) {
        mAnalytics.trackPageView("New Comment Dialog");
        // Built on mActivity, and kept in a field so the send callbacks can dismiss it later.
        mNewCommentDialog = new Dialog(mActivity);
        mNewCommentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mNewCommentDialog.setContentView(R.layout.dialog_new_comment);

        // Stretches the dialog window to fill the screen in both directions.
        mNewCommentDialog.getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
        mNewCommentDialog.getWindow().getAttributes().height = LayoutParams.MATCH_PARENT;

        TextView dialogHeader = (TextView) mNewCommentDialog.findViewById(R.id.tv_dialog_new_comment_header);
        // A null parent id means a top-level comment; any other value means a reply, and the
        // header changes to match.
        if(parentCommentId == null) {
            dialogHeader.setText(R.string.dialog_header_new_comment);
        } else {
            dialogHeader.setText(R.string.dialog_header_new_comment_answers);
        }

        final EditText dialogEditComment = (EditText) mNewCommentDialog.findViewById(R.id.et_dialog_new_comment_text);
        Button dialogCancelButton = (Button) mNewCommentDialog.findViewById(R.id.btn_dialog_new_comment_cancel);
        Button dialogSendButton = (Button) mNewCommentDialog.findViewById(R.id.btn_dialog_new_comment_send);

        dialogEditComment.requestFocusFromTouch();
        dialogEditComment.requestFocus();

        dialogCancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                mAnalytics.trackEvent("Clicks", "Cancel new comment", getPageName(), 0);
                mNewCommentDialog.dismiss();
            }
        });

        dialogSendButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Send new comment", getPageName(), 0);
                String comment = dialogEditComment.getText().toString();
                // The dialog stays open while sending; doSend's callbacks dismiss it on success or
                // when login is required.
                sendComment(comment, parentCommentId);
            }
        });

        mNewCommentDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // Show keyboard
                Handler handler = new Handler();
                // The keyboard is requested 200 ms after the dialog shows, with focus already on
                // the text field.
                handler.postDelayed(new Runnable(){
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(dialogEditComment,	InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 200);
            }
        });

        return mNewCommentDialog;
    }

    protected void saveListViewPosition() {
        if (lvExpandedPanelComments == null || this.lvExpandedPanelComments == null) {
            return;
        }
        this.mIndexPositionListView = lvExpandedPanelComments.getFirstVisiblePosition();
        View v = lvExpandedPanelComments.getChildAt(0);
        // With no child view the offset is 0; otherwise the top of the first visible row, which is
        // zero or negative when that row is partly scrolled off.
        this.mTopPositionListView = (v == null) ? 0 : v.getTop();

        // Only tabs 0–2 have a stored pair; any other value updates just the two single fields.
        switch (mActiveCommentTab) {
            case 0:
                mNewCommentsPosition.setFirst(mIndexPositionListView);
                mNewCommentsPosition.setSecond(mTopPositionListView);
                break;
            case 1:
                mOldCommentsPosition.setFirst(mIndexPositionListView);
                mOldCommentsPosition.setSecond(mTopPositionListView);
                break;
            case 2:
                mTop10CommentsPosition.setFirst(mIndexPositionListView);
                mTop10CommentsPosition.setSecond(mTopPositionListView);
                break;
        }
    }

    protected void onFinishLoadComments(ArrayList<CommentData> commentsData) {
        // This branch depends on the current tab's params, not on the params of the request that
        // loaded the data. A null or "0" offset counts as a first page: the items are replaced and
        // the list jumps to the top.
        if (mCurrentCommentsParams.getFrom() == null || mCurrentCommentsParams.getFrom().equals("0")) {
            mCommentsAdapter.setItems(commentsData);
            mCommentsAdapter.notifyDataSetChanged();

            lvExpandedPanelComments.setSelectionFromTop(0, 0);
            saveListViewPosition();
        } else {
            doAddCommentsToAdapter(commentsData);
        }

        // The label shows the server's total, and mData's count only ever goes up, so the
        // collapsed view never shows fewer comments than were loaded.
        String commentsCount = mCommentsDataList.getCount() + " " + getRightCommentsDeclination(mCommentsDataList.getCount());
        tvExpandedPanelAmount.setText(commentsCount);
        if (mData.getCommentCount() < mCommentsDataList.getCount()) {
            mData.setCommentCount(mCommentsDataList.getCount());
        }

        mIsLoadingComments = false;
        // Ends the pull-to-refresh and hides the initial progress overlay, then tells the host.
        mPtrLayout.setRefreshComplete();
        rlExpandedPanelProgress.setVisibility(View.GONE);

        mExpandedDelegate.onPostLoadComments();
    }

    private void sendComment(String comment, String parentCommentId) {
        mSendCommentParams = new SendCommentParams();
        // The session is read fresh from preferences rather than from mSid.
        mSendCommentParams.setSidParam(getSidFromPrefs());
        mSendCommentParams.setParentCommentId(parentCommentId);
        mSendCommentParams.setMessage(comment);

        // Which document the comment belongs to is asked of the host at send time, so
        // mExpandedDelegate must be set by then.
        long docId = mExpandedDelegate.requestDocId();
        mSendCommentParams.setDocId(docId);

        int docClassId = mExpandedDelegate.requestDocClassId();
        mSendCommentParams.setDocClassId(docClassId);

        doSend();
    }

    private void doAddCommentsToAdapter(ArrayList<CommentData> newComments) {
        // An empty later page means there are no more comments, so the "more" row is hidden.
        if (newComments.size() == 0 && !mCurrentCommentsParams.getFrom().equals("0")) {
            llMoreComments.setVisibility(View.GONE);
        } else {
            mCommentsAdapter.add(newComments);
            mCommentsAdapter.notifyDataSetChanged();
        }
    }

    private void doSend() {
        showProgressDialog(R.string.dialog_message_send_comment);
        // Same thread-and-handler pattern as doRate: the request runs on a new thread, and the
        // result goes through mSendCommentData to callbacks on the calling thread.
        final CommentsApi commentsApi = Api.getCommentsApi();
        final Handler updateHandler = new Handler();
        final Runnable successSendCallback = new Runnable(){

            @Override
            public void run() {
                hideProgressDialog();

                Toast toast = Toast.makeText(mActivity, mContext.getString(R.string.your_comment_sent), Toast.LENGTH_SHORT);
                toast.show();
                mNewCommentDialog.dismiss();
                ActionsKeeper.incrementActionByAmount(mActivity, "PREFS_WRITTEN_COMMENTS", 1);
            }};
        final Runnable unsuccessSendCallback = new Runnable(){

            @Override
            public void run() {
                hideProgressDialog();

                // Failure is handled three ways: an error code "usernotlogged" (any case) closes
                // the dialog and asks for login with code 4; any other code shows the server
                // message; no response or no code shows a generic error.
                if(mSendCommentData != null && mSendCommentData.getErrorCode() != null) {
                    if(mSendCommentData.getErrorCode().compareToIgnoreCase("usernotlogged") == 0) {
                        mNewCommentDialog.dismiss();
                        showAuthDialog(4);
                    } else {
                        Toast.makeText(mActivity, mSendCommentData.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, R.string.dialog_error_on_sending_comment, Toast.LENGTH_SHORT).show();
                }
            }};

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                mSendCommentData = commentsApi.sendComment(mSendCommentParams);

                // Only a success value of exactly 1 counts as sent; a null response or any other
                // value goes to the failure callback.
                if(mSendCommentData != null && mSendCommentData.getSuccess() == 1) {
                    updateHandler.post(successSendCallback);
                } else {
                    updateHandler.post(unsuccessSendCallback);
                }
            }
        });
        thread.start();
    }

    /**
     * @return true if the expanded panel was visible and has been closed
     */
    public boolean goBack() {

        // Only the expanded part is hidden; the collapsed panel keeps its state. The host can use
        // the return value to decide whether to handle back itself.
        boolean returnValue = false;

        if(llExpandedPanel != null && llExpandedPanel.getVisibility() == View.VISIBLE) {
            mExpanded = false;
            llExpandedPanel.setVisibility(View.GONE);
            returnValue = true;
        }

        return returnValue;
    }

    @Override
    public void updateRating(RateData data) {
        if(mData != null && data != null) {
            mData.setRateTotal(data.getRate_after());
            mData.setRatePlus(data.getRate_plus());
            mData.setRateMinus(data.getRate_fuuu());
            setRating(data.getRate_after());
        }
    }

    /**
     * Must be called before createCollapsed. The activity is taken from the fragment, so a
     * fragment not yet attached leaves mActivity null and the activity-guarded callbacks skip
     * their UI work.
     */
    public void initialize(Fragment fragment, String pageName, String rateType, ContentData data) {
        setFragment(fragment);
        setPageName(pageName);
        setRateType(rateType);
        setData(data);
    }

    public void setCollapsedDelegate(OnCollapsedPanelActionsDelegate collapsedDelegate) {
        this.mCollapsedDelegate = collapsedDelegate;
    }

    public void setExpandedDelegate(OnExpandedPanelActionsDelegate expandedDelegate) {
        this.mExpandedDelegate = expandedDelegate;
    }

    public Activity getActivity() {
        return mActivity;
    }

    private void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    private void setFragment(Fragment fragment) {
        this.mFragment = fragment;
        this.mActivity = fragment.getActivity();
    }

    private String getPageName() {
        return mPageName;
    }

    private void setPageName(String pageName) {
        this.mPageName = pageName;
    }

    private String getRateType() {
        return mRateType;
    }

    private void setRateType(String rateType) {
        this.mRateType = rateType;
    }

    private void setData(ContentData data) {
        this.mData = data;
    }

    private SportsApplication getApplication() {
        // Casts the activity's application, so the host application must be a SportsApplication.
        return (SportsApplication) mActivity.getApplication();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // While collapsed the height spec is UNSPECIFIED, so the panel takes the full height of
        // its content whatever the parent offers; expanded, it follows the parent's spec.
        if (mExpanded)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        else {
            // collapsed: let the height be measured without constraints
            int heightMS = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            super.onMeasure(widthMeasureSpec, heightMS);
        }
    }

    /**
     * Clears the stored session first, so a rejected sid is not sent again. The request code (2
     * for rating, 4 for commenting) goes to the auth screen launched for a result.
     */
    private void showAuthDialog(final int requestCode) {
        cleanAuthPrefs();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(mContext.getString(R.string.dialog_ask_to_authorize))
                .setCancelable(false).setPositiveButton(R.string.dialog_proceed,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mAnalytics.trackEvent("Clicks", "Proceed auth", getPageName(), 0);
                        dialog.cancel();
                        Intent intent = new Intent(mActivity, SettingsDetailsActivity.class);
                        intent.putExtra("INTENT_KEY_SETTING: which setting fragment to open",
                                mContext.getString(R.string.tag_settings_auth_details));
                        intent.putExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult",
                                true);

                        // Launching through the fragment when there is one sends the result to the
                        // fragment's onActivityResult rather than only to the activity's.
                        if(mFragment != null) {
                            mFragment.startActivityForResult(intent, requestCode);
                        } else {
                            mActivity.startActivityForResult(intent, requestCode);
                        }
                    }
                }).setNegativeButton(R.string.dialog_cancel,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mAnalytics.trackEvent("Clicks", "Cancel auth", getPageName(), 0);
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
        mAnalytics.trackPageView("Auth Dialog");

    }
}
