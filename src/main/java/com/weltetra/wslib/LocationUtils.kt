/*
 * Wraps Android location services: reverse and forward geocoding, a one-shot location fix, and
 * remote address and place lookups. start checks that GPS or network location is on, and offers
 * the location settings screen if neither is. doStart then asks for fine and coarse permission,
 * and update either returns the last known fix or registers a listener that removes itself after
 * the first fix. The object's fields hold the shared state: the cached location, isLastLocation,
 * isStartUpdate and updateListener. isStartUpdate stops update from registering a second listener
 * while one is pending. getLocationInfo falls back to the platform Geocoder when the remote
 * request fails.
 */
package com.weltetra.wslib

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import androidx.annotation.RequiresPermission
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.weltetra.wslib.net.JUtils
import com.weltetra.wslib.net.RetrofitUtils
import com.weltetra.wslib.net.api.Api
import com.weltetra.wslib.net.get
import com.weltetra.wslib.ui.popup.Alert
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.permission.PermissionLists
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import java.util.Locale

object LocationUtils {
    /**
     * Both are created lazily from the application context on first use, so touching the object
     * does not fetch platform services until a lookup needs them.
     */
    private val manager by lazy { getSystemLocationManager() }
    private val  geocoder by lazy { createGeocoder() }
    private fun getSystemLocationManager(): LocationManager = Utils.getApp()
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private fun createGeocoder(): Geocoder = Geocoder(Utils.getApp())
    /**
     * Set once a permission request in doStart has finished, whether granted or denied; start then
     * answers from the cached location when one exists and upload is false.
     */
    private var isLastLocation = false

    /**
     * 已经请求的定位；
     */
    private var location: Location? = null
        private set

