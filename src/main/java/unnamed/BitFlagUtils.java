package unnamed;

/** Bit flag tests on int masks such as paint flags. */
public final class BitFlagUtils {
    private BitFlagUtils() {
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
