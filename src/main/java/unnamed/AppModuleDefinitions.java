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

/**
 * Module body passed to ModuleDsl.moduleWithDefaults. One shared, stateless instance registers
 * every definition of the app module into the given ModuleSpec.
 */
final class AppModuleDefinitions extends LambdaBase implements UnaryFunction {
    public static final AppModuleDefinitions instance = new AppModuleDefinitions();

    AppModuleDefinitions() {
        super(1);
    }

    /**
     * Appends one InstanceDefinition per type to the receiver's definitions. Providers hold the
     * receiver and look up their dependencies only when invoked, so reordering these registrations
     * does not change what each provider can find. Every definition and every lookup pairs the
     * empty name with the class. Renaming a definition therefore means renaming every matching
     * lookup.
     */
    public final void define(ModuleSpec receiver) {
        // A null receiver fails here, before any definition is added.
        ParameterChecks.checkNotNullParameter(receiver, "receiver$0");
        //database
        UnaryFunction picTextDbProvider = (UnaryFunction) new PicTextDbProvider(receiver);
        DefinitionKind picTextDbKind = DefinitionKind.Single;
        InstanceDefinition picTextDbDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(PicTextDb.class), null, null, picTextDbKind, false, false, null, picTextDbProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(picTextDbDefinition);

        // PreferenceStore is a Single shared by all four view models, so the schedulers it holds
        // are fetched once.
        UnaryFunction preferenceStoreProvider = (UnaryFunction) SettingsProvider.instance;
        DefinitionKind preferenceStoreKind = DefinitionKind.Single;
        InstanceDefinition preferenceStoreDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(PreferenceStore.class), null, null, preferenceStoreKind, false, false, null, preferenceStoreProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(preferenceStoreDefinition);

        // AdMobDataSource has no dependencies. AdMobRepository below resolves it, and
        // AdMobViewModel resolves that repository.
        UnaryFunction adMobDataSourceProvider = (UnaryFunction) AdConfigProvider.instance;
        DefinitionKind adMobDataSourceKind = DefinitionKind.Single;
        InstanceDefinition adMobDataSourceDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AdMobDataSource.class), null, null, adMobDataSourceKind, false, false, null, adMobDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(adMobDataSourceDefinition);

