/*
 * A q_2 whose toString always returns "WHITE_SPACE", ignoring the name given to its constructor.
 */
package app.markdown;

import c9.q_2;

public final class WhiteSpaceTokenType extends q_2 {
    @Override
    public final String toString() {
        return "WHITE_SPACE";
    }

    public WhiteSpaceTokenType(String str, boolean z) {
        super(str, z);
    }
}
