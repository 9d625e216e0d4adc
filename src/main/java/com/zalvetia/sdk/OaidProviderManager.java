/*
 * Chooses one identifier provider for the device maker and runs it to fill a stored preference.
 * getInstance maps the manufacturer name to a VendorType code and builds the matching provider
 * once. requestOaid then calls isInstalled, bindOaidService and getOaid in that order, and writes
 * the result, or "-1", under the key cl_jm_a1. A stored "-1" also means "try again", so the work
 * repeats on each call until a usable identifier is saved.
 */
package com.zalvetia.sdk;

import android.content.Context;
import android.os.Build;

/**
 * @desc   调用管理器
 */
public class OaidProviderManager {

    public static OaidProviderManager instance;

    public OaidProvider provider;

    public boolean bound;

    public Context appContext;
    public static OaidProviderManager getInstance() {
        if (instance == null) {
            OaidProviderManager manager = new OaidProviderManager();
            DeviceInfo2.getInstance();
            // The name is read from Build only when none is set and SdkConfig.readManufacturer
            // allows it; upper-casing lets the comparisons below match whatever letter case the
            // device reports.
            if (DeviceInfo2.manufacturer == null && SdkConfig.readManufacturer) {
                DeviceInfo2.manufacturer = Build.MANUFACTURER.toUpperCase();
            }
            String brand = DeviceInfo2.manufacturer;
            OaidProvider provider = null;
            // A null name leaves provider null, so requestOaid stores "-1" on every call.
            if (brand != null) {
                if (brand.equals("SAMSUNG")) {
                    VendorType.vendorId = VendorType.SAMSUNG;
                }
                if (brand.equals("XIAOMI")) {
                    VendorType.vendorId = VendorType.XIAOMI;
                }
                if (brand.equals("BLACKSHARK")) {
                    VendorType.vendorId = VendorType.BLACKSHARK;
                }
                if (brand.equals("IQOO")) {
                    VendorType.vendorId = VendorType.IQOO;
                }
                if (brand.equals("OPPO")) {
                    VendorType.vendorId = VendorType.OPPO;
                }
                if (brand.equals("VIVO")) {
                    VendorType.vendorId = VendorType.VIVO;
                }
                if (brand.equals("HONOR")) {
                    VendorType.vendorId = VendorType.HONOR;
                }
                if (brand.equals("MEIZU")) {
                    VendorType.vendorId = VendorType.MEIZU;
                }
                if (brand.equals("REDMI")) {
                    VendorType.vendorId = VendorType.REDMI;
                }
                if (brand.equals("HUA_WEI")) {
                    VendorType.vendorId = VendorType.HUA_WEI;
                }
                if (brand.equals("HUAWEI")) {
                    VendorType.vendorId = VendorType.HUAWEI;
                }

                // vendorId is assigned only on a match above, so an unmatched name leaves its
                // earlier value; for a field never set, that value is 0, the code of the first
                // case in this switch.
                switch (VendorType.vendorId) {
                    case VendorType.OPPO:// OPPO
                        provider = new HeytapOpenIdProvider("com.heytap.openid", "com.heytap.openid.IdentifyService", "action.com.heytap.openid.OPEN_ID_SERVICE", "com.heytap.openid.IOpenID");
                        break;
                    case VendorType.VIVO:// VIVO
                    case VendorType.IQOO: // VIVO - iQOO
                        provider = new VivoOaidProvider("com.vivo.vms.IdProvider", "IdentifierId/OAID");
                        break;

                    case VendorType.XIAOMI:// 小米
                    case VendorType.REDMI: // 小米 - 红米
                    case VendorType.BLACKSHARK:// 小米- 黑鲨
                        XiaomiOaidProvider xiaomiProvider = new XiaomiOaidProvider();
                        provider = xiaomiProvider;
                        xiaomiProvider.idProvider = null;
                        break;

                    case VendorType.HUAWEI: // 华为
                    case VendorType.HONOR: // 华为 - 荣耀
                    case VendorType.HUA_WEI:// 华为
                        provider = new HuaweiOaidProvider("com.huawei.hwid",null,"com.uodis.opendevice.OPENIDS_SERVICE","com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                        break;
                    case VendorType.MEIZU:// 魅族
                        provider = new MeizuOpenIdProvider("com.meizu.flyme.openidsdk", "");
                        break;
                    case VendorType.SAMSUNG:// 三星
                        provider = new SdkResultInfo("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService",null, "com.samsung.android.deviceidservice.IDeviceIdService");
                        break;
                    default:
                        break;
                }
            }
            manager.provider = provider;
            manager.bound = false;
            instance = manager;
        }
        return instance;
    }

    public final void requestOaid(Context appContext) {
        try {

            boolean isInstalled = false;
            // Work happens only while the stored value is still "-1" (a missing key reads as "-1")
            // and SdkConfig.oaidEnabled is set; once a real identifier is saved, later calls do
            // nothing.
            if ("-1".equals(SharedPrefs.getString(appContext, "cl_jm_a1", "-1"))
                    && SdkConfig.oaidEnabled) {

                if (this.provider != null&&appContext!=null) {
                    // The application context is stored only when a provider exists; a later call
                    // with a null context reuses the one kept from before.
                    this.appContext = appContext.getApplicationContext();
                }

                try {
                    if (this.appContext != null && this.provider != null) {
                        isInstalled = this.provider.isInstalled(this.appContext);
                    }
                } catch (Throwable ignore) {
                }


                if (isInstalled) {
                    // bound is overwritten only when the provider reports it is installed;
                    // otherwise it keeps its earlier value, which is false for a fresh manager.
                    this.bound = this.provider.bindOaidService(this.appContext);
                }

                String oaid = null;
                try {
                    if (this.appContext != null && this.provider != null && this.bound) {
                        oaid = this.provider.getOaid(this.appContext);
                    }
                } catch (Throwable ignore) {
                }


                SdkLogger.verbose("LogInfoLoginTask", "init token dv", oaid);
                // An empty result and the all-zero identifier are both stored as "-1", so the next
                // call tries again; any other value is stored and ends further attempts.
                if (!StringUtils2.isEmpty(oaid) && !"00000000-0000-0000-0000-000000000000".equals(oaid)) {
                    SharedPrefs.putString(appContext, "cl_jm_a1", oaid);
                } else {
                    SharedPrefs.putString(appContext, "cl_jm_a1", "-1");
                }

            }
        } catch (Throwable throwable) {
            // Anything thrown here is printed and swallowed.
            throwable.printStackTrace();
        }
    }
}
