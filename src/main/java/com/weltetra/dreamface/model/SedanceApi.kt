/*
 * Declares Retrofit suspend endpoints under android/aligen for tag and template listing, image and
 * video generation from text or a picture, template-based photo animation and task lookup.
 * Multipart calls take RequestBody parts that the caller builds, form calls take plain strings,
 * and effectsTemp sends one raw body. Every call returns a StringResult. Only tempTags and
 * photoToPicture give applicationId and userId defaults.
 */
package com.weltetra.dreamface.model

import com.weltetra.dreamface.Config
import com.weltetra.wslib.net.PartUtils.toRequestBody
import com.weltetra.wslib.net.StringResult
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.StringUtils

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SedanceApi {

    /**
     * Form post that needs no arguments, since every field has a default: modelType defaults to 4
     * and applicationId to "10010".
     */
    @POST("android/aligen/getTemplateTags")
    @FormUrlEncoded
    suspend fun tempTags(
        @Field("modelType") model: Int = 4,
        @Field("applicationId") applicationId: String = "10010",
        // Falls back to the device id when no user id is set
        @Field("userId") userId: String = Config.instance.userId().let {
            // isSpace is true for null, empty or whitespace-only ids, so the !! only runs on a
            // non-blank value. As a default argument this is evaluated again on each call, so a
            // user id set later is picked up.
            if (StringUtils.isSpace(it)) DeviceUtils.getUniqueDeviceId() else it!!
        }
    ): StringResult

    /**
     * 文生图
     * @param prompt 输入的内容
     * @param width 生成图片的宽
     * @param height 生成图片的高
     * @param userId 用户ID
     */
    @Multipart
    @POST("android/aligen/textToPhoto")
    suspend fun textToPicture(
        @Part("prompt") prompt: RequestBody,
        @Part("width") width: RequestBody,
        @Part("height") height: RequestBody,
        @Part("applicationId") applicationId: RequestBody,
        @Part("userId") userId: RequestBody
    ): StringResult

    /**
     * 文生视频
     * @param prompt 输入的内容
     * @param duration 生成的视频时长
     * @param size 生成视频的尺寸
     * @param backMusicFlags 是否添加背景音乐
     */
    @Multipart
    @POST("android/aligen/textToVideo")
    suspend fun textToVideo(
        @Part("prompt") prompt: RequestBody,
        @Part("duration") duration: RequestBody,
        @Part("size") size: RequestBody,
        @Part("backMusicFlags") backMusicFlags: RequestBody,
        @Part("applicationId") applicationId: RequestBody,
        @Part("userId") userId: RequestBody
    ): StringResult

    /**
     * 图生视频
     * @param prompt 输入的内容
     * @param file 输入的图片
     * @param duration 生成的视频时长
     * @param resolution 视频分辨率
     * @param backMusicFlags 是否添加背景音乐
     */
    @Multipart
    @POST("android/aligen/photoToVideo")
    suspend fun photoToVideo(
        @Part("prompt") prompt: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("duration") duration: RequestBody,
        @Part("resolution") resolution: RequestBody,
        @Part("backMusicFlags") backMusicFlags: RequestBody,
        @Part("applicationId") applicationId: RequestBody,
        @Part("userId") userId: RequestBody
    ): StringResult


    /**
     * Form post for a task's status. No field has a default, so callers must pass applicationId
     * and userId themselves.
     */
    @FormUrlEncoded
    @POST("android/aligen/taskFind")
    suspend fun videoTask(
        @Field("taskId") taskId: String,     // 任务ID
        @Field("taskType") taskType: String, // 任务类型
        @Field("applicationId") applicationId: String,
        @Field("userId") userId: String
    ): StringResult

    /**
     * Same lookup shape as videoTask on a separate path, with no taskType field.
     */
    @FormUrlEncoded
    @POST("android/aligen/taskT2PFind")
    suspend fun pictureTask(
        @Field("taskId") taskId: String,     // 任务ID
        @Field("applicationId") applicationId: String,
        @Field("userId") userId: String
    ): StringResult


    /**
     * Multipart image-from-image call with a default 1024 by 1024 output and applicationId
     * "10010". file is nullable, and Retrofit leaves out a null part.
     */
    @Multipart
    @POST("android/aligen/photoToPhoto")
    suspend fun photoToPicture(
        @Part("prompt") prompt: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("width") width: RequestBody = "1024".toRequestBody(),
        @Part("height") height: RequestBody = "1024".toRequestBody(),
        @Part("applicationId") applicationId: RequestBody = "10010".toRequestBody(),
        // Falls back to the device id when no user id is set
        @Part("userId") userId: RequestBody = Config.instance.userId().let {
            // Same blank-id fallback as tempTags, worked out on each call before it is wrapped as
            // a part.
            if (StringUtils.isSpace(it)) DeviceUtils.getUniqueDeviceId() else it!!
        }.toRequestBody()
    ): StringResult

    /**
     * file is non-null here, unlike in photoToVideo and photoToPicture, so a template animation
     * cannot be sent without an image.
     */
    @Multipart
    @POST("android/aligen/photoToSong")
    suspend fun photoDynamic(
        @Part("templateId") templateId: RequestBody, //用户选择模板ID
        @Part file: MultipartBody.Part,
        @Part("applicationId") applicationId: RequestBody,
        @Part("userId") userId: RequestBody
    ): StringResult

    /**
     * Plain POST with a body the caller builds, so its fields and content type come entirely from
     * the caller.
     */
    @POST("android/aligen/getModelTemplates")
    suspend fun effectsTemp(@Body body: RequestBody): StringResult

}
