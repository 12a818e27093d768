package com.moloco.sdk.internal.publisher.nativead.model;

import app.compose.lambda.TaskInvoker;

import nativeassets.NativeAssetLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Represents a collection of native ad assets, categorized by type.
 *
 * This class stores native ad assets in separate maps based on their type (data, images, titles, videos),
 * allowing for retrieval based on asset type and ID. It also provides a helper method to access
 * the value of a specific data asset directly.
 */
public final class PreparedNativeAssets {
    /** Data assets, keyed by their IDs. */
    public final LinkedHashMap data;
    /** Image assets, keyed by their IDs. */
    public final LinkedHashMap images;
    /** Title assets, keyed by their IDs. */
    public final LinkedHashMap titles;
    /** Video assets, keyed by their IDs. */
    public final LinkedHashMap videos;
    /** Assets that failed to download or parse. */
    public final ArrayList failedAssets;

    /**
     * The maps and the list are stored by reference, not copied, so later changes made by the
     * caller show through here.
     */
    public PreparedNativeAssets(LinkedHashMap data, LinkedHashMap images, LinkedHashMap titles, LinkedHashMap videos,
            ArrayList failedAssets) {
        this.data = data;
        this.images = images;
        this.titles = titles;
        this.videos = videos;
        this.failedAssets = failedAssets;
        // The lazily computed holder is created but not kept.
        NativeAssetLoader.createLazy(new TaskInvoker(this, 18));
    }

    /**
     * Retrieves the string value of a specific data asset.
     *
     * @param id The unique identifier of the asset to retrieve.
     * @return The string data value of the asset, or `null` if no asset with the given ID exists.
     */
    public final String getAssetValue(int id) {
        // The id is autoboxed to an Integer key. A stored value that is not a DataAsset throws
        // ClassCastException.
        DataAsset asset = (DataAsset) data.get(id);
        if (asset != null) {
            return asset.value;
        }
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is always equal. Otherwise all five collections must match; the maps
        // compare regardless of entry order, but the failedAssets list compares in order.
        if (this != o) {
            if (o instanceof PreparedNativeAssets) {
                PreparedNativeAssets other = (PreparedNativeAssets) o;
                if (data.equals(other.data) && images.equals(other.images) && titles.equals(other.titles)
                        && videos.equals(other.videos) && failedAssets.equals(other.failedAssets)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This uses the usual multiply-by-31 chain over the same five fields that equals compares,
        // so equal objects hash equal. Overflow simply wraps around.
        int hash1 = data.hashCode() * 31;
        int hash2 = (images.hashCode() + hash1) * 31;
        int hash3 = (titles.hashCode() + hash2) * 31;
        int hash4 = (videos.hashCode() + hash3) * 31;
        return failedAssets.hashCode() + hash4;
    }

    @Override
    public final String toString() {
        return "PreparedNativeAssets(data=" + data + ", images=" + images + ", titles=" + titles + ", videos=" + videos
                + ", failedAssets=" + failedAssets + ")";
    }
}
