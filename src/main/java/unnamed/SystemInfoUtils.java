/*
 * Gathers device settings and storage figures: it formats the default time zone's current UTC
 * offset as text, picks the first configured locale, and totals storage size and usage. Storage
 * volumes are reached through reflection on StorageManager and its volume objects, with member
 * names produced by StringDecoder at run time. Per-volume size comes from StorageStatsManager on
 * API 26 and up, from a StorageManager method on API 25, or from the volume's directory otherwise.
 * If the reflective path throws on API 23 and up, readStatFsStorage fills the same StorageData
 * from StatFs instead. The storage methods take their context from AppContextHolder.
 */
package unnamed;

import android.app.usage.StorageStatsManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import androidx.annotation.RequiresApi;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

public class SystemInfoUtils {

    /**
     * Pads with leading zeros up to totalLen characters, and a number already that long or longer
     * is appended unchanged. For example, totalLen 2 with value 7 gives 07, and value 123 gives
     * 123.
     */
    public static void appendZeroPadded(StringBuilder sb, int totalLen, int value) {
        String number = Integer.toString(value);
        for (int i = 0; i < totalLen - number.length(); i++)
            sb.append('0');
        sb.append(number);
    }

    /**
     * Formats a UTC offset as a sign followed by two-digit hours and minutes,
     * optionally prefixed and with an optional ':' between hours and minutes.
     */
    public static String formatUtcOffset(boolean gmt, boolean timeZoneWithMinutes, int offsetMs) {
        char sign;
        // Integer division truncates, so any part of the offset below a minute is dropped. For
        // example, 19800000 ms gives 330 minutes, which prints as +05:30.
        int gmtOffset = offsetMs / (60 * 1000);
        // The sign is taken once and only the magnitude is split after it, so -330 minutes prints
        // -05:30 rather than negative hours and minutes.
        if (gmtOffset < 0) {
            gmtOffset = -gmtOffset;
            sign = '-';
        } else {
            sign = '+';
        }
        StringBuilder sb = new StringBuilder(9);
        // When gmt is set, a prefix from StringDecoder goes before the sign.
        if (gmt)
            sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        sb.append(sign);
        appendZeroPadded(sb, 2, gmtOffset / 60);
        if (timeZoneWithMinutes)
            sb.append(':');
        appendZeroPadded(sb, 2, gmtOffset % 60);
        return sb.toString();
    }

    public static String getCurrentUtcOffset() {
        // Uses the offset at the current instant, so daylight saving time in effect now is
        // included.
        return formatUtcOffset(true, true, TimeZone.getDefault().getOffset(System.currentTimeMillis()));
    }

    public static Locale getConfigLocale(Configuration config) {
        // On API 24 and up this takes the first entry of the locale list, and older versions read
        // the single locale field.
        if (Build.VERSION.SDK_INT >= 24)
            return config.getLocales().get(0);
        return config.locale;
    }

    public static Locale getSystemLocale() {
        return getConfigLocale(Resources.getSystem().getConfiguration());
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static long getStorageTotalBytes(String uuid) {
        try {
            // A null uuid selects the default storage volume. A malformed string makes
            // UUID.fromString throw, and like any other failure here that yields -1.
            UUID id = uuid == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuid);
            return AppContextHolder.getContext()
                    .getSystemService(StorageStatsManager.class)
                    .getTotalBytes(id);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Total is block size times block count, and used is block size times the blocks not
     * available. For example, 4096-byte blocks with 1000 total and 250 available give 4096000
     * total and 3072000 used.
     */
    public static void readStatFsStorage(StorageData data) {
        File storagePath = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(storagePath.getPath());
        long blockCount = statFs.getBlockCount();
        long blockSize = statFs.getBlockSize();
        long availBlockCount = statFs.getAvailableBlocks();
        data.totalBytes = blockSize * blockCount;
        data.usedBytes = blockSize * (blockCount - availBlockCount);
    }

    public static StorageData readStorageVolumes(StorageData data) {
        // The system service is looked up by a decoded name and cast to StorageManager.
        StorageManager sm = (StorageManager) AppContextHolder.getContext().getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
        if (Build.VERSION.SDK_INT < 23) {
            try {
                Method getVolumesMethod = StorageManager.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));

                Method getVolumePathMethod = null;
                StorageVolume[] volumes = (StorageVolume[]) getVolumesMethod.invoke(sm);
                if (volumes != null) {
                    for (StorageVolume volume : volumes) {
                        if (getVolumePathMethod == null) {
                            getVolumePathMethod = volume.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                Method getVolumesMethod = StorageManager.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                List list = (List) getVolumesMethod.invoke(sm);
                // size and used add up across volumes and are written to data only after the whole
                // list is read, so a throw part-way leaves data to the StatFs fallback.
                long size = 0;
                long used = 0;
                for (Object item : list) {
                    Field mState = item.getClass().getField(StringDecoder.decode(new byte[]{},new byte[]{}));
                    int state = mState.getInt(item);
                    // Only volumes whose state field reads 1 or 0 are counted, and any other value
                    // is skipped.
                    if (state == 1) {
                        long drvSize = 0;
                        // Below API 25 drvSize stays 0, so the primary volume's size comes from
                        // its directory's total space.
                        if (Build.VERSION.SDK_INT >= 26) {
                            Method getStorageUuidMethod = item.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                            String uuid = (String) getStorageUuidMethod.invoke(item);
                            drvSize = getStorageTotalBytes(uuid);
                        } else if (Build.VERSION.SDK_INT >= 25) {
                            Method method = StorageManager.class.getMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                            drvSize = (long) method.invoke(sm);
                        }
                        Method isPrimaryMethod = item.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Only volumes for which isPrimaryMethod returns true add to the totals.
                        if ((boolean) isPrimaryMethod.invoke(item)) {
                            Method getDirectoryMethod = item.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                            File f = (File) getDirectoryMethod.invoke(item);
                            // With a known size, used grows by that size minus the directory's
                            // free space. For example, a 64000000000 size with 20000000000 free
                            // adds 44000000000.
                            if (drvSize != 0)
                                used += drvSize - f.getFreeSpace();
                            else {
                                drvSize = f.getTotalSpace();
                                used += drvSize - f.getFreeSpace();
                            }
                            size += drvSize;
                        }
                    } else if (state == 0) {
                        Method isPrimaryMethod = item.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                        if ((boolean) isPrimaryMethod.invoke(item)) {
                            Method getDirectoryMethod = item.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}));
                            File f = (File) getDirectoryMethod.invoke(item);
                            // For state 0, both figures come from the directory alone.
                            used += f.getTotalSpace() - f.getFreeSpace();
                            size += f.getTotalSpace();
                        }
                    }
                }
                data.totalBytes = size;
                data.usedBytes = used;
            } catch (Exception e) {
                e.printStackTrace();
                // After any reflective failure, StatFs values overwrite whatever data held.
                readStatFsStorage(data);
            }
        }
        // Returns the same StorageData it was given, and below API 23 it comes back with the
        // values it already had.
        return data;
    }
}
