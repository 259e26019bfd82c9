package ru.pelrorex.modules.match.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The penalty shoot-out score under the match score, shown only when the match had one.
 */
public class PenaltyView extends AppCompatTextView {

    public PenaltyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPenaltyScore(int home, int guest) {
        setText("(" + home + " : " + guest + ")");
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
