/*
 * Shows the explanation of why ads are allowed, with the words between curly quotes turned into a
 * link that opens the settings screen about the Pro option. It also logs a page view on each
 * resume.
 */
package ru.pelrorex.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.pelrorex.R;

public class WhyAdsFragment extends BaseSettingsDetailsFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vContent = inflater.inflate(R.layout.fragment_about_allowing_ads, container, false);

        TextView tvText = (TextView) vContent.findViewById(R.id.tv_about_allow_ads_text);
        String text = getString(R.string.settings_why_ads_text);
        // The settings text must contain “ followed later by ”; the link spans only the characters
        // between them. For example, in "Get “Pro” now" the indices are 4 and 8, so the span
        // covers 5 to 8, which is "Pro".
        int nUnderscoreIdx = text.indexOf("“");
        int nUnderscoreIdxSec = text.indexOf("”");

        SpannableString ss = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(getActivity(), SettingsDetailsActivity.class);
                // These extra keys and the settings_what_is_pro title tell SettingsDetailsActivity
                // which detail fragment to open.
                intent.putExtra("INTENT_KEY_SETTING: which setting fragment to open",
                        getString(R.string.settings_what_is_pro));
                intent.putExtra("INTENT_KEY_ACTIVITY_FOR_RESULT: when directly opened with startActivityForResult",
                        true);
                startActivity(intent);
            }
        };
        ss.setSpan(clickableSpan, nUnderscoreIdx + 1, nUnderscoreIdxSec, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvText.setText(ss);
        // Without LinkMovementMethod the TextView does not deliver clicks to the ClickableSpan.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        return vContent;
    }

    @Override
    public void onResume() {
        super.onResume();

        mAnalytics.trackPageView("Settings: WhyAds Screen");
    }
}
