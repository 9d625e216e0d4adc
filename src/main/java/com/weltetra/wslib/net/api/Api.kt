/*
 * Declares the Retrofit endpoints. All of them return RxJava Observables of ResponseWrapper,
 * except download, which returns a raw ResponseBody, and coroutineDownload, which is a suspend
 * call returning Response. The generic get, post and upload methods take a complete address
 * through @Url. The named endpoints use relative paths resolved against the client's base URL, and
 * most of them send a fixed host header with the value tianditu or json. Many parameters have
 * Kotlin default values, such as the IP address, device id, app version, OAID, user agent and
 * today's date. These are evaluated at call time on the caller's thread, only when the caller
 * omits them. For example, calling loginLog() on any given day formats both behaviorTime and
 * loginDate as that day's yyyy-MM-dd string. Retrofit leaves null @Field values out of the form,
 * so vipList() with both arguments null sends an empty form body.
 */
package com.weltetra.wslib.net.api

import android.webkit.WebSettings
import com.weltetra.wslib.net.NetConfig
import com.weltetra.wslib.net.ResponseWrapper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import io.reactivex.rxjava3.core.Observable
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit配置数据
 */
interface Api {

    /**
     *  Get请求，以{完整地址}发起请求
     * @param url 地址
     */
    @GET
    fun get(@Url url: String): Observable<ResponseWrapper>

    /**
     *  Get请求，以{完整地址}发起请求
     * @param url 地址
     */
    @GET
    fun get(@Url url: String, @QueryMap map: Map<String, Any>): Observable<ResponseWrapper>

    /**
     *  Post请求，以{完整地址}发起请求
     * @param url 完整地址
     */
    @POST
    fun post(@Url url: String): Observable<ResponseWrapper>

    /**
     *  Post请求，以{完整地址}发起请求
     * @param url 完整地址
     */
    @POST
    @FormUrlEncoded
    fun post(@Url url: String, @FieldMap map: Map<String, Any>): Observable<ResponseWrapper>

    /**
     * 地址搜索
     *
     * @param postStr
     * @param tk
     * @param type
     * @return
     */
    @GET("v2/search")
    @Headers("host:tianditu")
    fun search(
        @Query("postStr") postStr: String,
        @Query("tk") tk: String,
        @Query("type") type: String = "query"
    ): Observable<ResponseWrapper>

    /**
     * 地址解析
     *
     * @param postStr
     * @param tk
     * @param type
     * @return
     */
    @GET("geocoder")
    @Headers("host:tianditu")
    fun address(
        @Query("postStr") postStr: String,
        @Query("tk") tk: String,
        @Query("type") type: String = "geocode"
    ): Observable<ResponseWrapper>

    /**
    上传
     **/
    @Multipart
    @POST
    fun upload(
        @Url url: String,
        @Part body: MultipartBody.Part,
    ): Observable<ResponseWrapper>

    /**
    上传
     **/
    @Multipart
    @POST
    fun upload(
        @Url url: String,
        @Part parts: List<MultipartBody.Part>,
    ): Observable<ResponseWrapper>

    @POST
    fun upload(
        @Url url: String,
        @Body body: RequestBody,
    ): Observable<ResponseWrapper>

    /**
     *  流下载
     * @param url 完整地址
     */
    @GET
    @Streaming
    fun download(@Url url: String): Observable<ResponseBody>

    /**
     *  流下载
     */
    @GET
    @Streaming
    suspend fun coroutineDownload(@Url fileUrl: String): Response<ResponseBody>?

    /*---------------------------------各项目接口-----------------------------------*/

    /**
     * 提交设备信息
     */
    @POST("init/device")
    fun deviceInfo(@Body body: RequestBody): Observable<ResponseWrapper>

    /**
     * 游客登录
     */
    @POST("init/visitors")
    @FormUrlEncoded
    @Headers("host:json")
    fun visitorsLogin(
        @Field("userIp") userIp: String = NetworkUtils.getIPAddress(true),
        @Field("deviceCode") deviceCode: String = DeviceUtils.getUniqueDeviceId(),
        @Field("appVersion") appVersion: String = AppUtils.getAppVersionName()
    ): Observable<ResponseWrapper>

    /**
     * 记录用户行为
     */
    @POST("userInfo/initVisitLog")
    @FormUrlEncoded
    @Headers("host:json")
    fun logs(
        @Field("eventType") eventType: String,//事件类型
        @Field("ext") ext: String = NetConfig.getInstance()?.ext() ?: "",//附带参数
        @Field("deviceModel") deviceModel: String = "${DeviceUtils.getManufacturer()}${DeviceUtils.getModel()}",//设备型号信息
        @Field("osType") osType: String = "Android${DeviceUtils.getSDKVersionName()}",//操作系统信息
        @Field("networkType") networkType: String = NetworkUtils.getNetworkType().toString()//网络信息
    ): Observable<ResponseWrapper>

