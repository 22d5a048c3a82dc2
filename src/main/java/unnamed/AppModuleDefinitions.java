/*
 * Fills a ModuleSpec with the application's definitions. For each type, define creates a provider
 * function, picks a DefinitionKind, wraps both in an InstanceDefinition and appends it to the
 * spec's definition collection. The five view models get kind Factory; the database, preferences,
 * analytics, data sources and repositories get kind Single. Providers that need the ModuleSpec are
 * created with it and resolve their dependencies from its context's registry only when invoked,
 * not while define runs; the five that need nothing from it are shared static instances. invoke
 * adapts define to the untyped Function1 that AppModule hands to ModuleDsl.
 */
package unnamed;

import android.content.SharedPreferences;

import com.telvofen.pictext.ads.view.AdMobViewModel;
import com.telvofen.pictext.common.data.source.db.PicTextDb;
import com.telvofen.pictext.font.view.FontViewModel;
import com.telvofen.pictext.image.view.ImageViewModel;
import com.telvofen.pictext.rating.view.RatingViewModel;
import com.telvofen.pictext.update.view.AppUpdateViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Raw Function1, so the DSL can call it with the ModuleSpec as a plain Object; the typed work
 * happens in define.
 */
final class AppModuleDefinitions extends Lambda implements Function1 {
    /**
     * Shared instance, passed to ModuleDsl.moduleWithDefaults by AppModule.
     */
    public static final AppModuleDefinitions instance = new AppModuleDefinitions();

    AppModuleDefinitions() {
        // Arity 1: the lambda takes the ModuleSpec receiver as its one argument.
        super(1);
    }

    /**
     * Adds 25 definitions to receiver.getDefinitions(), 20 with kind Single and 5 with kind
     * Factory; it reads nothing back from the spec.
     */
    public final void define(ModuleSpec receiver) {
        // A null receiver throws here, before any definition is added, so the spec is not left
        // partly filled by such a call.
        Intrinsics.checkNotNullParameter(receiver, "receiver$0");
        //database
        Function1 picTextDbProvider = new PicTextDbProvider(receiver);
        DefinitionKind picTextDbKind = DefinitionKind.Single;
        // Every InstanceDefinition below uses the same argument layout: a name string, the Kotlin
        // class, two nulls, the kind, two false flags, a null, the provider, then 140 and null.
        // Only the class, the kind and the provider change from entry to entry.
        InstanceDefinition picTextDbDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(PicTextDb.class), null, null, picTextDbKind, false, false, null, picTextDbProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(picTextDbDefinition);

        // PreferenceStore needs nothing from the registry, so the static SettingsProvider instance
        // is used.
        Function1 preferenceStoreProvider = SettingsProvider.instance;
        // Every view model registered below resolves PreferenceStore as its second constructor
        // argument.
        DefinitionKind preferenceStoreKind = DefinitionKind.Single;
        InstanceDefinition preferenceStoreDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, null, preferenceStoreKind, false, false, null, preferenceStoreProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(preferenceStoreDefinition);

        // AdMobDataSource also has no dependencies and uses the static AdConfigProvider instance.
        Function1 adMobDataSourceProvider = AdConfigProvider.instance;
        DefinitionKind adMobDataSourceKind = DefinitionKind.Single;
        InstanceDefinition adMobDataSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AdMobDataSource.class), null, null, adMobDataSourceKind, false, false, null, adMobDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(adMobDataSourceDefinition);

