/*
 * Binds the tag screen header, whose root is a MotionLayout that is also exposed as the header
 * field. The binding holds fifteen child views: a background image and its container, an extra
 * info container, a favourite icon, a flags row, a logo and its container, a label and sublabel,
 * two toolbars, a space, tabs and a tabs background. inflate loads the layout and passes the root
 * to bind. bind takes header straight from the root and looks up every other view in a fixed
 * order. It returns a binding only when all of them are found, and otherwise throws with the first
 * missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import ru.pelrorex.modules.match.R;

public final class MotionTagActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final FrameLayout extraInfoContainer;

  @NonNull
  public final ImageView fav;

  @NonNull
  public final LinearLayout flagsLayout;

  /**
   * header is the same object that getRoot returns, so code can use either one to drive the
   * header's motion.
   */
  @NonNull
  public final MotionLayout header;

  @NonNull
  public final ShapeableImageView headerLogo;

  @NonNull
  public final ConstraintLayout headerLogoContainer;

  @NonNull
  public final TextView label;

  @NonNull
  public final Toolbar menuToolbar;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView sublabel;

  @NonNull
  public final TabLayout tabs;

  /**
   * tabsBackground is typed as a plain View, so any view with this id is accepted.
   */
  @NonNull
  public final View tabsBackground;

  /**
   * toolbar and menuToolbar are two separate required Toolbars, looked up under different ids.
   */
  @NonNull
  public final Toolbar toolbar;

  private MotionTagActivityHeaderBinding(@NonNull MotionLayout rootView,
      @NonNull ImageView background, @NonNull FrameLayout backgroundContainer,
      @NonNull FrameLayout extraInfoContainer, @NonNull ImageView fav,
      @NonNull LinearLayout flagsLayout, @NonNull MotionLayout header,
      @NonNull ShapeableImageView headerLogo, @NonNull ConstraintLayout headerLogoContainer,
      @NonNull TextView label, @NonNull Toolbar menuToolbar, @NonNull Space space,
      @NonNull TextView sublabel, @NonNull TabLayout tabs, @NonNull View tabsBackground,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundContainer = backgroundContainer;
    this.extraInfoContainer = extraInfoContainer;
    this.fav = fav;
    this.flagsLayout = flagsLayout;
    this.header = header;
    this.headerLogo = headerLogo;
    this.headerLogoContainer = headerLogoContainer;
    this.label = label;
    this.menuToolbar = menuToolbar;
    this.space = space;
    this.sublabel = sublabel;
    this.tabs = tabs;
    this.tabsBackground = tabsBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotionTagActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The header comes back detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotionTagActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.motion_tag_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotionTagActivityHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup, so when a view is missing, the id left in it names that
    // view. The order is background, background_container, extraInfoContainer, fav, flagsLayout,
    // headerLogo, headerLogoContainer, label, menu_toolbar, space, sublabel, tabs,
    // tabs_background, toolbar. If both fav and tabs are missing, only fav is reported.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_container;
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, and each lookup must use the exact resource name
      // from the layout.
      id = R.id.extraInfoContainer;
      FrameLayout extraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.fav;
      ImageView fav = ViewBindings.findChildViewById(rootView, id);
      if (fav == null) {
        break missingId;
      }

      id = R.id.flagsLayout;
      LinearLayout flagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagsLayout == null) {
        break missingId;
      }

      // header is not searched for, because findChildViewById looks only in the root's
      // descendants. The root itself is the header, so it is cast directly, and a root that is not
      // a MotionLayout throws ClassCastException here.
      MotionLayout header = (MotionLayout) rootView;

      id = R.id.headerLogo;
      // The lookup result is assigned as ShapeableImageView, so a plain ImageView under headerLogo
      // fails with ClassCastException instead of being reported as missing.
      ShapeableImageView headerLogo = ViewBindings.findChildViewById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.headerLogoContainer;
      ConstraintLayout headerLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerLogoContainer == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.menu_toolbar;
      Toolbar menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.sublabel;
      TextView sublabel = ViewBindings.findChildViewById(rootView, id);
      if (sublabel == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_background;
      View tabsBackground = ViewBindings.findChildViewById(rootView, id);
      if (tabsBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as header, so both fields
      // refer to the same MotionLayout.
      return new MotionTagActivityHeaderBinding((MotionLayout) rootView, background,
          backgroundContainer, extraInfoContainer, fav, flagsLayout, header, headerLogo,
          headerLogoContainer, label, menuToolbar, space, sublabel, tabs, tabsBackground, toolbar);
    }
    // The message carries the full package:id/name of the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
