/*
 * Declares three operations: a key getter, a processing callback and a transform.
 */
package app.coroutines;

public interface PluginBody {

    ap.a getKey();

    void process(Object data, ko.d_2 response);

    Object transform(bq.l_2 factory);
}
