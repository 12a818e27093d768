/*
 * Composable callback that forwards the four texts, the click and long-click handlers, the style
 * and two flag values it was built with to AdEvent.render. It does this each time Compose invokes
 * it with a Composer. Nothing is computed here beyond the change flags.
 */
package callbacks;

import kotlin.Unit;

import functions.Lambda0;

import kotlin.jvm.functions.Function2;

import app.functions2.ComposeUtils;
import androidx.compose.runtime.Composer;

import text.LabelStyle;

public final class ComposeLambda implements Function2 {
    public final String titleText;
    public final String subtitleText;
    public final String accentText;
    public final String footerText;
    public final Lambda0 onClick;
    public final Lambda0 onLongClick;
    public final LabelStyle style;
    public final int flags;
    public final int defaultFlags;

    /**
     * flags feeds the change flags computed on each invoke, while defaultFlags reaches
     * AdEvent.render unchanged as its last argument.
     */
    public ComposeLambda(String titleText, String subtitleText, String accentText, String footerText, Lambda0 onClick, Lambda0 onLongClick, LabelStyle style, int flags, int defaultFlags) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.accentText = accentText;
        this.footerText = footerText;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.style = style;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        // The lowest bit is forced on in flags before changedFlags converts it, whatever the
        // stored flags value. The incoming flags argument is unboxed but not used.
        AdEvent.render(this.titleText, this.subtitleText, this.accentText, this.footerText, this.onClick, this.onLongClick, this.style, composer, ComposeUtils.changedFlags(this.flags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
