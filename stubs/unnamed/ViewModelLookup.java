package unnamed;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Stand-in for Koin 1.0's LifecycleOwner.getViewModel (Koin 1.x is not served): the view model of
 * the given class kept in the owner's ViewModelStore (or the one `from` gives), built through the
 * started container on the first request.
 */
public final class ViewModelLookup {
    private ViewModelLookup() {
    }

    public static <T extends ViewModel> T getViewModel(LifecycleOwner owner, KClass<T> type, String key, String name,
            Function0<? extends ViewModelStoreOwner> from, Function0<ParameterList> parameters) {
        ViewModelStore store = from != null ? from.invoke().getViewModelStore()
                : owner instanceof FragmentActivity ? ResultConverter.convert((FragmentActivity) owner)
                : ResultConverter.convert((Fragment) owner);
        ViewModelProvider provider = new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @Override
            public <V extends ViewModel> V create(Class<V> modelClass) {
                return modelClass.cast(DiStarter.getContainer().getInstanceRegistry().resolve(
                        new InstanceRequest(name != null ? name : "", type, null, parameters)));
            }
        });
        Class<T> javaClass = kotlin.jvm.JvmClassMappingKt.getJavaClass(type);
        return key != null ? provider.get(key, javaClass) : provider.get(javaClass);
    }
}
