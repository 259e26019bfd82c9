/*
 * Compound row that inflates the match_stat layout into itself and exposes its left value, right
 * value and label text views for a caller to fill in. Every constructor goes through the same
 * init, so the three children exist however the view is created.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.Views;

public class MatchStatView extends LinearLayout {
    private TextView leftText;
    private TextView rightText;
    private TextView nameText;

    public MatchStatView(Context context) {
        super(context);
        init(context);
    }

    public MatchStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchStatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflating with this view as parent makes the layout's views children of this LinearLayout.
     * The lookups must come after the inflate, or they would find nothing.
     */
    private void init(Context context) {
        inflate(context, R.layout.match_stat, this);
        leftText = Views.find(this, R.id.left_text);
        rightText = Views.find(this, R.id.right_text);
        nameText = Views.find(this, R.id.name_text);
    }

    public TextView getLeftText() {
        return leftText;
    }

    public TextView getRightText() {
        return rightText;
    }

    public TextView getNameText() {
        return nameText;
    }
}
