/*
 * Shows one statistic as a row holding a left value, a right value and a stat name, inflated from
 * a layout. The getters hand out the text views so the caller fills them in.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchStatView extends LinearLayout {

    private TextView leftText;
    private TextView rightText;
    private TextView nameText;

    public MatchStatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Inflates the layout into this LinearLayout; the three text views are then looked up by
        // id.
        View.inflate(context, R.layout.include_view_match_stat, this);
        leftText = Views.find(this, R.id.stat_value_left);
        rightText = Views.find(this, R.id.stat_value_right);
        nameText = Views.find(this, R.id.stat_value_name);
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