    /**
     * 根据经纬度信息反编译地址；
     * @param latitude 纬度；
     * @param longitude 经度；
     * @param maxResult 最多几个信息；
     * @param listener 回调匹配的数据；
     */
    fun getAddress(latitude: Double, longitude: Double, maxResult: Int = 1, listener: (List<Address>) -> Unit) {
        // Below API 33 the blocking getFromLocation runs on an io thread through RxJava and the
        // result is observed on the main thread. From API 33 the callback overload is used and its
        // result is posted to the UI thread. A null result becomes an empty list.
        if (Build.VERSION.SDK_INT < 33)
            Observable.create<List<Address>> {
                it.onNext(geocoder.getFromLocation(latitude, longitude, maxResult) ?: emptyList())
            }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ listener.invoke(it) }, { })
        else geocoder.getFromLocation(latitude, longitude, maxResult) {
            // The API 33 geocoder callback is not tied to the main thread, so the listener is
            // hopped onto it here.
            ThreadUtils.runOnUiThread { listener.invoke(it) }
        }
    }

    /**
     * 根据地址名称查询经纬度等信息；
     * @param name 搜索关键词；
     * @param maxResult 允许返回最大结果数；
     * @param listener 回调匹配的数据；
     */
    fun getAddress(name: String, maxResult: Int = 20, listener: (List<Address>) -> Unit = {}) {
        // Same split by API level as the coordinate lookup, but the API 33+ branch calls listener
        // on whatever thread the geocoder uses.
        if (Build.VERSION.SDK_INT < 33)
            Observable.create<List<Address>> {
                it.onNext(geocoder.getFromLocationName(name, maxResult) ?: emptyList())
            }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { listener.invoke(it) }
        else geocoder.getFromLocationName(name, maxResult) {
            listener.invoke(it)
        }
    }

    /**
     * 根据经纬度信息反编译地址；
     * @param location [Location]实体类信息；
     * @param maxResult 最多几个信息；
     * @param listener 回调匹配的数据；
     */
    fun getAddress(location: Location, maxResult: Int = 10, listener: (List<Address>) -> Unit = {}) {
        // Same split by API level as the other overloads; the API 33+ branch hands the result to
        // listener without a thread switch.
        if (Build.VERSION.SDK_INT < 33)
            Observable.create<List<Address>> {
                it.onNext(geocoder.getFromLocation(location.latitude, location.longitude, maxResult) ?: emptyList())
            }.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { listener.invoke(it) }
        else geocoder.getFromLocation(location.latitude, location.longitude, maxResult) {
            listener.invoke(it)
        }
    }

    /**
     * 默认经纬度信息；
     */
    fun getDefLocation(): Location = (location ?: Location("unknown").apply {
        latitude = 0.0
        longitude = 0.0
    }).also { location = it }

    /**
     * 根据经纬度获取详细地址信息
     * @param tk 天地图秘钥；
     * @param location 经纬度信息；
     * @param block 回调最终的地址信息；
     */
    fun getLocationInfo(tk: String, location: Location, block: (address: Address) -> Unit) {
        // Request body as a single-quoted JSON-like string; for example lon 116.4 and lat 39.9
        // give {'lon':116.4,'lat':39.9,'ver':1}.
        val content = "{'lon':${location.longitude},'lat':${location.latitude},'ver':1}"
        // If the request fails, the platform geocoder is asked instead and only its first result
        // reaches block; an empty result means block is not called at all.
        RetrofitUtils.api(Api::class.java).address(content, tk).get<String>(error = { getAddress(location) {
            it.firstOrNull()?.let { address -> block.invoke(address) }
        } }) {
            // JSONObject throws JSONException if the response body is not a JSON object.
            val json = JSONObject(it)
            // Builds an Address in the default locale, reading each field with JUtils.parse along
            // a key path such as addressComponent then province.
            block.invoke(Address(Locale.getDefault()).let { address ->
                address.featureName = JUtils.parse(json.toString(), String::class.java, "addressComponent", "poi")
                address.setAddressLine(0, JUtils.parse(json.toString(), String::class.java, "formatted_address"))
                address.adminArea = JUtils.parse(json.toString(), String::class.java, "addressComponent", "province")
                address.subAdminArea = JUtils.parse(json.toString(), String::class.java, "addressComponent", "county")
                // If the response gives no coordinates, the parse yields null and the input
                // location's latitude and longitude are kept.
                address.latitude = JUtils.parse(json.toString(), Double::class.javaObjectType, "location", "lat") ?: location.latitude
                address.longitude = JUtils.parse(json.toString(), Double::class.javaObjectType, "location", "lon") ?: location.longitude
                address.countryName = JUtils.parse(json.toString(), String::class.java, "addressComponent", "nation")
                address.thoroughfare = JUtils.parse(json.toString(), String::class.java, "addressComponent", "road")
                address.locality = JUtils.parse(json.toString(), String::class.java, "addressComponent", "city")
                return@let address
            })
        }
    }

    /**
     * 获取上次记录的位置；
     */
    @RequiresPermission(allOf = [
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION])
    fun lastKnownLocation(): Location? {
        var result: Location? = null
        // Keeps the last fix with the smallest accuracy radius among enabled providers; for
        // example, GPS at 12 m beats network at 40 m.
        manager.getProviders(true).forEach {
            manager.getLastKnownLocation(it).let { location -> if (location != null &&
                    (result == null || location.accuracy < result!!.accuracy)) {
                result = location
            } }
        }
        // If no enabled provider had a fix, this asks for the best enabled provider with a coarse,
        // low-power, no-altitude, no-bearing profile and returns its last fix, which may still be
        // null.
        if (result == null) {
            val criteria = Criteria()
            criteria.accuracy = Criteria.ACCURACY_COARSE
            criteria.isAltitudeRequired = false
            criteria.isBearingRequired = false
            criteria.isCostAllowed = true
            criteria.powerRequirement = Criteria.POWER_LOW
            val provider = manager.getBestProvider(criteria, true)
            // getBestProvider can return null; isSpace treats null or blank as no provider, which
            // leads to null.
            if (!StringUtils.isSpace(provider)) {
                return manager.getLastKnownLocation(provider!!)
            }
            return null
        }
        return result
    }

    /**
     * 搜索某个地方信息；
     * @param key 搜索值；
     * @param location 定位的经纬度信息；
     * @param tk 天地图秘钥；
     * @param block 回调数据；
     */
    fun search(key: String, location: Location, tk: String, block: (detail: List<PoiAddress>) -> Unit) {
        // Keyword search around the given lon,lat with queryRadius 5000, asking for results from
        // offset 0, at most 30 of them.
        val content = "{'keyWord':'$key','level':12,'queryRadius':5000,'pointLonlat':'${location.longitude},${location.latitude}','queryType':3,'start':0,'count':30}"
        // The response is parsed into a list of PoiAddress through the TypeToken; on error block
        // receives an empty list.
        RetrofitUtils.api(Api::class.java).search(content, tk).get<List<PoiAddress>>(
            outType = object : TypeToken<List<PoiAddress>>() {}.type,
            error = { block.invoke(emptyList()) }) {
            block.invoke(it)
        }
    }

    /**
     * True while a listener from update is waiting for its first fix; update does nothing while it
     * is set. The fix handler or doStart's destroy observer clears it.
     */
    internal var isStartUpdate = false
    /**
     * The listener most recently registered by update; doStart's destroy observer compares it by
     * identity.
     */
    private var updateListener: LocationListener? = null
    /**
     * 开始更新定位，仅更新一次；
     * @param activity [Activity]类型实体，内部会监听生命周期；
     * @param minTimeMs 更新间隔；
     * @param minDistance 最短更新距离；
     * @param useLastKnown 是否使用上一次定位信息；
     * @param listener 每次定位回调；倘若定位失败，会去调用[LocationUtils.lastKnownLocation]，如果该方法仍然为空会回调[LocationUtils.getDefLocation]；
     */
    @SuppressLint("MissingPermission")
    fun start(
        activity: Activity = ActivityUtils.getTopActivity(),
        minTimeMs: Long = 1,
        minDistance: Float = 1f,
        useLastKnown: Boolean = true,
        upload: Boolean = false,
        listener: (Location) -> Unit
    ) {
        // The cache shortcut needs a finished permission round and a stored location, and upload
        // forces a fresh pass. The stored location may be the 0,0 placeholder from getDefLocation.
        if (isLastLocation && location != null && !upload) listener.invoke(location!!) else {
            // With neither GPS nor network enabled, a dialog offers the system location settings
            // and start returns without calling listener now.
            if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                Alert.create(ActivityUtils.getTopActivity() ?: Utils.getApp(), message = "检测到定位权限未开启，是否打开！",
                    popupListener = { _, binding ->
                        binding.cancel.text = "拒绝"
                        binding.confirm.text = "打开"
                    }) {
                    // Only a result of 1 sets up a retry and opens settings; any other result ends
                    // here with no callback.
                    if (it == 1) {
                        // A lifecycle owner gets a check on every onResume after a pause, including the return
                        // from settings. Each resume with a provider on calls doStart again. If
                        // both providers are still off, error() shows an error toast.
                        // Other activities get a single retry after 4000 ms instead.
                        if (activity is LifecycleOwner) activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                            // An observer added to an already resumed activity receives an
                            // immediate onResume; the flag skips that one until a real pause has
                            // happened.
                            private var paused = false
                            override fun onPause(owner: LifecycleOwner) {
                                paused = true
                            }
                            override fun onResume(owner: LifecycleOwner) {
                                if (!paused) return
                                if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                                    doStart(activity, minTimeMs, minDistance, useLastKnown, listener)
                                else error("定位权限未开启~")
                            }
                            override fun onDestroy(owner: LifecycleOwner) {
                                super.onDestroy(owner)
                                // Detaches on destroy so the observer does not outlive the
                                // activity's lifecycle.
                                owner.lifecycle.removeObserver(this)
                            }
                        }) else ThreadUtils.runOnUiThreadDelayed({ doStart(activity, minTimeMs, minDistance, useLastKnown, listener) }, 4000)
                        // The observer is registered before settings open, so the pause caused by
                        // leaving the activity is recorded.
                        ActivityUtils.startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"))
                    }
                }.show()
                return
            }
            doStart(activity, minTimeMs, minDistance, useLastKnown, listener)
        }
    }

    private fun doStart(activity: Activity, minTimeMs: Long,
                        minDistance: Float, useLastKnown: Boolean, listener: (Location) -> Unit
    ) {
        // Asks for fine and coarse location together; the callback receives the list of
        // permissions that were denied.
        Permissions.get(activity).permission(PermissionLists.getAccessFineLocationPermission())
        .permission(PermissionLists.getAccessCoarseLocationPermission()).request { _, denied ->
            isLastLocation = true
            if (denied.isEmpty()) {
                // update may return early with a last known fix without registering anything. In
                // that case isStartUpdate is false and the destroy observer below does nothing.
                update(minTimeMs, minDistance, useLastKnown, listener)
                // The request is bound to the activity: destroyed before a fix arrives, it releases
                // the updates, so a later call can start again.
                val pending = updateListener
                if (activity is LifecycleOwner) activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        // The identity check makes sure only the listener registered by this call
                        // is removed, never one from a later start.
                        if (isStartUpdate && pending != null && pending === updateListener) {
                            manager.removeUpdates(pending)
                            isStartUpdate = false
                        }
                    }
                })
            } else getDefLocation().also { listener.invoke(it) }
        }
    }

    /**
     * 开始更新定位信息；
     * @param minTimeMs 更新间隔；
     * @param minDistance 最短更新距离；
     * @param useLastKnown 是否使用上一次定位信息；
     * @param listener 定位回调；
     */
    @RequiresPermission(allOf = [Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION])
    fun update(
        minTimeMs: Long = 1,
        minDistance: Float = 1f,
        useLastKnown: Boolean = true,
        listener: (Location) -> Unit
    ) {
        if (!isStartUpdate) {
            // With useLastKnown, the last known fix overwrites location, and a null fix clears it.
            // A non-null fix goes to listener and the method returns without requesting updates.
            if (useLastKnown) lastKnownLocation().also { location = it; it?.run { listener.invoke(this); return } }
            val locationListener = object : LocationListener {
                // The first fix from either provider wins: it is passed on, cached, and the
                // listener is removed from both providers. listener is therefore called once per
                // registration.
                override fun onLocationChanged(location: Location) {
                    listener.invoke(location)
                    LocationUtils.location = location
                    manager.removeUpdates(this)
                    isStartUpdate = false
                }
            }
            // The flag and the listener are recorded before registration, so a repeated call, or
            // doStart's observer, sees this pending request.
            isStartUpdate = true
            updateListener = locationListener
            // The same listener object is registered with GPS and with network, each only if that
            // provider is enabled.
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) manager
                .requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    minTimeMs,
                    minDistance,
                    locationListener
                )
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) manager
                .requestLocationUpdates(
                    LocationManager.NETWORK_PROVIDER,
                    minTimeMs,
                    minDistance,
                    locationListener
                )
        }
    }

    /**
     * 定位信息；
     * @param hotPointID 兴趣点ID；
     * @param lonlat 兴趣点地理位置；
     * @param distance 定位信息和兴趣点距离；
     * @param name 兴趣点名称；
     * @param poiType 兴趣点类型；
     * @param phone 兴趣点电话；
     * @param address 兴趣点地址；
     * @param source 兴趣点数据源；
     */
    data class PoiAddress(val address: String, val distance: String, val hotPointID: String,
                          val lonlat: String, val name: String, val phone: String,
                          val poiType: String, val source: String)
}
