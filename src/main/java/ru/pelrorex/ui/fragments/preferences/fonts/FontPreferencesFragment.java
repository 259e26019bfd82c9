/*
 * Lets the user pick a text size for one kind of text, stores it in AppPreferences and shows a
 * sample layout for that kind. create puts the kind into the fragment arguments, and onCreate
 * reads it back before any view work. onCreateView loads the size list from resources, preselects
 * the stored size and wires the spinner. A new spinner choice saves the size, redraws the sample
 * and posts a TextSizeChangedEvent. prefs and eventManager are set through inject(AppComponent)
 * and must be present before onCreateView reads prefs.
 */
package ru.pelrorex.ui.fragments.preferences.fonts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import javax.inject.Inject;

import ru.pelrorex.R;
import ru.pelrorex.di.components.AppComponent;
import ru.pelrorex.events.EventManager;
import ru.pelrorex.events.TextSizeChangedEvent;
import ru.pelrorex.ui.fragments.base.BaseFragment;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.SimpleSpinnerListener;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.user.TextSizeKind;
import ru.pelrorex.util.CollectionUtils;

public class FontPreferencesFragment extends BaseFragment {

    /**
     * Bundle key that create writes the TextSizeKind under and onCreate reads it from.
     */
    private static final String EXTRA_SIZE_KIND = "extra_size_kind";

    @Inject protected AppPreferences prefs;
    @Inject protected EventManager eventManager;
    /**
     * Sizes from R.array.text_sizes, indexed by spinner position, so a position maps straight to a
     * size.
     */
    private int[] sizesArray;
    /**
     * Spinner position last acted on. The listener compares against it so that a callback for the
     * position already shown, such as the preselected one, saves nothing.
     */
    private int selectedPosition;
    private TextSizeKind kind;
    private ViewGroup exampleContainer;

    /**
     * The kind must be passed through this factory, because onCreate reads it only from the
     * arguments.
     */
    public static FontPreferencesFragment create(TextSizeKind kind) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_SIZE_KIND, kind);
        FontPreferencesFragment frg = new FontPreferencesFragment();
        frg.setArguments(args);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps kind and the injected fields across configuration changes,
        // while onCreateView still runs again and rebuilds the views.
        setRetainInstance(true);
        kind = (TextSizeKind) getArguments().getSerializable(EXTRA_SIZE_KIND);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View v = inflater.inflate(R.layout.fragment_font_prefs, container, false);

        // all defined sizes
        sizesArray = getResources().getIntArray(R.array.text_sizes);

        // fill spinner with sizes
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, CollectionUtils.box(sizesArray));

        int currentSize = prefs.getTextSize(kind);
        // Example: with sizes {12, 14, 16, 18} and a stored size of 16, the index is 2. A stored
        // size not in the array gives -1, and selectedPosition then falls back to 0.
        int currentPosition = CollectionUtils.indexOf(sizesArray, currentSize);
        selectedPosition = currentPosition != -1 ? currentPosition : 0;

        Spinner sizeSpinner = Views.find(v, R.id.sizeSpinner);
        sizeSpinner.setAdapter(adapter);
        sizeSpinner.setSelection(currentPosition);
        sizeSpinner.setOnItemSelectedListener(new SimpleSpinnerListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a changed position rewrites the preference and posts an event, so repeated
                // reports of the same size are ignored.
                if (position != selectedPosition) {
                    selectedPosition = position;
                    onSizeSelected(sizesArray[position]);
                }
            }
        });

        exampleContainer = Views.find(v, R.id.containerExample);
        displayExample();
        return v;
    }

    private void onSizeSelected(int selectedSize) {
        // The preference is written before the event is posted, so subscribers that read
        // AppPreferences when they get the event see the new size.
        prefs.set(kind.preferenceKey, selectedSize);
        displayExample();
        TextSizeChangedEvent event = new TextSizeChangedEvent(selectedSize, kind);
        eventManager.post(event);
    }

    /**
     * Picks the sample layout for kind and makes it the only child of exampleContainer.
     * removeAllViews keeps samples from piling up on each size change.
     */
    private void displayExample() {
        int layoutId = 0;
        switch (kind) {
            case TITLE:
                layoutId = R.layout.example_title;
                break;
            case CONTENT:
                layoutId = R.layout.example_content;
                break;
            case COMMENTS:
                layoutId = R.layout.example_comments;
                break;
        }
        // With a null parent, the root layout params of the sample are not applied, and addView
        // gives it the container's defaults.
        View example = LayoutInflater.from(getContext()).inflate(layoutId, null, false);
        exampleContainer.removeAllViews();
        exampleContainer.addView(example);
    }

    /**
     * Hands this fragment to the AppComponent so prefs and eventManager are filled.
     */
    @Override protected void inject(AppComponent component) {
        component.inject(this);
    }
}
