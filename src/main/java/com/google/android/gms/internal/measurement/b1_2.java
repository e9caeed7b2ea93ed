package com.google.android.gms.internal.measurement;

/**
 * The app's own helpers: dates, data usage and the progress dialog, then the parcel readers that
 * ParcelCreator uses.
 */
public final class b1_2 {

    // ---- Dates, data usage and the progress dialog ----

    /** Start of the date's day (00:00:00.000 local time), in ms. */
    public static long startOfDay(java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        calendar.set(java.util.Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** End of the date's day (23:59:59.999 local time), in ms. */
    public static long endOfDay(java.util.Date date) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(startOfDay(date));
        calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return calendar.getTimeInMillis() - 1;
    }

    public static String formatDate(java.util.Date date) {
        return new java.text.SimpleDateFormat("dd MMM yyyy").format(date);
    }

    /** Bytes as text: "512 B", "1.50 KB", "2.00 MB", "1.25 GB" (steps of 1024). */
    public static String formatBytes(long bytes) {
        if (bytes < 1024L) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = bytes / 1024d;
        int unit = 0;
        while (value >= 1024d && unit < units.length - 1) {
            value /= 1024d;
            unit++;
        }
        return String.format(java.util.Locale.US, "%.2f %s", value, units[unit]);
    }

    /** Bytes as megabytes, the unit of the charts. */
    public static Float toMegabytes(long bytes) {
        return bytes / (1024f * 1024f);
    }

    /** Device mobile rx and tx over the range. */
    public static app.usage.TimeTotals mobileTotals(android.content.Context context, long start, long end) {
        return deviceTotals(context, android.net.ConnectivityManager.TYPE_MOBILE, start, end);
    }

    /** Device Wi-Fi rx and tx over the range. */
    public static app.usage.TimeTotals wifiTotals(android.content.Context context, long start, long end) {
        return deviceTotals(context, android.net.ConnectivityManager.TYPE_WIFI, start, end);
    }

    /** Mobile rx and tx of one uid over the range. */
    public static app.usage.TimeTotals appMobileTotals(android.content.Context context, long start, long end, int uid) {
        return uidTotals(context, android.net.ConnectivityManager.TYPE_MOBILE, start, end, uid);
    }

    /** Wi-Fi rx and tx of one uid over the range. */
    public static app.usage.TimeTotals appWifiTotals(android.content.Context context, long start, long end, int uid) {
        return uidTotals(context, android.net.ConnectivityManager.TYPE_WIFI, start, end, uid);
    }

    /** Apps that used mobile data over the range, most first. */
    public static java.util.ArrayList<app.usage.AppUsageDetail> mobileAppUsage(android.content.Context context, long start, long end) {
        return appUsage(context, android.net.ConnectivityManager.TYPE_MOBILE, start, end);
    }

    /** Apps that used Wi-Fi over the range, most first. */
    public static java.util.ArrayList<app.usage.AppUsageDetail> wifiAppUsage(android.content.Context context, long start, long end) {
        return appUsage(context, android.net.ConnectivityManager.TYPE_WIFI, start, end);
    }

    /** Rx and tx of all the usage of an AppUsageDetail (null counts as 0). */
    public static long total(app.usage.AppUsageDetail detail) {
        long sum = 0L;
        for (Long value : new Long[]{detail.mobileRx, detail.mobileTx, detail.wifiRx, detail.wifiTx}) {
            sum += value == null ? 0L : value;
        }
        return sum;
    }

    /** Shows and returns an indeterminate progress dialog. */
    public static android.app.AlertDialog showProgressDialog(android.app.Activity activity) {
        android.widget.ProgressBar bar = new android.widget.ProgressBar(activity);
        bar.setIndeterminate(true);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setMessage(com.galsara.R.string.usage_loading)
                .setView(bar)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    static android.app.usage.NetworkStatsManager statsManager(android.content.Context context) {
        return (android.app.usage.NetworkStatsManager) context.getSystemService(android.content.Context.NETWORK_STATS_SERVICE);
    }

    // Without usage access or a stats service the totals stay 0. Mobile asks with no subscriber id
    // (all mobile networks).
    static app.usage.TimeTotals deviceTotals(android.content.Context context, int networkType, long start, long end) {
        app.usage.TimeTotals totals = new app.usage.TimeTotals();
        android.app.usage.NetworkStatsManager manager = statsManager(context);
        if (manager == null) {
            return totals;
        }
        try {
            android.app.usage.NetworkStats.Bucket bucket = manager.querySummaryForDevice(networkType, null, start, end);
            if (bucket != null) {
                totals.rxBytes = bucket.getRxBytes();
                totals.txBytes = bucket.getTxBytes();
            }
        } catch (SecurityException | android.os.RemoteException e) {
            android.util.Log.w("b1_2", "no device usage", e);
        }
        return totals;
    }

    /** Rx ([0]) and tx ([1]) of each uid over the range, from the per-uid summary. */
    static java.util.HashMap<Integer, long[]> usageByUid(android.content.Context context, int networkType, long start, long end) {
        java.util.HashMap<Integer, long[]> byUid = new java.util.HashMap<>();
        android.app.usage.NetworkStatsManager manager = statsManager(context);
        if (manager == null) {
            return byUid;
        }
        try {
            android.app.usage.NetworkStats stats = manager.querySummary(networkType, null, start, end);
            android.app.usage.NetworkStats.Bucket bucket = new android.app.usage.NetworkStats.Bucket();
            while (stats.hasNextBucket()) {
                stats.getNextBucket(bucket);
                long[] sum = byUid.get(bucket.getUid());
                if (sum == null) {
                    sum = new long[2];
                    byUid.put(bucket.getUid(), sum);
                }
                sum[0] += bucket.getRxBytes();
                sum[1] += bucket.getTxBytes();
            }
            stats.close();
        } catch (SecurityException | android.os.RemoteException e) {
            android.util.Log.w("b1_2", "no app usage", e);
        }
        return byUid;
    }

    static app.usage.TimeTotals uidTotals(android.content.Context context, int networkType, long start, long end, int uid) {
        app.usage.TimeTotals totals = new app.usage.TimeTotals();
        long[] sum = usageByUid(context, networkType, start, end).get(uid);
        if (sum != null) {
            totals.rxBytes = sum[0];
            totals.txBytes = sum[1];
        }
        return totals;
    }

    // One row per uid with usage that belongs to a package (removed apps and tethering have none);
    // a shared uid is shown as its first package. Only the pair of the asked network is filled.
    static java.util.ArrayList<app.usage.AppUsageDetail> appUsage(android.content.Context context, int networkType, long start, long end) {
        android.content.pm.PackageManager pm = context.getPackageManager();
        boolean mobile = networkType == android.net.ConnectivityManager.TYPE_MOBILE;
        java.util.ArrayList<app.usage.AppUsageDetail> list = new java.util.ArrayList<>();
        for (java.util.Map.Entry<Integer, long[]> entry : usageByUid(context, networkType, start, end).entrySet()) {
            long[] sum = entry.getValue();
            String[] packages = pm.getPackagesForUid(entry.getKey());
            if (sum[0] + sum[1] == 0L || packages == null || packages.length == 0) {
                continue;
            }
            app.usage.AppUsageDetail detail = new app.usage.AppUsageDetail();
            detail.packageName = packages[0];
            detail.name = packages[0];
            try {
                android.content.pm.ApplicationInfo info = pm.getApplicationInfo(packages[0], 0);
                detail.name = pm.getApplicationLabel(info).toString();
                if (info.icon != 0) {
                    detail.iconPath = "android.resource://" + info.packageName + "/" + info.icon;
                }
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // keep the package name
            }
            detail.mobileRx = mobile ? sum[0] : 0L;
            detail.mobileTx = mobile ? sum[1] : 0L;
            detail.wifiRx = mobile ? 0L : sum[0];
            detail.wifiTx = mobile ? 0L : sum[1];
            list.add(detail);
        }
        java.util.Collections.sort(list, new java.util.Comparator<app.usage.AppUsageDetail>() {
            @Override
            public int compare(app.usage.AppUsageDetail x, app.usage.AppUsageDetail y) {
                return Long.compare(total(y), total(x));
            }
        });
        return list;
    }

    // ---- Parcel readers ----
    // The safe-parcel layout written by g1_2: a field header is one int, low 16 bits the id,
    // high 16 bits the size, or 0xffff there and the size in the next int. Errors throw
    // BadParcelableException.

    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int j0(android.os.Parcel parcel) {
        int header = parcel.readInt();
        if ((char) header != 20293) {
            throw new android.os.BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int size = Y(parcel, header);
        int start = parcel.dataPosition();
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new android.os.BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    /** The size of the field whose header was just read. */
    public static int Y(android.os.Parcel parcel, int header) {
        return (header & 0xffff0000) != 0xffff0000 ? header >> 16 & 0xffff : parcel.readInt();
    }

    public static void p0(android.os.Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new android.os.BadParcelableException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")");
        }
    }

    public static void g0(android.os.Parcel parcel, int header) {
        int size = Y(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void z(android.os.Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new android.os.BadParcelableException("Overread allowed size end=" + end);
        }
    }

    public static int W(android.os.Parcel parcel, int header) {
        p0(parcel, Y(parcel, header), 4);
        return parcel.readInt();
    }

    public static boolean U(android.os.Parcel parcel, int header) {
        return W(parcel, header) != 0;
    }

    public static long X(android.os.Parcel parcel, int header) {
        p0(parcel, Y(parcel, header), 8);
        return parcel.readLong();
    }

    // The variable-size readers: an empty field reads as null, and the read ends at the field's end.
    public static String v(android.os.Parcel parcel, int header) {
        int size = Y(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static Object u(android.os.Parcel parcel, int header, android.os.Parcelable.Creator creator) {
        int size = Y(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        Object value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static android.os.Bundle s(android.os.Parcel parcel, int header) {
        int size = Y(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        android.os.Bundle value = parcel.readBundle(b1_2.class.getClassLoader());
        parcel.setDataPosition(start + size);
        return value;
    }

    /** A list written by g1_2.z (strings, bundles or parcelables). */
    public static java.util.ArrayList x(android.os.Parcel parcel, int header) {
        int size = Y(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        java.util.ArrayList value = parcel.readArrayList(b1_2.class.getClassLoader());
        parcel.setDataPosition(start + size);
        return value;
    }

}
