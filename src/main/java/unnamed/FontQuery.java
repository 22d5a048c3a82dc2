package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A query to the fonts provider: the family name, and the weight, width, italic and best-effort keys
 * when given.
 */
public final class FontQuery {
    private final String name;
    private final Integer weight;
    private final Float width;
    private final Float italic;
    private final Boolean bestEffort;

    // Falls back to default values (none) for the parameters flagged in mask
    public FontQuery(String name, Integer weight, Float width, Float italic, Boolean bestEffort, int mask, DefaultConstructorMarker marker) {
        this.name = name;
        this.weight = (mask & 2) != 0 ? null : weight;
        this.width = (mask & 4) != 0 ? null : width;
        this.italic = (mask & 8) != 0 ? null : italic;
        this.bestEffort = (mask & 16) != 0 ? null : bestEffort;
    }

    public String buildQuery() {
        StringBuilder query = new StringBuilder("name=").append(name);
        if (weight != null) {
            query.append("&weight=").append(weight);
        }
        if (width != null) {
            query.append("&width=").append(width);
        }
        if (italic != null) {
            query.append("&italic=").append(italic);
        }
        if (bestEffort != null) {
            query.append("&besteffort=").append(bestEffort);
        }
        return query.toString();
    }
}
