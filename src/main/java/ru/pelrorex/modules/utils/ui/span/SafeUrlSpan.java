/*
 * Replaces the plain URL spans in Spannable text with touchable spans that carry normal and
 * pressed colors and open their link through a view intent. replaceURLSpans first cleans each
 * span's URL with repairUrl, and a click that fails to start an activity is logged rather than
 * thrown.
 */
package ru.pelrorex.modules.utils.ui.span;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.view.View;

import ru.pelrorex.ui.util.Logger;

public class SafeUrlSpan extends TouchableSpan {

  private String url;

  public SafeUrlSpan(String url, int normalTextColor, int pressedTextColor) {
    super(normalTextColor, pressedTextColor);
    this.url = url;
  }

  @Override
  public void onClick(View widget) {
    try {
      final Uri uri = Uri.parse(url);
      final Context ctx = widget.getContext();
      Intent intent = new Intent(Intent.ACTION_VIEW, uri);
      // With no context the click does nothing, and a URI that no app can handle throws into the
      // catch below.
      if (ctx != null) {
        ctx.startActivity(intent);
      }
    } catch (Throwable ex) {
      Logger.error(this, "Can not open link " + url, ex);
    }
  }

  /**
   * Changes the given text in place and returns that same object.
   */
  public static CharSequence replaceURLSpans(CharSequence text, int nomalColor, int pressedColor) {
    if (text instanceof Spannable){
      Spannable s = (Spannable)text;
      final URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
      if (spans != null && spans.length > 0) {
        // Goes backwards over the spans; each one's start, end and flags are read before it's
        // removed, so the new span takes its exact place.
        for (int i = spans.length - 1; i >= 0; i--) {
          final URLSpan span = spans[i];
          final int start = s.getSpanStart(span);
          final int end = s.getSpanEnd(span);
          final int flags = s.getSpanFlags(span);
          final String repairedUrl = repairUrl(span.getURL());
          final SafeUrlSpan newSpan = new SafeUrlSpan(repairedUrl, nomalColor, pressedColor);
          s.removeSpan(span);
          s.setSpan(newSpan, start, end, flags);
        }
      }
    }

    // Text that isn't Spannable comes back unchanged, with its URLSpans kept.
    return text;
  }

  private static String repairUrl(String url) {
    // Each recursive call strips one leading or trailing newline, so "\nexample.com\n" loses both
    // before trimming.
    if (url.startsWith("\n")){
      return repairUrl(url.substring(1, url.length()));
    } else if (url.endsWith("\n")) {
      return repairUrl(url.substring(0, url.length() - 1));
    } else {
      String trimmed = url.trim();
      if (!trimmed.startsWith("http://") && !trimmed.startsWith("https://")
          && Uri.parse(trimmed).getScheme() == null) {
        trimmed = String.format("http://%s", trimmed);
      }

      return trimmed;
    }
  }
}
