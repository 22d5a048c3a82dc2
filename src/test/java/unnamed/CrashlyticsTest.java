/*
 * Checks the Crashlytics kit's metadata and kit list, the enabled check, and the add-to-cart
 * event's type and JSON attributes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the checker needs only a context, not the app's start
public class CrashlyticsTest {

    @Test
    public void kitAnswersWithItsVersionIdentifierAndThreeKitsInOrder() {
        CrashlyticsKit kit = new CrashlyticsKit();
        assertEquals("2.9.9.32", kit.getVersion());
        assertEquals("com.crashlytics.sdk.android:crashlytics", kit.getIdentifier());
        // The kits must come back in the order answers, beta, core, and the clear call below must
        // fail because the returned collection is read-only.
        assertEquals(Arrays.asList(kit.answers, kit.beta, kit.core), new ArrayList<>(kit.getKits()));
        assertNull(kit.doInBackground());
        try {
            kit.getKits().clear();
            throw new AssertionError("the kits can be changed");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void checkerAnswersThatCollectionIsEnabled() {
        Context context = RuntimeEnvironment.getApplication();
        // Even with the plain Application as context, the checker answers true.
        assertTrue(new CrashlyticsEnabledChecker().isCrashlyticsEnabled(context));
    }

    @Test
    public void addToCartEventHasItsTypeAndJsonAttributes() {
        AddToCartEvent event = new AddToCartEvent();
        assertEquals("addToCart", event.getPredefinedType());
        event.attributes = new JsonAttributes();
        event.attributes.data = new LinkedHashMap<>();
        // 2.5 times MICROS_PER_UNIT gives 2500000, so that constant is one million and prices are
        // stored as whole micro-units.
        event.attributes.data.put("itemPrice", BigDecimal.valueOf(2.5).multiply(AddToCartEvent.MICROS_PER_UNIT).longValue());
        assertEquals("{\"itemPrice\":2500000}", event.attributes.toString());
        event.attributes.data.put("currency", "EUR");
        // Attributes serialise in insertion order, so currency follows itemPrice in the JSON text.
        assertEquals("{\"itemPrice\":2500000,\"currency\":\"EUR\"}", event.attributes.toString());
    }
}
