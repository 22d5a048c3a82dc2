/*
 * Runs the editor's font tab against the app's database. The fonts table is renamed away so the
 * first load shows the error view, then renamed back so that a click on that view retries. After
 * the retry the test waits until each visible row has finished loading, then checks names and
 * download buttons against FontsTest.NAMES. Finally it checks that tapping a loaded font applies
 * it. Tapping a font that fails to load must instead offer a snackbar action that opens a market
 * page, leaving the sticker's typeface unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvofen.pictext.R;
import com.telvofen.pictext.common.data.source.db.PicTextDb;
import com.telvofen.pictext.editor.view.EditorActivity;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.IntStream;

@RunWith(RobolectricTestRunner.class)
public class FontPanelTest {
    @Test
    public void fontTabRetriesAfterAnErrorListsRowsAppliesALoadedFontAndOffersTheInstallerForAFailedOne() throws InterruptedException {
        // Without its table the first load fails.
        SupportSQLiteDatabase db = FontsTest.resolve(PicTextDb.class).getOpenHelper().getWritableDatabase();
        // Renaming keeps the rows, so renaming the table back restores the same data for the
        // retry.
        db.execSQL("ALTER TABLE fonts RENAME TO away");
        EditorActivity activity = Robolectric.buildActivity(EditorActivity.class).setup().get();
        TextStickerEditorFragment fragment = (TextStickerEditorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_sticker_editor);
        TextStyleView sticker = new TextStyleView(activity, null);
        ((StickerView) activity.findViewById(R.id.sticker_view)).addSticker(sticker);
        fragment.bindSticker(sticker);
        activity.findViewById(R.id.button_font_picker).performClick();
        View error = activity.findViewById(R.id.recyclerview_error);
        FontsTest.await(() -> error.getVisibility() == View.VISIBLE);

        db.execSQL("ALTER TABLE away RENAME TO fonts");
        error.performClick();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Every row shown leaves its loading state: Roboto with its typeface, the others with the download button.
        FontsTest.await(() -> list.getChildCount() > 2 && IntStream.range(0, list.getChildCount()).allMatch(i -> list.getChildAt(i)
                .findViewById(ResourceIds.Id.progress_bar_font_loading).getVisibility() == View.GONE));
        // Rows are compared by position: row i must show NAMES[i], and only the first row hides
        // its download button.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(FontsTest.NAMES[i], ((TextView) row.findViewById(ResourceIds.Id.text_view_font)).getText().toString());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row.findViewById(ResourceIds.Id.image_button_download_font).getVisibility());
        }

        // Starting from a different name makes the effect of the click visible.
        sticker.getTextStyle().setTypefaceName("Lato");
        list.getChildAt(0).performClick();
        assertEquals("Roboto", sticker.getTextStyle().getTypefaceName());
        // The third row's font does not load, so tapping it leaves the typeface as Roboto and
        // shows a snackbar instead.
        list.getChildAt(2).performClick();
        FontsTest.await(() -> activity.findViewById(R.id.snackbar_action) != null);
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals("market://details?id=com.google.android.gms", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals("Roboto", sticker.getTextStyle().getTypefaceName());
    }
}
