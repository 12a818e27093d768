/*
 * Suspension frame for BannerLoader.execute: its fields keep that function's locals and state
 * label between suspensions, and invokeSuspend resumes the function by calling execute again with
 * this frame.
 */
package imageload;

import android.graphics.Bitmap;

import config.AppConfig;

import ads.AdRequest2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DecodeContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public final BannerLoader decoder;
    public BannerLoader decodeState;
    public int label;
    public AppConfig loader;
    public Object result;
    public AdRequest2 request;
    public GameSubtitleLive target;

    public DecodeContinuation(BannerLoader bannerLoader, Continuation continuation) {
        super(continuation);
        this.decoder = bannerLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this as a resumed frame, so execute reuses it and does not
        // treat the call as a fresh one.
        this.label |= Integer.MIN_VALUE;
        return BannerLoader.execute(this.decoder, null, 0, this);
    }
}
