/*
 * Shows the fragment_status layout as a fixed screen and reports a "statuses" screen view each
 * time it resumes.
 */
package ru.pelrorex.ui.fragments;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.pelrorex.R;
import ru.pelrorex.modules.core.ui.fragments.BaseFragment;

public class RIghtnowFragment extends BaseFragment
{
    public RIghtnowFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracked in onResume, so each return to the screen is counted again.
        analytics.trackScreenStart("statuses");
    }

    @StringRes
    @Override
    public int getTitleRes() {
        return R.string.title_fragment_statuses;
    }
}
