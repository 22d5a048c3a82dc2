package unnamed;

public class ResultConverter {
    /**
     * Uses the activity's own ModelStore when it is a ModelStoreOwner; otherwise it uses the one
     * from StoreHolder.
     */
    public static ModelStore convert(HostActivity activity) {
        if (activity instanceof ModelStoreOwner) {
            return ((ModelStoreOwner) activity).getModelStore();
        } else {
            return StoreHolder.holderFor(activity).getModelStore();
        }
    }

    /**
     * The same rule, applied to fragments.
     */
    public static ModelStore convert(HostFragment fragment) {
        if (fragment instanceof ModelStoreOwner) {
            return ((ModelStoreOwner) fragment).getModelStore();
        } else {
            return StoreHolder.holderFor(fragment).getModelStore();
        }
    }
}
