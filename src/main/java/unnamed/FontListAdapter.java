/*
 * Shows font entries in a paged RecyclerView list and loads each row's typeface through a function
 * the caller supplies. Binding a row gives its FontViewHolder the click listener and a function
 * that requests a load by name. Binding may also request a load itself the first time a row is
 * shown. Each request carries the row position and two callback objects, and these route the
 * outcome back to onFontLoaded or onFontLoadFailed through the static notify methods. Results are
 * stored on the FontEntity and the row is redrawn with notifyItemChanged, so the position captured
 * at bind time is the key shared by a request and its result.
 */
package unnamed;

import android.arch.paging.PagedListAdapter;
import android.graphics.Typeface;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telvofen.pictext.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class FontListAdapter extends PagedListAdapter<FontEntity, RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    // Fonts are the same item, and have the same content, when their names match ignoring case.
    private static final DiffUtil.ItemCallback<FontEntity> DIFF_CALLBACK = new DiffUtil.ItemCallback<FontEntity>() {
        @Override
        public boolean areItemsTheSame(FontEntity oldItem, FontEntity newItem) {
            return StringsKt.equals(oldItem.getName(), newItem.getName(), true);
        }

        @Override
        public boolean areContentsTheSame(FontEntity oldItem, FontEntity newItem) {
            return StringsKt.equals(oldItem.getName(), newItem.getName(), true);
        }
    };

    /**
     * Called with a typeface name, a row position, a success callback taking the Typeface and
     * position, and an error callback taking the Throwable and position. The adapter does no
     * loading of its own.
     */
    private final Function4<String, Integer, Function2<? super Typeface, ? super Integer, Unit>, Function2<? super Throwable, ? super Integer, Unit>, Unit> requestLoadTypeface;
    private final Function1<FontEntity, Unit> clickListener;

    public FontListAdapter(Function4<? super String, ? super Integer, ? super Function2<? super Typeface, ? super Integer, Unit>, ? super Function2<? super Throwable, ? super Integer, Unit>, Unit> requestLoadTypeface, Function1<? super FontEntity, Unit> clickListener) {
        // DIFF_CALLBACK lets PagedListAdapter match rows across list updates by font name,
        // ignoring case.
        super(DIFF_CALLBACK);
        this.requestLoadTypeface = (Function4) requestLoadTypeface;
        this.clickListener = (Function1) clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return createFontViewHolder(group, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createFontViewHolder is the only place this adapter creates
        // holders.
        bindFontItem((FontViewHolder) holder, position);
    }

    public FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params and leaves
        // attaching it to RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font, parent, false);
        return new FontViewHolder(inflate);
    }

    public void bindFontItem(FontViewHolder holder, final int position) {
        FontEntity fontEntity = getItem(position);
        // getItem returns null for a position whose page is not loaded yet, and such a row is left
        // unbound.
        if (fontEntity != null) {
            holder.bind(fontEntity, position, this.clickListener, new Function1() {
                @Override
                public Object invoke(Object o) {
                    String typefaceName = (String) o;
                    requestLoadTypeface.invoke(typefaceName, position, new FontLoadedCallback(FontListAdapter.this), new FontLoadErrorCallback(FontListAdapter.this));
                    return Unit.INSTANCE;
                }
            });
            // Example: row 3 is bound with no typeface and isFirstLoaded true, so a load is
            // requested. If the load fails, the flag is cleared and the rebind from
            // notifyItemChanged(3) skips this branch. If it succeeds, the typeface is set and the
            // rebind skips it too.
            if (fontEntity.getTypeface() == null && fontEntity.isFirstLoaded()) {
                this.requestLoadTypeface.invoke(fontEntity.getName(), position, new FontLoadedCallback(this), new FontLoadErrorCallback(this));
            }
        }
    }

    /**
     * These two static methods give the callback classes access to the private result handlers
     * below.
     */
    public static final void notifyFontLoaded(FontListAdapter adapter, Typeface typeface, int position) {
        adapter.onFontLoaded(typeface, position);
    }

    public static final void notifyFontLoadFailed(FontListAdapter adapter, Throwable error, int position) {
        adapter.onFontLoadFailed(error, position);
    }

    /**
     * The typeface goes to whichever item is at the position captured when the load was requested.
     * The row is then passed to notifyItemChanged.
     */
    private final void onFontLoaded(Typeface typeface, int position) {
        Logger.log("onSuccessLoadFontView " + position);
        FontEntity fontEntity = getItem(position);
        if (fontEntity != null) {
            fontEntity.setTypeface(typeface);
        }
        // This runs even when no item is found at the position, so the row is redrawn in either
        // case.
        notifyItemChanged(position);
    }

    /**
     * Clearing isFirstLoaded stops later binds of this row from retrying the load automatically.
     * A position that no longer holds an item (the list was refreshed meanwhile) is left alone.
     */
    private final void onFontLoadFailed(Throwable error, int position) {
        Logger.log("onErrorLoadFontView " + position);
        FontEntity fontEntity = getItem(position);
        Boolean valueOf = fontEntity != null ? Boolean.valueOf(fontEntity.isFirstLoaded()) : null;
        if (valueOf == null) {
            return;
        }
        if (valueOf.booleanValue()) {
            FontEntity fontEntity2 = getItem(position);
            if (fontEntity2 != null) {
                fontEntity2.setFirstLoaded(false);
            }
        }
        // The row is notified whether or not the flag was already false, so it redraws after any
        // failed load that found an item.
        notifyItemChanged(position);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
