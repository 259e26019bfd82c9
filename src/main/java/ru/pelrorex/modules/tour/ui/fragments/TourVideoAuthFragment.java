/*
 * Auth page variant built from explicit login and registration layout ids rather than a tour
 * version. It reuses all of TourAuthFragment except back handling, which drops the selected-page
 * check.
 */
package ru.pelrorex.modules.tour.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import ru.pelrorex.modules.utils.BundleBuilder;

public class TourVideoAuthFragment extends TourAuthFragment {
    public static TourVideoAuthFragment newInstance(int authResId, int regResId, String screenName) {
        // The keys match those read in TourAuthFragment.onCreate. No "is_new_tour" entry is
        // written, so reading it yields false.
        Bundle args = new BundleBuilder()
                .withString("screen_name", screenName)
                .withInt("reg_layout_res_id", regResId)
                .withInt("auth_layout_res_id", authResId)
                .build();
        TourVideoAuthFragment fragment = new TourVideoAuthFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected boolean onBackClick() {
        boolean preventActivityBack;

        final FragmentManager fragmentManager = getChildFragmentManager();
        Fragment registrationFragment = fragmentManager.findFragmentByTag("registration");
        // Without the selected-page check, back returns from registration to login whenever a
        // registration fragment exists, even if this page is off screen.
        if (registrationFragment == null) {
            preventActivityBack = false;
        } else {
            showAuthFragment();
            preventActivityBack = true;
        }
        return preventActivityBack;
    }
}
