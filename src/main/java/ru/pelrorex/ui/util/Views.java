/*
 * Casts the result of findViewById on a view or an activity to whatever View subtype the caller
 * expects.
 */
package ru.pelrorex.ui.util;

import android.app.Activity;
import android.view.View;

public class Views {

  private Views(){
  }

  public static <T extends View> T find(View source, int id) {
    return (T) source.findViewById(id);
  }

  public static <T extends View> T find(Activity source, int id) {
    return (T) source.findViewById(id);
  }
}
