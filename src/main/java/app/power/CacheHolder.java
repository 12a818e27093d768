/*
 * Holds one shared ServiceWorker, created when this class is first initialized.
 */
package app.power;

public abstract class CacheHolder {
    public static final ServiceWorker instance = new ServiceWorker();

}
