/*
 * Checks how AdListenerLogger reports failed ad loads. A Timber tree planted through Logger
 * records each logged message, and @After uproots all trees so the recording tree does not reach
 * later tests.
 */
package com.telvofen.pictext.ads.view;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import timber.log.Timber;
import unnamed.AdListenerLogger;
import unnamed.Logger;

@RunWith(RobolectricTestRunner.class)
public class AdMobViewModelTest {
    private final List<String> logged = new ArrayList<>();

    @After
    public void uproot() {
        Timber.uprootAll();
    }

    @Test
    public void failureCodesZeroToThreeAreLoggedByNameOthersNot() {
        Logger.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        // Codes 0 to 3 each log a named error and code 4 must add nothing, so the list holds
        // exactly four messages in code order.
        for (int code = 0; code <= 4; code++) {
            new AdListenerLogger().onAdFailedToLoad(code);
        }
        String prefix = "Admob - onAdFailedToLoad - ERROR_CODE_";
        assertEquals(Arrays.asList(prefix + "INTERNAL_ERROR", prefix + "INVALID_REQUEST", prefix + "NETWORK_ERROR",
                prefix + "NO_FILL"), logged);
    }
}
