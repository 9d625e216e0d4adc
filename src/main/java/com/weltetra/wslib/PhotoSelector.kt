/*
 * Opens the PictureSelector gallery, camera and crop screens from an Activity or a Fragment and
 * hands the chosen LocalMedia to the caller's listeners, optionally after uploading them. Each
 * public entry point builds a selection model with Glide loading, a sandbox copy step and, for
 * images, Luban compression; its result callback then either calls the listeners directly or goes
 * through loadUrl. loadUrl posts each file's availablePath to the upload endpoint, and
 * onUploadSuccess joins the returned urls into one comma-separated string. That string is cached
 * in usls and, together with selResult when isSaveResult is set, is the state shared between
 * selections and a later upload() call. Permission prompts are routed through the Permissions
 * helper, and camera capture goes through SimpleCameraX writing into the folder from
 * getSandboxPath.
 */
package com.weltetra.wslib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.PartUtils
import com.weltetra.wslib.net.ResponseWrapper
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.start
import com.weltetra.wslib.ui.RecordAudioAct
import com.hjq.permissions.permission.PermissionLists
import com.luck.lib.camerax.CameraImageEngine
import com.luck.lib.camerax.CustomCameraConfig
import com.luck.lib.camerax.SimpleCameraX
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionUtil
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropImageEngine
import com.yalantis.ucrop.UCropMultipleActivity
import java.io.File
import org.json.JSONObject
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Exactly one of act and frag is set, by whichever constructor is used; every selector and
 * permission request picks its host from that pair.
 */
class PhotoSelector {
    private var act: Activity? = null
    private var frag: Fragment? = null
    /**
     * Holds the last selection only while isSaveResult is true, and it is fed back to the picker
     * as preselected data on the next gallery call.
     */
    var selResult: ArrayList<LocalMedia>? = null
    var isSaveResult = false
    /**
     * When true, the gallery and crop results are uploaded first and urlListener receives the
     * joined urls instead of null.
     */
    var isUpload = false
    private var urlListener: ((String?, ArrayList<LocalMedia>?) -> Unit)? = null
    private var _mediasListener: ((ArrayList<LocalMedia>) -> Unit)? = null
    /**
     * The comma-joined urls from the last successful upload; each new picker result sets it back
     * to null.
     */
    private var usls: String? = null

    constructor(act: Activity) {
        this.act = act
    }

    constructor(frag: Fragment) {
        this.frag = frag
    }

    private fun createSelector() :PictureSelector {
        // The Activity is preferred; the Fragment is used only when the selector was built from a
        // Fragment.
        return if (act == null)
            PictureSelector.create(frag)
        else
            PictureSelector.create(act)
    }

