/*
 * Holds one character together with two ints. Equality and hashing look only at the character, so
 * the ints travel along as payload without affecting comparisons.
 */
package app.ui.scoreanim;

import strings.StringBuilderUtil;

public final class Digit {
    public final char digitChar;
    public final int fullNumber;
    public final int place;

    public Digit(char digitChar, int fullNumber, int place) {
        this.digitChar = digitChar;
        this.fullNumber = fullNumber;
        this.place = place;
    }

    /**
     * Two Digits with the same character are equal even if the ints differ, so ('7', 17, 0) equals
     * ('7', 27, 1). Any non-Digit argument falls back to Object.equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Digit) {
            return digitChar == ((Digit) obj).digitChar;
        }
        return super.equals(obj);
    }

    /**
     * Hashes only digitChar, which matches equals, so equal Digits land in the same hash bucket.
     */
    @Override
    public final int hashCode() {
        return Character.hashCode(digitChar);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Digit(digitChar=");
        sb.append(digitChar);
        sb.append(", fullNumber=");
        sb.append(fullNumber);
        sb.append(", place=");
        return StringBuilderUtil.appendAndFinish(place, ")", sb);
    }
}
