/*
 * Compound view that pairs a title and an optional subtitle with a switch and exposes the result
 * as a Checkable. init inflates the bound layout into this FrameLayout, reads stv_text and
 * stv_sub_text from the XML attributes, and forwards the inner switch's changes to one registered
 * listener, naming this view as the source. Check state, toggle and enabled state are delegated to
 * the inner widgets and not stored here.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

import androidx.annotation.StringRes;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.databinding.ViewSwitchTextViewBinding;
import ru.pelrorex.modules.utils.text.StringUtils;

public class SwitchTextView extends FrameLayout implements Checkable {
    private OnCheckedChangeListener onCheckedChangeListener;

    private ViewSwitchTextViewBinding binding;

    public interface OnCheckedChangeListener {
        void onCheckedChange(SwitchTextView v, boolean isChecked);
    }

    public SwitchTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Inflating with attachToParent true adds the layout as a child of this view. The binding
        // must exist before any of the setters below run.
        binding = ViewSwitchTextViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        String text = null;
        String subText = null;
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SwitchTextView);
            text = a.getString(R.styleable.SwitchTextView_stv_text);
            subText = a.getString(R.styleable.SwitchTextView_stv_sub_text);
            // Recycling the TypedArray returns it to the shared pool; both strings have already
            // been read out.
            a.recycle();
        }

        setText(text);
        setSubtext(subText);

        binding.switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Calls to setChecked and toggle also reach the listener, because they go through the
            // inner switch.
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChange(SwitchTextView.this, isChecked);
            }
        });
    }

    public void setText(@StringRes int textId) {
        setText(getContext().getString(textId));
    }

    public void setSubtext(@StringRes int stringId) {
        setSubtext(getContext().getString(stringId));
    }

    public void setText(String text) {
        binding.text.setText(text);
    }

    public void setSubtext(String text) {
        // Empty or null text hides the subtitle with GONE so it takes no space; any other text
        // makes it visible.
        binding.subtext.setVisibility(StringUtils.emptyOrNull(text)? View.GONE : View.VISIBLE);
        binding.subtext.setText(text);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        binding.switchWidget.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return binding.switchWidget.isChecked();
    }

    @Override
    public void toggle() {
        binding.switchWidget.toggle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        binding.switchWidget.setEnabled(enabled);
        binding.text.setEnabled(enabled);
        binding.subtext.setEnabled(enabled);
    }
}
