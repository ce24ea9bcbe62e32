/*
 * Rounds the corners of Glide bitmaps through TransformationUtils.roundedCorners. The cache key,
 * equals and hashCode all derive from radius and cornerType, so instances with the same values
 * share cached results and instances that differ keep them apart.
 */
package com.jalvenia.ght.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the chosen corners of the image with a radius in pixels. It keeps the image's size, so a
 * CenterCrop placed before it decides what is shown.
 */
class RoundCornersTransformation(context: Context?, private val radius: Int, private val cornerType: CornerType) :
    BitmapTransformation() {

    enum class CornerType {
        ALL
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        // A when used as an expression must cover every enum value, so a new CornerType will not
        // compile without its own branch here.
        return when (cornerType) {
            // Top left, top right, bottom right, bottom left.
            CornerType.ALL -> TransformationUtils.roundedCorners(pool, toTransform, r, r, r, r)
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Radius 8 with ALL digests the ID followed by 8ALL. Any value that changes the output
        // pixels must appear in this key, or different results would share one cache entry.
        messageDigest.update("$ID$radius$cornerType".toByteArray(Key.CHARSET))
    }

    override fun equals(other: Any?): Boolean {
        return other is RoundCornersTransformation && other.radius == radius && other.cornerType == cornerType
    }

    override fun hashCode(): Int {
        return ID.hashCode() + radius * 31 + cornerType.ordinal
    }

    companion object {
        private const val ID = "com.jalvenia.ght.widget.RoundCornersTransformation"
    }
}
