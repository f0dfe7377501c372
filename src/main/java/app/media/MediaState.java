/*
 * Holds a media item's title, subtitle and artist behind getters, as a BundleData whose protected
 * constructor passes null, false and zero for every base argument.
 */
package app.media;

import model.BundleData;

import android.os.Bundle;

import java.util.Set;

public final class MediaState extends BundleData {
    public static final Builder EMPTY = new Builder();
    private String title;
    private String subtitle;

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getArtist() {
        return artist;
    }

    private String artist;

    public final String getTitle() {
        return title;
    }

    protected MediaState() {
        super((Bundle)null, (String)null, (Bundle)null, false, false, (Set)null, 0);
    }

    /**
     * Its constructor is private, so EMPTY is its one instance.
     */
    public static final class Builder {
        private Builder() {
        }
    }
}
