/*
 * Static wrappers for a few platform calls. They read the IMEI and MEID for slot indexes 0 and 1
 * from TelephonyManager, mark an ACL entry as allowing access, and require that storage not be low
 * for a scheduled job.
 */
package unnamed;

import android.app.job.JobInfo;
import android.telephony.TelephonyManager;

import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryType;

public abstract class SystemServiceHelpers {
    public static String getPrimaryImei(TelephonyManager telephonyManager) {
        // Slot index 0 is the first slot and 1 the second; the platform throws SecurityException
        // when the caller lacks the required phone-state permission.
        return telephonyManager.getImei(0);
    }

    public static String getSecondaryImei(TelephonyManager telephonyManager) {
        return telephonyManager.getImei(1);
    }

    public static String getPrimaryMeid(TelephonyManager telephonyManager) {
        return telephonyManager.getMeid(0);
    }

    public static String getSecondaryMeid(TelephonyManager telephonyManager) {
        return telephonyManager.getMeid(1);
    }

    public static AclEntry.Builder allowAccess(AclEntry.Builder builder) {
        // Returns the same builder, so the call can be chained.
        return builder.setType(AclEntryType.ALLOW);
    }

    public static void requireStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(true);
    }
}
