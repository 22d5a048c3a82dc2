package unnamed;

import android.graphics.Typeface;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row of the fonts table: the family name. The typeface and whether its first load is still to
 * come are kept by the font list only.
 */
public final class FontEntity {
    private final String name;
    private Typeface typeface;
    private boolean isFirstLoaded;

    // Falls back to default values for the parameters flagged in mask: no typeface, first load to come
    public FontEntity(String name, Typeface typeface, boolean isFirstLoaded, int mask, DefaultConstructorMarker marker) {
        this.name = name;
        this.typeface = (mask & 2) != 0 ? null : typeface;
        this.isFirstLoaded = (mask & 4) != 0 || isFirstLoaded;
    }

    public String getName() {
        return this.name;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public boolean isFirstLoaded() {
        return this.isFirstLoaded;
    }

    public void setFirstLoaded(boolean firstLoaded) {
        this.isFirstLoaded = firstLoaded;
    }
}
