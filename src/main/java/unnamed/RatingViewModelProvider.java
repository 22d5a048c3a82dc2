/*
 * Builds a RatingViewModel from the RatingRepository and the PreferenceStore it resolves through
 * the held ModuleSpec. It is registered with kind Factory, and each invoke constructs a new view
 * model; the repository reaches FirebaseAnalytics through the rating event source.
 */
package unnamed;

import com.telvofen.pictext.rating.view.RatingViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class RatingViewModelProvider extends Lambda<RatingViewModel> implements Function1<ParameterList, RatingViewModel> {
    final ModuleSpec scope;

    @Override
    public final RatingViewModel invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // RatingRepository is looked up first, then PreferenceStore, by left-to-right argument
        // order.
        return new RatingViewModel((RatingRepository) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(RatingRepository.class), null, Parameters.emptyParameters())), (PreferenceStore) this.scope.getContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(PreferenceStore.class), null, Parameters.emptyParameters())));
    }

    RatingViewModelProvider(ModuleSpec receiver) {
        super(1);
        this.scope = receiver;
    }
}
