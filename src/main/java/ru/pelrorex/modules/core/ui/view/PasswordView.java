/*
 * Inflates its layout from the view binding and attaches it as this frame's child; the check box
 * listener switches the inner field between visible and masked password input. The other methods
 * pass through to that inner field, so callers can read, set and watch the text through this view.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import ru.pelrorex.modules.core.databinding.ViewPasswordBinding;

/**
 * Password field with a check box that shows or hides the typed password.
 */
public class PasswordView extends FrameLayout {

    private final ViewPasswordBinding binding;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewPasswordBinding.inflate(LayoutInflater.from(context), this, true);
        binding.checkbox.setOnCheckedChangeListener((button, visible) -> {
            EditText editText = binding.editText;
            // The cursor end is read before the input type changes and set back afterwards, so the
            // cursor keeps its place when the password is shown or hidden.
            int selection = editText.getSelectionEnd();
            editText.setInputType(InputType.TYPE_CLASS_TEXT | (visible
                    ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_PASSWORD));
            // getSelectionEnd gives -1 when the field has no selection, and max turns that into
            // position 0.
            editText.setSelection(Math.max(selection, 0));
        });
    }

    public EditText getEditText() {
        return binding.editText;
    }

    public Editable getText() {
        return binding.editText.getText();
    }

    public void setText(Editable text) {
        binding.editText.setText(text);
    }

    public void addTextChangedListener(TextWatcher watcher) {
        binding.editText.addTextChangedListener(watcher);
    }
}
