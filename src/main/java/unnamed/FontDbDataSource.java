/*
 * Wraps FontDao behind coroutine-style signatures, but each method runs its DAO call directly and
 * returns its result without suspending. loadFontPagedList turns the DAO's DataSource.Factory into
 * LiveData of PagedList using the caller's config. insertFonts maps plain names to FontEntity rows
 * and inserts them in one batch.
 */
package unnamed;

import android.arch.lifecycle.LiveData;
import android.arch.paging.DataSource;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

public final class FontDbDataSource {
    private final FontDao fontDao;

    public FontDbDataSource(FontDao fontDao) {
        this.fontDao = fontDao;
    }

    public final Object getFontCount(Continuation<? super Integer> completion) {
        return Boxing.boxInt(this.fontDao.countFonts());
    }

    public final Object loadFontPagedList(PagedList.Config config, Continuation<? super LiveData<PagedList<FontEntity>>> completion) {
        DataSource.Factory factory = this.fontDao.createFontSourceFactory();

        // The built LiveData creates its PagedList only once it becomes active, and pages are then
        // loaded as the list is read.
        LiveData<PagedList<FontEntity>> result = new LivePagedListBuilder<>(factory, config).build();
        return result;
    }

    public final Object insertFonts(List<String> names, Continuation<? super Unit> completion) {
        ArrayList<FontEntity> fonts = new ArrayList<>();
        // An empty names list still calls insertFonts, with an empty batch.
        for (String name : names) {
            fonts.add(new FontEntity(name, null, false, 6, null));
        }

        this.fontDao.insertFonts(fonts);
        return Unit.INSTANCE;
    }

    public final Object clearFonts(Continuation<? super Unit> completion) {
        this.fontDao.clearFonts();
        return Unit.INSTANCE;
    }
}
