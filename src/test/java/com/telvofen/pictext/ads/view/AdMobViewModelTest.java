package com.telvofen.pictext.ads.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import timber.log.Timber;
import unnamed.AdListenerLogger;
import unnamed.AdMobDataSource;
import unnamed.AdMobRepository;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.Success;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdMobViewModelTest {
    private final List<String> logged = new ArrayList<>();

    @After
    public void uproot() {
        Timber.uprootAll();
    }

    @Test
    public void bannerLoadPostsSuccessAndFailureCodesAreLoggedByName() {
        Logger.plant(new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logged.add(message);
            }
        });
        AdMobViewModel viewModel = new AdMobViewModel(new AdMobRepository(new AdMobDataSource()), new PreferenceStore());

        viewModel.requestBannerAds(new AdView(RuntimeEnvironment.getApplication()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new Success<>(true), viewModel.getAdStatus().getValue());
        assertEquals(Arrays.asList("Admob - onAdLoaded"), logged);

        logged.clear();
        for (int code = 0; code <= 4; code++) {
            new AdListenerLogger().onAdFailedToLoad(code);
        }
        String prefix = "Admob - onAdFailedToLoad - ERROR_CODE_";
        assertEquals(Arrays.asList(prefix + "INTERNAL_ERROR", prefix + "INVALID_REQUEST", prefix + "NETWORK_ERROR",
                prefix + "NO_FILL"), logged);
    }
}
