/*
 * Creates a new ImageFileManager with no arguments on each invoke, ignoring its parameter list;
 * ImageRepositoryProvider is the provider in this module that resolves it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ImageFileManagerProvider extends Lambda<ImageFileManager> implements Function1<ParameterList, ImageFileManager> {
    public static final ImageFileManagerProvider instance = new ImageFileManagerProvider();

    @Override
    public final ImageFileManager invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new ImageFileManager();
    }

    ImageFileManagerProvider() {
        super(1);
    }
}