    /**
     * Adds the shared settings to a gallery model and starts it. Passing selResult makes the
     * previous saved selection appear already ticked, and compression and sandbox copying are
     * delegated to the companion helpers.
     */
    private fun forResult(model:PictureSelectionModel) = model.isMaxSelectEnabledMask(true)
        .setImageEngine(PictureGlideEngine.createGlideEngine())
        .setSelectedData(selResult)
        .setCompressEngine(CompressFileEngine { context, source, call ->
            compressMediaForResult(context, source, call)
        })
        .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mineType, call ->
            copyPathToSandboxForResult(context, srcPath, mineType, call)
        })
        .setPermissionsInterceptListener(object :OnPermissionsInterceptListener{
            override fun hasPermissions(fragment: Fragment?, array: Array<out String>?): Boolean {
                // A null permission array counts as granted, so the picker continues without
                // asking.
                return if (null == array)
                    true
                 else {
                    // Without a fragment context, the current top activity is used to check the
                    // permissions.
                    val context = fragment?.context ?: ActivityUtils.getTopActivity()
                    PermissionUtil.hasPermissions(context, *array)
                }
            }

            override fun requestPermission(
                fragment: Fragment?,
                array: Array<out String>?,
                onRequestPermissionListener: OnRequestPermissionListener?
            ) {
                // Copies the nullable array into a non-null one; for a null array the size is 0,
                // so the initializer never runs and array!! is never evaluated.
                val tempArray = Array(array?.size ?: 0) { array!![it] }
                // Falls back to the Activity; this assumes the picker supplied a fragment whenever
                // the selector was built from a Fragment.
                val permissions = if (fragment!=null)
                    Permissions.get(fragment)
                else
                    Permissions.get(act!!)
                with(Permissions) {
                    permissions.permissionArrays(tempArray)
                }.e { grantedList, deniedList ->
                    onRequestPermissionListener?.onCall(array, deniedList.isEmpty())
                }
            }
        })
        .forResult(object :OnResultCallbackListener<LocalMedia>{
            override fun onResult(result: ArrayList<LocalMedia>?) {
                if (isSaveResult)
                    selResult = result
                // Clears the cached urls before the upload so that loadUrl cannot return urls from
                // an earlier selection.
                usls = null
                if (isUpload)
                    // A null result still reaches urlListener, as an empty list with the url that
                    // loadUrl returns for empty input, which is null.
                    loadUrl(result) { url -> urlListener?.invoke(url, result ?: ArrayList()) }
                else if (null != result){
                    urlListener?.invoke(null,result)
                    _mediasListener?.invoke(result)
                }
            }

            override fun onCancel() {

            }
        })

    /**
     * Registers the listener that receives the selected media list; it is not called on the upload
     * path, which reports only to urlListener.
     */
    fun setListener(mediasListener:((ArrayList<LocalMedia>) -> Unit)?) :PhotoSelector{
        _mediasListener = mediasListener
        return this
    }

    @Deprecated("")
    fun setUrlListener(urlListener:((String?, ArrayList<LocalMedia>?) -> Unit)?) :PhotoSelector{
        this.urlListener = urlListener
        return this
    }


    /**
     * Opens the gallery with up to maxSelectNum items, images only unless chooseMode says
     * otherwise, and with the camera entry shown unless it is set to false.
     */
    fun gallery(maxSelectNum:Int, chooseMode:Int? = null, isDisplayCamera:Boolean? = true, build:((PictureSelectionModel)-> Unit)? = null) : PhotoSelector{
        val model = createSelector().openGallery(chooseMode ?: SelectMimeType.ofImage())
            .isDisplayCamera(isDisplayCamera ?: true)
            .setMaxSelectNum(maxSelectNum)
        // The build hook runs before the audio and camera intercept listeners are set, so those
        // two settings cannot be overridden from build.
        build?.invoke(model)
        model.setRecordAudioInterceptListener { fragment, requestCode -> startRecordAudio(fragment, requestCode) }
            .setCameraInterceptListener { fragment, cameraMode, requestCode ->
                startGalleryCamera(this, fragment, cameraMode, requestCode)
            }
        forResult(model)
        return this
    }

    fun gallery() : PhotoSelector {
        // Single-image gallery with the default image mode and camera entry.
        return gallery(1)
    }

    /**
     * Single-video picker with a minimum file size filter of 10 and a minimum recording length
     * that defaults to 1 second. It installs no compression engine, and its camera goes through
     * startVideoCamera.
     */
    fun vod(minSecond: Int? = null, isDisplayCamera: Boolean? = true) : PhotoSelector{
        createSelector().openGallery(SelectMimeType.ofVideo())
            .setMaxSelectNum(1)
            .setFilterMinFileSize(10)
            .isDisplayCamera(isDisplayCamera ?: true)
            .setRecordVideoMinSecond(minSecond ?: 1)
            .isMaxSelectEnabledMask(true)
            .setImageEngine(PictureGlideEngine.createGlideEngine())
            .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mineType, call ->
                copyVodPathToSandbox(context, srcPath, mineType, call)
            })
            .setCameraInterceptListener { fragment, cameraMode, requestCode ->
                startVideoCamera(this, fragment, cameraMode, requestCode)
            }
            .setPermissionsInterceptListener(object :OnPermissionsInterceptListener{
                override fun hasPermissions(fragment: Fragment?, array: Array<out String>?): Boolean {
                    return if (null == array)
                        true
                    else {
                        val context = fragment?.context ?: ActivityUtils.getTopActivity()
                        PermissionUtil.hasPermissions(context, *array)
                    }
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    array: Array<out String>?,
                    onRequestPermissionListener: OnRequestPermissionListener?
                ) {
                    // Null permission arrays become an empty array here, as in the gallery path.
                    val tempArray = Array(array?.size ?: 0) { array!![it] }
                    val permissions = if (fragment!=null)
                        Permissions.get(fragment)
                    else
                        Permissions.get(act!!)
                    with(Permissions) {
                        permissions.permissionArrays(tempArray)
                    }.e { grantedList, deniedList ->
                        onRequestPermissionListener?.onCall(array, deniedList.isEmpty())
                    }
                }
            })
            .forResult(object :OnResultCallbackListener<LocalMedia>{
                // Only a non-empty result reaches the listeners. This path never uploads, but it
                // clears the cached urls.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    usls = null
                    if (isSaveResult)
                        selResult = result
                    if (result.isNotEmpty()){
                        urlListener?.invoke(null,result)
                        _mediasListener?.invoke(result)
                    }
                }

                override fun onCancel() {

                }
            })
        return this
    }

    /**
     * Asks for the camera permission and then opens the picker's camera; the default chooseMode of
     * 0 is passed through, and SelectMimeType.ofAll applies only when null is passed explicitly.
     */
    fun camera(chooseMode: Int? = 0) :PhotoSelector{
        val permissions = if (null != act)
            Permissions.get(act!!)
        else
            Permissions.get(frag!!)
        // PermissionLists.getCameraPermission() is the permission passed to d here.
        permissions.d(PermissionLists.getCameraPermission())
        // The lambda given to e receives the granted and denied lists and forwards them with this
        // selector to onCameraPermission.
        permissions.e { grantedList, deniedList ->
            onCameraPermission(this, chooseMode, grantedList, deniedList)
        }
        return this
    }

    /**
     * Opens a single-image gallery whose pick is cropped with the given UCrop options before
     * compression, sandbox copy and the usual listener or upload delivery.
     */
    fun crop(option: UCrop.Options) :PhotoSelector{
        (if (act == null)
            PictureSelector.create(frag)
        else
            PictureSelector.create(act))
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(true)
            .setMaxSelectNum(1)
            .isMaxSelectEnabledMask(true)
            .setImageEngine(PictureGlideEngine.createGlideEngine())
            .setCropEngine(CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                startCrop(option, this, fragment, srcUri, destinationUri, dataSource, requestCode)
            })
            .setCompressEngine(CompressFileEngine { context, source, call ->
                compressMedia(context, source, call)
            })
            .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mineType, call ->
                copyPathToSandbox(context, srcPath, mineType, call)
            })
            .setPermissionsInterceptListener(object :OnPermissionsInterceptListener{
                override fun hasPermissions(fragment: Fragment?, array: Array<out String>?): Boolean {
                    return if (null == array)
                        true
                    else {
                        val context = fragment?.context ?: ActivityUtils.getTopActivity()
                        PermissionUtil.hasPermissions(context, *array)
                    }
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    array: Array<out String>?,
                    onRequestPermissionListener: OnRequestPermissionListener?
                ) {
                    val tempArray = Array(array?.size ?: 0) { array!![it] }
                    val permissions = if (fragment!=null)
                        Permissions.get(fragment)
                    else
                        Permissions.get(act!!)
                    with(Permissions) {
                        permissions.permissionArrays(tempArray)
                    }.e { grantedList, deniedList ->
                        onRequestPermissionListener?.onCall(array, deniedList.isEmpty())
                    }
                }
            })
            .forResult(object :OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // As in the gallery path, clearing usls first stops a saved selection from
                    // reusing urls that belong to different images.
                    usls = null
                    if (isSaveResult)
                        selResult = result
                    if (isUpload)
                        loadUrl(result) { url -> urlListener?.invoke(url, result ?: ArrayList()) }
                    else if (null != result){
                        urlListener?.invoke(null,result)
                        _mediasListener?.invoke(result)
                    }
                }

                override fun onCancel() {}
            })
        return this
    }

    /**
     * Only affects the saved selection; if isSaveResult was never set, selResult is null and
     * nothing happens.
     */
    fun remove(media:LocalMedia){
        selResult?.remove(media)
    }

    /**
     * Must be set before a selection is made for selResult to be kept and for upload() to have
     * anything to send.
     */
    fun selectSave(isSave:Boolean) :PhotoSelector {
        isSaveResult = isSave
        return this
    }

    /**
     * Resolves a list of media into one url string and passes it to uploadListener, possibly after
     * a network call. Null or empty input gives null at once.
     */
    private fun loadUrl(images: ArrayList<LocalMedia>?, uploadListener: (String?) -> Unit) {
        if (null == images || images.isEmpty())
            uploadListener(null)
        else {
            // Saved results reuse the urls from the previous upload
            if (isSaveResult && null != usls)
                // Example: two images are uploaded with isSaveResult on, usls becomes "u1,u2", and
                // a later upload() returns "u1,u2" without sending the files again.
                uploadListener(usls)
            else {
                val list = ArrayList<String>()
                for (m in images)
                    // availablePath is used so that compressed or sandbox copies are sent instead
                    // of the raw content uri when the picker produced them.
                    list.add(m.availablePath)
                // Every file goes into one multipart request under the same part name "files[]".
                val fileParts = PartUtils.parts("files[]",list)
                RetrofitUtils.api(Api::class.java)
                    .upload("",fileParts)
                    .start({ wrapper -> onUploadSuccess(uploadListener, this, wrapper) },
                        { wrapper -> onUploadFailure(uploadListener, wrapper) })
            }
        }
    }

    /**
     * Uploads the saved selection; selResult is null unless selectSave(true) preceded the pick,
     * and in that case the listener gets null.
     */
    fun upload(uploadListener: (String?) -> Unit) {
        loadUrl(selResult,uploadListener)
    }

    /**
     * Returns the "Sandbox" folder inside the app's internal files directory, creating it when
     * missing. The trailing separator lets callers append a file name directly.
     */
    fun getSandboxPath(): String {
        val externalFilesDir = File(
            PathUtils.getInternalAppFilesPath(),
            "Sandbox"
        )
        if (!externalFilesDir.exists())
            externalFilesDir.mkdirs()
        return externalFilesDir.absolutePath + File.separator
    }

    /**
     * Builds UCrop options for a fixed aspect ratio aspectW:aspectH and a maximum output of sizeW
     * by sizeH. It also turns on image dragging, sets compression quality 50 and a maximum bitmap
     * size of 8000, and then opens the crop gallery.
     */
    fun crop(aspectW:Float,aspectH:Float,sizeW:Int,sizeH:Int) :PhotoSelector{
        val options = UCrop.Options()
        val optionBundle: Bundle = options.optionBundle
        optionBundle.putBoolean("com.yalantis.ucrop.isDragImages", true)
        optionBundle.putBoolean("com.yalantis.ucrop.DragSmoothToCenter", true)

        options.setCompressionQuality(50)
        options.setMaxBitmapSize(8000)
        optionBundle.putFloat("com.yalantis.ucrop.AspectRatioX", aspectW)
        optionBundle.putFloat("com.yalantis.ucrop.AspectRatioY", aspectH)
        optionBundle.putInt("com.yalantis.ucrop.MaxSizeX", sizeW)
        optionBundle.putInt("com.yalantis.ucrop.MaxSizeY", sizeH)
        options.setStatusBarColor(-1)
        optionBundle.putBoolean("com.yalantis.ucrop.isDarkStatusBarBlack", true)

        // The options are read only when the crop engine fires, so any bundle keys set above are
        // in place by then.
        crop(options)
        return this
    }

    companion object {
        @JvmStatic
        private fun onCameraPermission(selector: PhotoSelector, chooseMode:Int?, grantedList: List<*>, deniedList: List<*>) {
            // Capture is routed through startCameraX; the result skips isSaveResult, usls and
            // upload and goes straight to the listeners.
            selector.createSelector().openCamera(chooseMode ?: SelectMimeType.ofAll())
                .setCameraInterceptListener { fragment, cameraMode, requestCode ->
                    startCameraX(selector, fragment, cameraMode, requestCode)
                }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                        if (null != result) {
                            selector.urlListener?.invoke(null,result)
                            selector._mediasListener?.invoke(result)
                        }
                    }
                    override fun onCancel() {}
                })
        }
        @JvmStatic
        private fun startRecordAudio(frag: Fragment, maxSec:Int){
            frag.startActivityForResult(Intent(frag.activity,RecordAudioAct::class.java),maxSec)
        }

        @JvmStatic
        private fun loadGalleryImage(context: Context, url: String, imageView: ImageView) {
            with(GlideUtils) { imageView.loads(url) }
        }

        @JvmStatic
        private fun loadPreviewImage(context: Context, url: String, imageView: ImageView) {
            with(GlideUtils) { imageView.loads(url) }
        }

        @JvmStatic
        private fun loadCameraImage(context: Context, url: String, imageView: ImageView) {
            with(GlideUtils) { imageView.loads(url) }
        }

        @JvmStatic
        private fun compressMedia(
            context: Context,
            list: ArrayList<Uri>?,
            listener: OnKeyValueResultCallbackListener
        ) {
            // Luban compresses each uri and reports per source; files under the ignoreBy threshold
            // of 100 are returned without compressing.
            val builder = Luban.with(context)
            builder.ignoreBy(100)
            builder.load(list)
            builder.ignoreBy(100)
            builder.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String, compressFile: File) {
                    listener.onCallback(source, compressFile.absolutePath)
                }
                override fun onError(source: String, e: Throwable?) {
                    // A failed compression reports null for that source, so the picker has no
                    // compressed path for that item.
                    listener.onCallback(source, null)
                }
            })
            builder.launch()
        }

        /**
         * Launches the UCrop screen for the picked image or images, from the picker's fragment, so
         * the crop result returns to the picker under requestCode.
         */
        @JvmStatic
        private fun startCrop(
            options: UCrop.Options,
            selector: PhotoSelector,
            fragment: Fragment,
            uri1: Uri?,
            uri2: Uri?,
            urls: ArrayList<String>?,
            requestCode: Int
        ) {
            // An empty or null data source list aborts with an exception before any screen opens.
            if (null == urls || urls.size <= 0)
                throw IllegalArgumentException("Missing required parameters, count cannot be less than 1")

            // A fresh Intent and Bundle are filled by hand, and the input and output uris go into
            // the bundle.
            val uCrop = UCrop()
            uCrop.a = Intent()
            uCrop.b = Bundle()
            uCrop.b!!.putParcelable("com.yalantis.ucrop.InputUri", uri1)
            uCrop.b!!.putParcelable("com.yalantis.ucrop.OutputUri", uri2)
            // The full source list is stored only when there is more than one item, and that key
            // later decides which activity opens.
            if (urls.size != 1)
                uCrop.b!!.putStringArrayList("com.yalantis.ucrop.CropTotalDataSource", urls)

            uCrop.setImageEngine(object : UCropImageEngine {
                override fun loadImage(
                    context: Context,
                    url: Uri,
                    maxWidth: Int,
                    maxHeight: Int,
                    call: UCropImageEngine.OnCallbackListener<Bitmap>?
                ) {
                    // The bitmap is scaled to at most maxWidth by maxHeight before UCrop receives
                    // it through call.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                call?.onCall(resource)
                            }
                        })
                }

                override fun loadImage(context: Context?, url: String, imageView: ImageView) {
                    with(GlideUtils) { imageView.loads(url) }
                }
            })
            // Option keys are merged after the input and output uris, so aspect ratio, size and
            // quality come from the options built by the caller.
            uCrop.b!!.putAll(options.optionBundle)
            // The selector's Activity is preferred as the launch context; otherwise the fragment's
            // context is required and throws if the fragment is detached.
            val mContext: Context? = selector.act ?: fragment.requireContext()
            val intent = uCrop.a
            val argsBundle = uCrop.b
            // Several sources open the multiple-crop screen
            intent!!.setClass(
                mContext!!, if (argsBundle!!.getStringArrayList("com.yalantis.ucrop.CropTotalDataSource")
                        ?.size ?: 0 > 1
                ) UCropMultipleActivity::class.java else UCropActivity::class.java
            ).putExtras(argsBundle)
            fragment.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        private fun compressMediaForResult(
            context: Context,
            list: ArrayList<Uri>?,
            listener: OnKeyValueResultCallbackListener
        ) {
            // Same Luban setup as compressMedia, with a threshold of 100 and a per-source callback
            // that gives null on error; it is used by the gallery path.
            val builder = Luban.with(context)
            builder.ignoreBy(100)
            builder.load(list)
            builder.ignoreBy(100)
            builder.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String, compressFile: File) {
                    listener.onCallback(source, compressFile.absolutePath)
                }
                override fun onError(source: String, e: Throwable?) {
                    listener.onCallback(source, null)
                }
            })
            builder.launch()
        }

        @JvmStatic
        private fun copyPathToSandbox(
            context: Context,
            absolutePath: String?,
            mimeType: String?,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // The sandbox copy's path is reported against the original path, so the picker can map
            // each item to its copy.
            val s = SandboxTransformUtils.copyPathToSandbox(context, absolutePath, mimeType)
            listener?.onCallback(absolutePath, s)
        }

        @JvmStatic
        private fun copyVodPathToSandbox(
            context: Context,
            absolutePath: String?,
            mimeType: String?,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // Video variant used by vod, with the same copy and callback as the image path.
            val s = SandboxTransformUtils.copyPathToSandbox(context, absolutePath, mimeType)
            listener?.onCallback(absolutePath, s)
        }

        @JvmStatic
        private fun copyPathToSandboxForResult(
            context: Context,
            absolutePath: String?,
            mimeType: String?,
            listener: OnKeyValueResultCallbackListener?
        ) {
            // Sandbox copy used by the gallery path through forResult.
            val s = SandboxTransformUtils.copyPathToSandbox(context, absolutePath, mimeType)
            listener?.onCallback(absolutePath, s)
        }

        /**
         * Configures SimpleCameraX with auto rotation, frame rate 25, bit rate 3145728, record
         * timer, tap focus and zoom, writing captures into the sandbox folder.
         */
        @JvmStatic
        private fun startCameraX(
            selector: PhotoSelector,
            fragment: Fragment,
            maxVideoSecond: Int,
            requestCode: Int
        ) {
            val cameraX = SimpleCameraX.of()
            cameraX.isAutoRotation(true)
            // The value passed in as maxVideoSecond is the picker's camera mode and is given to
            // setCameraMode.
            cameraX.setCameraMode(maxVideoSecond)
            cameraX.setVideoFrameRate(25)
            cameraX.setVideoBitRate(3145728)
            cameraX.isDisplayRecordChangeTime(true)
            cameraX.isManualFocusCameraPreview(true)
            cameraX.isZoomCameraPreview(true)
            cameraX.setOutputPathDir(selector.getSandboxPath())
            cameraX.setCameraMode(maxVideoSecond)
            // The image engine is assigned on the CustomCameraConfig class itself, so the most
            // recently started camera sets it for all later camera screens.
            CustomCameraConfig.imageEngine = CameraImageEngine { context, url, imageView ->
                loadCameraImage(context, url, imageView)
            }
            val fragmentActivity = fragment.activity
            // If the fragment is no longer attached to an activity, no camera is started and the
            // picker gets no result.
            if (null != fragmentActivity)
                cameraX.start(fragmentActivity, fragment, requestCode)
        }

        /**
         * Camera opened from the gallery's camera entry; its settings match startCameraX, and only
         * its image loader function differs.
         */
        @JvmStatic
        private fun startGalleryCamera(
            selector: PhotoSelector,
            fragment: Fragment,
            maxVideoSecond: Int,
            requestCode: Int
        ) {
            val cameraX = SimpleCameraX.of()
            cameraX.isAutoRotation(true)
            cameraX.setCameraMode(maxVideoSecond)
            cameraX.setVideoFrameRate(25)
            cameraX.setVideoBitRate(3145728)
            cameraX.isDisplayRecordChangeTime(true)
            cameraX.isManualFocusCameraPreview(true)
            cameraX.isZoomCameraPreview(true)
            cameraX.setOutputPathDir(selector.getSandboxPath())
            cameraX.setCameraMode(maxVideoSecond)
            CustomCameraConfig.imageEngine = CameraImageEngine { context, url, imageView ->
                loadGalleryImage(context, url, imageView)
            }
            val fragmentActivity = fragment.activity
            if (null != fragmentActivity)
                cameraX.start(fragmentActivity, fragment, requestCode)
        }

        @JvmStatic
        private fun startVideoCamera(selector: PhotoSelector, fragment: Fragment, maxVideoSecond: Int, requestCode: Int) {
            val cameraX = SimpleCameraX.of()
            cameraX.isAutoRotation(true)
            cameraX.setCameraMode(maxVideoSecond)
            cameraX.setVideoFrameRate(25)
            cameraX.setVideoBitRate(3145728)
            cameraX.isDisplayRecordChangeTime(true)
            cameraX.isManualFocusCameraPreview(true)
            cameraX.isZoomCameraPreview(true)
            cameraX.setOutputPathDir(selector.getSandboxPath())
            cameraX.setCameraMode(maxVideoSecond)
            CustomCameraConfig.imageEngine = CameraImageEngine { context, url, imageView ->
                loadPreviewImage(context, url, imageView)
            }
            val fragmentActivity = fragment.activity
            if (null != fragmentActivity)
                cameraX.start(fragmentActivity, fragment, requestCode)
        }

        @JvmStatic
        private fun onUploadSuccess(function: (String?) -> Unit, selector: PhotoSelector, wrapper: ResponseWrapper
        ) {
            // Parses the response data as JSON and reads the "uploadFile" array; a missing array
            // is shown as a parse error and reported as null.
            val jJsonArr = JUtils.getJJsonArr(JSONObject(wrapper.data),"uploadFile")
            if (jJsonArr == null){
                ToastUtils.showShort(Utils.getApp().getString(R.string.PARSE_ERROR))
                function(null)
            } else {
                // Joins the uploaded file urls with commas
                val builder = StringBuilder()
                // Example: ["a","b","c"] yields "a,b,c"; a single entry yields "a" with no comma.
                for (i in 0 until jJsonArr.length()) {
                    builder.append(jJsonArr.getString(i))
                    if (i < jJsonArr.length() - 1)
                        builder.append(",")
                }
                // Caching the joined string lets a later upload() of a saved selection reuse it
                // without a new request.
                selector.usls = builder.toString()
                function(selector.usls)
            }
        }

        @JvmStatic
        private fun onUploadFailure(function: (String?) -> Unit, wrapper: ResponseWrapper?) {
            wrapper?.msg?.let {
                ToastUtils.showShort(it)
            }
            function(null)
        }
    }
}
