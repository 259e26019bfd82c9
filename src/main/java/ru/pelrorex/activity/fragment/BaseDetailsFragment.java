/*
 * Shows one article (mData) in a fragment. onCreateView inflates a layout chosen by the subclass,
 * wires a collapsed comments panel that opens a separate comments screen, and fills a header with
 * the category name and posted date. It then renders the article HTML into a JavaScript-enabled
 * WebView and attaches native ads. A double tap on the WebView goes through a GestureDetector and
 * toggles fullscreen. Fullscreen uses system UI flags on KitKat, and window flags plus a hidden
 * action bar otherwise; mFullScreen is shared with the decor view's visibility listener. The
 * options menu offers sharing and adding or removing a favorite.
 */
package ru.pelrorex.activity.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.text.Html;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.activity.fragment.comments.CommentsActivity;
import ru.pelrorex.activity.push.ViewPushActivity;
import ru.pelrorex.api.category.object.CategoryData;
import ru.pelrorex.api.news.object.ContentData;
import ru.pelrorex.common.BuildUtils;
import ru.pelrorex.common.CommonUtils;
import ru.pelrorex.common.TimeUtils;
import ru.pelrorex.common.WebViewNativeAds;
import ru.pelrorex.common.cache.CategoriesProvider;
import ru.pelrorex.common.cache.FavoriteArticles;
import ru.pelrorex.views.CommentsPanel;

public abstract class BaseDetailsFragment extends BaseFragment {

  /**
   * Layout inflated in onCreateView, so a subclass must set it beforehand. The layout must contain
   * every view looked up below: comments panel, progress bar, category and date text, WebView and
   * the left list view.
   */
  protected int mContentLayoutResource;
  protected BaseAppActivity mBaseActivity;
  protected View vContent;
  protected CommentsPanel mCommentsPanel;
  /**
   * Article being shown, set by the subclass or restored in onCreate; it must be non-null by
   * onCreateView because the view setup reads it without checks.
   */
  protected ContentData mData;
  /**
   * True between enterImmersiveMode and exitImmersiveMode; before KitKat it is the only record of
   * fullscreen state.
   */
  protected boolean mFullScreen;
  /**
   * Null until first looked up; true means the menu offers "add to favorites", false means it
   * offers "remove".
   */
  protected Boolean mAddToFavorites;
  protected GestureDetector mGestureDetector;
  protected View.OnTouchListener mGestureListener;
  /**
   * Selects which favorites store FavoriteArticles reads and writes in the menu code.
   */
  public FavoriteArticles.Type mFavoriteType;
  protected ProgressBar mWebViewProgress;
  private View mActivityDecorView;

  abstract protected String getCommentsUrl();

  abstract public long getDocId();

  abstract protected int getDocClassId();

  abstract protected String getPageName();

