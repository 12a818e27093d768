/*
 * Bundles the results of native ad parsing in four public final fields. Data, titles and videos
 * arrive as lists but are stored as plain Object references, while images is typed as
 * ResponseInfo.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

import response.ResponseInfo;

public final class NativeAdParseResult {
    public final Object data;
    public final ResponseInfo images;
    public final Object titles;
    public final Object videos;

    public NativeAdParseResult(List data, ResponseInfo images, List titles, List videos) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
    }
}
