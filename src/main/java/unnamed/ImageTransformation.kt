/*
 * A Glide transformation that center-crops a bitmap to the requested size and then rounds its
 * corners by RADIUS pixels. All instances are equal and hash alike, so Glide's caches treat them
 * as one transformation.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops a thumbnail to the target size and rounds its corners. */
class ImageTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), RADIUS)

    /**
     * The ID alone keys the disk cache, so a change to RADIUS without a new ID would still match
     * images cached earlier.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.update(ID.toByteArray())

    override fun equals(other: Any?) = other is ImageTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "unnamed.ImageTransformation"
        const val RADIUS = 16
    }
}
