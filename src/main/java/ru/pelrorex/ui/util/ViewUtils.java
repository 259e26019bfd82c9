/*
 * Static helpers for Android views: screen size, visibility toggles with and without fade
 * animations, keyboard hiding, and spannable text with inline icons and touch-coloured click
 * spans. TagHelper in the same package combines the two spannable helpers to lay out tags. The
 * visibility helpers skip null views.
 */
package ru.pelrorex.ui.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.span.TouchableSpan;
import ru.pelrorex.ui.views.animation.SimpleAnimationListener;
import ru.pelrorex.util.text.TextUtils;

public class ViewUtils {

  /**
   * Returns the size of the default display in pixels as reported by Display.getSize, which
   * TagHelper uses for its width limit.
   */
  public static Point getScreenSize(Context ctx) {
    WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    final Point size = new Point();
    display.getSize(size);
    return size;
  }

  public static void show(View... views) {
    for (View view : views) {
      if (view != null) {
        view.setVisibility(View.VISIBLE);
      }
    }
  }

  public static void hide(View... views) {
    for (View view : views) {
      if (view != null) {
        view.setVisibility(View.GONE);
      }
    }
  }

  public static void showHide(View showView, View... hideViews) {
    if (showView != null) {
      showView.setVisibility(View.VISIBLE);
    }

    hide(hideViews);
  }

  public static void hideShow(View hideView, View... showViews) {
    // Visibility is written only when the view is not already GONE.
    if (hideView != null && hideView.getVisibility() != View.GONE) {
      hideView.setVisibility(View.GONE);
    }

    show(showViews);
  }

  public static void showSlowly(Context ctx, View... toShow) {
    // A null context is logged, and no view is shown or animated.
    if (ctx == null) {
      Logger.error("ViewUtils: passed context is null");
      return;
    }

    for (View view : toShow) {
      if (view != null) {
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(ctx, R.anim.anim_fade_in));
      }
    }
  }

  public static void hideSlowly(Context ctx, View... toHide) {
    if (ctx == null) {
      Logger.error("ViewUtils: passed context is null");
      return;
    }

    for (final View view : toHide) {
      // Views that are already GONE are not animated, so repeated calls do not replay the fade.
      if (view != null && view.getVisibility() != View.GONE) {
        Animation anim = AnimationUtils.loadAnimation(ctx, R.anim.anim_fade_out);
        // GONE is set only when the fade ends, which keeps the view visible while it animates out.
        anim.setAnimationListener(new SimpleAnimationListener() {
          @Override
          public void onAnimationEnd(Animation animation) {
            view.setVisibility(View.GONE);
          }
        });
        view.startAnimation(anim);
      }
    }
  }

  public static void showHideSlowly(Context ctx, View toShow, View... toHide) {
    // The single view to show is passed as a one-element varargs array, and both animations start
    // in the same call without waiting for each other.
    showSlowly(ctx, toShow);
    hideSlowly(ctx, toHide);
  }

  public static boolean notEmpty(EditText eText) {
    return eText != null && TextUtils.notEmpty(eText.getText());
  }

  public static void collapseImmediately(View v) {
    // Zeroing the layout height has no effect until requestLayout triggers a new layout pass, and
    // the view must already have layout params.
    v.getLayoutParams().height = 0;
    v.requestLayout();
  }

  public static SpannableString buildSpannableWithTextAndImage(Context context, CharSequence text, int imageResId) {
    // Appends two spaces and a "#" placeholder, then covers only that last character with an
    // ImageSpan; for the text "Art" (length 3) the builder is 6 long and the span sits on 5..6.
    final SpannableStringBuilder builder = new SpannableStringBuilder(text);
    builder.append("  #");
    final Drawable icon = ContextCompat.getDrawable(context, imageResId);
    // ImageSpan draws the drawable at its bounds, so the bounds are set to its intrinsic size.
    icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
    final ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
    builder.setSpan(span, builder.length() - 1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    return new SpannableString(builder);
  }

  public static void makeTextViewLinkClickable(TextView tv) {
    tv.setMovementMethod(LinkMovementMethod.getInstance());
  }

  public static void setTouchableSpanWithColors(Context ctx, SpannableString text, int normalTextColor, int pressedTextColor,
                                                final View.OnClickListener listener) {
    // This overload covers the whole text, from 0 to its length.
    setTouchableSpanWithColors(ctx, text, 0, text.length(), normalTextColor, pressedTextColor, listener);
  }

  public static void setTouchableSpanWithColors(Context ctx, SpannableString text, int touchableStart, int touchableEnd, int normalTextColor, int pressedTextColor,
                                                final View.OnClickListener listener) {
    // Colour resource ids are resolved to ints here and handed to TouchableSpan, and each click is
    // forwarded to the given listener.
    final int normal = ContextCompat.getColor(ctx, normalTextColor);
    final int pressed = ContextCompat.getColor(ctx, pressedTextColor);
    text.setSpan(new TouchableSpan(normal, pressed) {
      @Override
      public void onClick(View widget) {
        listener.onClick(widget);
      }
    }, touchableStart, touchableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
  }

  public static void hideSoftKeyboard(Context ctx, View inputView) {
    hideSoftKeyboard(ctx, inputView.getWindowToken());
  }

  public static void hideSoftKeyboard(Context ctx, IBinder windowToken) {
    // The keyboard is hidden for whichever window the token belongs to, with no flags.
    InputMethodManager imm = (InputMethodManager)ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(windowToken, 0);
  }
}
