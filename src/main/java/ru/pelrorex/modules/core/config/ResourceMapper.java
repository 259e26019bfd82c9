/*
 * Resolves a "type/name" string to a resource id in the app's own package via
 * Resources.getIdentifier. It returns 0 for null or empty input, malformed strings and unknown
 * resources.
 */
package ru.pelrorex.modules.core.config;

import android.content.Context;
import android.content.res.Resources;

import javax.inject.Inject;

import ru.pelrorex.modules.utils.text.StringUtils;

import timber.log.Timber;

/**
 * Преобразовывает строку вида "тип/имя" в ИД ресурса.
 * <p>
 * drawable/icon_article преобразуется в R.drawable.icon_article
 * <p>
 * Для ресурса, отсутствующего в приложении, возвращается 0.
 */
public class ResourceMapper {

    private static final String TAG = ResourceMapper.class.getSimpleName();
    private Context context;

    @Inject
    public ResourceMapper(Context context) {
        this.context = context;
    }

    public int mapResourceByName(String resourceString) {
        if (StringUtils.emptyOrNull(resourceString)) {
            return 0;
        }

        // Exactly two parts are required: "drawable/icon" passes, "icon" or "a/b/c" give 0, and
        // "drawable/" splits into one part because split drops trailing empty strings.
        String resourceParts[] = resourceString.split("/");
        if (resourceParts.length != 2) {
            Timber.tag(TAG).w("error map resource %s", resourceString);
            return 0;
        }

        String type = resourceParts[0];
        String name = resourceParts[1];

        if (StringUtils.emptyOrNull(type) || StringUtils.emptyOrNull(name)) {
            Timber.tag(TAG).w("error map resource name or type is empty");
            return 0;
        }

        Resources resources = context.getResources();
        return resources.getIdentifier(name, type, context.getPackageName());
    }
}
