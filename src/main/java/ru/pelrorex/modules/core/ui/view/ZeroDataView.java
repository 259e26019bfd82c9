/*
 * Empty-state panel showing a message with an optional image and an optional action button. init
 * inflates the layout, hides the image and the action, and wires the action click to the callback
 * field, so setCallback can replace the callback at any time. setAction and setImage reveal their
 * views, and clearAction and clearImage hide them again. clearAction also drops the callback.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import ru.pelrorex.modules.core.databinding.ViewZeroDataBinding;
import ru.pelrorex.modules.utils.callbacks.ACallback;
import ru.pelrorex.modules.utils.ui.ViewUtils;

public class ZeroDataView extends FrameLayout {

    private ViewZeroDataBinding binding;
    private ACallback callback;

    public ZeroDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = ViewZeroDataBinding.inflate(inflater, this, true);
        // The field is read at click time, so a click with no callback set does nothing.
        binding.action.setOnClickListener(v -> {
            if (callback != null) {
                callback.handle();
            }
        });
        ViewUtils.hide(binding.image);
        ViewUtils.hide(binding.action);
    }

    public void setMessage(@StringRes int resId) {
        binding.message.setText(resId);
    }

    public void setMessage(String message) {
        binding.message.setText(message);
    }

    /**
     * Every string is followed by a newline, including the last: ids A and B give "A\nB\n", and no
     * ids give an empty message. A single int argument resolves to the non-varargs overload.
     */
    public void setMessage(@StringRes int... resIds) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int resId : resIds) {
            stringBuilder.append(getContext().getString(resId)).append("\n");
        }
        binding.message.setText(stringBuilder.toString());
    }

    /**
     * Showing the button does not set a callback; setCallback is separate.
     */
    public void setAction(@StringRes int resId) {
        binding.action.setText(resId);
        ViewUtils.show(binding.action);
    }

    public void setAction(String action) {
        binding.action.setText(action);
        ViewUtils.show(binding.action);
    }

    public void clearAction() {
        binding.action.setText(null);
        callback = null;
        ViewUtils.hide(binding.action);
    }

    /**
     * The drawable is loaded immediately, so resId must be a valid drawable resource.
     */
    public void setImage(@DrawableRes int resId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), resId);
        binding.image.setImageDrawable(drawable);
        ViewUtils.show(binding.image);
    }

    public void clearImage() {
        binding.image.setImageDrawable(null);
        ViewUtils.hide(binding.image);
    }

    public void setCallback(ACallback callback) {
        this.callback = callback;
    }

    public void setTextColor(@ColorInt int color) {
        binding.message.setTextColor(color);
    }
}
