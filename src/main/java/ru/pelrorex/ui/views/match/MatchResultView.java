/*
 * Shows a title with an integer value beneath it, centred horizontally. init sets the orientation
 * and gravity and inflates the two text views, which the setters then fill. Selecting the view
 * adds drawables to the left and right of the value.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.ui.util.Views;

public class MatchResultView extends LinearLayout {

    private TextView titleView;
    private TextView valueView;

    public MatchResultView(Context context) {
        super(context);
        init(context);
    }

    public MatchResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MatchResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, 2130903396, this);
        titleView = Views.find(this, 2131427918);
        valueView = Views.find(this, 2131427919);
    }

    public void setTitle(int titleRes) {
        titleView.setText(titleRes);
    }

    public void setValue(int value) {
        // The number is shown as its decimal string, for example 3 as "3". Calling setText(int)
        // directly would treat the int as a string resource id.
        valueView.setText(String.valueOf(value));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // On selection the value gets left and right compound drawables at their intrinsic size.
        if (selected) {
            valueView.setCompoundDrawablesWithIntrinsicBounds(2130838106, 0, 2130838107, 0);
        }
    }
}