        // AdMobRepository resolves the AdMobDataSource registered just above when it is built.
        Function1 adMobRepositoryProvider = new AdMobProvider(receiver);
        DefinitionKind adMobRepositoryKind = DefinitionKind.Single;
        InstanceDefinition adMobRepositoryDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AdMobRepository.class), null, null, adMobRepositoryKind, false, false, null, adMobRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(adMobRepositoryDefinition);

        Function1 adMobViewModelProvider = new AdMobViewModelProvider(receiver);
        // View models use kind Factory, unlike the repositories and data sources they resolve.
        DefinitionKind adMobViewModelKind = DefinitionKind.Factory;
        InstanceDefinition adMobViewModelDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AdMobViewModel.class), null, null, adMobViewModelKind, false, false, null, adMobViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(adMobViewModelDefinition);

        // FontDao is obtained from the PicTextDb definition through its getFontDao accessor, not
        // constructed.
        Function1 fontDaoProvider = new PicTextDaoProvider(receiver);
        DefinitionKind fontDaoKind = DefinitionKind.Single;
        InstanceDefinition fontDaoDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FontDao.class), null, null, fontDaoKind, false, false, null, fontDaoProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontDaoDefinition);

        // The chain beneath this provider runs FontDbDataSource, FontDao, PicTextDb, and finally
        // the Android context.
        Function1 fontDbDataSourceProvider = new DatabaseRepositoryProvider(receiver);
        DefinitionKind fontDbDataSourceKind = DefinitionKind.Single;
        InstanceDefinition fontDbDataSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FontDbDataSource.class), null, null, fontDbDataSourceKind, false, false, null, fontDbDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontDbDataSourceDefinition);

        // FontLocalDataSource and FontCloudDataSource resolve Context from the registry, and this module
        // registers no Context definition itself.
        Function1 fontLocalDataSourceProvider = new ContextStoreProvider(receiver);
        DefinitionKind fontLocalDataSourceKind = DefinitionKind.Single;
        InstanceDefinition fontLocalDataSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FontLocalDataSource.class), null, null, fontLocalDataSourceKind, false, false, null, fontLocalDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontLocalDataSourceDefinition);

        // Both context-based font sources look Context up in the registry, whereas the database,
        // analytics and SharedPreferences providers read the Android context from the ModuleSpec
        // directly.
        Function1 fontCloudDataSourceProvider = new ContextCacheProvider(receiver);
        DefinitionKind fontCloudDataSourceKind = DefinitionKind.Single;
        InstanceDefinition fontCloudDataSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FontCloudDataSource.class), null, null, fontCloudDataSourceKind, false, false, null, fontCloudDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontCloudDataSourceDefinition);

        // FontRepository combines FontLocalDataSource, FontCloudDataSource and FontDbDataSource, all
        // registered above as Singles.
        Function1 fontRepositoryProvider = new FontRepositoryProvider(receiver);
        DefinitionKind fontRepositoryKind = DefinitionKind.Single;
        InstanceDefinition fontRepositoryDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FontRepository.class), null, null, fontRepositoryKind, false, false, null, fontRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontRepositoryDefinition);

        Function1 fontViewModelProvider = new FontViewModelProvider(receiver);
        // FontViewModel resolves FontRepository and PreferenceStore, so building one may pull in
        // the whole font chain.
        DefinitionKind fontViewModelKind = DefinitionKind.Factory;
        InstanceDefinition fontViewModelDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FontViewModel.class), null, null, fontViewModelKind, false, false, null, fontViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontViewModelDefinition);

        // ImageFileManager is built with no arguments, so the static ImageFileManagerProvider
        // instance serves.
        Function1 imageFileManagerProvider = ImageFileManagerProvider.instance;
        DefinitionKind imageFileManagerKind = DefinitionKind.Single;
        InstanceDefinition imageFileManagerDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(ImageFileManager.class), null, null, imageFileManagerKind, false, false, null, imageFileManagerProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(imageFileManagerDefinition);

        // ImageStorageRepository wraps the ImageFileManager registered just above.
        Function1 imageStorageRepositoryProvider = new ImageRepositoryProvider(receiver);
        DefinitionKind imageStorageRepositoryKind = DefinitionKind.Single;
        InstanceDefinition imageStorageRepositoryDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(ImageStorageRepository.class), null, null, imageStorageRepositoryKind, false, false, null, imageStorageRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(imageStorageRepositoryDefinition);

        Function1 imageViewModelProvider = new ImageViewModelProvider(receiver);
        // ImageViewModel resolves ImageStorageRepository and PreferenceStore.
        DefinitionKind imageViewModelKind = DefinitionKind.Factory;
        InstanceDefinition imageViewModelDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(ImageViewModel.class), null, null, imageViewModelKind, false, false, null, imageViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(imageViewModelDefinition);

        // FirebaseAnalytics is fetched with FirebaseAnalytics.getInstance on the Android context
        // rather than constructed; the rating event source below wraps it.
        Function1 analyticsProvider = new FirebaseAnalyticsProvider(receiver);
        DefinitionKind analyticsKind = DefinitionKind.Single;
        InstanceDefinition analyticsDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class), null, null, analyticsKind, false, false, null, analyticsProvider,
                140, null);
        ((Collection) receiver.getDefinitions()).add(analyticsDefinition);

        // The provider for RatingFirebaseEventDataSource is AnalyticsTrackerProvider, which
        // resolves the FirebaseAnalytics definition above.
        Function1 ratingEventSourceProvider = new AnalyticsTrackerProvider(receiver);
        DefinitionKind ratingEventSourceKind = DefinitionKind.Single;
        InstanceDefinition ratingEventSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(RatingFirebaseEventDataSource.class), null, null, ratingEventSourceKind, false, false, null, ratingEventSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(ratingEventSourceDefinition);

        // RatingRepository is built by AnalyticsReporterProvider from the rating event source
        // registered just above.
        Function1 ratingRepositoryProvider = new AnalyticsReporterProvider(receiver);
        DefinitionKind ratingRepositoryKind = DefinitionKind.Single;
        InstanceDefinition ratingRepositoryDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(RatingRepository.class), null, null, ratingRepositoryKind, false, false, null, ratingRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(ratingRepositoryDefinition);

        Function1 ratingViewModelProvider = new RatingViewModelProvider(receiver);
        // RatingViewModel resolves RatingRepository and PreferenceStore.
        DefinitionKind ratingViewModelKind = DefinitionKind.Factory;
        InstanceDefinition ratingViewModelDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(RatingViewModel.class), null, null, ratingViewModelKind, false, false, null, ratingViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(ratingViewModelDefinition);

        // SharedPreferences is opened from the Android context under the file name pictext.pref in
        // private mode; of this module's providers, only PreferenceRepositoryProvider resolves it.
        Function1 sharedPreferencesProvider = new SharedPreferencesProvider(receiver);
        DefinitionKind sharedPreferencesKind = DefinitionKind.Single;
        InstanceDefinition sharedPreferencesDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null, sharedPreferencesKind, false, false, null, sharedPreferencesProvider, 140,
                null);
        ((Collection) receiver.getDefinitions()).add(sharedPreferencesDefinition);

        // RemoteConfigClient comes from a builder chain with no registry lookups, so the static
        // ConfigProvider instance is used.
        Function1 remoteConfigClientProvider = ConfigProvider.instance;
        DefinitionKind remoteConfigClientKind = DefinitionKind.Single;
        InstanceDefinition remoteConfigClientDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(RemoteConfigClient.class), null, null, remoteConfigClientKind, false, false, null, remoteConfigClientProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(remoteConfigClientDefinition);

        // JsonSerializer is taken from JsonSerializer.getInstance() through the static
        // ConfigSourceProvider.
        Function1 jsonSerializerProvider = ConfigSourceProvider.instance;
        DefinitionKind jsonSerializerKind = DefinitionKind.Single;
        InstanceDefinition jsonSerializerDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(JsonSerializer.class), null, null, jsonSerializerKind, false, false, null, jsonSerializerProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(jsonSerializerDefinition);

        // AppUpdateRemoteConfigSource combines the RemoteConfigClient and JsonSerializer
        // registered just above.
        Function1 remoteConfigSourceProvider = new ConfigRepositoryProvider(receiver);
        DefinitionKind remoteConfigSourceKind = DefinitionKind.Single;
        InstanceDefinition remoteConfigSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AppUpdateRemoteConfigSource.class), null, null, remoteConfigSourceKind, false, false, null, remoteConfigSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(remoteConfigSourceDefinition);

        // AppUpdatePrefDataSource wraps the SharedPreferences definition.
        Function1 prefDataSourceProvider = new PreferenceRepositoryProvider(receiver);
        DefinitionKind prefDataSourceKind = DefinitionKind.Single;
        InstanceDefinition prefDataSourceDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AppUpdatePrefDataSource.class), null, null, prefDataSourceKind, false, false, null, prefDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(prefDataSourceDefinition);

        // AppUpdateRepository takes the remote config source first and the preference source
        // second.
        Function1 appUpdateRepositoryProvider = new AppUpdateRepositoryProvider(receiver);
        DefinitionKind appUpdateRepositoryKind = DefinitionKind.Single;
        InstanceDefinition appUpdateRepositoryDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AppUpdateRepository.class), null, null, appUpdateRepositoryKind, false, false, null, appUpdateRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(appUpdateRepositoryDefinition);

        Function1 appUpdateViewModelProvider = new AppUpdateViewModelProvider(receiver);
        // AppUpdateViewModel resolves AppUpdateRepository and PreferenceStore; it is the last of
        // the 25 definitions.
        DefinitionKind appUpdateViewModelKind = DefinitionKind.Factory;
        InstanceDefinition appUpdateViewModelDefinition = new InstanceDefinition<>("", Reflection.getOrCreateKotlinClass(AppUpdateViewModel.class), null, null, appUpdateViewModelKind, false, false, null, appUpdateViewModelProvider, 140,
                null);
        ((Collection) receiver.getDefinitions()).add(appUpdateViewModelDefinition);
    }

    /**
     * Entry point the DSL calls; the cast expects a ModuleSpec, so any other argument type throws
     * ClassCastException before define runs.
     */
    @Override
    public Object invoke(Object o) {
        define((ModuleSpec) o);
        // The body only acts on the receiver, so there is nothing to return but
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
