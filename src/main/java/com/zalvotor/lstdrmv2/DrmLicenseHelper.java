/*
 * Downloads an offline Widevine license with ExoPlayer's OfflineLicenseHelper, and checks how long
 * a stored license remains usable. Outcomes are returned as result objects instead of being
 * thrown. downloadOfflineLicense builds init data from a generated PSSH or from the given Base64
 * data, requests the license with token headers, and returns the key set ID as Base64.
 * checkLicenseValidity decodes that same Base64 string and asks for the remaining license and
 * playback time. Status codes are LstDrmv2Module constants, and exception messages carry full
 * stack traces.
 */
package com.zalvotor.lstdrmv2;

import android.util.Base64;
import android.util.Pair;

import com.facebook.react.bridge.ReactApplicationContext;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.OfflineLicenseHelper;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DrmLicenseHelper {

    private ReactApplicationContext reactContext = null;

    /**
     * Carries a status code and a message; the message is null on success and holds error text or
     * a stack trace otherwise.
     */
    static class ValidationResult {
        int code;
        String message;

        ValidationResult(int c, String m) {
            code = c;
            message = m;
        }
    }

    /**
     * Carries the Base64 key set ID in data on success and null otherwise, plus a status code and
     * an optional stack-trace message.
     */
    static class LicenseResult {
        String data;
        int code;
        String message;

        LicenseResult(String d, int c, String m) {
            data = d;
            code = c;
            message = m;
        }
    }

    /**
     * Prints the trace into a StringWriter so the whole stack trace can be returned as the result
     * message.
     */
    private String stackTraceToString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        return sw.toString();
    }

    public LicenseResult downloadOfflineLicense(String serverUrl, String jwtToken, String lrJwtToken, String data, String psshVersion, String initDataType, boolean useLiveDrm) {
        // Because && binds tighter than ||, this passes when psshVersion and initDataType are both
        // set, or when data is set.
        if (!(psshVersion != null && initDataType != null || data != null)) {
            return new LicenseResult(null, LstDrmv2Module.ERR_INVALID_INPUT_PARAMETERS, null);
        }
        byte[] initData = null;

        try {
            // psshVersion takes precedence: if it and data are both given, the PSSH is built and
            // data is ignored.
            if (psshVersion != null) {
                String psshData = WidevinePsshBuilder.createWidevinePssh(psshVersion, useLiveDrm);
                initData = Base64.decode(psshData, Base64.DEFAULT);
            } else {
                initData = Base64.decode(data, Base64.DEFAULT);
            }
        } catch (Exception e) { // Here we catch PSSH creation and Base64 errors
            e.printStackTrace();
            return new LicenseResult(null, LstDrmv2Module.ERR_PSSH_CREATE_FAIL, stackTraceToString(e));
        }

        try {
            String url = serverUrl;
            // The factory sends these token headers with every license request made through it.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
            dataSourceFactory.setUserAgent("Sample Android App");
            Map<String, String> requestProperties = new HashMap<>();
            requestProperties.put("x-lrtoken", lrJwtToken);
            requestProperties.put("x-lenvelope", jwtToken);
            requestProperties.put("x-lraw", "1");
            dataSourceFactory.setDefaultRequestProperties(requestProperties);
            dataSourceFactory.createDataSource();

            // initData is the PSSH built for psshVersion, or else the given data.
            DrmInitData.SchemeData schemeData = new DrmInitData.SchemeData(C.WIDEVINE_UUID, url, initDataType, initData);
            ArrayList<DrmInitData.SchemeData> schemeDatas = new ArrayList<>();
            schemeDatas.add(schemeData);
            DrmInitData drmInitData = new DrmInitData("cenc", schemeDatas);

            DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
            OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(url, dataSourceFactory, eventDispatcher);

            Format format = new Format.Builder().setDrmInitData(drmInitData).build();
            byte[] offlineLicenseKeySetId;
            // Release runs in finally so the helper is freed even when downloadLicense throws;
            // that exception then reaches the outer catch.
            try {
                offlineLicenseKeySetId = offlineLicenseHelper.downloadLicense(format);
            } finally {
                offlineLicenseHelper.release();
            }

            if (offlineLicenseKeySetId != null && offlineLicenseKeySetId.length > 0) {
                // Base64.DEFAULT wraps long output with newlines, which Base64.decode accepts, so
                // checkLicenseValidity can take this string back unchanged.
                String offlineKeysetIdStr = Base64.encodeToString(offlineLicenseKeySetId, Base64.DEFAULT);
                return new LicenseResult(offlineKeysetIdStr, LstDrmv2Module.DRM_SUCCESS_CODE, null);
            }

            return new LicenseResult(null, LstDrmv2Module.ERR_INVALID_OFFLINE_LIC_KEYSET_ID, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new LicenseResult(null, LstDrmv2Module.ERR_DOWNLOAD_LICENSE_EXCEPTION, stackTraceToString(e));
        }
    }

    public ValidationResult checkLicenseValidity(String offlineKeysetIdStr) {
        if (offlineKeysetIdStr == null) {
            return new ValidationResult(LstDrmv2Module.ERR_INVALID_INPUT_PARAMETERS, "offlineKeysetIdStr is null");
        }
        try {
            byte[] offlineLicenseKeySetId = Base64.decode(offlineKeysetIdStr, Base64.DEFAULT);
            if (offlineLicenseKeySetId != null && offlineLicenseKeySetId.length > 0) {
                DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();
                // A placeholder license URL for newWidevineInstance; the query below passes only
                // the key set ID.
                String unusedUrl = "https://unused";
                DrmSessionEventListener.EventDispatcher eventDispatcher = new DrmSessionEventListener.EventDispatcher();
                OfflineLicenseHelper offlineLicenseHelper = OfflineLicenseHelper.newWidevineInstance(unusedUrl, dataSourceFactory, eventDispatcher);

                // In seconds, first is the remaining license duration and second is the remaining
                // playback duration.
                Pair<Long, Long> licenseDurationRemainingSec = offlineLicenseHelper.getLicenseDurationRemainingSec(offlineLicenseKeySetId);
                // Both limits must be strictly exceeded: 86,400 seconds (one day) for the license
                // and 3,600 seconds for playback. A license with exactly 86,400 seconds left, or
                // with 1,800 seconds of playback left, is reported as expired.
                if (licenseDurationRemainingSec.first > 1 * 24 * 60 * 60 && licenseDurationRemainingSec.second > 60 * 60) {
                    System.out.println("Lst Widevine license valid for " + licenseDurationRemainingSec.first + " seconds");
                    System.out.println("Lst Widevine playback valid for " + licenseDurationRemainingSec.second + " seconds");
                    return new ValidationResult(LstDrmv2Module.DRM_SUCCESS_CODE, null);
                }
                return new ValidationResult(LstDrmv2Module.ERR_LICENSE_EXPIRED, "Widevine License expired");
            }

            // Reached when decoding yields no bytes; malformed Base64 throws instead and lands in
            // the catch below.
            return new ValidationResult(LstDrmv2Module.ERR_INVALID_INPUT_PARAMETERS, "Base64.decode of offlineKeysetIdStr failed");
        } catch (Exception e) {
            e.printStackTrace();
            return new ValidationResult(LstDrmv2Module.ERR_VALIDATE_LICENSE_EXCEPTION, stackTraceToString(e));
        }
    }

}
