/*
 * Builds a FontViewModel from the FontRepository and the PreferenceStore it looks up through the
 * held ModuleSpec. Registered with kind Factory, each invoke constructs a new view model, while
 * both dependencies come from definitions of kind Single.
 */
package unnamed;

import com.telvofen.pictext.font.view.FontViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FontViewModelProvider extends Lambda<FontViewModel> implements Function1<ParameterList, FontViewModel> {
    final ModuleSpec scope;

    @Override
    public final FontViewModel invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolving FontRepository may in turn build the local, cloud and database font sources
        // and the database.
        return new FontViewModel((FontRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(FontRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    FontViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
