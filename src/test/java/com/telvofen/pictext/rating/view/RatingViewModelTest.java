package com.telvofen.pictext.rating.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.PreferenceStore;
import unnamed.RatingFirebaseEventDataSource;
import unnamed.RatingRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingViewModelTest {
    @Test
    public void aSubmittedRatingIsLoggedAsOneAnalyticsEventWithItsValues() throws Exception {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
        int logged = analytics.getLoggedEventNames().size();
        RatingViewModel viewModel = new RatingViewModel(new RatingRepository(new RatingFirebaseEventDataSource(analytics)), new PreferenceStore());

        AtomicBoolean submitted = new AtomicBoolean();
        viewModel.submitRating(4, false, "More fonts", () -> {
            submitted.set(true);
            return Unit.INSTANCE;
        }, error -> Unit.INSTANCE);
        long deadline = System.currentTimeMillis() + 5000;
        while (!submitted.get() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }

        List<String> names = analytics.getLoggedEventNames();
        assertEquals(Collections.singletonList("app_rating"), names.subList(logged, names.size()));
        Bundle params = analytics.getLoggedEventParams().get(logged);
        assertEquals(Arrays.asList(4, false, "More fonts"),
                Arrays.asList(params.getInt("rating"), params.getBoolean("allow_contact"), params.getString("feedback")));
    }
}
