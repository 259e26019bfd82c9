/*
 * Lists blog posts from one of three feeds, chosen by a bar of buttons added to the list header:
 * all posts, selected posts from getCategoryBlogPopularPosts, or the personal feed. The int field
 * state records the current tab. Each button click sets state, resets the list position and calls
 * doLoadPosts, which fetches that feed on a new thread through BlogApi with the shared BlogsParams
 * and posts the result back to the UI thread. A result whose tab no longer matches state is
 * discarded, so only the latest selection fills the list. onResume hides the personal tab when the
 * user is not authorized and falls back to the selected feed.
 */
package ru.pelrorex.activity.fragment.blog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.activity.fragment.BaseArticleSectionFragment;
import ru.pelrorex.api.Api;
import ru.pelrorex.api.blog.BlogApi;
import ru.pelrorex.api.blog.object.CategoryBlogPosts;
import ru.pelrorex.api.blog.params.BlogsParams;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.ViewUtils;

public class PostListFragment extends BaseArticleSectionFragment {

    /**
     * Bound in bindSelectorButtons once setTabs has inflated the tab bar; onResume and
     * updateSelectedTab read them afterwards.
     */
    Button selectedButton;
    Button allButton;
    Button personalButton;
    // 1 - all posts, 2 - selected posts, 3 - personal feed posts
    private int state = 2;
    /**
     * Holds the last list accepted for display; only a load whose tab still matches state replaces
     * it.
     */
    private ArrayList<ContentData> mPostDataList;
    final BlogApi mBlogApi = Api.getBlogApi();

