package app.network;

/** Checks the state of network connectivity. */
public interface NetworkChecker {

  /**
   * Shared checker that reports connected without querying the device.
   */
  NetworkChecker ALWAYS_CONNECTED = new AlwaysConnected();

  /** Returns whether there is any network connectivity. */
  boolean isConnected();
}
