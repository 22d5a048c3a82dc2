/*
 * Builds an ImageStorageRepository around the ImageFileManager it resolves from the registry of
 * the ModuleSpec held since construction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class ImageRepositoryProvider extends Lambda<ImageStorageRepository> implements Function1<ParameterList, ImageStorageRepository> {
    /**
     * Read only inside invoke, so the registry is consulted when an instance is requested, not
     * when the provider is made.
     */
    final ModuleSpec scope;

    @Override
    public final ImageStorageRepository invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ImageStorageRepository((ImageFileManager) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ImageFileManager.class), null, Parameters.emptyParameters())));
    }

    ImageRepositoryProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
