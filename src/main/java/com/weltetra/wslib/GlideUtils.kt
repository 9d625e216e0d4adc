/*
 * Loads images into an ImageView through one of two back ends: Glide by default, or Coil after
 * setUseCoil(true). The isUseCoil flag picks the back end again on every call. Each loader
 * extension drops the request if the view's activity is no longer alive and clears the view when
 * the data is null. Otherwise it builds a Coil ImageRequest on the shared Coil loader or a Glide
 * request. The Coil loader is created lazily from the component callback stored by setUseCoil, so
 * that callback must be set before the first load; download and both clear methods follow the same
 * flag.
 */
package com.weltetra.wslib

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import coil.util.CoilUtils

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import java.io.File

import okhttp3.OkHttpClient

object GlideUtils {
    /**
     * Built once on first access; a component callback stored by a later setUseCoil call never
     * reaches a loader that already exists.
     */
    private val imageLoader: ImageLoader by lazy { buildImageLoader() }

    /**
     * Optional Coil component registration stored by setUseCoil and read only inside
     * buildImageLoader.
     */
    private var builder: (ComponentRegistry.Builder.() -> Unit)? = null

    /**
     * A client with OkHttp defaults; it is handed to Coil as a factory, so Coil creates it only
     * when it is first needed.
     */
    private fun buildOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .build()
    }

    private fun buildMemoryCache(): MemoryCache {
        // maxSizePercent(0.25) caps the in-memory cache at a quarter of the memory Coil considers
        // available to the app.
        return MemoryCache.Builder(Utils.getApp())
            .maxSizePercent(0.25)
            .build()
    }

    private fun buildImageLoader(): ImageLoader {
        val loaderBuilder = ImageLoader.Builder(Utils.getApp())
            .okHttpClient { buildOkHttpClient() }
        // 仅在设置了组件配置时注册组件
        builder?.let { loaderBuilder.components(it) }
        return loaderBuilder
            .memoryCache { buildMemoryCache() }
            .build()
    }

    /**
     * Stores the callback before initCoil, so the lazy loader includes those components if
     * initCoil creates it. Passing false routes later calls to Glide but leaves any loader already
     * installed in Coil in place.
     */
    fun setUseCoil(useCoil: Boolean, builder: (ComponentRegistry.Builder.() -> Unit)? = null) {
        isUseCoil = useCoil
        this.builder = builder
        if (useCoil) {
            initCoil()
        }
    }

    private var isUseCoil = false
    private var isInitCoil = false
    /**
     * Installs the custom loader as Coil's singleton at most once. context.imageLoader and
     * Coil.imageLoader elsewhere return that singleton, so without this step they would use Coil's
     * default loader without this cache and these components.
     */
    private fun initCoil() {
        if (!isInitCoil && isUseCoil) {
            Coil.setImageLoader(imageLoader)
            isInitCoil = true
        }
    }

    private fun circleCropOptions(): RequestOptions {
        return RequestOptions.circleCropTransform()
    }

    private fun isAlive(view: View): Boolean {
        // Resolves the Activity behind the view's context, so loads for a view whose activity is
        // finishing or destroyed start no work.
        return ActivityUtils.isActivityAlive(ActivityUtils.getActivityByContext(view.context))
    }

    /**
     * Fits the image within maxWidth by maxHeight pixels; unlike the other loaders it has no
     * liveness or null check and passes the value straight to the library.
     */
    fun ImageView.override(any: Any, maxWidth: Int, maxHeight: Int) {
        if (isUseCoil) {
            val request = ImageRequest.Builder(context)
                .data(any)
                .target(this)
                .size(maxWidth, maxHeight)
                .build()
            context.imageLoader.enqueue(request)
            return
        }
        Glide.with(this)
            .load(any)
            .override(maxWidth, maxHeight)
            .into(this)
    }

    /**
     * The default radius comes from SizeUtils.dp2px(10f). Coil receives it as a float and Glide as the
     * int.
     */
    fun ImageView.loadRound(any: Any?, radius: Int = SizeUtils.dp2px(10f)) {
        if (!isAlive(this)) {
            return
        }
        if (any == null) {
            clear(this)
            return
        }
        if (isUseCoil) {
            val request = ImageRequest.Builder(context)
                .data(any)
                .target(this)
                .transformations(RoundedCornersTransformation(radius.toFloat()))
                .build()
            context.imageLoader.enqueue(request)
            return
        }
        // On the Glide path the radius stays an int, for example 30 pixels with the default on a
        // 3.0 density screen, and the transform is applied through loads.
        loads(any) { RequestOptions.bitmapTransform(RoundedCorners(radius)) }
    }

    fun ImageView.loadCircle(any: Any?) {
        if (!isAlive(this)) {
            return
        }
        if (any == null) {
            clear(this)
            return
        }
        if (isUseCoil) {
            val request = ImageRequest.Builder(context)
                .data(any)
                .target(this)
                .transformations(CircleCropTransformation())
                .build()
            context.imageLoader.enqueue(request)
            return
        }
        loads(any) { circleCropOptions() }
    }

    fun ImageView.loadListener(any: Any?, listener: (drawable: Drawable?) -> Unit) {
        if (!isAlive(this)) {
            return
        }
        if (any == null) {
            clear(this)
            return
        }
        if (isUseCoil) {
            val request = ImageRequest.Builder(context)
                .data(any)
                .target(this)
                .target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        listener.invoke(result)
                        this@loadListener.setImageDrawable(result)
                    }

                    override fun onError(error: Drawable?) {
                        listener.invoke(error)
                    }
                })
                .build()
            context.imageLoader.enqueue(request)
            return
        }
        Glide.with(this)
            .load(any)
            .addListener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.invoke(null)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.invoke(resource)
                    resource?.apply {
                        this@loadListener.setImageDrawable(this)
                    }
                    return true
                }
            })
            .into(this)
    }

    /**
     * Used by loadRound and loadCircle for their Glide path; options is invoked only there, so
     * Coil loads ignore it. The lint suppression covers the unused return value of apply, which
     * changes this builder in place.
     */
    @SuppressLint("CheckResult")
    fun ImageView.loads(
        any: Any?,
        options: (() -> RequestOptions)? = null,
    ) {
        if (!isAlive(this)) {
            return
        }
        if (any == null) {
            clear(this)
            return
        }
        if (isUseCoil) {
            val request = ImageRequest.Builder(context)
                .data(any)
                .target(this)
                .build()
            context.imageLoader.enqueue(request)
            return
        }
        val builder = Glide.with(this)
            .load(any)
        options?.apply {
            builder.apply(this.invoke())
        }
        builder.into(this)
    }

    /**
     * Reports a local File, or null on failure, through downloadListener. The Coil path re-encodes
     * the image as a JPEG named by the current millisecond time in the app's external files
     * directory; the Glide path returns its cached file.
     */
    fun download(url: String, downloadListener: (file: File?) -> Unit) {
        if (isUseCoil) {
            val request = ImageRequest.Builder(Utils.getApp())
                .data(url)
                .target(object : Target {

                    override fun onStart(placeholder: Drawable?) {
                    }

                    override fun onSuccess(result: Drawable) {
                        // 将图片保存为 JPEG 文件
                        val saveFile = File(
                            PathUtils.getExternalAppFilesPath(),
                            "${System.currentTimeMillis()}.jpg"
                        )
                        // A false result from save is reported as null; the final false leaves the
                        // bitmap unrecycled.
                        val flag = ImageUtils.save(
                            (result as BitmapDrawable).bitmap,
                            saveFile,
                            Bitmap.CompressFormat.JPEG,
                            false
                        )
                        downloadListener.invoke(if (flag) saveFile else null)
                    }

                    override fun onError(error: Drawable?) {
                        downloadListener.invoke(null)
                    }
                })
                .allowHardware(false)
                .build()
            Coil.imageLoader(Utils.getApp()).enqueue(request)
            return
        }
        // downloadOnly fetches into Glide's disk cache without decoding, and preload starts the
        // request with no view attached.
        Glide.with(Utils.getApp())
            .downloadOnly()
            .load(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<File>,
                    isFirstResource: Boolean,
                ): Boolean {
                    downloadListener.invoke(null)
                    return true
                }

                override fun onResourceReady(
                    resource: File,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<File>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    downloadListener.invoke(resource)
                    return true
                }
            })
            .preload()
    }

    /**
     * Cancels the request bound to the view; with retain true the current image stays, otherwise
     * the view is emptied, which is what the loaders rely on for null data.
     */
    fun clear(view: ImageView, retain: Boolean = false) {
        if (isUseCoil) {
            CoilUtils.dispose(view)
        } else {
            Glide.with(view.context).clear(view)
        }
        if (!retain) {
            view.setImageDrawable(null)
        }
    }

    /**
     * The Glide path empties only the memory cache, while the Coil path empties both caches;
     * either Coil cache may be absent, hence the safe calls.
     */
    fun clear() {
        if (!isUseCoil) {
            Glide.get(Utils.getApp()).clearMemory()
            return
        }
        Coil.imageLoader(Utils.getApp()).memoryCache?.clear()
        Coil.imageLoader(Utils.getApp()).diskCache?.clear()
    }

}
