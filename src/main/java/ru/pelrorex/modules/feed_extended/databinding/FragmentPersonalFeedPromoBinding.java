/*
 * Holds typed references to eleven views found by id under the ConstraintLayout root of
 * fragment_personal_feed_promo, plus the root itself. inflate creates the view tree and hands it
 * to bind. bind looks up each child in a fixed order and builds the binding only after every
 * lookup succeeds. If a lookup fails, it throws a NullPointerException that names the first
 * missing id. The fields are final and set once by the private constructor, so the binding always
 * refers to the tree it was bound to.
 */
package ru.pelrorex.modules.feed_extended.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.feed_extended.R;

public final class FragmentPersonalFeedPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomBg and touchCatcher are typed as plain View, so using them as anything more specific
   * needs a cast.
   */
  @NonNull
  public final View bottomBg;

  /**
   * container is never looked up by id: bind sets it to the root view itself, so container and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView fbLogo;

  @NonNull
  public final RecyclerView firstScroller;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final RichTextView register;

  @NonNull
  public final RecyclerView secondScroller;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView thirdScroller;

  @NonNull
  public final View touchCatcher;

  @NonNull
  public final ImageView vkLogo;

  private FragmentPersonalFeedPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomBg, @NonNull ConstraintLayout container, @NonNull ImageView fbLogo,
      @NonNull RecyclerView firstScroller, @NonNull ImageView googleLogo,
      @NonNull Button loginButton, @NonNull RichTextView register,
      @NonNull RecyclerView secondScroller, @NonNull TextView text,
      @NonNull RecyclerView thirdScroller, @NonNull View touchCatcher, @NonNull ImageView vkLogo) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.container = container;
    this.fbLogo = fbLogo;
    this.firstScroller = firstScroller;
    this.googleLogo = googleLogo;
    this.loginButton = loginButton;
    this.register = register;
    this.secondScroller = secondScroller;
    this.text = text;
    this.thirdScroller = thirdScroller;
    this.touchCatcher = touchCatcher;
    this.vkLogo = vkLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalFeedPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalFeedPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the binding's root as the inflated layout
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_personal_feed_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalFeedPromoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup writes its id before searching, so a break leaves id at the failing view. For
    // example, if bottomBg and fbLogo exist but firstScroller does not, id ends as
    // R.id.firstScroller, the return is skipped and the message names firstScroller.
    missingId: {
      id = R.id.bottomBg;
      // A null result means the layout has no view with this id, or not one under rootView.
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // The cast runs after only bottomBg has been checked, so a root of the wrong type throws a
      // ClassCastException before any later child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fbLogo;
      ImageView fbLogo = ViewBindings.findChildViewById(rootView, id);
      if (fbLogo == null) {
        break missingId;
      }

      id = R.id.firstScroller;
      RecyclerView firstScroller = ViewBindings.findChildViewById(rootView, id);
      if (firstScroller == null) {
        break missingId;
      }

      id = R.id.googleLogo;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.register;
      RichTextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.secondScroller;
      RecyclerView secondScroller = ViewBindings.findChildViewById(rootView, id);
      if (secondScroller == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thirdScroller;
      RecyclerView thirdScroller = ViewBindings.findChildViewById(rootView, id);
      if (thirdScroller == null) {
        break missingId;
      }

      id = R.id.touchCatcher;
      View touchCatcher = ViewBindings.findChildViewById(rootView, id);
      if (touchCatcher == null) {
        break missingId;
      }

      id = R.id.vkLogo;
      ImageView vkLogo = ViewBindings.findChildViewById(rootView, id);
      if (vkLogo == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. The root is passed twice,
      // once as the root and once as container.
      return new FragmentPersonalFeedPromoBinding((ConstraintLayout) rootView, bottomBg, container,
          fbLogo, firstScroller, googleLogo, loginButton, register, secondScroller, text,
          thirdScroller, touchCatcher, vkLogo);
    }
    // getResourceName turns the numeric id into its readable resource name, so the exception names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
