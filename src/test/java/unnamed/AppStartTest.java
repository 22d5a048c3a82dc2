/*
 * Checks what the application does on start under Robolectric. The manifest's PictextApplication
 * is created, and the dependency container holds the context and the app module's definitions.
 * Night mode is set, and the remote config fetch fails because no file is served. logged searches
 * every captured log line for an exact message and is shared with other tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

import kotlin.jvm.internal.Reflection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import kotlin.jvm.JvmClassMappingKt;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(item -> message.equals(item.msg));
    }

    @Test
    public void startRegistersTheAppModuleSetsNightModeAndLogsTheFailedFetch() {
        Application application = RuntimeEnvironment.getApplication();
        assertEquals("com.telvofen.pictext.PictextApplication", application.getClass().getName());
        InstanceRegistry registry = DiStarter.getContainer().getInstanceRegistry();
        // A Context request resolves to the application object itself.
        assertSame(application, registry.resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, Parameters.emptyParameters())));
        // Context and the 25 definitions of the app module
        assertEquals(26, registry.definitions.size());
        // Each definition must resolve to an instance of its type. Resolving twice returns the
        // same object for Single definitions and a different one for every other kind.
        for (InstanceDefinition<?> definition : registry.definitions) {
            InstanceRequest request = new InstanceRequest(definition.name, definition.type, null, Parameters.emptyParameters());
            Object first = registry.resolve(request);
            assertTrue(definition.type.toString(), JvmClassMappingKt.getJavaClass(definition.type).isInstance(first));
            assertEquals(definition.type.toString(), definition.kind == DefinitionKind.Single, first == registry.resolve(request));
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // No served file: the fetch fails and the defaults from the XML resource stay current.
        assertTrue(logged("Firebase Fetch Failed"));
        assertTrue(RemoteConfig.getInstance().getString("app_update_config").startsWith("{\"max_version_code_force_update\":0,"));
    }
}