  abstract protected String getRateType();

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Any host activity that is not a BaseAppActivity throws ClassCastException here.
    mBaseActivity = (BaseAppActivity) activity;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The decor view exists only once the activity is created; it is cached for the immersive-mode
    // helpers and the listener below.
    mActivityDecorView = getActivity().getWindow().getDecorView();
    initDecorViewSystemUiVisibilityListener();
  }

  private void initDecorViewSystemUiVisibilityListener() {
    if (BuildUtils.isKitKat()) {
      // Re-applies the exit path only when the bars are reported fully visible and mFullScreen is
      // false. While mFullScreen is true, such changes are ignored, so fullscreen state is not
      // cleared when the bars reappear.
      mActivityDecorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
        @Override
        public void onSystemUiVisibilityChange(int visibility) {
          if (vContent != null &&
              visibility == View.SYSTEM_UI_FLAG_VISIBLE &&
              !mFullScreen) {
            exitImmersiveMode();
          }
        }
      });
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Restores only when the subclass supplied no data; the key matches the one written in
    // onSaveInstanceState.
    if (mData == null && savedInstanceState != null) {
      mData = savedInstanceState.getParcelable("DetailsFragment:KEY_DATA");
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The panel and WebView setup both read vContent and mData, so inflation must come first.
    vContent = inflater.inflate(mContentLayoutResource, container, false);
    initCommentsPanel();
    initContentWebView();
    return vContent;
  }

  protected void initCommentsPanel() {
    mCommentsPanel = (CommentsPanel)vContent.findViewById(R.id.vCommentsPanel);
    mCommentsPanel.initialize(this, getPageName(), getRateType(), mData);
    mCommentsPanel.setCollapsedDelegate(new CommentsPanel.OnCollapsedPanelActionsDelegate() {
      @Override
      public void onExpand() {
        Intent intent = new Intent(getActivity(), CommentsActivity.class);
        intent.putExtra("INTENT_KEY_PAGE_NAME", getPageName());
        intent.putExtra("INTENT_KEY_RATE_TYPE", getRateType());
        intent.putExtra("INTENT_KEY_DATA", (Parcelable) mData);
        intent.putExtra("INTENT_KEY_DOC_ID", getDocId());
        intent.putExtra("INTENT_KEY_DOC_CLASS_ID", getDocClassId());
        intent.putExtra("INTENT_KEY_COMMENTS_URL", getCommentsUrl());
        startActivity(intent);
      }
    });
    mCommentsPanel.createCollapsed();
  }

  private void initContentWebView() {
    int categoryId = mData.getCategoryId();
    // getName is called on the result directly, so the article's category id must be known to
    // CategoriesProvider.
    CategoryData category = CategoriesProvider.instance().findCategory(categoryId);
    mWebViewProgress = (ProgressBar)vContent.findViewById(R.id.vWebViewProgress);
    // Stays visible until onPageFinished hides it.
    mWebViewProgress.setVisibility(View.VISIBLE);
    TextView categoryName = (TextView) vContent.findViewById(R.id.vCategoryName);
    categoryName.setText(category.getName());
    TextView contentDate = (TextView) vContent.findViewById(R.id.vContentDate);
    setDateHeader(contentDate, mData.getPostedTime());
    WebView webView = (WebView) vContent.findViewById(R.id.vWebView);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!onShouldOverrideUrlLoading(url)) {
          Uri uri = Uri.parse(url);
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          if (getBaseActivity() != null) {
            getBaseActivity().startActivity(intent);
          }
        }
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        mWebViewProgress.setVisibility(View.GONE);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mWebViewProgress.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
      }
    });
    initNativeAds(vContent, webView, categoryId);
    String htmlData = getArticleHTML();
    // A fixed base URL lets relative links and resources in the article HTML resolve.
    webView.loadDataWithBaseURL("http://www.pelrorex.ru/", htmlData, "text/html", "UTF-8", null);
    // mGestureListener is null unless initGestureDetectorAndListener ran earlier; without it,
    // double-tap fullscreen is not wired.
    webView.setOnTouchListener(mGestureListener);
  }

  private void initNativeAds(View view, WebView webView, int categoryId) {
    ListView listView = (ListView) view.findViewById(R.id.vLeftListView);
    // Ads are active only when the mShowAd flag is set and the subclass reports hasNativeAds.
    WebViewNativeAds nativeAds = new WebViewNativeAds.Builder(getActivity(), categoryId , mShowAd.get() && hasNativeAds())
        .setLifeCycleHolder(this)
        .setListView(listView)
        .setWebView(webView)
        .build();
    nativeAds.init(isAfterResume());
  }

  /**
   * Subclasses return true to handle a link themselves and suppress the external intent.
   */
  protected boolean onShouldOverrideUrlLoading(String url) {
    return false;
  }

  /**
   * Default false disables ads and makes the HTML placeholder height 0.
   */
  protected boolean hasNativeAds() {
    return false;
  }

  protected String getArticleHTML() {
    return CommonUtils.getArticleHTML(getBaseActivity(), mData.getTitle(), mData.getUserName(), mData.getAuthors(), mData.getContent(), getNativeAdsPlaceHolderHeight());
  }

  protected int getNativeAdsPlaceHolderHeight() {
    // Height comes from an integer resource only when ads are enabled; 0 otherwise, so no space is
    // reserved.
    return hasNativeAds() ? getResources().getInteger(2131427335) : 0;
  }

  private void setDateHeader(TextView tv, long datetime) {
    tv.setText(TimeUtils.getTimeFormatted(getActivity(), datetime));
  }

  protected void initGestureDetectorAndListener() {
    // Must be called by a subclass before onCreateView so the WebView gets this listener.
    mGestureDetector = new GestureDetector(getBaseActivity(), new MyGestureDetector());
    mGestureListener = new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
      }
    };
  }

  public void toggleFullscreen() {
    if (getActivity() != null) {
      // The current state is read from decor flags on KitKat and from mFullScreen otherwise.
      if (!isImImmersiveMode()) {
        enterImmersiveMode();
      } else {
        exitImmersiveMode();
      }
    }
  }

  private void enterImmersiveMode() {
    // Set before the flags change so the visibility listener sees fullscreen and ignores the
    // change.
    mFullScreen = true;
    if (BuildUtils.isKitKat()) {
      enterImmersiveModeKitKat();
    } else {
      getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      getBaseActivity().getSupportActionBar().hide();
      // Forces a relayout so the content fills the space freed by the hidden bars.
      vContent.requestLayout();
    }
  }

  private void enterImmersiveModeKitKat() {
    // The LAYOUT flags keep content laid out as if the bars were hidden, avoiding a jump.
    // HIDE_NAVIGATION and FULLSCREEN hide the bars, and IMMERSIVE keeps them hidden until the user
    // swipes from an edge.
    mActivityDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LOW_PROFILE);
  }

  private void exitImmersiveMode() {
    // Cleared first so the visibility listener, which fires on the flag change, sees
    // non-fullscreen.
    mFullScreen = false;
    if (BuildUtils.isKitKat()) {
      exitImmersiveModeKitKat();
    } else {
      getBaseActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
      getBaseActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getBaseActivity().getSupportActionBar().show();
      vContent.requestLayout();
    }
  }

  private void exitImmersiveModeKitKat() {
    mActivityDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
  }

  private boolean isImImmersiveMode() {
    if (BuildUtils.isKitKat()) {
      return isImmersiveModeKitKat();
    } else {
      return mFullScreen;
    }
  }

  private boolean isImmersiveModeKitKat() {
    // Only the HIDE_NAVIGATION bit is tested: once the system clears it, for example after an edge
    // swipe, the next toggle enters fullscreen again.
    return (mActivityDecorView.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // Share item id 1 in group 0 and overflow id 11 in group 10; the children use ids 111 and 112,
    // matching onOptionsItemSelected.
    SubMenu subMenuShare = menu.addSubMenu(0, 1, 0, "");
    MenuItem itemShare = subMenuShare.getItem();
    MenuItemCompat.setShowAsAction(itemShare, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    subMenuShare.setIcon(2130838012);

    SubMenu subMenuOverflow = menu.addSubMenu(10, 11, 0, "");
    MenuItem itemOverflow = subMenuOverflow.getItem();
    MenuItemCompat.setShowAsAction(itemOverflow, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    subMenuOverflow.setIcon(2130837961);

    // Favorites are queried only on the first menu build; later rebuilds use the cached flag kept
    // current by the handlers.
    if (mAddToFavorites == null) {
      FavoriteArticles favoriteArticles = new FavoriteArticles(getActivity(), mFavoriteType);
      mAddToFavorites = !favoriteArticles.contains(mData);
    }
    if (mAddToFavorites)
      subMenuOverflow.addSubMenu(10, 111, 0, 2131165466);
    else
      subMenuOverflow.addSubMenu(10, 112, 0, 2131165467);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // Home finishes the activity except in ViewPushActivity, where it falls through to the
        // superclass.
        if (!(getBaseActivity() instanceof ViewPushActivity)) {
          getBaseActivity().finish();
          return true;
        }
        break;

      case 1: {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Html.fromHtml strips markup from the title, then the link is appended after a space.
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(mData.getTitle()) + " " + mData.getLink());
        startActivity(Intent.createChooser(sharingIntent, null));
        mAnalytics.trackEvent("Clicks", "Options item - share", getPageName(), 0L);
        return true;
      }
      case 111:
        FavoriteArticles favoriteArticles = new FavoriteArticles(getActivity(), mFavoriteType);
        favoriteArticles.addArticle(mData);
        // Flips the flag and rebuilds the menu so it now offers removal.
        mAddToFavorites = false;
        getActivity().supportInvalidateOptionsMenu();
        return true;

      case 112:
        favoriteArticles = new FavoriteArticles(getActivity(), mFavoriteType);
        favoriteArticles.removeArticle(mData);
        // Flips the flag back so the rebuilt menu offers adding again.
        mAddToFavorites = true;
        getActivity().supportInvalidateOptionsMenu();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Returns true when the comments panel consumed the back action; false tells the caller to
   * handle it.
   */
  public boolean goBack() {
    if (mCommentsPanel != null) {
      boolean success = mCommentsPanel.goBack();
      if (success)
        return true;
    }
    if (getBaseActivity() == null) {
    }
    return false;
  }

  public BaseAppActivity getBaseActivity() {
    return mBaseActivity;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request code 4 with RESULT_OK reaches the panel; every other result is ignored.
    if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
      if (mCommentsPanel != null) {
        mCommentsPanel.onNewCommentClick();
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Skipped when there is no data, so onCreate then leaves mData null.
    if (mData != null) {
      outState.putParcelable("DetailsFragment:KEY_DATA", mData);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // A page view is recorded on every resume, including returns from other screens.
    mAnalytics.trackPageView(getPageName());
  }

  @Override
  public void onStart() {
    super.onStart();
    // Analytics start and stop are paired with the fragment's onStart and onStop.
    mAnalytics.onStart(getBaseActivity());
  }

  @Override
  public void onStop() {
    super.onStop();
    mAnalytics.onStop(getBaseActivity());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  public class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onDoubleTap(MotionEvent e) {
      // Toggles fullscreen, then returns the default listener result.
      toggleFullscreen();
      return super.onDoubleTap(e);
    }
  }

}
