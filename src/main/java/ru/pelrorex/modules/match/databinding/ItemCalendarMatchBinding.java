/*
 * Binds the ten id-bearing child views of a ConstraintLayout-rooted layout to typed final fields.
 * The inflate overloads inflate the layout and delegate to bind, which looks up each view in order
 * and throws naming the first id it cannot find. One of the bound views is a ViewStub, so the
 * binding refers to the placeholder rather than to any content inflated from it later.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemCalendarMatchBinding implements ViewBinding {
    @NonNull
    public final ViewStub bettingPromo;
    @NonNull
    public final ImageView calendarIcon;
    @NonNull
    public final ImageView guestTeamLogo;
    @NonNull
    public final ImageView homeTeamLogo;
    /**
     * Declared as FrameLayout. bind's cast throws ClassCastException if the view under
     * matchCalendarArea is any other type.
     */
    @NonNull
    public final FrameLayout matchCalendarArea;
    @NonNull
    public final RichTextView matchInfo;
    @NonNull
    public final TextView matchName;
    @NonNull
    public final FrameLayout matchSubscribeArea;
    @NonNull
    public final TextView score;
    @NonNull
    public final ImageView subscribeIcon;
    /**
     * The root, exposed only through getRoot and filled by casting the view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, reachable only through bind, which supplies non-null arguments in this exact
     * parameter order.
     */
    private ItemCalendarMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ViewStub bettingPromo, @NonNull ImageView calendarIcon, @NonNull ImageView guestTeamLogo, @NonNull ImageView homeTeamLogo, @NonNull FrameLayout matchCalendarArea, @NonNull RichTextView matchInfo, @NonNull TextView matchName, @NonNull FrameLayout matchSubscribeArea, @NonNull TextView score, @NonNull ImageView subscribeIcon) {
        this.rootView = rootView;
        this.bettingPromo = bettingPromo;
        this.calendarIcon = calendarIcon;
        this.guestTeamLogo = guestTeamLogo;
        this.homeTeamLogo = homeTeamLogo;
        this.matchCalendarArea = matchCalendarArea;
        this.matchInfo = matchInfo;
        this.matchName = matchName;
        this.matchSubscribeArea = matchSubscribeArea;
        this.score = score;
        this.subscribeIcon = subscribeIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCalendarMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes get no LayoutParams from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build LayoutParams. Because attachToRoot is false, the
        // returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.item_calendar_match, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarMatchBinding bind(@NonNull View rootView) {
        // id always names the view currently being looked up. For example, if betting_promo and
        // calendarIcon are found but guestTeamLogo is missing, the error reports guestTeamLogo.
        int id = R.id.betting_promo;
        ViewStub bettingPromo = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (bettingPromo != null) {
            id = R.id.calendarIcon;
            ImageView calendarIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (calendarIcon != null) {
                id = R.id.guestTeamLogo;
                ImageView guestTeamLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (guestTeamLogo != null) {
                    id = R.id.homeTeamLogo;
                    ImageView homeTeamLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (homeTeamLogo != null) {
                        id = R.id.matchCalendarArea;
                        FrameLayout matchCalendarArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (matchCalendarArea != null) {
                            id = R.id.matchInfo;
                            RichTextView matchInfo = (RichTextView) ViewBindings.findChildViewById(rootView, id);
                            if (matchInfo != null) {
                                id = R.id.matchName;
                                TextView matchName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (matchName != null) {
                                    id = R.id.matchSubscribeArea;
                                    FrameLayout matchSubscribeArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (matchSubscribeArea != null) {
                                        id = R.id.score;
                                        TextView score = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (score != null) {
                                            id = R.id.subscribeIcon;
                                            ImageView subscribeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (subscribeIcon != null) {
                                                // Only reached when all ten lookups returned
                                                // non-null. A root that is not a ConstraintLayout
                                                // still throws ClassCastException here.
                                                return new ItemCalendarMatchBinding((ConstraintLayout) rootView, bettingPromo, calendarIcon, guestTeamLogo, homeTeamLogo, matchCalendarArea, matchInfo, matchName, matchSubscribeArea, score, subscribeIcon);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the id of the first missing view into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so bind never yields a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
