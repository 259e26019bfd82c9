/*
 * Shows an empty-state panel of an image, a message and an action label inflated from a fixed
 * layout. The image and action start hidden and appear only after setImage or setAction, while
 * clearAction hides the action again. A tap on the action is passed to the ICallback set through
 * setCallback.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.design.R;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.ui.util.ViewUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.util.callbacks.ICallback;

public class ZeroDataView extends FrameLayout {

    private TextView action;
    private TextView message;
    private ImageView image;
    /**
     * Receives null on each action tap, the only value its Void type allows.
     */
    private ICallback<Void> onActionPressed;

    public ZeroDataView(Context context) {
        super(context);
        init(context);
    }

    public ZeroDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZeroDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        inflate(ctx, 2130903438, this);
        // The image id comes from the design support library's R while the other ids come from the
        // app's own R, so the inflated layout must use those exact ids.
        image = Views.find(this, R.id.image);
        action = Views.find(this, ru.pelrorex.R.id.action);
        message = Views.find(this, ru.pelrorex.R.id.message);
        action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up at click time, so the callback can be set after init or left null, in
                // which case taps do nothing.
                if (onActionPressed != null) {
                    onActionPressed.handle(null);
                }
            }
        });
        // Hidden here so that a panel with only a message shows neither an empty image nor an
        // empty action.
        ViewUtils.hide(image);
        ViewUtils.hide(action);
    }

    public void setMessage(@StringRes int messageRes) {
        message.setText(messageRes);
    }

    public void setMessage(String message) {
        this.message.setText(message);
    }

    /**
     * Each string is followed by a newline, so two resources A and B give "A\nB\n". A call with
     * one int resolves to the int overload above instead of this one.
     */
    public void setMessage(@StringRes int... messages) {
        final StringBuilder msg = new StringBuilder();
        final String line = "\n";
        for (int resId : messages) {
            msg.append(getContext().getString(resId));
            msg.append(line);
        }
        message.setText(msg.toString());
    }

    public void setAction(@StringRes int action) {
        this.action.setText(action);
        ViewUtils.show(this.action);
    }

    public void clearAction() {
        // Clearing the text as well as hiding the label undoes both effects of setAction.
        action.setText(null);
        ViewUtils.hide(action);
    }

    public void setImage(@DrawableRes int imageRes) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), imageRes);
        image.setImageDrawable(drawable);
        ViewUtils.show(image);
    }

    public void setCallback(ICallback<Void> onActionPressed) {
        this.onActionPressed = onActionPressed;
    }

}
