/*
 * Base for the match screen tab fragments, which rely on a host activity implementing Callback for
 * match data and reloading. The callback is captured in onAttach and dropped in onDetach, so the
 * protected getters only work in between. Subclasses supply executeRequest: on first view creation
 * it runs with cache allowed, while refresh, reload and updateStarted run it without cache. When
 * the view is recreated, no request is made and onLoadingFinished is called instead. An optional
 * ad container is filled with or cleared of an Appodeal banner.
 */
package ru.pelrorex.ui.fragments.match;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.appodeal.ads.Appodeal;

import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.manager.SessionManager;
import ru.pelrorex.ui.delegates.ChatDelegate;
import ru.pelrorex.ui.dialogs.VideoAlertDialogFragment;
import ru.pelrorex.ui.fragments.base.ZeroDataFragment;
import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.util.AndroidUtils;

public abstract class BaseMatchFragment extends ZeroDataFragment {
    /**
     * Non-null only between onAttach and onDetach; every getter below dereferences it, so calling
     * them outside that window throws NullPointerException.
     */
    private Callback callback;

    protected FrameLayout adContainer;

    /**
     * Read in onViewCreated to style the progress, so it must be set before the view is created;
     * getCategoryId() asks the callback and never reads this field.
     */
    protected long categoryId;

    /**
     * Вью инициализирована или нет
     */
    private boolean isViewed = false;

    /**
     * Тег фрагмента, построенный по id таба
     */
    private String fragmentTag;

    /**
     * useCache is true only for the request made from onViewCreated; updateStarted, reload and
     * onRefresh all pass false.
     */
    protected abstract void executeRequest(boolean useCache);

    public abstract String getScreenName();

    public abstract int getTabId();

    /**
     * Интерфейс обратного вызова активити
     */
    public interface Callback {
        MatchOnline getMatch();
        long getMatchId();
        long getCategoryId();
        long getMatchTime();

        void loadMatch(boolean useCache);

        ChatDelegate getChatDelegate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement Callback.
        this.callback = (Callback) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // выставляем стиль прогресса с учетом категории
        setProgressStyle(categoryId);

        isViewed = true;

        // выпоняем запрос при создании вью, если фрагмент не был восстановлен
        if(shouldExecuteRequestOnViewCreated()) {
            executeRequest(true);
        // в противном случае вызываем колбэк завершения загрузки,
        // чтобы установить видимость контейнера и спрятать прогрес бар
        } else {
            // With a recreated view the earlier data is still shown, so only the loading-finished
            // state is applied.
            onLoadingFinished();
        }
    }

    public boolean isViewed() {
        return this.isViewed;
    }

    public void updateStarted() {
        executeRequest(false);
    }

    public String getFragmentTag() {
        // Built lazily and cached, so getTabId() is consulted once; tab 4 yields "match_page_4".
        if(fragmentTag == null) {
            fragmentTag = getFragmentTag(getTabId());
        }

        return fragmentTag;
    }

    /**
     * Static so a tag can be derived from a tab id without an instance.
     */
    public static String getFragmentTag(int tabId) {
        return "match_page_" + tabId;
    }

    @Override
    protected void reload() {
        // Skips the request while the fragment is not added, when the callback may be null.
        if(!isAdded()) {
            return;
        }

        executeRequest(false);
    }

    @Override
    public void onRefresh() {
        if(!isAdded()) {
            return;
        }

        executeRequest(false);
    }

    protected MatchOnline getMatch() {
        return callback.getMatch();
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

    protected void loadMatch() {
        // Always passes false, so the match is reloaded without cache.
        callback.loadMatch(false);
    }

    protected ChatDelegate getChatDelegate() {
        return callback.getChatDelegate();
    }

    public boolean isAttached() {
        return callback != null;
    }

    protected void showVideo(SessionManager sessionManager, String videoUrl) {
        // The session setting picks the dialog; otherwise the URL opens in a browser, and only if
        // a context is still available.
        if (sessionManager.isShowVideoAlertDialog()) {
            showVideoAlertDialog(videoUrl);
        } else if (getContext() != null) {
            AndroidUtils.openUrlInBrowser(getContext(), videoUrl);
        }
    }

    /**
     * Показывает рекламу во фрагменте
     */
    public void showAd() {
        // No-op without a container; when the flag is off the container is hidden, otherwise its
        // children are replaced by the banner view before the banner is shown.
        if (adContainer != null) {
            if (!showAd.get()) {
                // реклама отключена - скрываем контейнер
                ViewUtils.hide(adContainer);
            } else {
                // показываем
                adContainer.removeAllViews();
                adContainer.addView(Appodeal.getBannerView(getActivity()));
                Appodeal.show(getActivity(), 64);
            }
        }
    }

    /**
     * Скрывает рекламу во фрагменте
     */
    public void removeAd() {
        if (adContainer != null) {
            Appodeal.hide(getActivity(), 64);
            adContainer.removeAllViews();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // убираем ссылку на адконтейнер, чтобы избежать утечки
        if (adContainer != null) {
            adContainer = null;
        }
    }

    public boolean shouldExecuteRequestOnViewCreated() {
        // True unless the view is being recreated; subclasses may override.
        return !isViewRecreated();
    }

    private void showVideoAlertDialog(String videoUrl) {
        // Showing a dialog after state is saved commits a fragment transaction and throws
        // IllegalStateException, so the dialog is skipped then.
        if (!isOnSaveInstanceStateCalled()) {
            VideoAlertDialogFragment dialogFragment = VideoAlertDialogFragment.newInstance(videoUrl);
            dialogFragment.show(getFragmentManager(), null);
        }
    }
}
