/*
 * Holds one SwitchingProvider in the final field auth, set at construction.
 */
package app.injection;

public final class AuthHolder {
    public final SwitchingProvider auth;

    public AuthHolder(SwitchingProvider auth) {
        this.auth = auth;
    }
}