        UnaryFunction adMobRepositoryProvider = (UnaryFunction) new AdMobProvider(receiver);
        DefinitionKind adMobRepositoryKind = DefinitionKind.Single;
        InstanceDefinition adMobRepositoryDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AdMobRepository.class), null, null, adMobRepositoryKind, false, false, null, adMobRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(adMobRepositoryDefinition);

        UnaryFunction adMobViewModelProvider = (UnaryFunction) new AdMobViewModelProvider(receiver);
        // Factory: each resolve builds a new AdMobViewModel, while the repository and
        // PreferenceStore it receives stay shared Singles.
        DefinitionKind adMobViewModelKind = DefinitionKind.Factory;
        InstanceDefinition adMobViewModelDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AdMobViewModel.class), null, null, adMobViewModelKind, false, false, null, adMobViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(adMobViewModelDefinition);

        // FontDao is obtained from the PicTextDb Single rather than built directly, so PicTextDb
        // must stay registered.
        UnaryFunction fontDaoProvider = (UnaryFunction) new PicTextDaoProvider(receiver);
        DefinitionKind fontDaoKind = DefinitionKind.Single;
        InstanceDefinition fontDaoDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FontDao.class), null, null, fontDaoKind, false, false, null, fontDaoProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontDaoDefinition);

        UnaryFunction fontRepository2Provider = (UnaryFunction) new DatabaseRepositoryProvider(receiver);
        DefinitionKind fontRepository2Kind = DefinitionKind.Single;
        InstanceDefinition fontRepository2Definition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FontRepository2.class), null, null, fontRepository2Kind, false, false, null, fontRepository2Provider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontRepository2Definition);

        // FontLocalDataSource and FontLoader2 resolve Context from the registry, and this module
        // registers no Context definition itself.
        UnaryFunction fontLocalDataSourceProvider = (UnaryFunction) new ContextStoreProvider(receiver);
        DefinitionKind fontLocalDataSourceKind = DefinitionKind.Single;
        InstanceDefinition fontLocalDataSourceDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FontLocalDataSource.class), null, null, fontLocalDataSourceKind, false, false, null, fontLocalDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontLocalDataSourceDefinition);

        UnaryFunction fontLoader2Provider = (UnaryFunction) new ContextCacheProvider(receiver);
        DefinitionKind fontLoader2Kind = DefinitionKind.Single;
        InstanceDefinition fontLoader2Definition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FontLoader2.class), null, null, fontLoader2Kind, false, false, null, fontLoader2Provider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontLoader2Definition);

        // FontRepository combines FontLocalDataSource, FontLoader2 and FontRepository2, all
        // registered above as Singles.
        UnaryFunction fontRepositoryProvider = (UnaryFunction) new FontRepositoryProvider(receiver);
        DefinitionKind fontRepositoryKind = DefinitionKind.Single;
        InstanceDefinition fontRepositoryDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FontRepository.class), null, null, fontRepositoryKind, false, false, null, fontRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontRepositoryDefinition);

        UnaryFunction fontViewModelProvider = (UnaryFunction) new FontViewModelProvider(receiver);
        // Factory, like every view model here: a new instance per resolve.
        DefinitionKind fontViewModelKind = DefinitionKind.Factory;
        InstanceDefinition fontViewModelDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FontViewModel.class), null, null, fontViewModelKind, false, false, null, fontViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(fontViewModelDefinition);

        // ImageFileManager needs no dependencies. ImageStorageRepository wraps the one shared
        // instance.
        UnaryFunction imageFileManagerProvider = (UnaryFunction) ImageFileManagerProvider.instance;
        DefinitionKind imageFileManagerKind = DefinitionKind.Single;
        InstanceDefinition imageFileManagerDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(ImageFileManager.class), null, null, imageFileManagerKind, false, false, null, imageFileManagerProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(imageFileManagerDefinition);

        UnaryFunction imageStorageRepositoryProvider = (UnaryFunction) new ImageRepositoryProvider(receiver);
        DefinitionKind imageStorageRepositoryKind = DefinitionKind.Single;
        InstanceDefinition imageStorageRepositoryDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(ImageStorageRepository.class), null, null, imageStorageRepositoryKind, false, false, null, imageStorageRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(imageStorageRepositoryDefinition);

        UnaryFunction imageViewModelProvider = (UnaryFunction) new ImageViewModelProvider(receiver);
        DefinitionKind imageViewModelKind = DefinitionKind.Factory;
        InstanceDefinition imageViewModelDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(ImageViewModel.class), null, null, imageViewModelKind, false, false, null, imageViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(imageViewModelDefinition);

        // FirebaseAnalytics is built from the Android context. The rating event source and
        // RatingRepository build on it in turn.
        UnaryFunction analyticsProvider = (UnaryFunction) new FirebaseAnalyticsProvider(receiver);
        DefinitionKind analyticsKind = DefinitionKind.Single;
        InstanceDefinition analyticsDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(FirebaseAnalytics.class), null, null, analyticsKind, false, false, null, analyticsProvider,
                140, null);
        ((Collection) receiver.getDefinitions()).add(analyticsDefinition);

        UnaryFunction ratingEventSourceProvider = (UnaryFunction) new AnalyticsTrackerProvider(receiver);
        DefinitionKind ratingEventSourceKind = DefinitionKind.Single;
        InstanceDefinition ratingEventSourceDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(RatingFirebaseEventDataSource.class), null, null, ratingEventSourceKind, false, false, null, ratingEventSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(ratingEventSourceDefinition);

        UnaryFunction ratingRepositoryProvider = (UnaryFunction) new AnalyticsReporterProvider(receiver);
        DefinitionKind ratingRepositoryKind = DefinitionKind.Single;
        InstanceDefinition ratingRepositoryDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(RatingRepository.class), null, null, ratingRepositoryKind, false, false, null, ratingRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(ratingRepositoryDefinition);

        UnaryFunction ratingViewModelProvider = (UnaryFunction) new RatingViewModelProvider(receiver);
        DefinitionKind ratingViewModelKind = DefinitionKind.Factory;
        InstanceDefinition ratingViewModelDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(RatingViewModel.class), null, null, ratingViewModelKind, false, false, null, ratingViewModelProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(ratingViewModelDefinition);

        // This is the private pictext.pref file. Within this module, only AppUpdatePrefDataSource
        // resolves it.
        UnaryFunction sharedPreferencesProvider = (UnaryFunction) new SharedPreferencesProvider(receiver);
        DefinitionKind sharedPreferencesKind = DefinitionKind.Single;
        InstanceDefinition sharedPreferencesDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(SharedPreferences.class), null, null, sharedPreferencesKind, false, false, null, sharedPreferencesProvider, 140,
                null);
        ((Collection) receiver.getDefinitions()).add(sharedPreferencesDefinition);

        // RemoteConfigClient and JsonSerializer are independent Singles that
        // AppUpdateRemoteConfigSource combines.
        UnaryFunction remoteConfigClientProvider = (UnaryFunction) ConfigProvider.instance;
        DefinitionKind remoteConfigClientKind = DefinitionKind.Single;
        InstanceDefinition remoteConfigClientDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(RemoteConfigClient.class), null, null, remoteConfigClientKind, false, false, null, remoteConfigClientProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(remoteConfigClientDefinition);

        UnaryFunction jsonSerializerProvider = (UnaryFunction) ConfigSourceProvider.instance;
        DefinitionKind jsonSerializerKind = DefinitionKind.Single;
        InstanceDefinition jsonSerializerDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(JsonSerializer.class), null, null, jsonSerializerKind, false, false, null, jsonSerializerProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(jsonSerializerDefinition);

        UnaryFunction remoteConfigSourceProvider = (UnaryFunction) new ConfigRepositoryProvider(receiver);
        DefinitionKind remoteConfigSourceKind = DefinitionKind.Single;
        InstanceDefinition remoteConfigSourceDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AppUpdateRemoteConfigSource.class), null, null, remoteConfigSourceKind, false, false, null, remoteConfigSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(remoteConfigSourceDefinition);

        UnaryFunction prefDataSourceProvider = (UnaryFunction) new PreferenceRepositoryProvider(receiver);
        DefinitionKind prefDataSourceKind = DefinitionKind.Single;
        InstanceDefinition prefDataSourceDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AppUpdatePrefDataSource.class), null, null, prefDataSourceKind, false, false, null, prefDataSourceProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(prefDataSourceDefinition);

        // AppUpdateRepository takes the remote config source and the preference source registered
        // just above.
        UnaryFunction appUpdateRepositoryProvider = (UnaryFunction) new AppUpdateRepositoryProvider(receiver);
        DefinitionKind appUpdateRepositoryKind = DefinitionKind.Single;
        InstanceDefinition appUpdateRepositoryDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AppUpdateRepository.class), null, null, appUpdateRepositoryKind, false, false, null, appUpdateRepositoryProvider, 140, null);
        ((Collection) receiver.getDefinitions()).add(appUpdateRepositoryDefinition);

        UnaryFunction appUpdateViewModelProvider = (UnaryFunction) new AppUpdateViewModelProvider(receiver);
        DefinitionKind appUpdateViewModelKind = DefinitionKind.Factory;
        InstanceDefinition appUpdateViewModelDefinition = new InstanceDefinition<>("", ClassReflection.kotlinClassOf(AppUpdateViewModel.class), null, null, appUpdateViewModelKind, false, false, null, appUpdateViewModelProvider, 140,
                null);
        ((Collection) receiver.getDefinitions()).add(appUpdateViewModelDefinition);
    }

    @Override
    public Object invoke(Object o) {
        // Entry point used by the DSL. An argument that is not a ModuleSpec fails this cast with
        // ClassCastException.
        define((ModuleSpec) o);
        // The body only acts on the receiver, so there is nothing to return but
        // UnitResult.INSTANCE.
        return UnitResult.INSTANCE;
    }
}
