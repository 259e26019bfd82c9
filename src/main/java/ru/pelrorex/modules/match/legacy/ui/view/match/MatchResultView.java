/*
 * Stacks a title and a numeric value vertically, centred horizontally, inflated from a layout into
 * this LinearLayout. Selecting the view adds laurel drawables on both sides of the value.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchResultView extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    public MatchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Orientation and gravity are set on this LinearLayout before the children are inflated
        // into it.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        View.inflate(context, R.layout.view_match_result, this);
        titleView = Views.find(this, R.id.match_result_title);
        valueView = Views.find(this, R.id.match_result_value);
    }

    public void setTitle(@StringRes int titleResId) {
        titleView.setText(titleResId);
    }

    public void setValue(int value) {
        // The value is shown as a plain decimal string, e.g. 3 becomes "3".
        valueView.setText(String.valueOf(value));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Only true sets the drawables; passing false leaves any that are already set in place.
        if(selected) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.laurels_left, 0, R.drawable.laurels_right, 0);
        }
    }
}
