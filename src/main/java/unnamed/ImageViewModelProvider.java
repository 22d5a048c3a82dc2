/*
 * Builds an ImageViewModel from an ImageStorageRepository and a PreferenceStore, both resolved
 * from the registry of the held ModuleSpec. Registered with kind Factory, it constructs a new view
 * model on each invoke; the repository beneath it draws on ImageFileManager.
 */
package unnamed;

import com.telvofen.pictext.image.view.ImageViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ImageViewModelProvider extends Lambda<ImageViewModel> implements Function1<ParameterList, ImageViewModel> {
    final ModuleSpec scope;

    @Override
    public final ImageViewModel invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The repository lookup runs before the preference store lookup, following left-to-right
        // argument order.
        return new ImageViewModel((ImageStorageRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ImageStorageRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    ImageViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
