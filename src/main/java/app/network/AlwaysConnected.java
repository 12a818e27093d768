/*
 * Reports network connectivity as always available, without querying the device.
 */
package app.network;

public final class AlwaysConnected implements NetworkChecker {

  @Override
  public boolean isConnected() {
    return true;
  }
}
