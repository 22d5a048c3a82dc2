package unnamed;

import java.util.Collection;

/** Stand-in for Fabric's KitGroup (not served): getKits() the kits the group is made of. */
public interface KitGroup {
    Collection<? extends Kit> getKits();
}
