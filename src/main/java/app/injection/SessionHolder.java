/*
 * Holds one SwitchingProvider in the final field session, set once by the constructor.
 */
package app.injection;

public final class SessionHolder {
    public final SwitchingProvider session;

    public SessionHolder(SwitchingProvider session) {
        this.session = session;
    }
}
