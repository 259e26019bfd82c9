/*
 * Inflates a layout with two spinners and binds them with ButterKnife. Each spinner gets a
 * Listener that reports choices to the matching OnItemSelected. setLeftSpinnerItems and
 * setRightSpinnerItems copy the items into the list the spinner's adapter reads and select the
 * item with the given id. leftSelection and rightSelection hold each spinner's last known
 * position, whether set in code or chosen by the user, and the Listener uses them to drop
 * callbacks that do not change it.
 */
package ru.pelrorex.modules.match.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.DimenRes;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.HeaderSpinnerItem;

/**
 * Two spinners side by side in a tab header: seasons on the left, the tournaments of the selected
 * season on the right. A listener hears only the user's choices, not the items set in code.
 */
public class HeaderSpinnersView extends LinearLayout {

    /** Hears an item the user chose. */
    public interface OnItemSelected {
        void onItemSelected(HeaderSpinnerItem item);
    }

    @BindView(R.id.spinner0) AppCompatSpinner leftSpinner;
    @BindView(R.id.spinner1) AppCompatSpinner rightSpinner;

    private final List<HeaderSpinnerItem> leftItems = new ArrayList<>();
    private final List<HeaderSpinnerItem> rightItems = new ArrayList<>();
    private OnItemSelected onLeftSelected;
    private OnItemSelected onRightSelected;
    /**
     * Holds -1 while the spinner has no items.
     */
    private int leftSelection = -1;
    private int rightSelection = -1;

    public HeaderSpinnersView(Context context) {
        this(context, null);
    }

    public HeaderSpinnersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_header_spinners, this, true);
        // bind must run before the listeners are attached below, since it fills leftSpinner and
        // rightSpinner from the inflated layout.
        ButterKnife.bind(this);
        leftSpinner.setOnItemSelectedListener(new Listener(true));
        rightSpinner.setOnItemSelectedListener(new Listener(false));
    }

    public void setTopAndBottomPadding(@DimenRes int paddingResId) {
        int padding = getResources().getDimensionPixelSize(paddingResId);
        // Keeps the current left and right padding and sets top and bottom from the one dimension.
        setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
    }

    public void setMinWidthOfLeftDroppedDownItems(@DimenRes int widthResId) {
        leftSpinner.setDropDownWidth(getResources().getDimensionPixelSize(widthResId));
    }

    public void setMinWidthOfRightDroppedDownItems(@DimenRes int widthResId) {
        rightSpinner.setDropDownWidth(getResources().getDimensionPixelSize(widthResId));
    }

    public void setLeftSpinnerItems(List<HeaderSpinnerItem> items, long selectedId) {
        leftSelection = setItems(leftSpinner, leftItems, items, selectedId);
    }

    public void setRightSpinnerItems(List<HeaderSpinnerItem> items, long selectedId) {
        rightSelection = setItems(rightSpinner, rightItems, items, selectedId);
    }

    public void setOnLeftSpinnerItemSelected(OnItemSelected listener) {
        onLeftSelected = listener;
    }

    public void setOnRightSpinnerItemSelected(OnItemSelected listener) {
        onRightSelected = listener;
    }

    public void hideRightSpinner() {
        rightSpinner.setVisibility(View.GONE);
    }

    /** Shows the items and selects the one with selectedId (the first when none has it). */
    private int setItems(AppCompatSpinner spinner, List<HeaderSpinnerItem> target, List<HeaderSpinnerItem> items, long selectedId) {
        // target is the list the new ArrayAdapter reads, so the spinner shows these items through
        // their toString.
        target.clear();
        target.addAll(items);
        ArrayAdapter<HeaderSpinnerItem> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, target);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Example: ids 10, 20, 30 with selectedId 20 give position 1, while selectedId 99 matches
        // none and gives 0.
        int position = 0;
        for (int i = 0; i < target.size(); i++) {
            if (target.get(i).getId() == selectedId) {
                position = i;
                break;
            }
        }
        // An empty list gets no selection and -1 is stored, so no position matches until items
        // arrive.
        if (!target.isEmpty()) {
            // false skips the selection animation. Because the returned position is then stored, a
            // selection callback for it is dropped by the Listener as unchanged.
            spinner.setSelection(position, false);
        }
        return target.isEmpty() ? -1 : position;
    }

    private class Listener implements AdapterView.OnItemSelectedListener {
        private final boolean left;

        Listener(boolean left) {
            this.left = left;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            List<HeaderSpinnerItem> items = left ? leftItems : rightItems;
            // Ignores positions outside the stored list.
            if (position < 0 || position >= items.size()) return;
            if (left) {
                // An unchanged position reaches no listener, which keeps selections made in code
                // from being reported.
                if (position == leftSelection) return;
                leftSelection = position;
                if (onLeftSelected != null) onLeftSelected.onItemSelected(items.get(position));
            } else {
                if (position == rightSelection) return;
                rightSelection = position;
                if (onRightSelected != null) onRightSelected.onItemSelected(items.get(position));
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
