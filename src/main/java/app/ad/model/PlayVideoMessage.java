/*
 * Message with an optional url: bit 0 of seen keeps the given url, and without it url is null; its
 * Companion is an ExpandCompanion.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("playVideo")
@dr.g_2
public final class PlayVideoMessage extends BaseMessage {
    @NotNull
    public static final ExpandCompanion Companion = new ExpandCompanion();
    public final String url;

    public PlayVideoMessage(int seen, String url) {
        super();
        if((seen & 1) == 0) {
            this.url = null;
        }else{
            this.url = url;
        }
    }
}
