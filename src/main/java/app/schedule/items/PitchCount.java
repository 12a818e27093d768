/*
 * Immutable count of strikes, balls and outs compared field by field. Hash and text both follow
 * the order strikes, balls, outs.
 */
package app.schedule.items;

import hashing.HashUtil;

import strings.StringBuilderUtil;

import util.StringUtil;

public final class PitchCount {
    public final int balls;
    public final int outs;
    public final int strikes;

    /**
     * Arguments arrive in the order strikes, balls, outs, which differs from the declaration order
     * of the fields.
     */
    public PitchCount(int strikes, int balls, int outs) {
        this.strikes = strikes;
        this.balls = balls;
        this.outs = outs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PitchCount)) {
            return false;
        }
        PitchCount pitchCount = (PitchCount) obj;
        if (this.strikes != pitchCount.strikes) {
            return false;
        }
        if (this.balls != pitchCount.balls) {
            return false;
        }
        return this.outs == pitchCount.outs;
    }

    @Override
    public final int hashCode() {
        // The strikes hash times 31 is combined with the balls through HashUtil.combine, and the
        // outs hash is added last.
        return Integer.hashCode(this.outs) + HashUtil.combine(this.balls, Integer.hashCode(this.strikes) * 31, 31);
    }

    @Override
    public final String toString() {
        // The text is built in two steps: first the strikes and balls with the outs label, then
        // the outs value and closing parenthesis.
        StringBuilder builder = StringUtil.appendPair(this.strikes, this.balls, "Count(strikes=", ", balls=", ", outs=");
        return StringBuilderUtil.appendAndFinish(this.outs, ")", builder);
    }
}
