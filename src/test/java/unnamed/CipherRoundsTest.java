/*
 * Plain JUnit check, with no Android runtime, that BitsliceRound and RoundFunction each rewrite
 * one field of a shared CipherState from fields they read. It uses four-bit values worked by hand
 * in the comments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CipherRoundsTest {

    @Test
    public void applyRewritesTheSharedStateAsTheFirstStatementsSay() {
        CipherState state = new CipherState();
        // w31 = w31 ^ (w140 ^ (w164 & ~(w81 ^ w83))): 0101 ^ (0011 ^ (1110 & ~0110)) = 1110
        state.w81 = 0b1100;
        state.w83 = 0b1010;
        state.w164 = 0b1110;
        state.w140 = 0b0011;
        state.w31 = 0b0101;
        // Both arguments are null; the assertion checks only the field written by the statement
        // traced above.
        new BitsliceRound(state).apply(null, null);
        assertEquals(0b1110, state.w31);

        // bS = bS ^ (bq ^ ce ^ z): 1001 ^ (1100 ^ 1010 ^ 0011) = 1100
        state.bq = 0b1100;
        state.ce = 0b1010;
        state.z = 0b0011;
        state.bS = 0b1001;
        new RoundFunction(state).apply(null, null);
        assertEquals(0b1100, state.bS);
    }
}
