/*
 * Base class for the tabs of a match screen. Each tab fetches its content through a subclass's
 * executeRequest. onViewCreated triggers the first request unless the view is being recreated,
 * while reload, onRefresh and updateStarted trigger later ones. Match data, chat and targeting are
 * not held here: every getter asks the hosting activity, which is captured as
 * MatchActivityCallback in onAttach and cleared in onDetach. A static field, shared by all
 * instances, remembers the session in which the video warning dialog was last shown.
 */
package ru.pelrorex.modules.match.legacy.ui.fragments.match;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import javax.inject.Inject;

import kotlinx.coroutines.flow.Flow;

import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargeting;
import ru.pelrorex.modules.core.applinks.MatchApplinks;
import ru.pelrorex.modules.core.applinks.core.AppLink;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.user.SessionManager;
import ru.pelrorex.modules.core.util.MatchTabId;
import ru.pelrorex.modules.match.api.model.ChatType;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.di.components.LegacyMatchComponent;
import ru.pelrorex.modules.match.legacy.ui.delegates.ChatDelegate;
import ru.pelrorex.modules.match.legacy.ui.fragments.base.ZeroDataFragment;
import ru.pelrorex.modules.match.legacy.ui.fragments.dialogs.VideoAlertDialogFragment;
import ru.pelrorex.modules.utils.AndroidUtils;

public abstract class BaseMatchFragment extends ZeroDataFragment {

    @Inject
    protected SessionManager sessionManager;
    @Inject
    protected CategoriesManager categoriesManager;

    /**
     * Read only by onViewCreated to choose the progress style. It is separate from
     * getCategoryId(), which asks the host instead.
     */
    protected long categoryId;
    /**
     * True from onViewCreated until onDestroyView, so subclasses can tell whether views may be
     * touched.
     */
    protected boolean viewCreated;

    private String fragmentTag;
    /**
     * Set on the first view creation and never cleared, so it stays true after the view is
     * destroyed.
     */
    private boolean isViewed;
    protected MatchActivityCallback callback;

    /**
     * Static, so the dialog is suppressed for every match fragment in the process once a session
     * has seen it, not just for this instance.
     */
    private static int lastVideoAlertDialogSession;

    protected abstract void executeRequest(boolean onCreated);

    protected abstract void updateMatch();

    public abstract MatchTabId getTabId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement MatchActivityCallback, otherwise this cast throws
        // ClassCastException during attach.
        callback = (MatchActivityCallback) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, every getter that goes through callback will throw NullPointerException.
        // isAttached() and shareMatchFinished() are the only members that check for this.
        callback = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setProgressStyle(categoryId);
        isViewed = true;
        viewCreated = true;
        // A recreated view skips the initial request. Subclasses can override
        // shouldExecuteRequestOnViewCreated to change this rule.
        if (shouldExecuteRequestOnViewCreated()) {
            executeRequest(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that work running during teardown already sees the view as gone.
        viewCreated = false;
        super.onDestroyView();
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void updateStarted() {
        // Unlike reload and onRefresh, this does not check isAdded().
        executeRequest(false);
    }

    public void onFragmentSelected() {

    }

    public String getFragmentTag() {
        // Computed lazily and cached, because getTabId() is abstract and depends on the subclass.
        // For a tab whose page tag is P, the result is "match_page_P".
        if (fragmentTag == null) {
            fragmentTag = getFragmentTag(getTabId());
        }
        return fragmentTag;
    }

    public static String getFragmentTag(MatchTabId mid) {
        return "match_page_" + mid.getPageTag();
    }

    @Override
    protected void reload() {
        // Requests are skipped while the fragment is not added to an activity, because
        // executeRequest relies on the host callback.
        if (isAdded()) {
            executeRequest(false);
        }
    }

    @Override
    public void onRefresh() {
        if (isAdded()) {
            executeRequest(false);
        }
    }

    /**
     * This getter and the ones after it delegate to the host, so they are valid only between
     * onAttach and onDetach.
     */
    protected MatchOnline getMatch() {
        return callback.getMatch();
    }

    protected List<Item> getCoefs() {
        return callback.getCoefs();
    }

    protected long getMatchId() {
        return callback.getMatchId();
    }

    protected long getCategoryId() {
        return callback.getCategoryId();
    }

    protected long getMatchTime() {
        return callback.getMatchTime();
    }

    protected int getSeasonId() {
        // Depends on the host's match and its tournament both being loaded; the chain has no null
        // checks.
        return callback.getMatch().getTournament().getSeasonId();
    }

    protected void loadMatch() {
        // Always asks for a non-silent load.
        callback.loadMatch(false);
    }

    @NonNull
    protected ChatDelegate getChatDelegate() {
        return callback.getChatDelegate();
    }

    protected String getChatId() {
        return callback.getChatId();
    }

    protected ChatType getChatType() {
        return callback.getChatType();
    }

    public boolean isAttached() {
        return callback != null;
    }

    protected SpecialTargeting getSpecialTargeting() {
        return callback.getSpecialTargeting();
    }

    protected Flow<Boolean> getMatchOnlineState() {
        return callback.getMatchOnlineState();
    }

    public interface MatchActivityCallback {
        MatchOnline getMatch();
        List<Item> getCoefs();
        long getMatchId();
        long getCategoryId();
        long getMatchTime();
        void loadMatch(boolean silent);
        @NonNull
        ChatDelegate getChatDelegate();
        String getChatId();
        ChatType getChatType();
        SpecialTargeting getSpecialTargeting();
        void shareGoal(String eventId);
        void shareMatchFinished();
        Flow<Boolean> getMatchOnlineState();
    }

    // The warning dialog is shown once per session; afterwards the video opens directly in the browser.
    protected void showVideo(SessionManager sessionManager, String url) {
        // For example, if the last dialog was shown in session 3 and the current session is 4, the
        // dialog is shown and 4 is stored. A second call in session 4 opens the browser directly,
        // but only if a context is still available.
        if (lastVideoAlertDialogSession != sessionManager.getCurrentSession()) {
            lastVideoAlertDialogSession = sessionManager.getCurrentSession();
            showVideoAlertDialog(url);
        } else if (getContext() != null) {
            AndroidUtils.openUrlInBrowser(getContext(), url);
        }
    }

    public AppLink getAppLink() {
        return MatchApplinks.Match(getMatchId(), getCategoryId(), getTabId());
    }

    public boolean shouldExecuteRequestOnViewCreated() {
        return !isViewRecreated();
    }

    private void showVideoAlertDialog(String url) {
        VideoAlertDialogFragment.newInstance(url).show(getParentFragmentManager(), null);
    }

    /**
     * Null-guarded, so it can be called after detach without effect.
     */
    protected void shareMatchFinished() {
        if (callback != null) {
            callback.shareMatchFinished();
        }
    }

    @Override
    protected void inject(Injector injector) {
        ((LegacyMatchComponent) injector.component()).inject(this);
    }
}
