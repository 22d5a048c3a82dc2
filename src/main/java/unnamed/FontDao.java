package unnamed;

import android.arch.paging.DataSource;

import java.util.List;

/**
 * Font storage accessed by FontDbDataSource. Paged sources use Integer positions as keys.
 */
public interface FontDao {

    DataSource.Factory<Integer, FontEntity> createFontSourceFactory();

    void insertFonts(List<FontEntity> fonts);

    int countFonts();

    void clearFonts();
}
