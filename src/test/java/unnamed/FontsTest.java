package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.paging.PagedList;
import android.arch.persistence.room.Room;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvofen.pictext.common.data.source.db.PicTextDb;
import com.telvofen.pictext.font.view.FontViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FontsTest {
    static final String[] NAMES = {"Roboto", "Lato", "Lobster", "Oswald", "Pacifico"};
    final PagedList.Config config = new PagedList.Config.Builder().setPageSize(2).setInitialLoadSizeHint(2).setPrefetchDistance(0).build();
    PicTextDb db;
    FontViewModel viewModel;

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    // Built as the app module's providers build them.
    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        db = Room.databaseBuilder(context, PicTextDb.class, "pictext.db").build();
        FontRepository repository = new FontRepository(new FontLocalDataSource(context), new FontLoader2(context), new FontRepository2(db.getFontDao()));
        viewModel = new FontViewModel(repository, new PreferenceStore());
    }

    @SuppressWarnings("unchecked")
    PagedList<FontEntity> loadFontList() throws InterruptedException {
        viewModel.getFontListState().setValue(null);
        viewModel.getFontList(config);
        await(() -> viewModel.getFontListState().getValue() != null);
        LiveData<PagedList<FontEntity>> data = ((Success<LiveData<PagedList<FontEntity>>>) viewModel.getFontListState().getValue()).getData();
        data.observeForever(list -> { });
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    static String[] names(PagedList<FontEntity> list) throws InterruptedException {
        for (int i = 0; i < list.size(); i++) {
            list.get(i);
        }
        await(() -> list.stream().allMatch(entity -> entity != null));
        return list.stream().map(FontEntity::getName).toArray(String[]::new);
    }

    @Test
    public void fontListComesFromTheBundledNamesAndIsRebuiltWhenARowIsMissing() throws InterruptedException {
        PagedList<FontEntity> list = loadFontList();
        assertEquals(5, list.size());
        assertEquals(null, list.get(4));
        assertArrayEquals(NAMES, names(list));

        db.getOpenHelper().getWritableDatabase().delete("fonts", "name = ?", new Object[]{"Lato"});
        assertArrayEquals(NAMES, names(loadFontList()));
    }

    static Unit add(List<Object> results, Object result) {
        results.add(result);
        return Unit.INSTANCE;
    }

    @Test
    public void typefaceComesFromTheBundledFontOrReachesTheErrorCallback() throws InterruptedException {
        List<Object> results = new ArrayList<>();
        viewModel.getTypeFace("Roboto", 3, (typeface, index) -> add(results, index), (error, index) -> add(results, error));
        await(() -> results.size() == 1);
        assertEquals(3, results.get(0));

        viewModel.getTypeFace("Lobster", 4, (typeface, index) -> add(results, typeface), (error, index) -> add(results, index));
        await(() -> results.size() == 2);
        assertEquals(4, results.get(1));
    }

    @Test
    public void pagedAdapterBindsRowsThatLoadTheirTypefaces() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        List<Object> clicked = new ArrayList<>();
        // As TextOptionsViewHolder joins them: each row asks the view model for its typeface.
        FontListAdapter adapter = new FontListAdapter((name, position, onSuccess, onError) -> {
            viewModel.getTypeFace(name, position, new TypefaceCallbackAdapter(onSuccess), new ErrorCallbackAdapter(onError));
            return Unit.INSTANCE;
        }, font -> add(clicked, font.getName()));
        recyclerView.setAdapter(adapter);
        activity.setContentView(recyclerView);
        adapter.submitList(loadFontList());
        // Every row leaves its loading state: a typeface, or the download button.
        await(() -> recyclerView.getChildCount() == 5 && IntStream.range(0, 5).allMatch(i -> recyclerView.getChildAt(i)
                .findViewById(ResourceIds.Id.progress_bar_font_loading).getVisibility() == View.GONE));

        View row = recyclerView.getChildAt(2);
        assertEquals("2", ((TextView) row.findViewById(ResourceIds.Id.text_view_number)).getText().toString());
        assertEquals("Lobster", ((TextView) row.findViewById(ResourceIds.Id.text_view_font)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(ResourceIds.Id.image_button_download_font).getVisibility());
        assertEquals(View.GONE, recyclerView.getChildAt(0).findViewById(ResourceIds.Id.image_button_download_font).getVisibility());
        recyclerView.getChildAt(0).performClick();
        assertEquals("Roboto", clicked.get(0));
    }
}
