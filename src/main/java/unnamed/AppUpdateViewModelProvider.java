/*
 * Builds an AppUpdateViewModel from the AppUpdateRepository and the PreferenceStore found in the
 * registry of the ModuleSpec held since construction. AppModuleDefinitions registers it with kind
 * Factory, and each invoke constructs a new view model.
 */
package unnamed;

import com.telvofen.pictext.update.view.AppUpdateViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class AppUpdateViewModelProvider extends Lambda<AppUpdateViewModel> implements Function1<ParameterList, AppUpdateViewModel> {
    final ModuleSpec scope;

    @Override
    public final AppUpdateViewModel invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository is resolved first; PreferenceStore, which carries the main, IO and
        // default coroutine dispatchers, second.
        return new AppUpdateViewModel((AppUpdateRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(AppUpdateRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    AppUpdateViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
