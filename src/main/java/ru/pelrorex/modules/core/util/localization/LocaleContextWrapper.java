package ru.pelrorex.modules.core.util.localization;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

import ru.pelrorex.modules.utils.AndroidUtils;

public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    @SuppressLint("NewApi")
    public static LocaleContextWrapper wrap(Context context, Locale locale) {
        // Changes the Configuration object owned by the context's Resources in place; from Jelly
        // Bean MR1 on, the wrapper is built on a context created from it, whose resources use the
        // locale.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // On N and later, the LocaleList is set too, because resource lookup there reads the whole
        // list and not only the primary locale.
        if (AndroidUtils.isAtLeastApiVersion(Build.VERSION_CODES.N)) {
            configuration.setLocale(locale);
            configuration.setLocales(new LocaleList(locale));
            context = context.createConfigurationContext(configuration);
        } else if (AndroidUtils.isAtLeastApiVersion(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            configuration.setLocale(locale);
            context = context.createConfigurationContext(configuration);
        } else {
            // Before Jelly Bean there is no setLocale, so the field is written and
            // updateConfiguration is needed to make the resources use it.
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return new LocaleContextWrapper(context);
    }
}
