/*
 * Holds app-update settings keyed by the JSON names in the SerializedName annotations: two
 * version-code thresholds, titles and messages for the forced and optional update dialogs, and an
 * interval for showing the optional one. All fields are final and are assigned by the
 * seven-argument constructor, which throws through Intrinsics if any string argument is null. The
 * no-argument constructor goes through the mask constructor with every bit set, so it yields zeros
 * and empty strings. equals, hashCode and toString each cover all seven fields, so two configs
 * holding the same values compare equal and hash alike.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateConfig {
    /**
     * max Version code which need to be updates immediately
     */
    @Expose
    @SerializedName("max_version_code_force_update")
    private final long maxVersionCodeForceUpdate;

    /**
     * max Version code which show optional update dialog
     */
    @Expose
    @SerializedName("max_version_code_optional_update")
    private final long maxVersionCodeOptionalUpdate;

    @Expose
    @SerializedName("title_force_update")
    private final String titleForceUpdate;

    @Expose
    @SerializedName("title_optional_update")
    private final String titleOptionalUpdate;

    @Expose
    @SerializedName("message_force_update")
    private final String messageForceUpdate;

    public final String getTitleForceUpdate() {
        return this.titleForceUpdate;
    }

    public final String getTitleOptionalUpdate() {
        return this.titleOptionalUpdate;
    }

    public final String getMessageForceUpdate() {
        return this.messageForceUpdate;
    }

    public final String getMessageOptionalUpdate() {
        return this.messageOptionalUpdate;
    }

    @Expose
    @SerializedName("message_optional_update")
    private final String messageOptionalUpdate;

    @Expose
    @SerializedName("interval_show_optional_update")
    private final long intervalShowOptionalUpdate;

    /**
     * Only the four strings are checked; the long values accept any number, including zero and
     * negatives.
     */
    public AppUpdateConfig(long maxVersionCodeForceUpdate, long maxVersionCodeOptionalUpdate, String titleForceUpdate,
            String titleOptionalUpdate, String messageForceUpdate, String messageOptionalUpdate,
            long intervalShowOptionalUpdate) {

        Intrinsics.checkParameterIsNotNull(titleForceUpdate, "titleForceUpdate");
        Intrinsics.checkParameterIsNotNull(titleOptionalUpdate, "titleOptionalUpdate");
        Intrinsics.checkParameterIsNotNull(messageForceUpdate, "messageForceUpdate");
        Intrinsics.checkParameterIsNotNull(messageOptionalUpdate, "messageOptionalUpdate");
        this.maxVersionCodeForceUpdate = maxVersionCodeForceUpdate;
        this.maxVersionCodeOptionalUpdate = maxVersionCodeOptionalUpdate;
        this.titleForceUpdate = titleForceUpdate;
        this.titleOptionalUpdate = titleOptionalUpdate;
        this.messageForceUpdate = messageForceUpdate;
        this.messageOptionalUpdate = messageOptionalUpdate;
        this.intervalShowOptionalUpdate = intervalShowOptionalUpdate;
    }

    public final long getMaxVersionCodeForceUpdate() {
        return this.maxVersionCodeForceUpdate;
    }

    public final long getMaxVersionCodeOptionalUpdate() {
        return this.maxVersionCodeOptionalUpdate;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public AppUpdateConfig(long maxVersionCodeForceUpdate, long maxVersionCodeOptionalUpdate, String titleForceUpdate,
            String titleOptionalUpdate, String messageForceUpdate, String messageOptionalUpdate,
            long intervalShowOptionalUpdate, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4, 8, 0x10, 0x20 and 0x40 map to the seven arguments in order. For example,
        // mask 5 (1 | 4) replaces maxVersionCodeForceUpdate with 0 and titleForceUpdate with ""
        // and keeps the other five as passed.
        this((defaultsMask & 1) != 0 ? 0L : maxVersionCodeForceUpdate,
                (defaultsMask & 2) != 0 ? 0L : maxVersionCodeOptionalUpdate,
                (defaultsMask & 4) != 0 ? "" : titleForceUpdate,
                (defaultsMask & 8) != 0 ? "" : titleOptionalUpdate,
                (defaultsMask & 0x10) != 0 ? "" : messageForceUpdate,
                (defaultsMask & 0x20) != 0 ? "" : messageOptionalUpdate,
                (defaultsMask & 0x40) != 0 ? 0L : intervalShowOptionalUpdate);
    }

    public final long getIntervalShowOptionalUpdate() {
        return this.intervalShowOptionalUpdate;
    }

    public AppUpdateConfig() {
        // Mask 127 sets all seven bits, so every null and zero passed here is replaced by 0L or ""
        // before the null checks run.
        this(0, 0, null, null, null, null, 0, 127, null);
    }

    @Override
    public boolean equals(Object o) {
        // The same reference returns true at once; otherwise the other object must be an
        // AppUpdateConfig with every field equal, and the strings are compared null-safely through
        // Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof AppUpdateConfig) {
                AppUpdateConfig other = (AppUpdateConfig) o;
                if (this.maxVersionCodeForceUpdate == other.maxVersionCodeForceUpdate
                        && this.maxVersionCodeOptionalUpdate == other.maxVersionCodeOptionalUpdate
                        && Intrinsics.areEqual(this.titleForceUpdate, other.titleForceUpdate)
                        && Intrinsics.areEqual(this.titleOptionalUpdate, other.titleOptionalUpdate)
                        && Intrinsics.areEqual(this.messageForceUpdate, other.messageForceUpdate)
                        && Intrinsics.areEqual(this.messageOptionalUpdate, other.messageOptionalUpdate)
                        && this.intervalShowOptionalUpdate == other.intervalShowOptionalUpdate) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order with multiplier 31, and each long is folded to
        // an int by XOR-ing its high and low halves; for example, a long of 1 contributes 1, and a
        // null string contributes 0.
        long forceVersion = this.maxVersionCodeForceUpdate;
        long optionalVersion = this.maxVersionCodeOptionalUpdate;
        int versionHash = (((int) (forceVersion ^ (forceVersion >>> 32))) * 31) + ((int) (optionalVersion ^ (optionalVersion >>> 32)));
        String str = this.titleForceUpdate;
        int lastHash = 0;
        int hashCode = (versionHash * 31) + (str != null ? str.hashCode() : 0);
        str = this.titleOptionalUpdate;
        hashCode = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        str = this.messageForceUpdate;
        hashCode = (hashCode * 31) + (str != null ? str.hashCode() : 0);
        str = this.messageOptionalUpdate;
        if (str != null) {
            lastHash = str.hashCode();
        }
        hashCode = (hashCode * 31) + lastHash;
        long interval = this.intervalShowOptionalUpdate;
        return hashCode + ((int) (interval ^ (interval >>> 32)));
    }

    @Override
    public String toString() {
        // Names each of the seven fields, so a null string prints as null.
        return "AppUpdateConfig(maxVersionCodeForceUpdate=" + this.maxVersionCodeForceUpdate + ", maxVersionCodeOptionalUpdate=" + this.maxVersionCodeOptionalUpdate + ", titleForceUpdate=" + this.titleForceUpdate + ", titleOptionalUpdate=" + this.titleOptionalUpdate + ", messageForceUpdate=" + this.messageForceUpdate + ", messageOptionalUpdate=" + this.messageOptionalUpdate + ", intervalShowOptionalUpdate=" + this.intervalShowOptionalUpdate + ")";
    }
}
