/*
 * Crops images to a circle for Glide through TransformationUtils.circleCrop and treats every
 * instance as the same transformation. The disk-cache key digests only the constant ID, equals
 * accepts any instance, and hashCode comes from the same ID, so Glide's memory and disk caches
 * reuse one result for all of them. These three members must stay consistent with each other.
 */
package com.jalvenia.ght.widget

import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Crops the image to the largest centred circle that fits the target size; the outside stays
 * transparent.
 */
class GlideCircleTransform : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
    }

    // Every instance crops the same way, so they share one cache key and are equal.
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is GlideCircleTransform
    }

    override fun hashCode(): Int {
        return ID.hashCode()
    }

    companion object {
        /**
         * Changing this string changes the disk-cache key, so circle crops cached under the old
         * key are no longer found.
         */
        private const val ID = "com.jalvenia.ght.widget.GlideCircleTransform"
    }
}
