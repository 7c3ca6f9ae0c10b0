/*
 * Immutable video dimensions with rotation and pixel aspect ratio, which can be rebuilt from a
 * Bundle. Equality and hashing both use all four fields.
 */
package com.applovin.exoplayer2.video;

import android.os.Bundle;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.applovin.exoplayer2.Bundleable;

public final class VideoSize implements Bundleable {

    /**
     * EMPTY is 0 by 0, with rotation 0 and ratio 1.0f.
     */
    public static final VideoSize EMPTY = new VideoSize(0, 0);

    public static final Bundleable.Creator<VideoSize> CREATOR = new androidx.core.content.ContentFactory(7);
    @IntRange
    public final int width;
    @IntRange
    public final int height;
    @IntRange
    public final int unappliedRotationDegrees;
    @FloatRange
    public final float pixelWidthHeightRatio;

    public VideoSize(@IntRange int width, @IntRange int height) {
        // Rotation defaults to 0 and the ratio to 1.0f.
        this(width, height, 0, 1.0f);
    }

    // Bundle keys are the field index written in base 36.
    private static String keyForField(int field) {
        // Fields 0 through 3 map to the keys "0", "1", "2" and "3".
        return Integer.toString(field, 36);
    }

    private static VideoSize createFromBundle(Bundle bundle) {
        // Missing keys fall back to 0 for the int fields and 1.0f for the ratio, so an empty
        // Bundle produces a value equal to EMPTY.
        return new VideoSize(bundle.getInt(keyForField(0), 0), bundle.getInt(keyForField(1), 0), bundle.getInt(keyForField(2), 0), bundle.getFloat(keyForField(3), 1.0f));
    }

    public static VideoSize fromBundle(Bundle bundle) {
        return createFromBundle(bundle);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSize)) {
            return false;
        }
        VideoSize videoSize = (VideoSize) obj;
        return this.width == videoSize.width && this.height == videoSize.height && this.unappliedRotationDegrees == videoSize.unappliedRotationDegrees && this.pixelWidthHeightRatio == videoSize.pixelWidthHeightRatio;
    }

    @Override
    public int hashCode() {
        // For EMPTY the result is 217×31×31×31 = 6464647, plus floatToRawIntBits(1.0f) =
        // 1065353216, giving 1071817863.
        return Float.floatToRawIntBits(this.pixelWidthHeightRatio) + ((((((217 + this.width) * 31) + this.height) * 31) + this.unappliedRotationDegrees) * 31);
    }

    /**
     * No range checks are made here, so values are stored exactly as passed.
     */
    public VideoSize(@IntRange int width, @IntRange int height, @IntRange int unappliedRotationDegrees, @FloatRange float pixelWidthHeightRatio) {
        this.width = width;
        this.height = height;
        this.unappliedRotationDegrees = unappliedRotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
    }
}
