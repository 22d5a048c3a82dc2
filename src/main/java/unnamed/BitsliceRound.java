/*
 * Updates many integral word fields of one shared CipherState through a single straight-line run
 * of AND, OR, XOR and AND-NOT assignments, with no branches, loops or array accesses. Java's
 * bitwise operators work position by position, so bit k of each result depends only on bit k of
 * the words it reads, and every bit lane evaluates the same Boolean network independently. The
 * fields act both as long-lived values and as scratch registers: a field is often overwritten with
 * an intermediate and recomputed later, so each statement depends on the exact values left by
 * those before it. Many steps end by XORing a freshly computed term into a field's previous
 * contents instead of replacing them.
 */
package unnamed;

/**
 * A transformation represented as a sequence of bit-string logic operations.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * The object that every step of apply reads and writes. The constructor keeps the reference it
     * is given, so the words apply changes are the ones seen by any other code holding the same
     * CipherState, and each call starts from whatever the previous call left.
     */
    private final CipherState state;
    
    /**
     * Creates a new transformation for the specified cipher state.
     */
    BitsliceRound(CipherState state) {
        // No check is made here. A null state is stored as is and makes apply throw
        // NullPointerException at its first field access.
        this.state = state;
    }
    
    /**
     * Applies this transformation to the words of the shared cipher state in place.
     * The array arguments are neither read nor written.
     */
    @Override
    public final void apply(byte[] input, byte[] output) {
        // The first four steps fold the term w140 ^ (w164 & ~(w81 ^ w83)) into w31, using w83 as
        // scratch. Example in one bit lane: w81=0, w83=0, w164=1, w140=0 gives 0, then 1 & ~0 = 1,
        // then 0 ^ 1 = 1, so that bit of w31 flips. With w81=1 the AND-NOT yields 0 and, with
        // w140=0, w31 keeps its bit.
        state.w83 = state.w81 ^ state.w83;
        state.w83 = state.w164 & ~state.w83;
        state.w83 = state.w140 ^ state.w83;
        state.w31 = state.w83 ^ state.w31;

        // From here to the w145 update, w31 holds its new value. w83's scratch value from above is
        // no longer needed, so the field is reused. Moving any of these lines above the w31 update
        // would combine the old w31 instead.
        state.w83 = state.w15 | state.w31;

        state.w140 = state.w63 | state.w31;

        state.w81 = state.w31 & state.w63;

        state.w18 = state.w39 & state.w81;

        state.w155 = state.w63 ^ state.w31;

        state.w153 = state.w39 & ~state.w155;
        state.w153 = state.w140 ^ state.w153;

        // The two steps give w155 & ~w39. Where w39 is 1 the AND copies w155 and the XOR cancels
        // it; where w39 is 0 the AND is 0 and w155 passes. So w155=1, w39=0 yields 1, and w155=1,
        // w39=1 yields 0.
        state.w48 = state.w39 & state.w155;
        state.w48 = state.w155 ^ state.w48;

        state.w160 = state.w39 & ~state.w155;

        state.w95 = state.w155 ^ state.w39;

        state.w58 = state.w39 & ~state.w31;

        state.w178 = state.w39 & state.w31;
        state.w178 = state.w140 ^ state.w178;

        // The w153 and w178 steps, which read w140 as w63 | w31, must come before this overwrite.
        // The new value is (w31 & w63) ^ (w39 & w31), which equals w31 & (w63 ^ w39).
        state.w140 = state.w39 & state.w31;
        state.w140 = state.w81 ^ state.w140;

        state.w81 = state.w31 & state.w15;

        state.w179 = state.w63 & ~state.w31;

        state.w180 = state.w39 & ~state.w179;

        // (w63 & ~w31) | w31 reduces to w63 | w31. With w63=1, w31=0 both forms give 1, and with
        // w31=1 the OR is 1 whatever w63 holds.
        state.w181 = state.w179 | state.w31;

        state.w182 = state.w39 & state.w181;
        state.w182 = state.w179 ^ state.w182;

        // w147's earlier contents take part, so this is an in-place update rather than a fresh
        // temporary. w181 is then recomputed from w39 and w155.
        state.w147 = state.w181 ^ state.w147;

        state.w181 = state.w39 & state.w181;
        state.w181 = state.w155 ^ state.w181;

        // w179 is overwritten only after the w180 and w181 steps have read its w63 & ~w31 value.
        state.w179 = state.w39 & ~state.w179;

        state.w155 = state.w39 & state.w31;
        state.w155 = state.w63 ^ state.w155;

        state.w183 = state.w39 & ~state.w31;

        state.w184 = state.w31 & ~state.w63;

        // w31 & ~(w31 & ~w63) reduces to w31 & w63. For w31=1, w63=1 the inner term is 0, so the
        // result is 1. For w31=1, w63=0 the inner term is 1, so the result is 0.
        state.w185 = state.w31 & ~state.w184;

        state.w180 = state.w185 ^ state.w180;

        state.w85 = state.w185 ^ state.w85;

        state.w185 = state.w39 & ~state.w184;
        state.w185 = state.w184 ^ state.w185;

        state.w183 = state.w184 ^ state.w183;

        state.w186 = state.w39 & ~state.w184;
        state.w186 = state.w31 ^ state.w186;

        state.w187 = state.w184 ^ state.w39;

        // A second chain begins here. w145 is updated from w24 and then feeds w188, w120 and w25,
        // which end in updates of w107, w37 and w89 that are read much later.
        state.w145 = state.w24 ^ state.w145;

        state.w188 = state.w145 & state.w149;
        state.w188 = state.w62 ^ state.w188;

        // With the mask as first operand, AND-NOT keeps a bit only where w40 is 1 and the previous
        // result is 0. For w40=1 and a previous 0, the bit becomes 1.
        state.w188 = state.w40 & ~state.w188;

        state.w188 = state.w170 ^ state.w188;

        state.w107 = state.w188 ^ state.w107;

        state.w37 = state.w107 ^ state.w37;

        state.w120 = state.w145 ^ state.w120;

        state.w120 = state.w40 & ~state.w120;

        state.w120 = state.w77 ^ state.w120;

        // Bits set in w32 are cleared here. w32 is first rewritten much further down, so this use
        // sees its value on entry to apply.
        state.w120 = state.w120 & ~state.w32;

        state.w25 = state.w145 ^ state.w25;

        state.w103 = state.w25 ^ state.w103;

        state.w120 = state.w103 ^ state.w120;

        state.w89 = state.w120 ^ state.w89;

        // w0 loses every bit that is set in w129, which still holds its entry value at this point.
        // The masked w0 is consumed by the w169, w19 and w71 chains before w0 is overwritten
        // further down.
        state.w0 = state.w0 & ~state.w129;

        state.w169 = state.w0 ^ state.w169;

        state.w109 = state.w169 ^ state.w109;

        state.w109 = state.w75 & ~state.w109;

        state.w109 = state.w16 ^ state.w109;

        // w42 is updated here, and every later step of this block reads the new value. w109 only
        // carried the term, so it is immediately reused for w152 ^ w42.
        state.w42 = state.w109 ^ state.w42;

        state.w109 = state.w152 ^ state.w42;

        state.w80 = state.w42 & ~state.w80;

        // w141 becomes w26 & ~(w151 ^ (w42 & w141)), where w151 and w141 are their entry values.
        // w151 is overwritten only in the next step, after this read.
        state.w141 = state.w42 & state.w141;
        state.w141 = state.w151 ^ state.w141;
        state.w141 = state.w26 & ~state.w141;

        state.w151 = state.w42 & ~state.w34;
        state.w151 = state.w13 ^ state.w151;

        state.w151 = state.w26 & state.w151;

        state.w13 = state.w42 & state.w50;
        state.w13 = state.w59 ^ state.w13;

        state.w144 = state.w42 & state.w144;

        state.w144 = state.w26 & state.w144;

        state.w144 = state.w80 ^ state.w144;

        // OR with w124 forces the result to 1 in every lane where w124 is set; w124 still holds
        // its entry value here. The same pattern is applied to w165 and w151 below, whereas the
        // w73 chain clears those lanes with AND-NOT.
        state.w144 = state.w124 | state.w144;

        state.w78 = state.w42 & state.w78;
        state.w78 = state.w138 ^ state.w78;

        state.w27 = state.w42 & state.w27;

        state.w27 = state.w26 & ~state.w27;

        state.w165 = state.w42 & ~state.w165;
        state.w165 = state.w152 ^ state.w165;

        state.w165 = state.w26 & ~state.w165;
        state.w165 = state.w78 ^ state.w165;

        state.w165 = state.w124 | state.w165;

        state.w52 = state.w42 & ~state.w52;
        state.w52 = state.w137 ^ state.w52;

        state.w141 = state.w52 ^ state.w141;

        state.w165 = state.w141 ^ state.w165;

        state.w7 = state.w165 ^ state.w7;

        // w81 held w31 & w15 from above. It becomes w7 & ~(w31 & w15) and keeps that value until
        // it is combined with w83 far below.
        state.w81 = state.w7 & ~state.w81;

        // These steps build the basic two-input combinations of w7 and w37. For w7=1, w37=0 they
        // give w165=1, w141=1, w52=1, w137=0, w78=0. w52 always equals w165, because (w37 | w7) &
        // ~w37 reduces to w7 & ~w37.
        state.w165 = state.w7 & ~state.w37;

        state.w141 = state.w37 | state.w7;

        state.w52 = state.w141 & ~state.w37;

        state.w137 = state.w7 & state.w37;

        state.w78 = state.w37 & ~state.w7;

        state.w79 = state.w42 & state.w79;
        state.w79 = state.w106 ^ state.w79;

        state.w151 = state.w79 ^ state.w151;

        state.w151 = state.w124 | state.w151;

        state.w110 = state.w42 & ~state.w110;

        state.w110 = state.w116 ^ state.w110;

        state.w110 = state.w26 & state.w110;

        state.w110 = state.w13 ^ state.w110;

        state.w151 = state.w110 ^ state.w151;

        // At this point w85 is its entry value XOR (w31 & w63). The AND-NOT keeps only lanes where
        // the new w47 is 1 and that value is 0.
        state.w47 = state.w151 ^ state.w47;

        state.w85 = state.w47 & ~state.w85;

        state.w166 = state.w42 & state.w166;
        state.w166 = state.w35 ^ state.w166;

        state.w166 = state.w26 & state.w166;

        state.w166 = state.w109 ^ state.w166;

        state.w142 = state.w42 & ~state.w142;
        state.w142 = state.w118 ^ state.w142;

        state.w73 = state.w42 & ~state.w73;

        state.w73 = state.w69 ^ state.w73;

        state.w73 = state.w26 & ~state.w73;

        state.w73 = state.w142 ^ state.w73;

        state.w73 = state.w73 & ~state.w124;

        state.w73 = state.w166 ^ state.w73;

        state.w161 = state.w73 ^ state.w161;

        // w73 is rebuilt as w161 | w134 right after w161 is updated from it. The earlier w73
        // content is not read again.
        state.w73 = state.w161 | state.w134;

        // Lanes set in w42 are cleared from w3's entry value before it is XORed with w138, which
        // still holds its entry value here.
        state.w3 = state.w3 & ~state.w42;

        state.w3 = state.w138 ^ state.w3;

        state.w27 = state.w3 ^ state.w27;

        state.w144 = state.w27 ^ state.w144;

        state.w21 = state.w144 ^ state.w21;

        // The two AND-NOT steps give w117 & ~(w19 & ~w0), using the masked w0 from above. w117 is
        // read here with its entry value and is updated only much later.
        state.w19 = state.w19 & ~state.w0;

        state.w19 = state.w117 & ~state.w19;

        state.w19 = state.w131 ^ state.w19;

        state.w128 = state.w19 ^ state.w128;

        // w38 is updated here and drives the long stretch that follows. Most steps AND it with one
        // of w164, w30, w43, w66 and similar fields and then XOR with another, so the same product
        // can appear several times with different partners.
        state.w38 = state.w128 ^ state.w38;

        state.w128 = state.w38 & ~state.w66;

        state.w128 = state.w43 ^ state.w128;

        state.w19 = state.w128 & ~state.w54;

        state.w128 = state.w54 | state.w128;

        state.w131 = state.w157 ^ state.w38;

        state.w144 = state.w131 & ~state.w54;

        state.w111 = state.w131 ^ state.w111;

        state.w27 = state.w125 ^ state.w38;

        state.w27 = state.w27 & ~state.w54;

        state.w3 = state.w38 & state.w164;
        state.w3 = state.w43 ^ state.w3;

        state.w88 = state.w88 | state.w38;

        state.w88 = state.w17 ^ state.w88;

        state.w143 = state.w38 | state.w143;
        state.w143 = state.w104 ^ state.w143;

        state.w143 = state.w132 | state.w143;

        state.w104 = state.w57 ^ state.w38;

        state.w100 = state.w104 ^ state.w100;

        // w38 & ~w164 is computed here, again for w3, and later for w131. Each copy goes to a
        // different field and is XORed with a different partner: w157, w139 and w125.
        state.w104 = state.w38 & ~state.w164;

        state.w104 = state.w157 ^ state.w104;

        state.w90 = state.w90 | state.w38;

        state.w90 = state.w96 ^ state.w90;

        state.w17 = state.w68 | state.w38;

        state.w17 = state.w132 | state.w17;

        state.w138 = state.w38 & state.w43;

        state.w166 = state.w138 & ~state.w54;

        // w30 ^ (w38 & w30) reduces to w30 & ~w38. For w30=1, w38=1 it gives 0; for w30=1, w38=0
        // it gives 1.
        state.w142 = state.w38 & state.w30;

        state.w142 = state.w30 ^ state.w142;

        state.w144 = state.w142 ^ state.w144;

        state.w142 = state.w38 & ~state.w91;

        state.w142 = state.w43 ^ state.w142;

        state.w19 = state.w142 ^ state.w19;

        state.w19 = state.w76 | state.w19;

        state.w146 = state.w38 & state.w146;
        state.w146 = state.w126 ^ state.w146;

        state.w142 = state.w133 & ~state.w38;
        state.w142 = state.w92 ^ state.w142;

        state.w142 = state.w142 & ~state.w132;

        state.w142 = state.w113 ^ state.w142;

        // w56 gates this term and the w17, w57 and w133 terms below: a lane where w56 is 0
        // contributes 0 before the XOR with w100 or the later partners.
        state.w142 = state.w56 & ~state.w142;
        state.w142 = state.w100 ^ state.w142;

        state.w112 = state.w142 ^ state.w112;

        state.w142 = state.w38 & state.w30;

        state.w142 = state.w142 & ~state.w54;

        state.w100 = state.w38 & ~state.w30;
        state.w100 = state.w43 ^ state.w100;

        state.w100 = state.w100 & ~state.w54;

        state.w100 = state.w104 ^ state.w100;

        state.w100 = state.w100 & ~state.w76;

        state.w100 = state.w3 ^ state.w100;

        // OR with w46 sets the lane wherever w46 is 1. The w27 and w91 chains are gated the same
        // way, while the w57 chain clears those lanes with AND-NOT.
        state.w100 = state.w46 | state.w100;

        state.w3 = state.w38 & state.w126;

        state.w17 = state.w3 ^ state.w17;

        state.w17 = state.w56 & state.w17;

        state.w3 = state.w38 & ~state.w164;

        state.w3 = state.w139 ^ state.w3;

        state.w104 = state.w54 | state.w3;

        state.w142 = state.w3 ^ state.w142;

        state.w150 = state.w150 | state.w38;

        state.w150 = state.w87 ^ state.w150;

        state.w150 = state.w150 & ~state.w132;

        state.w150 = state.w88 ^ state.w150;

        state.w88 = state.w38 & state.w164;
        state.w88 = state.w139 ^ state.w88;

        state.w27 = state.w88 ^ state.w27;

        state.w27 = state.w76 | state.w27;

        state.w27 = state.w144 ^ state.w27;

        state.w27 = state.w27 | state.w46;

        state.w144 = state.w38 & state.w157;
        state.w144 = state.w139 ^ state.w144;

        state.w65 = state.w38 & state.w65;

        state.w65 = state.w70 ^ state.w65;

        state.w143 = state.w65 ^ state.w143;

        state.w65 = state.w38 & ~state.w139;

        state.w65 = state.w157 ^ state.w65;

        state.w148 = state.w65 ^ state.w148;

        state.w166 = state.w65 ^ state.w166;

        state.w166 = state.w166 & ~state.w76;

        // w57's entry value is ORed with w38, and w57 is then reused as scratch several times. The
        // field ends this group folded into w51.
        state.w57 = state.w57 | state.w38;

        state.w57 = state.w70 ^ state.w57;

        state.w57 = state.w132 | state.w57;

        state.w57 = state.w90 ^ state.w57;

        state.w57 = state.w56 & state.w57;

        state.w57 = state.w143 ^ state.w57;

        state.w51 = state.w57 ^ state.w51;

        state.w57 = state.w38 & state.w30;

        state.w57 = state.w91 ^ state.w57;

        // w91 is built from w57 as it stands after the w38 & w30 step. w57 is then rebuilt from
        // that same value, so the w91 lines must stay between the two.
        state.w91 = state.w54 & ~state.w57;

        state.w91 = state.w65 ^ state.w91;

        state.w91 = state.w91 & ~state.w76;

        state.w91 = state.w142 ^ state.w91;

        state.w91 = state.w46 | state.w91;

        state.w57 = state.w54 | state.w57;

        state.w57 = state.w138 ^ state.w57;

        state.w57 = state.w76 | state.w57;

        state.w57 = state.w148 ^ state.w57;

        state.w57 = state.w57 & ~state.w46;

        state.w148 = state.w38 & ~state.w66;

        state.w148 = state.w54 | state.w148;

        state.w148 = state.w144 ^ state.w148;

        state.w19 = state.w148 ^ state.w19;

        state.w100 = state.w19 ^ state.w100;

        state.w9 = state.w100 ^ state.w9;

        // w9 has just been updated and is now combined with w134 and w63. w148 and w138 both get
        // w134 & ~w9, and w142 becomes (w134 & w9) ^ w9, which is w9 & ~w134; for w9=1, w134=0
        // that is 1.
        state.w100 = state.w9 ^ state.w134;

        state.w19 = state.w100 & ~state.w63;

        state.w148 = state.w134 & ~state.w9;

        state.w144 = state.w148 & state.w63;

        state.w138 = state.w134 & ~state.w9;

        state.w142 = state.w134 & state.w9;

        state.w142 = state.w9 ^ state.w142;

        state.w19 = state.w142 ^ state.w19;

        // w19 ends as w89 & ~(...), so it is 0 in every lane where w89 is 0.
        state.w19 = state.w89 & ~state.w19;

        state.w133 = state.w38 & ~state.w133;

        state.w133 = state.w126 ^ state.w133;

        state.w133 = state.w132 | state.w133;

        state.w133 = state.w146 ^ state.w133;

        state.w133 = state.w56 & ~state.w133;

        state.w133 = state.w150 ^ state.w133;

        // w55 is updated. The steps down to the w10 and w124 updates choose among values derived
        // earlier from w31, w63 and w39, with w55 and w47 as selectors and w89 as the final gate.
        state.w55 = state.w133 ^ state.w55;

        state.w140 = state.w140 & state.w55;

        state.w140 = state.w153 ^ state.w140;

        state.w140 = state.w47 & ~state.w140;

        state.w179 = state.w55 | state.w179;

        state.w179 = state.w153 ^ state.w179;

        state.w85 = state.w179 ^ state.w85;

        state.w58 = state.w58 & ~state.w55;

        state.w58 = state.w147 ^ state.w58;

        state.w58 = state.w47 & state.w58;

        state.w179 = state.w180 & state.w55;

        state.w179 = state.w160 ^ state.w179;

        state.w140 = state.w179 ^ state.w140;

        state.w140 = state.w89 & ~state.w140;

        state.w140 = state.w85 ^ state.w140;

        // w86 receives a term ending in w85 ^ (w89 & ~...), where w85 already carries the w179
        // contribution from this block.
        state.w86 = state.w140 ^ state.w86;

        state.w140 = state.w55 & state.w147;

        state.w140 = state.w63 ^ state.w140;

        state.w187 = state.w55 & ~state.w187;

        state.w187 = state.w8 ^ state.w187;

        state.w187 = state.w47 & ~state.w187;

        state.w184 = state.w184 & state.w55;

        state.w184 = state.w182 ^ state.w184;

        state.w184 = state.w47 & ~state.w184;

        state.w184 = state.w140 ^ state.w184;

        state.w140 = state.w183 & state.w55;

        state.w140 = state.w185 ^ state.w140;

        state.w140 = state.w47 & state.w140;

        state.w185 = state.w55 | state.w63;

        state.w185 = state.w95 ^ state.w185;

        state.w182 = state.w55 & ~state.w95;

        state.w182 = state.w155 ^ state.w182;

        state.w182 = state.w47 & state.w182;

        state.w182 = state.w185 ^ state.w182;

        state.w186 = state.w186 & ~state.w55;

        state.w186 = state.w147 ^ state.w186;

        state.w180 = state.w55 & ~state.w180;

        state.w180 = state.w63 ^ state.w180;

        state.w187 = state.w180 ^ state.w187;

        state.w187 = state.w89 & ~state.w187;

        state.w187 = state.w182 ^ state.w187;

        // Unlike most updates in this block, the result stays in w187 and w56 is only the partner.
        // w187 later serves as an operand against w22 and w14.
        state.w187 = state.w187 ^ state.w56;

        state.w178 = state.w55 & ~state.w178;

        state.w178 = state.w95 ^ state.w178;

        state.w58 = state.w178 ^ state.w58;

        state.w18 = state.w18 & state.w55;

        state.w18 = state.w48 ^ state.w18;

        state.w140 = state.w18 ^ state.w140;

        state.w140 = state.w89 & ~state.w140;

        state.w140 = state.w184 ^ state.w140;

        state.w10 = state.w140 ^ state.w10;

        state.w183 = state.w183 & state.w55;

        state.w183 = state.w181 ^ state.w183;

        state.w183 = state.w47 & ~state.w183;

        state.w183 = state.w186 ^ state.w183;

        state.w183 = state.w89 & state.w183;

        state.w183 = state.w58 ^ state.w183;

        // w124 is replaced here. Earlier gates read its entry value, while the w74, w148, w64, w68
        // and w174 steps further down read this new one.
        state.w124 = state.w183 ^ state.w124;

        state.w96 = state.w38 & ~state.w96;

        state.w96 = state.w68 ^ state.w96;

        state.w96 = state.w96 & ~state.w132;

        state.w68 = state.w38 & ~state.w30;
        state.w68 = state.w139 ^ state.w68;

        state.w68 = state.w68 & state.w54;

        state.w68 = state.w131 ^ state.w68;

        state.w131 = state.w38 & ~state.w164;

        state.w131 = state.w125 ^ state.w131;

        state.w104 = state.w131 ^ state.w104;

        state.w166 = state.w104 ^ state.w166;

        state.w57 = state.w166 ^ state.w57;

        // w129 is updated. The mask at the start used its entry value, whereas the w1, w72, w168
        // and later masking steps read this one.
        state.w129 = state.w57 ^ state.w129;

        state.w125 = state.w38 & state.w125;
        state.w125 = state.w30 ^ state.w125;

        state.w125 = state.w54 | state.w125;

        state.w125 = state.w3 ^ state.w125;

        state.w125 = state.w125 & ~state.w76;

        state.w125 = state.w68 ^ state.w125;

        state.w91 = state.w125 ^ state.w91;

        state.w121 = state.w91 ^ state.w121;

        state.w91 = state.w121 | state.w33;

        state.w125 = state.w154 & ~state.w121;

        state.w66 = state.w38 & ~state.w66;

        state.w66 = state.w127 ^ state.w66;

        state.w128 = state.w66 ^ state.w128;

        state.w128 = state.w76 | state.w128;

        state.w128 = state.w111 ^ state.w128;

        state.w27 = state.w128 ^ state.w27;

        // w61 is updated. The following steps tabulate its combinations with w7, w37, w31 and w15
        // into reused fields, which w29 and w23 later select among.
        state.w61 = state.w27 ^ state.w61;

        state.w27 = state.w61 & ~state.w7;

        state.w128 = state.w61 & state.w7;

        state.w128 = state.w37 ^ state.w128;

        state.w111 = state.w61 & state.w137;

        state.w66 = state.w61 & state.w7;

        state.w66 = state.w141 ^ state.w66;

        state.w127 = state.w31 & ~state.w61;

        state.w68 = state.w61 & ~state.w15;

        state.w3 = state.w61 & state.w78;

        state.w3 = state.w137 ^ state.w3;

        state.w57 = state.w61 & ~state.w7;

        state.w57 = state.w137 ^ state.w57;

        state.w166 = state.w61 & ~state.w37;

        state.w166 = state.w141 ^ state.w166;

        state.w104 = state.w52 ^ state.w61;

        // w131 = w61 | w31, so w139 = w131 & ~w31 reduces to w61 & ~w31, and w181 = w31 & ~(w61 &
        // w31) reduces to w31 & ~w61, the same value as w127. For w61=0, w31=1 these give 0 and 1.
        state.w131 = state.w61 | state.w31;

        state.w139 = state.w131 & ~state.w31;

        state.w183 = state.w15 | state.w131;

        state.w58 = state.w131 & ~state.w15;

        state.w186 = state.w61 & state.w31;

        state.w181 = state.w31 & ~state.w186;

        state.w140 = state.w181 & ~state.w15;

        state.w184 = state.w15 | state.w181;

        state.w18 = state.w141 ^ state.w61;

        state.w48 = state.w61 & state.w7;

        state.w178 = state.w61 ^ state.w31;

        state.w95 = state.w61 & ~state.w137;

        state.w95 = state.w7 ^ state.w95;

        state.w52 = state.w61 & ~state.w52;

        state.w52 = state.w37 ^ state.w52;

        state.w182 = state.w61 & state.w78;

        state.w182 = state.w7 ^ state.w182;

        state.w180 = state.w61 & ~state.w31;

        state.w180 = state.w180 & ~state.w15;

        state.w147 = state.w61 & state.w165;

        state.w147 = state.w137 ^ state.w147;

        state.w185 = state.w61 & state.w7;

        state.w185 = state.w137 ^ state.w185;

        state.w137 = state.w38 & ~state.w30;
        state.w137 = state.w113 ^ state.w137;

        state.w96 = state.w137 ^ state.w96;

        state.w17 = state.w96 ^ state.w17;

        // w29 is updated and acts as the selector for the next block. Its terms are mostly gated
        // by w53 and w45 before they reach w2, w159, w4 and w22.
        state.w29 = state.w17 ^ state.w29;

        state.w17 = state.w29 & ~state.w7;

        state.w17 = state.w128 ^ state.w17;

        state.w182 = state.w182 & ~state.w29;

        state.w182 = state.w18 ^ state.w182;

        state.w18 = state.w111 & ~state.w29;

        state.w18 = state.w37 ^ state.w18;

        state.w18 = state.w18 & ~state.w53;

        state.w147 = state.w147 & ~state.w29;

        state.w147 = state.w48 ^ state.w147;

        state.w141 = state.w141 | state.w29;

        state.w141 = state.w66 ^ state.w141;

        state.w141 = state.w141 & ~state.w53;

        state.w66 = state.w185 & ~state.w29;

        state.w66 = state.w78 ^ state.w66;

        state.w66 = state.w66 & ~state.w53;

        state.w78 = state.w165 & ~state.w29;

        state.w78 = state.w185 ^ state.w78;

        state.w78 = state.w78 & ~state.w53;

        state.w78 = state.w147 ^ state.w78;

        state.w78 = state.w45 & ~state.w78;

        state.w147 = state.w29 & ~state.w7;

        state.w147 = state.w165 ^ state.w147;

        state.w165 = state.w3 & ~state.w29;

        state.w165 = state.w52 ^ state.w165;

        state.w66 = state.w165 ^ state.w66;

        state.w66 = state.w45 & ~state.w66;

        state.w165 = state.w21 & ~state.w29;

        state.w52 = state.w29 | state.w104;

        state.w52 = state.w52 & ~state.w53;

        state.w166 = state.w166 | state.w29;

        state.w166 = state.w57 ^ state.w166;

        state.w166 = state.w53 | state.w166;

        state.w166 = state.w17 ^ state.w166;

        state.w78 = state.w166 ^ state.w78;

        // w2 is the first of four fields that this w29 block folds results into; w159, w4 and w22
        // follow.
        state.w2 = state.w78 ^ state.w2;

        state.w78 = state.w29 & state.w27;

        state.w78 = state.w78 & ~state.w53;

        state.w78 = state.w147 ^ state.w78;

        state.w78 = state.w45 & ~state.w78;

        state.w147 = state.w95 & ~state.w29;

        state.w147 = state.w128 ^ state.w147;

        state.w52 = state.w147 ^ state.w52;

        state.w66 = state.w52 ^ state.w66;

        state.w159 = state.w66 ^ state.w159;

        state.w111 = state.w29 & ~state.w111;

        state.w111 = state.w95 ^ state.w111;

        state.w18 = state.w111 ^ state.w18;

        state.w104 = state.w29 & ~state.w104;

        state.w104 = state.w128 ^ state.w104;

        state.w141 = state.w104 ^ state.w141;

        state.w141 = state.w45 & ~state.w141;

        state.w141 = state.w18 ^ state.w141;

        state.w4 = state.w141 ^ state.w4;

        state.w27 = state.w29 & state.w27;

        state.w27 = state.w3 ^ state.w27;

        state.w27 = state.w53 | state.w27;

        state.w27 = state.w182 ^ state.w27;

        state.w78 = state.w27 ^ state.w78;

        state.w22 = state.w78 ^ state.w22;

        // These steps tabulate the new w22 against w187. (w187 & ~w22) | w22 reduces to w187 |
        // w22, so w3 equals w78, and w22 & ~(w22 & ~w187) reduces to w22 & w187, so w18 equals
        // w104. For w187=1, w22=0: w78=1, w27=1, w182=1, w141=0, w104=0.
        state.w78 = state.w187 | state.w22;

        state.w27 = state.w187 ^ state.w22;

        state.w182 = state.w187 & ~state.w22;

        state.w3 = state.w182 | state.w22;

        state.w141 = state.w22 & ~state.w187;

        state.w18 = state.w22 & ~state.w141;

        state.w104 = state.w22 & state.w187;

        // w0 still holds its masked value from the start. It is read here once more before the
        // w122 | w102 step overwrites it.
        state.w71 = state.w0 ^ state.w71;

        state.w114 = state.w71 ^ state.w114;

        state.w114 = state.w117 & ~state.w114;

        state.w114 = state.w94 ^ state.w114;

        state.w102 = state.w114 ^ state.w102;

        state.w44 = state.w102 ^ state.w44;

        // This block combines w44, w132 and w122 and gates the results by w56, w36 and w108. w114
        // and w102 both become w44 & ~w132 & ~w122; w114 keeps that copy while w102 is reused.
        state.w102 = state.w44 & ~state.w132;

        state.w114 = state.w102 & ~state.w122;

        state.w102 = state.w102 & ~state.w122;

        state.w94 = state.w132 | state.w44;

        // (w122 | w94) ^ w94 reduces to w122 & ~w94. For w122=1, w94=0 the result is 1, and
        // wherever w94 is 1 it is 0.
        state.w71 = state.w122 | state.w94;

        state.w71 = state.w94 ^ state.w71;

        state.w82 = state.w71 ^ state.w82;

        // OR with w36 sets whole lanes, and in the w82 chain AND-NOT with w108 clears them. These
        // gates recur on several terms of this block.
        state.w82 = state.w36 | state.w82;

        state.w71 = state.w94 & ~state.w132;

        state.w71 = state.w122 | state.w71;

        state.w102 = state.w94 ^ state.w102;

        state.w102 = state.w56 & ~state.w102;

        state.w102 = state.w132 ^ state.w102;

        state.w162 = state.w102 ^ state.w162;

        state.w162 = state.w108 | state.w162;

        state.w102 = state.w132 & ~state.w44;

        state.w99 = state.w102 ^ state.w99;

        state.w99 = state.w56 & state.w99;

        state.w82 = state.w99 ^ state.w82;

        state.w82 = state.w82 & ~state.w108;

        state.w99 = state.w102 & ~state.w122;

        state.w99 = state.w99 & ~state.w56;

        state.w99 = state.w36 | state.w99;

        state.w102 = state.w102 & ~state.w122;

        state.w102 = state.w94 ^ state.w102;

        state.w101 = state.w102 ^ state.w101;

        state.w101 = state.w36 | state.w101;

        state.w102 = state.w44 ^ state.w132;

        state.w0 = state.w122 | state.w102;

        state.w0 = state.w94 ^ state.w0;

        state.w128 = state.w56 & ~state.w0;

        state.w114 = state.w102 ^ state.w114;

        state.w114 = state.w56 | state.w114;

        state.w111 = state.w44 & state.w132;

        state.w72 = state.w111 ^ state.w72;

        state.w72 = state.w36 | state.w72;

        state.w95 = state.w111 & ~state.w122;

        state.w95 = state.w94 ^ state.w95;

        state.w95 = state.w36 | state.w95;

        state.w66 = state.w122 | state.w111;

        state.w66 = state.w111 ^ state.w66;

        state.w163 = state.w66 ^ state.w163;

        state.w163 = state.w36 | state.w163;

        state.w66 = state.w111 & state.w56;

        state.w52 = state.w122 | state.w111;

        state.w52 = state.w102 ^ state.w52;

        state.w66 = state.w52 ^ state.w66;

        state.w99 = state.w66 ^ state.w99;

        state.w66 = state.w132 & ~state.w111;

        state.w52 = state.w122 | state.w66;

        state.w52 = state.w56 & ~state.w52;

        state.w147 = state.w122 | state.w66;

        state.w147 = state.w94 ^ state.w147;

        state.w52 = state.w147 ^ state.w52;

        state.w95 = state.w52 ^ state.w95;

        state.w95 = state.w95 & ~state.w108;

        state.w71 = state.w66 ^ state.w71;

        state.w156 = state.w71 ^ state.w156;

        state.w72 = state.w156 ^ state.w72;

        state.w162 = state.w72 ^ state.w162;

        // w23 is updated and serves as the selector for the next block, which recombines the
        // w61/w31/w15 table built above and gates terms by w7 and w39.
        state.w23 = state.w162 ^ state.w23;

        // w139 here is still the table value w61 & ~w31, so w162 starts as (w61 & ~w31) ^ w23.
        state.w162 = state.w139 ^ state.w23;

        state.w72 = state.w15 | state.w162;

        state.w156 = state.w162 & state.w15;

        state.w156 = state.w162 ^ state.w156;

        state.w156 = state.w7 & ~state.w156;

        state.w162 = state.w23 & ~state.w186;

        state.w162 = state.w131 ^ state.w162;

        state.w68 = state.w162 ^ state.w68;

        state.w68 = state.w7 & ~state.w68;

        state.w66 = state.w23 & state.w178;

        state.w66 = state.w131 ^ state.w66;

        state.w66 = state.w15 | state.w66;

        state.w52 = state.w23 & ~state.w131;

        state.w52 = state.w127 ^ state.w52;

        state.w72 = state.w52 ^ state.w72;

        state.w72 = state.w7 & ~state.w72;

        state.w52 = state.w23 & state.w61;

        state.w66 = state.w52 ^ state.w66;

        state.w72 = state.w66 ^ state.w72;

        state.w72 = state.w39 & state.w72;

        state.w66 = state.w23 & ~state.w186;

        state.w66 = state.w127 ^ state.w66;

        state.w180 = state.w66 ^ state.w180;

        state.w68 = state.w180 ^ state.w68;

        state.w68 = state.w39 & state.w68;

        state.w180 = state.w23 & state.w61;

        state.w180 = state.w31 ^ state.w180;

        state.w140 = state.w180 ^ state.w140;

        state.w140 = state.w7 & state.w140;

        state.w180 = state.w23 & ~state.w131;

        state.w180 = state.w139 ^ state.w180;

        state.w140 = state.w180 ^ state.w140;

        state.w140 = state.w39 & ~state.w140;

        state.w178 = state.w23 & ~state.w178;

        state.w178 = state.w186 ^ state.w178;

        state.w58 = state.w178 ^ state.w58;

        state.w178 = state.w23 & state.w131;

        state.w178 = state.w181 ^ state.w178;

        state.w184 = state.w178 ^ state.w184;

        state.w184 = state.w7 & state.w184;

        state.w83 = state.w178 ^ state.w83;

        state.w81 = state.w83 ^ state.w81;

        state.w140 = state.w81 ^ state.w140;

        state.w140 = state.w140 ^ state.w122;

        state.w81 = state.w23 & state.w61;

        state.w81 = state.w61 ^ state.w81;

        state.w81 = state.w81 & state.w15;

        state.w81 = state.w7 & ~state.w81;

        state.w81 = state.w58 ^ state.w81;

        state.w58 = state.w23 & ~state.w131;

        state.w58 = state.w131 ^ state.w58;

        state.w183 = state.w58 ^ state.w183;

        state.w183 = state.w7 & state.w183;

        state.w183 = state.w39 & ~state.w183;

        state.w183 = state.w81 ^ state.w183;

        state.w32 = state.w183 ^ state.w32;

        // w32 has just been updated. w183, w81 and w58 each receive w32 & ~w159, and each copy is
        // changed separately later: w183 with w172, w81 through w24, and w58 with w177.
        state.w183 = state.w32 & ~state.w159;

        state.w81 = state.w32 & ~state.w159;

        state.w58 = state.w32 & ~state.w159;

        // (w159 | w32) ^ w32 reduces to w159 & ~w32, so w159=1, w32=0 gives 1. w83 keeps the plain
        // OR of the two.
        state.w131 = state.w159 | state.w32;

        state.w131 = state.w32 ^ state.w131;

        state.w83 = state.w159 | state.w32;

        state.w178 = state.w23 & ~state.w61;

        state.w178 = state.w139 ^ state.w178;

        // w139 is reused here; its table value was last read by the w178 step just above.
        state.w139 = state.w178 ^ state.w15;

        state.w184 = state.w139 ^ state.w184;

        state.w68 = state.w184 ^ state.w68;

        state.w50 = state.w68 ^ state.w50;

        // These steps tabulate the new w50 with w4. w186 = w4 & ~(w4 & ~w50) equals w184 = w50 &
        // w4, and w66 = w4 | (w50 & ~w4) equals w68 = w4 | w50.
        state.w68 = state.w4 | state.w50;

        state.w184 = state.w50 & state.w4;

        state.w139 = state.w50 ^ state.w4;

        state.w181 = state.w4 & ~state.w50;

        state.w186 = state.w4 & ~state.w181;

        state.w180 = state.w50 & ~state.w4;

        state.w66 = state.w4 | state.w180;

        state.w178 = state.w15 | state.w178;

        state.w178 = state.w162 ^ state.w178;

        state.w156 = state.w178 ^ state.w156;

        state.w72 = state.w156 ^ state.w72;

        // w54 is written only here. Its earlier uses as a mask or OR operand all saw its entry
        // value.
        state.w54 = state.w72 ^ state.w54;

        state.w71 = state.w56 | state.w71;

        state.w71 = state.w0 ^ state.w71;

        state.w71 = state.w71 & ~state.w36;

        state.w111 = state.w56 | state.w111;

        state.w163 = state.w111 ^ state.w163;

        state.w163 = state.w108 | state.w163;

        state.w163 = state.w99 ^ state.w163;

        // w117 is updated and drives the next block together with w134, w11, w161 and w41. w130 &
        // ~w11 is computed into several fields (w52, w147, w17), and each is then XORed with a
        // different partner.
        state.w117 = state.w163 ^ state.w117;

        state.w163 = state.w117 & ~state.w134;

        state.w99 = state.w163 & ~state.w11;

        state.w99 = state.w117 ^ state.w99;

        state.w111 = state.w161 | state.w99;

        state.w111 = state.w117 ^ state.w111;

        state.w111 = state.w41 | state.w111;

        state.w56 = state.w163 & ~state.w161;

        state.w0 = state.w163 & ~state.w161;

        // w158 and w1 are rebuilt from their entry values here. w1 then feeds the w130 chain and
        // is reassigned again further down.
        state.w158 = state.w117 & ~state.w158;

        state.w158 = state.w1 ^ state.w158;

        state.w1 = state.w129 & state.w158;

        state.w72 = state.w117 | state.w67;

        state.w72 = state.w72 & ~state.w129;

        state.w72 = state.w158 ^ state.w72;

        state.w158 = state.w134 & ~state.w117;

        state.w156 = state.w158 & ~state.w11;

        state.w178 = state.w156 & ~state.w161;

        state.w156 = state.w161 | state.w156;

        state.w130 = state.w117 | state.w130;

        state.w130 = state.w64 ^ state.w130;

        state.w1 = state.w130 ^ state.w1;

        state.w130 = state.w134 | state.w117;

        state.w162 = state.w11 | state.w130;

        state.w127 = state.w161 | state.w130;

        state.w127 = state.w130 ^ state.w127;

        state.w52 = state.w130 & ~state.w11;

        state.w52 = state.w134 ^ state.w52;

        state.w0 = state.w52 ^ state.w0;

        state.w0 = state.w41 | state.w0;

        state.w52 = state.w130 & ~state.w11;

        state.w147 = state.w130 & ~state.w11;

        state.w94 = state.w130 & ~state.w117;

        state.w166 = state.w11 | state.w94;

        state.w166 = state.w163 ^ state.w166;

        state.w17 = state.w130 & ~state.w11;

        state.w17 = state.w161 | state.w17;

        // w168 becomes w129 & ~(w117 & w168). With w129=1 and w117=0 the inner AND is 0, so the
        // result is 1 whatever w168 held.
        state.w168 = state.w117 & state.w168;

        state.w168 = state.w129 & ~state.w168;

        state.w57 = state.w134 & state.w117;

        state.w185 = state.w57 & ~state.w11;

        state.w185 = state.w117 ^ state.w185;

        state.w48 = state.w161 | state.w185;

        state.w185 = state.w185 & state.w161;

        state.w185 = state.w117 ^ state.w185;

        state.w185 = state.w41 | state.w185;

        state.w96 = state.w117 & ~state.w57;

        state.w137 = state.w11 | state.w96;

        state.w137 = state.w130 ^ state.w137;

        state.w156 = state.w137 ^ state.w156;

        state.w111 = state.w156 ^ state.w111;

        state.w147 = state.w96 ^ state.w147;

        state.w73 = state.w147 ^ state.w73;

        state.w73 = state.w73 & ~state.w41;

        state.w73 = state.w127 ^ state.w73;

        // w112 gates this w73 term. The same field gates the w56, w182 and w173 terms below, and
        // later the w142, w95 and w148 terms by AND-NOT or OR.
        state.w73 = state.w112 & ~state.w73;

        state.w178 = state.w57 ^ state.w178;

        state.w127 = state.w57 & ~state.w11;

        state.w127 = state.w158 ^ state.w127;

        state.w158 = state.w11 | state.w117;

        state.w158 = state.w130 ^ state.w158;

        state.w158 = state.w161 & ~state.w158;

        state.w158 = state.w117 ^ state.w158;

        state.w158 = state.w158 & ~state.w41;

        state.w6 = state.w6 & ~state.w117;

        state.w74 = state.w117 & state.w74;

        state.w74 = state.w98 ^ state.w74;

        state.w74 = state.w129 & state.w74;

        state.w74 = state.w176 ^ state.w74;

        state.w74 = state.w161 | state.w74;

        state.w74 = state.w1 ^ state.w74;

        // w42 is updated a second time. Lines above read the first update, while the w74, w1, w148
        // and later steps read this one.
        state.w42 = state.w74 ^ state.w42;

        state.w74 = state.w42 & ~state.w186;

        state.w74 = state.w50 ^ state.w74;

        state.w74 = state.w124 | state.w74;

        state.w1 = state.w42 & ~state.w180;

        state.w176 = state.w134 ^ state.w117;

        state.w98 = state.w176 & ~state.w11;

        state.w98 = state.w57 ^ state.w98;

        state.w48 = state.w98 ^ state.w48;

        state.w185 = state.w48 ^ state.w185;

        state.w162 = state.w176 ^ state.w162;

        state.w17 = state.w162 ^ state.w17;

        state.w0 = state.w17 ^ state.w0;

        state.w73 = state.w0 ^ state.w73;

        state.w14 = state.w73 ^ state.w14;

        // w14 has just been updated and is tabulated against w187, w22 and derived fields. (w14 &
        // w187) ^ w187 reduces to w187 & ~w14, so w73 is 0 for w187=1, w14=1 and 1 for w187=1,
        // w14=0.
        state.w73 = state.w14 & state.w187;

        state.w73 = state.w187 ^ state.w73;

        state.w0 = state.w78 ^ state.w14;

        state.w17 = state.w14 & state.w187;

        state.w17 = state.w22 ^ state.w17;

        state.w162 = state.w14 & state.w141;

        state.w48 = state.w14 & ~state.w187;

        state.w48 = state.w187 ^ state.w48;

        state.w98 = state.w14 & state.w22;

        state.w98 = state.w141 ^ state.w98;

        state.w57 = state.w14 & state.w182;

        state.w57 = state.w3 ^ state.w57;

        state.w3 = state.w14 & state.w3;

        state.w3 = state.w104 ^ state.w3;

        state.w130 = state.w14 & ~state.w27;

        state.w130 = state.w141 ^ state.w130;

        state.w147 = state.w14 & ~state.w187;

        state.w147 = state.w22 ^ state.w147;

        state.w96 = state.w14 & ~state.w187;

        state.w96 = state.w182 ^ state.w96;

        state.w156 = state.w14 & state.w27;

        state.w156 = state.w27 ^ state.w156;

        state.w137 = state.w14 & ~state.w78;

        state.w137 = state.w104 ^ state.w137;

        state.w104 = state.w14 & state.w187;

        state.w104 = state.w182 ^ state.w104;

        state.w182 = state.w176 & ~state.w11;

        state.w182 = state.w163 ^ state.w182;

        state.w56 = state.w182 ^ state.w56;

        state.w56 = state.w56 & ~state.w41;

        state.w56 = state.w112 & ~state.w56;

        state.w182 = state.w161 | state.w176;

        state.w182 = state.w99 ^ state.w182;

        state.w182 = state.w182 & ~state.w41;

        state.w182 = state.w178 ^ state.w182;

        state.w182 = state.w112 & state.w182;

        state.w182 = state.w111 ^ state.w182;

        // w105 is written only here. The value folded in was gated by w41 and w112 just above.
        state.w105 = state.w182 ^ state.w105;

        state.w52 = state.w176 ^ state.w52;

        state.w52 = state.w161 | state.w52;

        state.w52 = state.w166 ^ state.w52;

        state.w158 = state.w52 ^ state.w158;

        state.w56 = state.w158 ^ state.w56;

        // w36 is updated here. The OR gates with w36 in the w44 block above used its entry value.
        state.w36 = state.w56 ^ state.w36;

        state.w172 = state.w172 & ~state.w117;

        state.w93 = state.w117 & state.w93;

        state.w93 = state.w129 & state.w93;

        state.w119 = state.w117 & ~state.w119;

        state.w119 = state.w177 ^ state.w119;

        state.w119 = state.w129 & state.w119;

        state.w119 = state.w6 ^ state.w119;

        state.w119 = state.w161 | state.w119;

        state.w173 = state.w117 & state.w173;

        state.w173 = state.w97 ^ state.w173;

        state.w173 = state.w129 & state.w173;

        state.w173 = state.w172 ^ state.w173;

        state.w173 = state.w161 | state.w173;

        state.w173 = state.w72 ^ state.w173;

        // w38 is updated a second time. The reads of w38 since its first update all occur above
        // this line.
        state.w38 = state.w173 ^ state.w38;

        state.w173 = state.w161 | state.w117;

        state.w173 = state.w127 ^ state.w173;

        state.w173 = state.w41 | state.w173;

        state.w174 = state.w117 & ~state.w174;

        state.w174 = state.w60 ^ state.w174;

        state.w60 = state.w11 | state.w117;

        state.w60 = state.w161 | state.w60;

        state.w60 = state.w94 ^ state.w60;

        state.w173 = state.w60 ^ state.w173;

        state.w173 = state.w112 & ~state.w173;

        state.w173 = state.w185 ^ state.w173;

        state.w76 = state.w173 ^ state.w76;

        // These steps combine the new w76 with w32 and w159. w185 and w173 both get w159 | w32 |
        // w76, and w173 ^ w76 then leaves (w159 | w32) & ~w76. w97 = w32 & ~(w32 & ~w76) reduces
        // to w32 & w76, so w32=1, w76=0 gives 0.
        state.w173 = state.w32 | state.w76;

        state.w185 = state.w159 | state.w173;

        state.w173 = state.w159 | state.w173;

        state.w173 = state.w76 ^ state.w173;

        state.w60 = state.w76 ^ state.w32;

        state.w94 = state.w159 | state.w60;

        state.w127 = state.w60 & ~state.w159;

        state.w72 = state.w60 ^ state.w159;

        state.w172 = state.w32 & ~state.w76;

        state.w97 = state.w32 & ~state.w172;

        state.w97 = state.w159 | state.w97;

        state.w97 = state.w172 ^ state.w97;

        state.w183 = state.w172 ^ state.w183;

        state.w127 = state.w172 ^ state.w127;

        state.w6 = state.w76 & state.w32;

        state.w6 = state.w6 ^ state.w159;

        state.w177 = state.w76 & ~state.w32;

        state.w56 = state.w32 | state.w177;

        state.w94 = state.w56 ^ state.w94;

        state.w56 = state.w56 & ~state.w159;

        state.w56 = state.w76 ^ state.w56;

        state.w158 = state.w159 | state.w177;

        state.w158 = state.w60 ^ state.w158;

        state.w60 = state.w177 & ~state.w159;

        state.w58 = state.w177 ^ state.w58;

        state.w171 = state.w117 & ~state.w171;

        state.w171 = state.w154 ^ state.w171;

        state.w171 = state.w129 & ~state.w171;

        state.w171 = state.w174 ^ state.w171;

        state.w119 = state.w171 ^ state.w119;

        // w24 is updated and selects among the w32/w76/w159 table just built, with w86 as a gate.
        // The results land in w119, w131, w83, w172, w173, w6 and w58.
        state.w24 = state.w119 ^ state.w24;

        state.w173 = state.w173 & ~state.w24;

        state.w173 = state.w72 ^ state.w173;

        state.w119 = state.w131 & state.w24;

        state.w119 = state.w83 ^ state.w119;

        state.w119 = state.w86 & ~state.w119;

        state.w56 = state.w24 | state.w56;

        state.w81 = state.w24 & ~state.w81;

        state.w81 = state.w94 ^ state.w81;

        state.w131 = state.w131 & state.w24;

        state.w131 = state.w185 ^ state.w131;

        state.w119 = state.w131 ^ state.w119;

        state.w131 = state.w172 & ~state.w24;

        state.w131 = state.w172 ^ state.w131;

        state.w131 = state.w86 & ~state.w131;

        state.w131 = state.w81 ^ state.w131;

        state.w158 = state.w24 & ~state.w158;

        state.w158 = state.w72 ^ state.w158;

        state.w83 = state.w24 & ~state.w83;

        state.w83 = state.w127 ^ state.w83;

        state.w83 = state.w86 & ~state.w83;

        state.w83 = state.w56 ^ state.w83;

        state.w172 = state.w24 & ~state.w172;

        state.w172 = state.w76 ^ state.w172;

        state.w172 = state.w86 & ~state.w172;

        state.w172 = state.w173 ^ state.w172;

        state.w97 = state.w97 ^ state.w24;

        state.w173 = state.w24 & ~state.w6;

        state.w173 = state.w76 ^ state.w173;

        state.w173 = state.w173 & state.w86;

        state.w173 = state.w97 ^ state.w173;

        state.w6 = state.w24 | state.w6;

        state.w6 = state.w72 ^ state.w6;

        state.w6 = state.w86 & ~state.w6;

        state.w72 = state.w32 | state.w24;

        state.w58 = state.w58 & state.w24;

        state.w58 = state.w183 ^ state.w58;

        state.w58 = state.w86 & ~state.w58;

        state.w58 = state.w158 ^ state.w58;

        state.w158 = state.w24 & ~state.w32;

        state.w60 = state.w60 & state.w24;

        state.w60 = state.w32 ^ state.w60;

        state.w6 = state.w60 ^ state.w6;

        state.w60 = state.w24 & ~state.w32;

        state.w175 = state.w117 & state.w175;

        state.w175 = state.w136 ^ state.w175;

        state.w93 = state.w175 ^ state.w93;

        state.w93 = state.w93 & ~state.w161;

        state.w64 = state.w117 & ~state.w64;

        state.w64 = state.w167 ^ state.w64;

        state.w168 = state.w64 ^ state.w168;

        state.w93 = state.w168 ^ state.w93;

        // The XOR partner here is w44, and the result stays in w93. w44 is rewritten after the
        // w122 step, in the w134/w63 block below.
        state.w93 = state.w93 ^ state.w44;

        state.w122 = state.w44 & ~state.w122;

        state.w122 = state.w102 ^ state.w122;

        state.w114 = state.w122 ^ state.w114;

        state.w71 = state.w114 ^ state.w71;

        state.w95 = state.w71 ^ state.w95;

        // w115 is updated and tabulated with w9, w134 and w63. w89 and w112 then gate the terms
        // that reach w30, w40 and w12.
        state.w115 = state.w95 ^ state.w115;

        state.w95 = state.w9 & ~state.w115;

        state.w71 = state.w134 & state.w95;

        state.w114 = state.w115 & state.w9;

        state.w102 = state.w134 & state.w114;

        state.w102 = state.w95 ^ state.w102;

        state.w102 = state.w63 | state.w102;

        state.w95 = state.w9 | state.w115;

        state.w95 = state.w134 & ~state.w95;

        state.w95 = state.w95 & state.w63;

        state.w95 = state.w100 ^ state.w95;

        state.w100 = state.w115 & ~state.w9;

        state.w44 = state.w134 & state.w100;

        state.w44 = state.w100 ^ state.w44;

        state.w44 = state.w44 & state.w63;

        state.w71 = state.w100 ^ state.w71;

        state.w168 = state.w63 | state.w71;

        state.w71 = state.w71 & state.w63;

        state.w100 = state.w9 | state.w100;

        state.w64 = state.w134 & state.w100;

        state.w64 = state.w114 ^ state.w64;

        state.w71 = state.w64 ^ state.w71;

        state.w100 = state.w100 ^ state.w134;

        state.w100 = state.w63 & state.w100;

        state.w100 = state.w142 ^ state.w100;

        state.w100 = state.w89 & ~state.w100;

        state.w142 = state.w115 & ~state.w63;

        state.w142 = state.w148 ^ state.w142;

        state.w142 = state.w89 & ~state.w142;

        state.w142 = state.w71 ^ state.w142;

        state.w142 = state.w142 & ~state.w112;

        // w71 becomes w115 ^ w9. It is reused as an operand several times, for example w134 &
        // ~w71, which is computed into w95, w64 and w168 with different partners.
        state.w71 = state.w115 ^ state.w9;

        state.w144 = state.w71 ^ state.w144;

        state.w144 = state.w89 & state.w144;

        state.w144 = state.w95 ^ state.w144;

        state.w95 = state.w134 & ~state.w71;

        state.w95 = state.w9 ^ state.w95;

        // w148 and w95 both receive w63 | w95. w95 is then reused, while w148 keeps the copy for
        // the w138 step further down.
        state.w148 = state.w63 | state.w95;

        state.w95 = state.w63 | state.w95;

        state.w64 = state.w134 & ~state.w71;

        state.w64 = state.w115 ^ state.w64;

        state.w95 = state.w64 ^ state.w95;

        state.w95 = state.w89 & ~state.w95;

        state.w95 = state.w168 ^ state.w95;

        state.w95 = state.w95 & ~state.w112;

        state.w168 = state.w134 & ~state.w71;

        state.w168 = state.w63 | state.w168;

        state.w114 = state.w134 & ~state.w115;

        state.w114 = state.w71 ^ state.w114;

        state.w114 = state.w114 ^ state.w63;

        state.w138 = state.w115 ^ state.w138;

        state.w102 = state.w138 ^ state.w102;

        state.w19 = state.w102 ^ state.w19;

        state.w95 = state.w19 ^ state.w95;

        // w30 is written only here, so every earlier read of w30 saw its entry value.
        state.w30 = state.w95 ^ state.w30;

        state.w17 = state.w17 & ~state.w30;

        state.w95 = state.w89 & state.w138;

        state.w95 = state.w114 ^ state.w95;

        state.w142 = state.w95 ^ state.w142;

        state.w40 = state.w142 ^ state.w40;

        // These steps tabulate the new w40 with w24 and w32. w127 = w24 & ~(w24 & ~w40) reduces to
        // w24 & w40, so w24=1, w40=0 gives 0.
        state.w142 = state.w40 ^ state.w24;

        state.w95 = state.w32 | state.w40;

        state.w95 = state.w142 ^ state.w95;

        state.w114 = state.w40 & ~state.w24;

        state.w19 = state.w114 & ~state.w32;

        state.w102 = state.w114 & ~state.w32;

        state.w167 = state.w24 | state.w114;

        state.w175 = state.w167 & ~state.w32;

        state.w136 = state.w167 & ~state.w32;

        state.w136 = state.w24 ^ state.w136;

        state.w60 = state.w114 ^ state.w60;

        state.w183 = state.w114 & ~state.w32;

        state.w183 = state.w24 ^ state.w183;

        state.w97 = state.w40 | state.w24;

        state.w72 = state.w97 ^ state.w72;

        state.w97 = state.w40 & ~state.w32;

        state.w56 = state.w24 & ~state.w40;

        state.w102 = state.w56 ^ state.w102;

        state.w127 = state.w24 & ~state.w56;

        state.w175 = state.w127 ^ state.w175;

        state.w81 = state.w32 | state.w127;

        state.w81 = state.w56 ^ state.w81;

        state.w185 = state.w56 & ~state.w32;

        state.w185 = state.w167 ^ state.w185;

        state.w167 = state.w56 ^ state.w32;

        state.w94 = state.w40 & ~state.w32;

        state.w94 = state.w40 ^ state.w94;

        state.w171 = state.w40 & state.w24;

        state.w171 = state.w171 & ~state.w32;

        state.w171 = state.w127 ^ state.w171;

        state.w148 = state.w138 ^ state.w148;

        state.w148 = state.w89 & state.w148;

        state.w168 = state.w138 ^ state.w168;

        state.w148 = state.w168 ^ state.w148;

        state.w148 = state.w148 | state.w112;

        state.w148 = state.w144 ^ state.w148;

        // w12 is written only here; the term folded in comes from the w148 chain gated by w112.
        state.w12 = state.w148 ^ state.w12;

        state.w148 = state.w134 & state.w115;

        state.w148 = state.w71 ^ state.w148;

        state.w71 = state.w63 & state.w148;

        state.w71 = state.w138 ^ state.w71;

        state.w100 = state.w71 ^ state.w100;

        state.w148 = state.w63 & ~state.w148;

        state.w148 = state.w64 ^ state.w148;

        state.w148 = state.w89 & state.w148;

        state.w148 = state.w44 ^ state.w148;

        state.w148 = state.w112 | state.w148;

        state.w148 = state.w100 ^ state.w148;

        state.w26 = state.w148 ^ state.w26;

        // w26 is updated and tabulated with w4, w50 and the second w42 value, and w124 gates the
        // terms before they reach w74. (w26 & w4) ^ w4 reduces to w4 & ~w26, so w4=1, w26=0 gives
        // 1.
        state.w148 = state.w26 & state.w4;

        state.w148 = state.w4 ^ state.w148;

        state.w148 = state.w42 & ~state.w148;

        state.w100 = state.w26 & state.w180;

        state.w100 = state.w4 ^ state.w100;

        state.w44 = state.w42 & ~state.w100;

        state.w100 = state.w42 & ~state.w100;

        state.w64 = state.w4 ^ state.w26;

        state.w64 = state.w42 & ~state.w64;

        state.w71 = state.w26 & state.w139;

        state.w71 = state.w139 ^ state.w71;

        state.w138 = state.w42 & ~state.w26;

        state.w144 = state.w26 & state.w4;

        state.w144 = state.w186 ^ state.w144;

        state.w144 = state.w42 & ~state.w144;

        state.w168 = state.w26 & ~state.w180;

        state.w168 = state.w181 ^ state.w168;

        state.w138 = state.w168 ^ state.w138;

        state.w148 = state.w168 ^ state.w148;

        state.w148 = state.w148 & ~state.w124;

        state.w168 = state.w26 & ~state.w4;

        state.w168 = state.w181 ^ state.w168;

        state.w168 = state.w42 & state.w168;

        state.w127 = state.w26 & state.w181;

        state.w127 = state.w181 ^ state.w127;

        state.w174 = state.w26 & ~state.w181;

        state.w174 = state.w50 ^ state.w174;

        state.w64 = state.w174 ^ state.w64;

        state.w64 = state.w64 & ~state.w124;

        state.w68 = state.w26 & ~state.w68;

        state.w68 = state.w68 & ~state.w42;

        state.w68 = state.w124 | state.w68;

        state.w68 = state.w138 ^ state.w68;

        state.w138 = state.w26 & state.w50;

        state.w138 = state.w186 ^ state.w138;

        state.w138 = state.w42 & ~state.w138;

        state.w174 = state.w26 & state.w4;

        state.w174 = state.w42 & ~state.w174;

        state.w174 = state.w71 ^ state.w174;

        state.w174 = state.w174 & ~state.w124;

        state.w177 = state.w26 & ~state.w181;

        state.w177 = state.w4 ^ state.w177;

        // The last two steps fold w177 into w1 and then w1 into w74. At this point w74 holds the
        // w124-gated term built right after the second w42 update.
        state.w1 = state.w177 ^ state.w1;

        state.w74 = state.w1 ^ state.w74;
    }
}
