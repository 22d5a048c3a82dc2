/*
 * Drives the font view model under Robolectric, using the database and view model taken from the
 * dependency container. It checks that the font list is paged from the bundled names and is
 * rebuilt after a row is deleted. It checks that a typeface load which cancels a list load leaves
 * no state behind, and that a late row error after a list refresh leaves the old row unchanged.
 * Results arrive from background work posted back to the main thread, so loadFontList and names
 * poll with await. setUp must have resolved db and viewModel before any test runs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.LiveData;
import android.arch.paging.PagedList;
import android.widget.FrameLayout;

import com.telvofen.pictext.common.data.source.db.PicTextDb;
import com.telvofen.pictext.font.view.FontViewModel;

import kotlin.jvm.internal.Reflection;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    static final String[] NAMES = {"Roboto", "Lato", "Lobster", "Oswald", "Pacifico"};
    /**
     * Pages of two, an initial load of two and no prefetch; the first test relies on row 4 still
     * being a null placeholder right after the first load.
     */
    final PagedList.Config config = new PagedList.Config.Builder().setPageSize(2).setInitialLoadSizeHint(2).setPrefetchDistance(0).build();
    PicTextDb db;
    FontViewModel viewModel;

    /**
     * Polls up to 500 times, 10 ms apart, draining the main looper each time, so it waits about
     * five seconds. It asserts at the end, so a timeout fails the test instead of returning.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    static <T> T resolve(Class<T> type) {
        // Asks the container's instance registry for the Kotlin class of type, with no parameters;
        // the cast to T is unchecked.
        return (T) DiStarter.getContainer().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(type), null, Parameters.emptyParameters()));
    }

    @Before
    public void setUp() {
        db = resolve(PicTextDb.class);
        viewModel = resolve(FontViewModel.class);
    }

    @SuppressWarnings("unchecked")
    PagedList<FontEntity> loadFontList() throws InterruptedException {
        // Clearing the state first makes the await below wait for this call's result rather than
        // an earlier one.
        viewModel.getFontListState().setValue(null);
        viewModel.getFontList(config);
        await(() -> viewModel.getFontListState().getValue() != null);
        // A non-null state is cast to Success, so any other state makes this line throw.
        LiveData<PagedList<FontEntity>> data = ((Success<LiveData<PagedList<FontEntity>>>) viewModel.getFontListState().getValue()).getData();
        // A no-op observer keeps the LiveData active, because a paged LiveData only computes its
        // list while it is observed.
        data.observeForever(list -> { });
        await(() -> data.getValue() != null);
        return data.getValue();
    }

    static String[] names(PagedList<FontEntity> list) throws InterruptedException {
        for (int i = 0; i < list.size(); i++) {
            // get on a PagedList asks for the pages around that index, so touching every row
            // requests the missing pages; the await then waits until no placeholder is left.
            list.get(i);
        }
        await(() -> list.stream().allMatch(entity -> entity != null));
        return list.stream().map(FontEntity::getName).toArray(String[]::new);
    }

    @Test
    public void fontListComesFromTheBundledNamesAndIsRebuiltWhenARowIsMissing() throws InterruptedException {
        PagedList<FontEntity> list = loadFontList();
        assertEquals(5, list.size());
        // Row 4 is still a placeholder because only the initial pages have loaded.
        assertEquals(null, list.get(4));
        assertArrayEquals(NAMES, names(list));

        // Removes one row directly through SQLite; the next load must still give all five names in
        // order.
        db.getOpenHelper().getWritableDatabase().delete("fonts", "name = ?", new Object[]{"Lato"});
        assertArrayEquals(NAMES, names(loadFontList()));
    }

    @Test
    public void aListLoadCancelledByATypefaceLoadIsNoError() throws InterruptedException {
        // Drains earlier main-thread work, so the single task run below is the launch from
        // getFontList.
        ShadowLooper.idleMainLooper();
        viewModel.getFontList(config);
        // Only the launch runs: the list load now waits on the background dispatcher.
        ShadowLooper.shadowMainLooper().runOneTask();
        viewModel.getTypeFace("Roboto", typeface -> Unit.INSTANCE, error -> Unit.INSTANCE);
        // Gives the background work about a second without asserting; the list state must still be
        // null afterwards.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNull(viewModel.getFontListState().getValue());
    }

    @Test
    public void aRowWhoseLoadFailsAfterTheListWasRefreshedIsLeftAlone() throws InterruptedException {
        // Collects the error callback that the adapter hands to the loader for each row, so the
        // test can fire one later by hand.
        List<Function2<? super Throwable, ? super Integer, Unit>> onErrors = new ArrayList<>();
        FontListAdapter adapter = new FontListAdapter((name, position, onSuccess, onError) -> {
            onErrors.add(onError);
            return Unit.INSTANCE;
        }, font -> Unit.INSTANCE);
        PagedList<FontEntity> list = loadFontList();
        names(list);
        adapter.submitList(list);
        // Binding position 3 asks the loader for that row, which adds its error callback to
        // onErrors.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0), 3);
        // The refreshed list has not loaded row 3 yet when its load fails.
        adapter.submitList(loadFontList());
        // Fails the row 3 load only after the newer list was submitted; the old list's row must
        // keep its first-loaded flag.
        onErrors.get(0).invoke(new Exception(), 3);
        assertEquals(true, list.get(3).isFirstLoaded());
    }
}
