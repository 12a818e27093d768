/*
 * Collects mutable settings with defaults, such as a retry count of 3 set in the constructor and
 * several configuration objects built from fixed arguments.
 */
package app.coroutines;

import ui.compose.m2_2;
import kotlin.jvm.functions.Function2;

public final class HttpClientConfig {
    public final DefaultSuspendHandler pluginRegistry = new DefaultSuspendHandler(2, null);
    public Function2 checker = new e3.a0_2(24);
    public int retries;
    public m2_2 pipelineConfig;
    public bk.d_2 engineConfig;
    public jl.a transformers = new jl.a(21);

    public HttpClientConfig() {
        bk.d_2 engine = new bk.d_2(false, 1);
        this.retries = 3;
        this.engineConfig = engine;
        // Built last, after retries and engineConfig are assigned, and given a reference to this
        // config.
        this.pipelineConfig = new m2_2(new e3.a0_2(this), 1, (byte) 0);
    }
}
