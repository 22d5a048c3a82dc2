package unnamed;

/**
 * Two-argument callback that unpacks a Throwable and a boxed position and forwards them to
 * notifyFontLoadFailed on its adapter.
 */
final class FontLoadErrorCallback extends ewq implements evx {
    FontLoadErrorCallback(FontListAdapter fontListAdapter) {
        super(2, fontListAdapter);
    }

    @Override
    public final String b() {
        return "onErrorLoadFontView";
    }

    @Override
    public final exj a() {
        return ewx.a(FontListAdapter.class);
    }

    @Override
    public final String c() {
        return "onErrorLoadFontView(Ljava/lang/Throwable;I)V";
    }

    @Override
    public Object a(Object error, Object position) {
        a((Throwable) error, ((Number) position).intValue());
        return esz.a;
    }

    public final void a(Throwable error, int position) {
        FontListAdapter.notifyFontLoadFailed((FontListAdapter) this.a_3, error, position);
    }
}
