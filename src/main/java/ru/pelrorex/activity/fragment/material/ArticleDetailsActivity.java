/*
 * Hosts the paged article details screen: it starts a MaterialListDetailsFragment and passes the
 * launching intent's extras to it as the fragment's arguments.
 */
package ru.pelrorex.activity.fragment.material;

import android.os.Bundle;

import ru.pelrorex.activity.BaseAppActivity;
import ru.pelrorex.common.ViewUtils;

public class ArticleDetailsActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment is added only on a first creation, because after recreation the fragment
        // manager restores the one it already holds, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            MaterialListDetailsFragment fragment = new MaterialListDetailsFragment();

            fragment.setArguments(getIntent().getExtras());

            getSupportFragmentManager().
                    beginTransaction().
                    add(ViewUtils.getContentViewCompat(), fragment).
                    commit();
        }

    }
}
