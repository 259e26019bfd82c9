/*
 * Static helpers that set a text view's font from a family name and set a view's background
 * through the setter that the running API level supports.
 */
package ru.pelrorex.modules.utils.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.utils.Typefaces;

public class ViewCompat {

  public static void setTypeface(TextView textView, String fontFamily) {
    // The typeface comes from Typefaces, which looks it up by the family string exactly as given.
    textView.setTypeface(Typefaces.getTypeface(fontFamily));
  }

  /**
   * Picks the background setter by API level; setBackground exists only from Jelly Bean on.
   */
  @SuppressLint("NewApi")
  public static void setBackground(View view, Drawable background) {
    if (BuildUtils.isAtLeastApiVersion(Build.VERSION_CODES.JELLY_BEAN)) {
      view.setBackground(background);
    } else {
      view.setBackgroundDrawable(background);
    }

  }
}
