/*
 * Hosts one fragment beneath a toolbar, rebuilding it from a class name and argument bundle
 * carried in the launching intent. Callers build that intent with createIntent, whose overloads
 * resolve a title resource to text and default the toolbar scroll flag to true. onCreate then
 * instantiates and places the fragment, sets the title and optionally restricts toolbar scrolling.
 * A later intent delivered to the running activity swaps in a new fragment, and each resume writes
 * false to the injected sidebar state flow. setupEdgeToEdgeCompat, called after the layout is set,
 * draws the window behind the system bars and pads the toolbar and fragment container by hand.
 */
package ru.pelrorex.modules.core.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

import kotlinx.coroutines.flow.MutableStateFlow;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.di.Injector;
import ru.pelrorex.modules.core.di.components.CoreComponent;
import ru.pelrorex.modules.utils.text.StringUtils;

import timber.log.Timber;

/**
 * Activity для отображения фрагментов поверх основного экрана
 */
public class ContainerActivity extends ToolbarActivity {

    /**
     * These keys are shared by createIntent and the reading side in onCreate and initFragment;
     * renaming one side alone silently drops that value.
     */
    private static final String ARG_FRAGMENT_NAME = "fragment_name";
    private static final String ARG_TITLE = "title";
    private static final String TAG_FRAGMENT = "container_fragment";
    private static final String ARG_FRAGMENT_ARGUMENTS = "fragment_args";
    private static final String ARG_ALLOW_TOOLBAR_SCROLL = "allow_toolbar_scroll";
    @Inject protected MutableStateFlow<Boolean> sidebarState;

    public static void start(Context context, @StringRes int titleRes, Fragment fragment) {
        context.startActivity(createIntent(context, titleRes, fragment));
    }

    public static Intent createIntent(Context context, Fragment fragment) {
        return createIntent(context, (String) null, fragment);
    }

    public static Intent createIntent(Context context, @StringRes int title, Fragment fragment) {
        return createIntent(context, context.getString(title), fragment);
    }

    public static Intent createIntent(Context context, String title, Fragment fragment) {
        return createIntent(context, title, fragment, true);
    }

    public static Intent createIntent(
            Context context,
            String title,
            Fragment fragment,
            boolean allowToolbarScroll
    ) {
        Intent intent = new Intent(context, ContainerActivity.class);
        intent.putExtra(ARG_TITLE, title);
        // Only the fragment's class name and argument bundle travel, not the instance: state set
        // on the passed fragment outside its arguments is lost, and the class must be creatable by
        // Fragment.instantiate, which needs a public no-argument constructor.
        intent.putExtra(ARG_FRAGMENT_NAME, fragment.getClass().getName());
        // A fragment without arguments stores a null bundle here, which initFragment reads back as
        // null args.
        intent.putExtra(ARG_FRAGMENT_ARGUMENTS, fragment.getArguments());
        intent.putExtra(ARG_ALLOW_TOOLBAR_SCROLL, allowToolbarScroll);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_coordinator);

        // On recreation the fragment manager restores the previous fragment itself, so placing
        // another one here would replace the restored instance.
        if (savedInstanceState == null) {
            placeFragment(getIntent());
        }

        String title = getIntent().getStringExtra(ARG_TITLE);
        // Only the emptiness check uses the capitalized value; the toolbar receives the title
        // exactly as passed, and shows the app name when the check fails.
        if (StringUtils.notEmpty(StringUtils.capitalize(title))) {
            getSupportActionBar().setTitle(title);
        } else {
            getSupportActionBar().setTitle(R.string.app_name);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // A missing extra reads as true, so scrolling is restricted only when a caller explicitly
        // passed false.
        if (!getIntent().getBooleanExtra(ARG_ALLOW_TOOLBAR_SCROLL, true)) {
            restrictToolbarScroll();
        }
    }

    private void placeFragment(Intent intent) {
        Fragment fragment = initFragment(intent);
        if (fragment != null) {
            // Replacing keeps a single fragment in the container when onNewIntent runs, and with
            // no back stack entry Back leaves the activity instead of revealing an older fragment.
            // commitAllowingStateLoss avoids the exception commit throws once state is saved, at
            // the cost of losing this transaction if the activity is later restored.
            getSupportFragmentManager()
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .replace(R.id.fragment_container, fragment, TAG_FRAGMENT)
                    .disallowAddToBackStack()
                    .commitAllowingStateLoss();
        } else {
            // An intent without a usable fragment name closes the activity.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including a return from another screen, so the injected flow reads
        // false whenever this activity comes to the front.
        sidebarState.setValue(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fragment is replaced; getIntent is not updated, so the title and scroll
        // settings keep the values from the intent that created the activity.
        placeFragment(intent);
    }

    private Fragment initFragment(Intent intent) {
        if (intent != null) {
            String fragmentName = intent.getStringExtra(ARG_FRAGMENT_NAME);
            Bundle args = intent.getParcelableExtra(ARG_FRAGMENT_ARGUMENTS);
            // An empty or missing name skips instantiation and yields null, which makes
            // placeFragment finish the activity.
            if (!StringUtils.emptyOrNull(fragmentName)) {
                Object fragment = Fragment.instantiate(this, fragmentName, args);
                if (fragment instanceof Fragment) {
                    return (Fragment) fragment;
                } else {
                    Timber.e("try to initialize fragment %s", fragment);
                    finish();
                }
            }
        }

        return null;
    }

    /**
     * The injector's component must be a CoreComponent; any other component type fails this cast
     * with a ClassCastException.
     */
    @Override
    protected void inject(Injector injector) {
        ((CoreComponent) injector.component()).inject(this);
    }

    public void setupEdgeToEdgeCompat() {
        // Below API 30 the soft input mode is set to resize the window for the keyboard; on newer
        // versions the mode is left as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Lets content draw behind the status and navigation bars; from here on the listener below
        // must keep the toolbar and fragment clear of them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        View decorView = getWindow().getDecorView();
        ViewGroup content = decorView.findViewById(android.R.id.content);
        // Looked up once when this method runs, so it must be called after setContentView;
        // otherwise the container is null and the listener fails on its first dispatch.
        ViewGroup fragmentContainer = content.findViewById(R.id.fragment_container);

        ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
            // -1 marks that the toolbar's own top padding has not been captured yet; keeping the
            // first value stops padding from growing on each insets dispatch. Example: 8 px
            // original padding and a 24 px status bar give 32 px every time, not 56 px on the
            // second pass.
            int originalToolbarPadding = -1;

            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(
                    @NonNull View v, @NonNull WindowInsetsCompat ins
            ) {
                Insets systemBars = ins.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets imeInsets = ins.getInsets(WindowInsetsCompat.Type.ime());

                View appBar = getAppBar();
                if (originalToolbarPadding < 0) {
                    originalToolbarPadding = appBar.getPaddingTop();
                }
                appBar.setPadding(
                        appBar.getPaddingLeft(),
                        originalToolbarPadding + systemBars.top,
                        appBar.getPaddingEnd(),
                        appBar.getPaddingBottom()
                );

                // The margin follows the navigation bar inset unless the keyboard is taller: with
                // a 48 px bar and no keyboard it is 48, with a 300 px keyboard it drops to 0.
                int bottomMargin = systemBars.bottom;
                if (imeInsets.bottom > systemBars.bottom) {
                    bottomMargin = 0;
                }

                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams)fragmentContainer.getLayoutParams();
                mlp.bottomMargin = bottomMargin;
                fragmentContainer.setLayoutParams(mlp);

                // Insets are returned unconsumed, so child views still receive them.
                return ins;
            }
        });
    }
}
