package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.telvofen.pictext.update.view.AppUpdateViewModel;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpdateDialogHelperTest {
    private final List<Object> results = new ArrayList<>();

    @After
    public void stopServing() {
        System.clearProperty(RemoteConfig.FILE_PROPERTY);
    }

    @Test
    public void decidesForceOptionalOnceWithinItsIntervalOrNone() throws Exception {
        // The installed version code is 1 (the manifest's).
        AppUpdateViewModel viewModel = newViewModel();

        assertEquals("force", decide(viewModel, 1, 2));
        assertEquals("optional", decide(viewModel, 0, 1));
        Function1<Object, Unit> collect = result -> {
            results.add(result);
            return UnitValue.INSTANCE;
        };
        viewModel.checkLastOptionalUpdateShownExpired(collect, collect);
        await(() -> results.size() == 1);
        viewModel.updateLastOptionalUpdateShown(() -> collect.invoke("recorded"), collect);
        await(() -> results.size() == 2);
        viewModel.checkLastOptionalUpdateShownExpired(collect, collect);
        await(() -> results.size() == 3);
        assertEquals(List.of(true, "recorded", false), results);
        assertEquals("none", decide(viewModel, 0, 0));
    }

    /** The view model as the app module builds it (the container starts once the whole app compiles). */
    static AppUpdateViewModel newViewModel() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("pictext.pref", 0);
        return new AppUpdateViewModel(new AppUpdateRepository(new AppUpdateRemoteConfigSource(
                new RemoteConfigClientBuilder().configure().build(), JsonSerializer.getInstance()),
                new AppUpdatePrefDataSource(preferences)), new PreferenceStore());
    }

    /** Serves a config as the app's remote config fetch does and returns the helper's decision. */
    private static String decide(AppUpdateViewModel viewModel, long maxForce, long maxOptional) throws Exception {
        File file = File.createTempFile("remote-config", ".xml");
        file.deleteOnExit();
        String json = "{\"max_version_code_force_update\":" + maxForce + ",\"max_version_code_optional_update\":"
                + maxOptional + ",\"interval_show_optional_update\":3600}";
        Files.write(file.toPath(), ("<defaultsMap><entry><key>app_update_config</key><value>" + json
                + "</value></entry></defaultsMap>").getBytes(StandardCharsets.UTF_8));
        System.setProperty(RemoteConfig.FILE_PROPERTY, file.getPath());
        RemoteConfig.getInstance().fetch(0L);
        RemoteConfig.getInstance().activateFetched();

        viewModel.getUiState().setValue(null);
        viewModel.fetchAppUpdateConfig();
        await(() -> viewModel.getUiState().getValue() != null);
        String[] decision = {"none"};
        AppUpdateConfig config = (AppUpdateConfig) ((Success) viewModel.getUiState().getValue()).getData();
        AppUpdateDialogHelper.showUpdateDialog(RuntimeEnvironment.getApplication(), config,
                () -> { decision[0] = "force"; return UnitValue.INSTANCE; },
                () -> { decision[0] = "optional"; return UnitValue.INSTANCE; });
        return decision[0];
    }

    /** Runs the main looper until the background work has handed its result back. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
