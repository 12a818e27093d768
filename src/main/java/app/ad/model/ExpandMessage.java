/*
 * Message with an optional url: when bit 0 of seen is set the given url is kept, and when it is
 * clear url is null instead of an exception.
 */
package app.ad.model;

import org.jetbrains.annotations.NotNull;

@dr.f_2("expand")
@dr.g_2
public final class ExpandMessage extends BaseMessage {
    @NotNull
    public static final ExpandMessageCompanion Companion = new ExpandMessageCompanion();
    public final String url;

    public ExpandMessage(int seen, String url) {
        super();
        if((seen & 1) == 0) {
            this.url = null;
        }else{
            this.url = url;
        }
    }
}
