package unnamed;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Paged font list that loads each row's typeface on request and reports back with the row
 * position.
 */
public final class FontListAdapter extends aj {

    public static final Companion Companion = new Companion(null);

    // Fonts are the same item, and have the same content, when their names match ignoring case.
    private static final nb.c<FontEntity> DIFF_CALLBACK = new nb.c<FontEntity>() {
        @Override
        public boolean a(FontEntity oldItem, FontEntity newItem) {
            return eyd.a(oldItem.getName(), newItem.getName(), true);
        }

        @Override
        public boolean b(FontEntity oldItem, FontEntity newItem) {
            return eyd.a(oldItem.getName(), newItem.getName(), true);
        }
    };

    private final ewc<String, Integer, evx<? super Typeface, ? super Integer, esz>, evx<? super Throwable, ? super Integer, esz>, esz> requestLoadTypeface;
    private final evm<FontEntity, esz> clickListener;

    public FontListAdapter(ewc<? super String, ? super Integer, ? super evx<? super Typeface, ? super Integer, esz>, ? super evx<? super Throwable, ? super Integer, esz>, esz> requestLoadTypeface, evm<? super FontEntity, esz> clickListener) {
        super((nb.c) DIFF_CALLBACK);
        this.requestLoadTypeface = (ewc) requestLoadTypeface;
        this.clickListener = (evm) clickListener;
    }

    @Override
    public RecyclerView.w a(ViewGroup group, int viewType) {
        return (RecyclerView.w) createFontViewHolder(group, viewType);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        bindFontItem((FontViewHolder) holder, position);
    }

    public FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558446, parent, false);
        return new FontViewHolder(inflate);
    }

    /**
     * Rows with no item are skipped. A load starts when the typeface is missing and isFirstLoaded
     * is still true. The holder's callback can also start one for a name it supplies. Both report
     * to the same position.
     */
    public void bindFontItem(FontViewHolder holder, final int position) {
        FontEntity fontEntity = (FontEntity) a(position);
        if (fontEntity != null) {
            holder.bind(fontEntity, position, this.clickListener, (evm) new evm() {
                @Override
                public Object a(Object o) {
                    String typefaceName = (String) o;
                    requestLoadTypeface.a(typefaceName, position, new FontLoadedCallback(FontListAdapter.this), new FontLoadErrorCallback(FontListAdapter.this));
                    return esz.a;
                }
            });
            if (fontEntity.getTypeface() == null && fontEntity.isFirstLoaded()) {
                this.requestLoadTypeface.a(fontEntity.getName(), position, new FontLoadedCallback(this), new FontLoadErrorCallback(this));
            }
        }
    }

    public static final void notifyFontLoaded(FontListAdapter adapter, Typeface typeface, int position) {
        adapter.onFontLoaded(typeface, position);
    }

    public static final void notifyFontLoadFailed(FontListAdapter adapter, Throwable error, int position) {
        adapter.onFontLoadFailed(error, position);
    }

    /**
     * The typeface goes to whichever item is at the position captured when the load was requested.
     * The row is then passed to d.
     */
    private final void onFontLoaded(Typeface typeface, int position) {
        few.a("onSuccessLoadFontView " + position);
        FontEntity fontEntity = (FontEntity) a(position);
        if (fontEntity != null) {
            fontEntity.setTypeface(typeface);
        }
        d(position);
    }

    /**
     * Clearing isFirstLoaded stops later binds of this row from retrying the load automatically.
     * Throws NullPointerException when that position has no item.
     */
    private final void onFontLoadFailed(Throwable error, int position) {
        few.a("onErrorLoadFontView " + position);
        FontEntity fontEntity = (FontEntity) a(position);
        Boolean valueOf = fontEntity != null ? Boolean.valueOf(fontEntity.isFirstLoaded()) : null;
        if (valueOf == null) {
            throw new NullPointerException();
        }
        if (valueOf.booleanValue()) {
            FontEntity fontEntity2 = (FontEntity) a(position);
            if (fontEntity2 != null) {
                fontEntity2.setFirstLoaded(false);
            }
        }
        d(position);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(ewo marker) {
            this();
        }
    }
}
