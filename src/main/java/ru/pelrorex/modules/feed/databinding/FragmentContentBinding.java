/*
 * Binds the fragment_content layout, whose root is a FrameLayout, to ten typed fields. These
 * include a RecyclerView inside a SwipeRefreshLayout, progress and zero-data views, and two
 * ViewStub placeholders. inflate inflates the layout against an optional parent and then calls
 * bind. bind is the only path to the private constructor. It resolves the ten ids in order and
 * throws as soon as one is absent, so a returned binding always has every field filled.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ShadowFrameLayout;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.feed.R;

public final class FragmentContentBinding implements ViewBinding {
  /**
   * Set only by bind, which casts the view it receives to FrameLayout. A root of any other type
   * fails the cast.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy, so
   * this field then no longer refers to a view on screen.
   */
  @NonNull
  public final ViewStub changeFontViewStub;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ShadowFrameLayout nonVideoLayout;

  @NonNull
  public final ImageView notify;

  @NonNull
  public final ProgressView progress;

  /**
   * Typed as a plain View because bind accepts any view type under this id.
   */
  @NonNull
  public final View reportPopupAnchor;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Like changeFontViewStub, this is the placeholder stub, not the view it later inflates into.
   */
  @NonNull
  public final ViewStub textOnlineNewNoteMessage;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentContentBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub changeFontViewStub, @NonNull RecyclerView list,
      @NonNull ShadowFrameLayout nonVideoLayout, @NonNull ImageView notify, @NonNull ProgressView progress,
      @NonNull View reportPopupAnchor, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ViewStub textOnlineNewNoteMessage, @NonNull FrameLayout videoLayout,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.changeFontViewStub = changeFontViewStub;
    this.list = list;
    this.nonVideoLayout = nonVideoLayout;
    this.notify = notify;
    this.progress = progress;
    this.reportPopupAnchor = reportPopupAnchor;
    this.swipeRefresh = swipeRefresh;
    this.textOnlineNewNoteMessage = textOnlineNewNoteMessage;
    this.videoLayout = videoLayout;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters suited to
    // that parent. Attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run from changeFontViewStub to zeroData. The first null result leaves the block
    // with id still set to that view's id. For example, if only swipeRefresh is absent, the
    // message reports swipeRefresh even though the later views exist.
    missingId: {
      id = R.id.changeFontViewStub;
      ViewStub changeFontViewStub = ViewBindings.findChildViewById(rootView, id);
      if (changeFontViewStub == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      ShadowFrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.notify;
      ImageView notify = ViewBindings.findChildViewById(rootView, id);
      if (notify == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.report_popup_anchor;
      View reportPopupAnchor = ViewBindings.findChildViewById(rootView, id);
      if (reportPopupAnchor == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_online_new_note_message;
      ViewStub textOnlineNewNoteMessage = ViewBindings.findChildViewById(rootView, id);
      if (textOnlineNewNoteMessage == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentContentBinding((FrameLayout) rootView, changeFontViewStub, list,
          nonVideoLayout, notify, progress, reportPopupAnchor, swipeRefresh, textOnlineNewNoteMessage,
          videoLayout, zeroData);
    }
    // The resource name of the id left by the failed lookup goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
