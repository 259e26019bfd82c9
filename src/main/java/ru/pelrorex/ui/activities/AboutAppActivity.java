package ru.pelrorex.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.ui.activities.base.ToolbarActivity;
import ru.pelrorex.ui.util.Views;

public class AboutAppActivity extends ToolbarActivity {
    /**
     * Counts icon taps toward the debug screen; as a plain field it starts again at 0 whenever the
     * activity is recreated.
     */
    private int tapCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // app version
        ((TextView) Views.find(this, R.id.about_version)).setText(getString(R.string.technoSport_version_template, "4.3.7"));

        // info
        ((TextView) Views.find(this, R.id.about_info)).setText(Html.fromHtml(getString(R.string.technoSport_description)));

        String copyright = getString(R.string.technoSport_copyright, 2017);
        ((TextView) Views.find(this, R.id.about_copyright)).setText(copyright);

        ((ImageView) Views.find(this, R.id.about_developer_logo)).setOnClickListener(v -> {
            Uri uri = Uri.parse("http://developer.example/");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        // hidden entry to the debug screen after repeated taps on the icon
        Views.find(this, R.id.about_app_icon).setOnClickListener(v -> {
            tapCounter++;
            // The tenth tap opens the debug screen and resets the count, so ten more taps are
            // needed to open it again.
            if (tapCounter >= 10) {
                tapCounter = 0;
                startActivity(new Intent(this, DebugActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        analytics.trackScreenStart("about");
    }
}
