/*
 * Holds one shared Clock, built with argument 4 when this class first loads.
 */
package app.power;

import app.support.Clock;

public final class TimeoutHolder {
    public static final Clock instance = new Clock(4);

}
