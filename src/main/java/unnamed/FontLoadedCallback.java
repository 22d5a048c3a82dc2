package unnamed;

import android.graphics.Typeface;

/**
 * Two-argument callback that unpacks a Typeface and a boxed position and forwards them to
 * notifyFontLoaded on the adapter given at construction.
 */
final class FontLoadedCallback extends ewq implements evx {
    FontLoadedCallback(FontListAdapter fontListAdapter) {
        super(2, fontListAdapter);
    }

    @Override
    public final String b() {
        return "onSuccessLoadFontView";
    }

    @Override
    public final exj a() {
        return ewx.a(FontListAdapter.class);
    }

    @Override
    public final String c() {
        return "onSuccessLoadFontView(Landroid/graphics/Typeface;I)V";
    }

    @Override
    public Object a(Object typeface, Object position) {
        a((Typeface) typeface, ((Number) position).intValue());
        return esz.a;
    }

    public final void a(Typeface typeface, int position) {
        FontListAdapter.notifyFontLoaded((FontListAdapter) this.a_3, typeface, position);
    }
}
