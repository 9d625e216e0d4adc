/*
 * Provides extension functions on an image file path that decode the file and either stamp a
 * drawable badge onto its lower-left corner and save a copy, encode it as a size-capped Base64
 * data URI after center-cropping extreme aspect ratios, or return it decoded upright according to
 * its EXIF orientation. Each function decodes the file on its own and no state is shared between
 * them. addAiMask suspends and does its work on the IO dispatcher, while the other two run on the
 * caller's thread and return null instead of throwing.
 */
package com.weltetra.wslib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import android.util.Log
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ImageStandard {

    /**
     * 添加人工智能标志
     * @param aiRes 标志的图片资源
     * @param leftMargin 标志的左边距
     * @param bottomMargin 标志的下边距
     * @param width 标志的宽度，最大为图片宽度的1/5
     * @return 添加标志后的图片路径，保存失败时为原路径
     */
    suspend fun String.addAiMask(
        @DrawableRes aiRes: Int,
        leftMargin: Int = 10.dp,
        bottomMargin: Int = 10.dp,
        width: Int = 50.dp,
    ): String = withContext(Dispatchers.IO) {
        // Unlike the other helpers, failures here throw IOException, so callers must catch them.
        if (!File(this@addAiMask).exists()) {
            throw IOException("图片文件不存在~")
        }

        val originBitmap = BitmapFactory.decodeFile(this@addAiMask) ?: throw IOException("图片处理失败~")
        val bitmap = originBitmap.copy(Bitmap.Config.ARGB_8888, true)
        originBitmap.recycle()
        val canvas = Canvas(bitmap)

        val aiOriginBitmap = BitmapFactory.decodeResource(Utils.getApp().resources, aiRes)
        // The badge width is capped at one fifth of the image width: a 1000px image with width 150
        // keeps 150, while a 500px image is limited to 100.
        val aiWidth = minOf(width, (originBitmap.width / 5f).toInt())
        val aiZoomIn = aiWidth / aiOriginBitmap.width.toFloat()
        // The height keeps the resource's aspect ratio: a 200x80 resource scaled to 100 wide gives
        // a zoom of 0.5 and a height of 40.
        val aiHeight = (aiOriginBitmap.height * aiZoomIn).roundToInt()
        val aiBitmap = Bitmap.createScaledBitmap(aiOriginBitmap, aiWidth, aiHeight, true)

        // The vertical position is measured from the bottom edge: on a 1000px-high image with a
        // margin of 30 and a badge height of 40, the badge is drawn at y 930.
        val aiY = bitmap.height - bottomMargin - aiHeight
        canvas.drawBitmap(aiBitmap, leftMargin.toFloat(), aiY.toFloat(), null)
        aiOriginBitmap.recycle()
        aiBitmap.recycle()

        // The output name is the source file name with "ai" prepended, written to the internal
        // cache, so repeated calls on the same file overwrite one output.
        val file = File(PathUtils.getInternalAppCachePath(), "ai${FileUtils.getFileName(this@addAiMask)}")
        val success = ImageUtils.save(
            bitmap, file,
            if (FileUtils.getFileExtension(this@addAiMask) == "png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            true
        )
        // If saving fails, the untouched original path is returned.
        if (success) file.absolutePath else this@addAiMask
    }

    /**
     * 图像转Base64
     * size 为压缩前的宽高
     * @param max 输出的最大字节数
     * @param minRatio 宽高比下限，低于时裁剪高度
     * @param maxRatio 宽高比上限，高于时裁剪宽度
     * @param format Base64输出后的格式
     * @param size 裁剪后的宽高回调
     * @return Base64的mime类型数据
     */
    fun String.compressBase64(
        max: Int = 10 * 1024 * 1024,
        minRatio: Float = 0.33334f,
        maxRatio: Float = 3f,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        size: ((Int, Int) -> Unit)? = null,
    ): String? {
        try {
            val sourceBitmap = BitmapFactory.decodeFile(this)
            if (sourceBitmap == null) {
                Log.e("imageToBase64", "图片无法读取")
                return null
            }
            var outBitmap = sourceBitmap
            val ow: Float = sourceBitmap.width.toFloat()
            val oh: Float = sourceBitmap.height.toFloat()
            // Images with either side of 14px or less are rejected.
            if (ow <= 14 || oh <= 14) {
                Log.e("imageToBase64", "图片宽高必须 > 14px")
                return null
            }

            val r = ow / oh
            // For a 100x1000 image, the ratio is 0.1, dh is 299 and y is 350, so a centered
            // 100x299 strip is kept.
            if (r <= minRatio) {
                val y = (oh - ow / minRatio) / 2
                val dh: Int = (ow / minRatio).toInt()
                outBitmap = Bitmap.createBitmap(sourceBitmap, 0, y.toInt(), ow.toInt(), dh)
            } else if (r >= maxRatio) {
                // For a 900x100 image with maxRatio 3, dw is 300 and x is 300, so the middle
                // 300x100 is kept.
                val x = (ow - oh * maxRatio) / 2
                val dw: Int = (oh * maxRatio).toInt()
                outBitmap = Bitmap.createBitmap(sourceBitmap, x.toInt(), 0, dw, oh.toInt())
            }

            // The callback receives the cropped size before any compression.
            size?.invoke(outBitmap.width, outBitmap.height)

            // 最高质量
            var quality = 100
            val baos = ByteArrayOutputStream()
            outBitmap.compress(format, quality, baos)
            // 循环判断如果压缩后图片是否大于 max ,大于继续压缩
            while (baos.size() > max) {
                // 清空baos
                baos.reset()
                // 每次都减少10
                quality -= 10
                // 这里压缩quality% ,把压缩后的数据存放到baos中
                outBitmap.compress(format, quality, baos)
                // Quality steps down 100, 90 and so on to 10, then stops, so the output can still
                // exceed max; PNG ignores quality, so it never shrinks in this loop.
                if (quality <= 10) {
                    // 质量已降到最低
                    break
                }
            }
            outBitmap.recycle()
            val b = baos.toByteArray()
            val base64 = Base64.encodeToString(b, Base64.NO_WRAP)

            // The MIME prefix is chosen only by whether format is JPEG.
            return (if (Bitmap.CompressFormat.JPEG == format) "data:image/jpeg" else "data:image/png") + ";base64," + base64
        } catch (e: Exception) {
            // Any exception during decoding, cropping or encoding results in null.
            e.printStackTrace()
        }

        return null
    }

    /**
     * 按照EXIF方向信息旋转图片
     * @return Bitmap?
     */
    fun String.degreeBitmap(): Bitmap? {
        return try {
            // -1 means the EXIF data could not be read, which falls through to a plain decode.
            var exifRotation = -1
            try {
                // Only the three pure rotations are handled; mirrored and transposed orientations
                // decode without change.
                when (ExifInterface(this).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> exifRotation = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> exifRotation = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> exifRotation = 270
                    else -> exifRotation = 0
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            if (exifRotation != -1 && exifRotation != 0) {
                val matrix = Matrix()
                matrix.postRotate(exifRotation.toFloat())
                val decodeFile = BitmapFactory.decodeFile(this)
                // The matrix produces a rotated copy whose width and height swap for 90 and 270
                // degrees.
                val bitmap = Bitmap.createBitmap(decodeFile, 0, 0, decodeFile.width, decodeFile.height, matrix, true)
                decodeFile.recycle()
                bitmap
            } else {
                BitmapFactory.decodeFile(this)
            }
        } catch (e: java.lang.Exception) {
            // If decodeFile returns null, reading its width throws, and that is caught here and
            // returns null.
            e.printStackTrace()
            null
        }
    }
}
