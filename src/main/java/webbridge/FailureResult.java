/*
 * A ViewInfo subtype that adds nothing and passes its string and int straight to ViewInfo.
 */
package webbridge;

public final class FailureResult extends ViewInfo {
    public FailureResult(String str, int i) {
        super(str, i);
    }
}
