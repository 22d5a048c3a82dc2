/*
 * Checks that the app's start fetches a config file served before the application is created.
 * @BeforeClass writes the XML defaults file and sets its path as the RemoteConfig file property,
 * so the fetch during start succeeds and its value becomes current.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppStartServedConfigTest {
    private static final String SERVED = "{\"max_version_code_optional_update\":5}";

    @BeforeClass
    public static void serveConfigFile() throws IOException {
        File file = File.createTempFile("remote-config", ".xml");
        file.deleteOnExit();
        Files.write(file.toPath(), ("<defaultsMap><entry><key>app_update_config</key><value>" + SERVED
                + "</value></entry></defaultsMap>").getBytes(StandardCharsets.UTF_8));
        // Set before any test runs, so the path is in place when Robolectric creates the
        // application for the test.
        System.setProperty(RemoteConfig.FILE_PROPERTY, file.getPath());
    }

    @AfterClass
    public static void stopServing() {
        System.clearProperty(RemoteConfig.FILE_PROPERTY);
    }

    @Test
    public void startFetchesAndActivatesTheServedConfig() {
        assertTrue(AppStartTest.logged("Firebase Fetch Succeeded"));
        assertEquals(SERVED, RemoteConfig.getInstance().getString("app_update_config"));
    }
}
