/*
 * Gives typed access to the fragment_comment_input layout, a FrameLayout root holding a ViewStub
 * for the antihate warning, a CommentInputScreenLayout and a CoordinatorLayout content container.
 * Both inflate overloads funnel into bind. bind looks up the three children in a fixed order and
 * throws with the resource name of the first one not found. The fields are final and set once in
 * the private constructor, so each instance stays tied to the tree it was bound to.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.comments.ui.views.CommentInputScreenLayout;

public final class FragmentCommentInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the ViewStub itself. ViewStub.inflate replaces the stub in its parent with the inflated
   * layout, so after that this field still refers to the removed stub, not to the warning view.
   */
  @NonNull
  public final ViewStub antihateWarning;

  @NonNull
  public final CommentInputScreenLayout commentInputLayout;

  @NonNull
  public final CoordinatorLayout content;

  private FragmentCommentInputBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub antihateWarning, @NonNull CommentInputScreenLayout commentInputLayout,
      @NonNull CoordinatorLayout content) {
    this.rootView = rootView;
    this.antihateWarning = antihateWarning;
    this.commentInputLayout = commentInputLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but adding to it happens only below, so the root is attached
    // at most once; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentInputBinding bind(@NonNull View rootView) {
    int id;
    // If antihate_warning and comment_input_layout resolve but content does not, id is
    // R.id.content at the break, and the exception names content.
    missingId: {
      id = R.id.antihate_warning;
      ViewStub antihateWarning = ViewBindings.findChildViewById(rootView, id);
      if (antihateWarning == null) {
        break missingId;
      }

      id = R.id.comment_input_layout;
      CommentInputScreenLayout commentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a FrameLayout.
      return new FragmentCommentInputBinding((FrameLayout) rootView, antihateWarning,
          commentInputLayout, content);
    }
    // getResourceName returns the package:type/entry form of the id, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
