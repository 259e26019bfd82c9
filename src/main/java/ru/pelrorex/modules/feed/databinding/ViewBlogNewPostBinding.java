/*
 * Wraps the view_blog_new_post layout, whose root is itself a MaterialButton, so the root and
 * newPostButton fields refer to the same view. Inflating goes through bind, which looks up no
 * children.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.pelrorex.modules.feed.R;

public final class ViewBlogNewPostBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton newPostButton;

  private ViewBlogNewPostBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton newPostButton) {
    this.rootView = rootView;
    this.newPostButton = newPostButton;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlogNewPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlogNewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_blog_new_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlogNewPostBinding bind(@NonNull View rootView) {
    // A null root is turned into a NullPointerException naming rootView, even though the parameter
    // is annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id search here: the root is cast straight to MaterialButton, so a root of any
    // other type throws ClassCastException.
    MaterialButton newPostButton = (MaterialButton) rootView;

    return new ViewBlogNewPostBinding((MaterialButton) rootView, newPostButton);
  }
}
