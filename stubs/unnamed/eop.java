package unnamed;

import java.util.Collection;

/** Stand-in for Fabric's KitGroup (not served): c() the kits the group is made of. */
public interface eop {
    Collection<? extends eoo> c();
}