    /**
     * Shared by every load and read on the worker thread; resetParams swaps in a fresh object, and
     * setCategoryId writes the category into it.
     */
    private BlogsParams params = new BlogsParams();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setClassName(getClass().getSimpleName());
        // This key is the same literal used by getCategoryIdKeyPreference,
        // getCategoryIdWithCorrectDefaults and setCategoryId, so all four must change together.
        setCategoryIdKeyPreference("PostListFragment:category_id");
        super.onCreate(savedInstanceState);
        // Post rows use their own layout, the same one BookmarkListFragment sets for its posts
        // tab.
        getListViewAdapter().setLayoutResource(R.layout.post_separate_list_item);
    }

    @Override
    protected void doContent(boolean clearAndShowProgress) {
        super.doContent(clearAndShowProgress);
        doLoadPosts(state);
    }

    @Override
    protected void showDetails(int position) {
        mAnalytics.trackEvent("Clicks", "Content Details",getPageName(), 0L);
        openDetails(position, PostDetailsActivity.class);
    }

    /**
     * @param view - header layout that holds the frame for tabs
     */
    @Override
    protected void setTabs(View view) {

        // The header passed in must contain llFrameForTabs; the tab bar is inflated without a
        // parent and then appended to it.
        LinearLayout llFrameForTabs = (LinearLayout) view.findViewById(R.id.llFrameForTabs);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View vBlogTabs = inflater.inflate(R.layout.blog_selector_bar, null);
        llFrameForTabs.addView(vBlogTabs);

        bindSelectorButtons(vBlogTabs);
    }

    private void bindSelectorButtons(View vBlogTabs) {
        selectedButton = (Button) vBlogTabs.findViewById(R.id.btnSelected);
        allButton = (Button) vBlogTabs.findViewById(R.id.btnAll);
        personalButton = (Button) vBlogTabs.findViewById(R.id.btnPersonal);
        // Matches the initial state of 2: the selected-posts button starts disabled and selected.
        selectedButton.setEnabled(false);
        selectedButton.setSelected(true);
        selectedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each listener runs the same steps with its own state value, and the clicked
                // button is always passed first to disableFirstTabEnableOthers.
                mAnalytics.trackEvent("Clicks", "Selected posts",getPageName(), 0L);
                mProgress.setVisibility(View.VISIBLE);
                // state must change before doLoadPosts so the UI-thread check there accepts this
                // load; e.g. tap All (state 1), then Selected (state 2) before the first reply:
                // the All result arrives with type 1 while state is 2, so it is dropped.
                state = 2;
                ViewUtils.disableFirstTabEnableOthers(selectedButton, allButton, personalButton);
                resetListViewPosition();
                doLoadPosts(state);
            }
        });
        allButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "All posts",getPageName(), 0L);
                mProgress.setVisibility(View.VISIBLE);
                state = 1;
                ViewUtils.disableFirstTabEnableOthers(allButton, selectedButton, personalButton);
                resetListViewPosition();
                doLoadPosts(state);
            }
        });
        personalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAnalytics.trackEvent("Clicks", "Personal feed posts",getPageName(), 0L);
                mProgress.setVisibility(View.VISIBLE);
                state = 3;
                ViewUtils.disableFirstTabEnableOthers(personalButton, allButton, selectedButton);
                resetListViewPosition();
                doLoadPosts(state);
            }
        });
    }

    //load posts of the current tab and show them in the list
    private void doLoadPosts(final int type) {

        // set some parameters which should be same for all types
        params.setSid(getApplication().getSid());

        // The sid is written to params on the calling thread before this worker starts. A new
        // thread is started for each load and none is cancelled, which is why the state check
        // below is needed.
        new Thread(new Runnable() {
            @Override
            public void run() {

                //get list of posts in background thread
                CategoryBlogPosts posts = null;
                // Switches on the type argument, so the feed fetched is the one of the tab that
                // started this load; any other value leaves posts null.
                switch (type) {

                    case 1:
                        posts = mBlogApi.getCategoryBlogPosts(params);
                        break;
                    case 2:
                        posts = mBlogApi.getCategoryBlogPopularPosts(params);
                        break;
                    case 3:
                        posts = mBlogApi.getPersonalFeedBlogPosts(params);
                        break;
                }

                // Kept local to this load so a later load cannot replace it before this UI
                // runnable runs.
                final ArrayList<ContentData> postDataList = CommonUtils.convertPostsToContent(posts);

                // The fragment may be detached by the time the request returns; then the result is
                // never shown.
                if (getActivity() != null)
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // results of a tab that is no longer selected are dropped
                        if (state == type) {
                            // The refresh indicator is cleared only for an accepted result.
                            mPtrLayout.setRefreshComplete();
                            mPostDataList = postDataList;
                            onFinishLoadContent(mPostDataList);
                        }
                    }
                });
            }
        }).start();
    }

    private void updateSelectedTab() {

        // Brings the buttons in line with state after onResume: the current tab is disabled and
        // selected, the other two enabled and unselected; a value outside 1 to 3 changes nothing.
        switch (state) {
            case 1:
                allButton.setEnabled(false);
                personalButton.setEnabled(true);
                selectedButton.setEnabled(true);
                allButton.setSelected(true);
                selectedButton.setSelected(false);
                personalButton.setSelected(false);
                break;
            case 2:
                selectedButton.setEnabled(false);
                allButton.setEnabled(true);
                personalButton.setEnabled(true);
                selectedButton.setSelected(true);
                allButton.setSelected(false);
                personalButton.setSelected(false);
                break;
            case 3:
                allButton.setEnabled(true);
                selectedButton.setEnabled(true);
                personalButton.setEnabled(false);
                allButton.setSelected(false);
                selectedButton.setSelected(false);
                personalButton.setSelected(true);
                break;
        }
    }

    @Override
    protected int getCategoryIdWithCorrectDefaults() {
        // Falls back to 208 when nothing is stored under the key.
        return getPreference().getInt("PostListFragment:category_id", 208);
    }

    private void resetListViewPosition() {
        // The from value in params goes back to 0 before the list position is reset, so the next
        // request is built from 0.
        getParams().setFrom(0);
        resetListPosition();
    }

    @Override
    public int getCategoryId() {
        // Reads from params, not from preferences; after resetParams it is whatever a fresh
        // BlogsParams holds.
        return params.getIntCategoryId();
    }

    @Override
    public void setCategoryId(int categoryId) {
        // Writes both the in-memory params and the stored preference so they stay in step.
        params.setCategoryId(categoryId);
        getPreference().setInt("PostListFragment:category_id", categoryId);
    }

    @Override
    public BlogsParams getParams() {
        return params;
    }

    @Override
    public void resetParams() {
        params = new BlogsParams();
    }

    @Override
    protected String getCategoryIdKeyPreference() {
        return "PostListFragment:category_id";
    }

    @Override
    protected String getPageName() {
        return "Blogpost List Screen";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes setTabs has already bound personalButton.
        if(getApplication().isUserAuthorized())
        {
            personalButton.setVisibility(View.VISIBLE);
        }
        else
        {
            personalButton.setVisibility(View.GONE);
            // A signed-out user cannot stay on the personal feed: state drops to 2 and the
            // selected feed is reloaded.
            if(state == 3)
            {
                state = 2;
                mProgress.setVisibility(View.VISIBLE);
                doLoadPosts(state);
            }
        }
        // Runs on every resume, for authorized users too, so the buttons always reflect state.
        updateSelectedTab();
    }
}
