/*
 * Moves the full screen view that WebView offers into a host container and back again, reporting
 * each change through ToggledFullscreenCallback. onShowCustomView stores the container and
 * WebView's callback, then hooks up an end signal. For a VideoView it uses MediaPlayer listeners.
 * For a SurfaceView in a VideoEnabledWebView with JavaScript enabled, it injects a script that
 * calls the view's bridge when the video ends. Completion, the bridge call and back all go through
 * onHideCustomView, which undoes the swap only while isVideoFullscreen is true.
 */
package ru.pelrorex.modules.core.ui.util.web;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * Chrome client that plays HTML5 video full screen: the page's video view is moved into
 * activityVideoView (shown) while activityNonVideoView is hidden, and back when the video ends or
 * back is pressed. The optional loading view is shown while the video buffers.
 */
public class VideoEnabledWebChromeClient extends WebChromeClient
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Told when full screen video starts (true) and ends (false).
     */
    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }

    private final View activityNonVideoView;
    private final ViewGroup activityVideoView;
    private final View loadingView;
    private final VideoEnabledWebView webView;

    /**
     * These three fields are set together in onShowCustomView and cleared together in
     * onHideCustomView.
     */
    private boolean isVideoFullscreen;
    private FrameLayout videoViewContainer;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * Without a loading view or web view, the video end is caught only through a VideoView's
     * listeners.
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView) {
        this(activityNonVideoView, activityVideoView, null, null);
    }

    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView,
            VideoEnabledWebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public boolean isVideoFullscreen() {
        return isVideoFullscreen;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Views that are not a FrameLayout are ignored: nothing is swapped and isVideoFullscreen
        // stays false.
        if (view instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) view;
            // The focused child is read before the container is moved into activityVideoView.
            View focusedChild = frameLayout.getFocusedChild();

            isVideoFullscreen = true;
            videoViewContainer = frameLayout;
            videoViewCallback = callback;

            // INVISIBLE rather than GONE keeps the page's views in the layout while they are
            // hidden.
            activityNonVideoView.setVisibility(View.INVISIBLE);
            activityVideoView.addView(videoViewContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            activityVideoView.setVisibility(View.VISIBLE);

            if (focusedChild instanceof android.widget.VideoView) {
                android.widget.VideoView videoView = (android.widget.VideoView) focusedChild;
                videoView.setOnPreparedListener(this);
                videoView.setOnCompletionListener(this);
                videoView.setOnErrorListener(this);
            } else if (webView != null && webView.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView) {
                // The page's video element reports its end through the web view's script bridge.
                String js = "javascript:var _ytrp_html5_video_last;"
                        + "var _ytrp_html5_video = document.getElementsByTagName('video')[0];"
                        + "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {"
                        + "_ytrp_html5_video_last = _ytrp_html5_video;"
                        + "function _ytrp_html5_video_ended() {" + VideoEnabledWebView.JS_INTERFACE + ".notifyVideoEnd();}"
                        + "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);}";
                // This goes through VideoEnabledWebView.loadUrl, which registers the bridge first.
                // The script's last-video check adds the ended listener only once per video
                // element.
                webView.loadUrl(js);
            }

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(true);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        // The flag turns repeated calls into no-ops, such as completion, the script's end signal
        // and back all arriving for one video.
        if (isVideoFullscreen) {
            activityVideoView.setVisibility(View.INVISIBLE);
            activityVideoView.removeView(videoViewContainer);
            activityNonVideoView.setVisibility(View.VISIBLE);

            if (videoViewCallback != null) {
                // This tells WebView the full screen view is gone, so the page can return to
                // inline playback.
                videoViewCallback.onCustomViewHidden();
            }

            isVideoFullscreen = false;
            videoViewContainer = null;
            videoViewCallback = null;

            if (toggledFullscreenCallback != null) {
                toggledFullscreenCallback.toggledFullscreen(false);
            }
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // The loading view is made visible here and hidden again only in onPrepared, which is
        // wired up only for the VideoView path.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            return loadingView;
        }
        return super.getVideoLoadingProgressView();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        onHideCustomView();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets the completion listener run, which leaves full screen.
        return false;
    }

    /**
     * Leaves full screen video if it is playing; returns true when back was handled here.
     */
    public boolean onBackPressed() {
        // Outside full screen, false lets the caller handle back as usual.
        if (isVideoFullscreen) {
            onHideCustomView();
            return true;
        }
        return false;
    }
}
