package ru.pelrorex.modules.match.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The score of a match in the online header and chat cards, as "home : guest"; a match that has
 * not started shows a dash.
 */
public class ScoreViewMatchOnline extends AppCompatTextView {

    public ScoreViewMatchOnline(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScore(int home, int guest, boolean started) {
        setText(started ? home + " : " + guest : "–");
    }
}