    /**
     * 记录用户登录日志
     */
    @POST("app/userBehavior/initLog")
    @FormUrlEncoded
    @Headers("host:json")
    fun loginLog(
        @Field("os") os: String = DeviceUtils.getSDKVersionName(),
        @Field("behaviorType") behaviorType: Int = 0,
        @Field("loginStatus") loginStatus: Int = 1,
        @Field("loginIp") loginIp: String = NetworkUtils.getIPAddress(true),
        @Field("behaviorTime") behaviorTime: String = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            .format(Date(System.currentTimeMillis())),
        @Field("loginDate") loginDate: String = TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            .format(Date(System.currentTimeMillis()))
    ): Observable<ResponseWrapper>

    /**
     * 回退下载地址
     */
    @POST("aiapi/getApp")
    @Headers("host:json")
    fun appInfo(): Observable<ResponseWrapper>

    /**
     * 获取支付方式
     */
    @POST("product/productPayMethod")
    @Headers("host:json")
    fun getPayMethod(): Observable<ResponseWrapper>

    /**
     * 一键登录
     */
    @POST("rest/OneClickLogin")
    @FormUrlEncoded
    @Headers("host:json")
    fun onKeyLogin(
        @Field("token") token: String,
        @Field("carrier") carrier: String,
        @Field("terminalType") terminalType: String = "android"
    ): Observable<ResponseWrapper>

    /**
     * 获取登录类型
     */
    @POST("rest/loginType")
    @Headers("host:json")
    fun loginType(): Observable<ResponseWrapper>

    /**
     * 手机号登录
     */
    @POST("rest/loginBySms")
    @FormUrlEncoded
    @Headers("host:json")
    fun loginBySms(
        @Field("phoneNumber") phoneNumber: String,
        @Field("code") code: String
    ): Observable<ResponseWrapper>

    /**
     * 发送验证码
     */
    @POST("rest/sendCode")
    @FormUrlEncoded
    @Headers("host:json")
    fun sendCode(@Field("phoneNumber") phoneNumber: String): Observable<ResponseWrapper>

    /**
     * 获取用户信息
     */
    @POST("userInfo/getUserInfo")
    @FormUrlEncoded
    @Headers("host:json")
    fun getUserInfo(@Field("appVersion") appVersion: String = AppUtils.getAppVersionName()): Observable<ResponseWrapper>

    /**
     * 微信登录
     */
    @POST("rest/appWxLogin")
    @FormUrlEncoded
    @Headers("host:json")
    fun wechatLogin(@Field("code") code: String): Observable<ResponseWrapper>

    /**
     * VIP次数使用记录
     */
    @POST("userInfo/vipCountUseLog")
    @Headers("host:json")
    fun vipCountUseLog(): Observable<ResponseWrapper>


    /**
     * 获取VIP会员列表
     */
    @POST("product/list")
    @FormUrlEncoded
    @Headers("host:json")
    fun vipList(
        @Field("productType") productType: String? = null,
        @Field("plateformId") plateformId: String? = null
    ): Observable<ResponseWrapper>

    /**
     * 意见反馈提交
     */
    @POST("userInfo/feedback")
    @FormUrlEncoded
    @Headers("host:json")
    fun feedback(
        @Field("userPhone") userPhone: String, //手机号码
        @Field("feedbackContent") feedbackContent: String//内容
    ): Observable<ResponseWrapper>

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("rest/initOrder")
    @Headers("host:json")
    fun createOrder(@Field("productId") productId: String, @Field("payType") payType: String)
            : Observable<ResponseWrapper>

    /**
     * 查询订单
     */
    @FormUrlEncoded
    @POST("rest/checkOrder")
    @Headers("host:json")
    fun checkOrder(@Field("orderId") productId: String): Observable<ResponseWrapper>

    /**
     * VIP功能(次数) 使用记录 ）
     */
    @FormUrlEncoded
    @POST("userInfo/decrVipUsePoint")
    @Headers("host:json")
    fun vipPointUse(@Field("functionCode") code: String): Observable<ResponseWrapper>

    /**
     * 免费功能（次数）使用记录 ）
     */
    @FormUrlEncoded
    @POST("userInfo/decrOrdinaryFreeCount")
    @Headers("host:json")
    fun freeUse(
        @Field("type") type: String //0免费用次数  1免费用点数
    ): Observable<ResponseWrapper>

    /**
     * 免费功能（点数）使用记录 ）
     */
    @FormUrlEncoded
    @POST("userInfo/decrOrdinaryFreePoint")
    @Headers("host:json")
    fun freePointUse(
        @Field("functionCode") code: String //功能代码
    ): Observable<ResponseWrapper>

    /**
     * 广告点击上报
     */
    @FormUrlEncoded
    @POST("promotionPlate/up")
    @Headers("host:json")
    fun adLogs(
        @Field("eventActionType") eventType: String,//广告位id
        @Field("mobileOaid") mobileOaid: String? = NetConfig.getInstance()?.oaid(),//OAID设备唯一标识参数 必传
        @Field("mobileImei") mobileImei: String? = "",// 设备imei，选传
        @Field("clientIp") clientIp: String = NetworkUtils.getIPAddress(true),// 客户端ip,选传
        @Field("getClientUA") getClientUA: String = WebSettings.getDefaultUserAgent(Utils.getApp())// 客户端UA
    ): Observable<ResponseWrapper>

}
