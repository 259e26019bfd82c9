/*
 * Shows the text size choice for one TextSizeFamily. create() puts the family into the arguments
 * Bundle, and onCreate reads it back. onViewCreated loads the allowed sizes from a resource array
 * and finds the position of the stored size among them. uiPrefs must already be filled by inject()
 * through CoreComponent before onViewCreated reads it.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import javax.inject.Inject;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;
import ru.pelrorex.modules.core.user.TextSizeFamily;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.legacy.utils.CollectionUtils;

public class FontPreferencesFragment extends BaseFragment {
	@Inject UIPreferences uiPrefs;

	private TextSizeFamily kind;
	private int selectedPosition;
	private int[] sizesArray;

	public FontPreferencesFragment() {
		super(R.layout.fragment_preferences_font);
	}

	/**
	 * Build the fragment through this method rather than the bare constructor: onCreate reads the
	 * family from the arguments, and without them getArguments() returns null there.
	 */
	public static FontPreferencesFragment create(TextSizeFamily kind) {
		Bundle args = new Bundle();
		args.putSerializable("extra_size_kind", kind);

		FontPreferencesFragment fragment = new FontPreferencesFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this fragment instance across configuration changes, so kind and the other fields
		// survive activity recreation.
		setRetainInstance(true);
		kind = (TextSizeFamily) getArguments().getSerializable("extra_size_kind");
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		sizesArray = getResources().getIntArray(R.array.user_preferred_content_text_size);

		new ArrayAdapter<>(getLifecycleActivity(), android.R.layout.simple_spinner_dropdown_item, android.R.id.text1, CollectionUtils.box(sizesArray));

		int textSize = uiPrefs.getTextSize().get(kind).getValue();
		// Example: with sizes {12, 14, 16} and a stored 14, sizePos is 1; a stored 15 gives -1.
		int sizePos = CollectionUtils.indexOf(sizesArray, textSize);

		// fall back to the first size when the stored one is not in the list
		selectedPosition = sizePos == -1 ? 0 : sizePos;

		throw null;
	}

	@Override public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * The injector's component must be a CoreComponent, otherwise the cast throws
	 * ClassCastException.
	 */
	@Override protected void inject(Injector injector) {
		((CoreComponent) injector.component()).inject(this);
	}
}
