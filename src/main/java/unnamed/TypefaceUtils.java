package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

/**
 * The typefaces bundled with the app, found by their resource name in res/font.
 */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    /**
     * Null when no bundled font has that name.
     */
    public static Typeface createTypeface(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "font", context.getPackageName());
        return id == 0 ? null : ResourcesCompat.getFont(context, id);
    }
}
