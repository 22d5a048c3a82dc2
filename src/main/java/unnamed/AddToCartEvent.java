/*
 * A predefined event whose type string is "addToCart", with a constant of one million micros per
 * unit.
 */
package unnamed;

import java.math.BigDecimal;

public class AddToCartEvent extends PredefinedEvent<AddToCartEvent> {
    static final BigDecimal MICROS_PER_UNIT = BigDecimal.valueOf(1000000L);

    @Override
    String getPredefinedType() {
        return "addToCart";
    }
}
