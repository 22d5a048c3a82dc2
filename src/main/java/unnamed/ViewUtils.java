/*
 * Static helpers that show, hide and test a view's visibility; hide uses GONE, so the view takes
 * no layout space, and isHidden is true for INVISIBLE as well as for GONE.
 */
package unnamed;

import android.view.View;

/**
 * Visibility helpers: hidden views are gone from the layout.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    public static boolean isHidden(View view) {
        return view.getVisibility() != View.VISIBLE;
    }
}
