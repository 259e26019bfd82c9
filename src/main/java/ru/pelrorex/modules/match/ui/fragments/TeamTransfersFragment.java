/*
 * A fragment built on BaseFragment, created through a static factory that takes a team id and a
 * season id.
 */
package ru.pelrorex.modules.match.ui.fragments;

import ru.pelrorex.modules.core.ui.fragments.BaseFragment;

public class TeamTransfersFragment extends BaseFragment {

    public static TeamTransfersFragment newInstance(long teamId, long seasonId) {
        return new TeamTransfersFragment();
    }

}
