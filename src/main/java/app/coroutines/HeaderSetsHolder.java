/*
 * Groups an insertion-ordered set and an insertion-ordered map, both starting empty, with a fixed
 * UTF-8 charset.
 */
package app.coroutines;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class HeaderSetsHolder {
    public final LinkedHashSet names = new LinkedHashSet();
    public final LinkedHashMap values = new LinkedHashMap();
    public final Charset charset = kotlin.text.Charsets.UTF_8;

    public HeaderSetsHolder() {
    }
}
