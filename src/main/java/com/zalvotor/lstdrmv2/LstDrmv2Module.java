package com.zalvotor.lstdrmv2;

import android.media.MediaDrm;
import android.os.SystemClock;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One SecurityDetector is created and started per module instance; the proxy state the fetch
 * routines need is kept in static fields, because those routines are static and run without an
 * instance.
 */
public class LstDrmv2Module extends ReactContextBaseJavaModule {

    private final ReactApplicationContext reactContext;

    /**
     * Result codes returned to JavaScript in the "result" field of a DrmResult map;
     * DRM_SUCCESS_CODE marks success and every other value is a failure, including codes passed
     * through unchanged from DrmLicenseHelper results.
     */
    public static int ERR_PROGRAMMING_ERROR = 4000001;
    public static int ERR_START_PROXY_FAILED = 4000002;
    public static int ERR_UNSECURE_DEVICE = 4000003;
    public static int ERR_MULTIPLE_SCREENS = 4000004;
    public static int ERR_INVALID_INPUT_PARAMS = 4000005;
    public static int ERR_COURSE_MOCK_ID_INVALID = 4000006;

    public static int ERR_NO_SCHEMEDATA_IN_MANIFEST = 5000002;
    public static int ERR_NO_WIDEVINE_SCHEME_IN_MANIFEST = 5000003;
    public static int ERR_INVALID_OFFLINE_LIC_KEYSET_ID = 5000004;
    public static int ERR_DOWNLOAD_LICENSE_EXCEPTION = 5000006;
    public static int ERR_CONTENTID_MISMATCH = 5000007;
    public static int ERR_CONTENTID_EXTRACT_FAIL = 5000008;
    public static int ERR_PSSH_CREATE_FAIL = 5000009;
    public static int ERR_VALIDATE_LICENSE_EXCEPTION = 5000010;
    public static int ERR_LICENSE_EXPIRED = 5000011;

    public static int ERR_LIC_PERSISTENT_NOT_SUPPORTED = 5000013;
    public static int ERR_PERSIST_LIC_NOT_PRESENT = 5000014;
    public static int ERR_SET_LICENSE_FAILED = 4000008;
    public static int ERR_START_PROXY_PLAY_FAILED = 4000009;
    public static int ERR_GEN_LIC_REQUEST_FAILED = 4000010;
    public static int ERR_USB_DEBUG_ENABLED = 4000011;
    public static int ERR_FLAG_SECURE_NOT_ENABLED = 4000012;
    public static int ERR_ENC_LIC_REQUEST_FAILED = 4000013;
    public static int ERR_DEC_LIC_REQUEST_FAILED = 4000014;

    public static int ERR_GENERATE_SINGLE_USE_TOKEN_FAILED = 5000016;
    public static int ERR_GETTING_FPS_CERT_FAILED = 5000012;
    /**
     * DrmResult compares against this value to decide whether an exceptionTrace entry is written,
     * and the license helper results are compared against it too, so helper codes must use the
     * same success value.
     */
    public static int DRM_SUCCESS_CODE = 1000000;
    public static int ERR_INVALID_INPUT_PARAMETERS = 5000001;

    public static int ERR_SIGNED_URL_TOKEN_REQUEST_FAILED = 5000015;

    /**
     * Tag for android.util.Log output; several messages use System.out instead, so not all
     * diagnostics appear under this tag.
     */
    private static String LOGTAG = "LstDrmV2";

    /**
     * Per-instance flag set by lstStartServer or lstStartPlay after the native proxy starts, and
     * cleared by lstStopServer; the stop methods return success without calling native code while
     * it is false.
     */
    private boolean isServerStarted = false;
    /**
     * Native startProxyServer and setCurrentLicense are treated as successful only when they
     * return this value of 0; any other return is reported as a failure code.
     */
    private int PROXY_RET_SUCCESS = 0;
    private int PROXY_RET_FAILED = 1;

    /**
     * Maps a content path id, as computed by getContentPathIdFromUrl or
     * getAdditionalContentPathIdFromUrl, or the key "v4v5", to the content path prefix that
     * fetchLocalFileData passes to native code with each chunk. A ConcurrentHashMap is used
     * because bridge worker threads write it while the Timer threads of local fetches read it.
     * lstStartServer replaces it and lstStopServer clears it, so entries from an earlier session
     * do not carry over.
     */
    private static ConcurrentHashMap<String, String> contentPathMap = new ConcurrentHashMap<String, String>();
    private SecurityDetector secureDetectTask = null;

    /**
     * HTML text taken from the sthHtml parameter of startPlay and served from memory when a local
     * sthPlayer/sthPlayer.html is requested but not found on disk; it stays null until the first
     * startPlay, and then that request ends in the 500 reply from the catch block.
     */
    static String sthHtml = null;
    /**
     * Account ids passed to native code with every handleFetchResponse call; they are written by
     * lstStartServer and, when still zero or negative, by lstStartPlay.
     */
    private static int schoolId = 0;
    private static int studentId = 0;
    /**
     * Values compared with getBufferState: 0 means the native buffer for the request is full and
     * the sender should wait, 1 means it accepts more data, and any other value, 2 included, makes
     * the streaming loops stop.
     */
    private static int BUFFER_FULL = 0;
    private static int BUFFER_NOT_FULL = 1;
    private static int BUFFER_ERROR = 2;

    /**
     * Wall-clock seconds captured when the module is built; the long division runs before
     * Math.ceil, so the fraction is dropped, e.g. 1,700,000,500 ms gives 1,700,000.
     */
    private long moduleStartTimeInSec = 0;

    /**
     * One shared client for all proxy HTTP fetches; the 30-second read timeout means a server that
     * stalls mid-body ends in an IOException, which the streaming loop's catch turns into a 500
     * reply.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();

    /**
     * Security detection starts as soon as React Native builds the module, so the detector is
     * already running before any exported method is called.
     */
    public LstDrmv2Module(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
        secureDetectTask = new SecurityDetector("SecureDetectTask", reactContext);
        secureDetectTask.startDetection();
        moduleStartTimeInSec = (long) Math.ceil(System.currentTimeMillis() / 1000);
    }

    /**
     * Builds the map every worker resolves with, e.g. DrmResult(4000010, "Getting license request
     * failed", null) gives {result: 4000010, exceptionTrace: "Getting license request failed"}. On
     * success the trace argument is ignored, so callers pass null. additionalParams carries
     * outputs such as proxyUrl or licenseRequest and is left out when null.
     */
    private WritableMap DrmResult(int result, String exceptionTrace, WritableMap additionalParams) {
        WritableMap drmResult = Arguments.createMap();
        drmResult.putInt("result", result);
        if (result != DRM_SUCCESS_CODE) {
            drmResult.putString("exceptionTrace", exceptionTrace);
        }
        if (additionalParams != null) {
            drmResult.putMap("additionalParams", additionalParams);
        }
        return drmResult;
    }

    /**
     * Arrays drop null elements, which shifts later indices, e.g. [1, null, "a"] becomes [1.0,
     * "a"], while convertMapToJson keeps nulls as JSONObject.NULL. Numbers are stored as doubles
     * because the bridge reports only a generic Number type.
     */
    private JSONArray convertArrayToJson(ReadableArray readableArray) throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < readableArray.size(); i++) {
            switch (readableArray.getType(i)) {
                case Null:
                    break;
                case Boolean:
                    array.put(readableArray.getBoolean(i));
                    break;
                case Number:
                    array.put(readableArray.getDouble(i));
                    break;
                case String:
                    array.put(readableArray.getString(i));
                    break;
                case Map:
                    array.put(convertMapToJson(readableArray.getMap(i)));
                    break;
                case Array:
                    array.put(convertArrayToJson(readableArray.getArray(i)));
                    break;

            }

        }
        return array;
    }

    /**
     * Converts nested maps and arrays recursively so the workers can use JSONObject getters.
     * Numbers become doubles, and later getInt calls truncate them back, e.g. 12.0 becomes 12. A
     * key whose value is null stays present as JSONObject.NULL, so getString on it does not throw
     * a missing-key error.
     */
    private JSONObject convertMapToJson(ReadableMap readableMap) throws JSONException {
        JSONObject object = new JSONObject();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            switch (readableMap.getType(key)) {
                case Null:
                    object.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    object.put(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    object.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, convertMapToJson(readableMap.getMap(key)));
                    break;
                case Array:
                    object.put(key, convertArrayToJson(readableMap.getArray(key)));
                    break;
            }
        }
        return object;
    }

    /**
     * Chooses the transport from the request's url: HTTP(S) requests are enqueued on OkHttp
     * straight away. Anything else is read from local storage on a new Timer thread after a 500 ms
     * delay, so this call returns without blocking in both cases. When the JSON cannot be parsed
     * or lacks url, nothing is sent to native code for that request.
     */
    private static void fetchData(String jsonStr) {

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            String url = jsonObj.getString("url");
            // The "http" prefix test also matches "https" URLs.
            if (url.startsWith("http")) {
                fetchHttpData(jsonStr);
            } else {
                new Timer().schedule(new TimerTask() {
                    public void run() {
                        fetchLocalFileData(jsonStr);
                    }
                }, 500);
            }

        } catch (Exception e) {

            e.printStackTrace();
            System.out.println("Exception in fetchData");
        }
    }

    /**
     * Forwards one proxy request to a remote server and streams the response to native code: a
     * header message with status and headers, then 128 KiB body chunks paced by the native buffer
     * state, then a message with isLastSegment 1. Failures after the request is built end with a
     * 500 message from sendFetchFailure, so native code is not left waiting on those paths.
     */
    private static void fetchHttpData(String jsonStr){
        boolean isLiveRequest = false;

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String method = jsonObj.getString("method");
            final int requestId = jsonObj.getInt("requestId");
            final int messageId = jsonObj.getInt("messageId");
            String url = jsonObj.getString("url");
            // Both markers must appear after position 0, and String.replace swaps every ".mpd"
            // occurrence, e.g. ".../v6/a/sdrm/b.mpd" becomes ".../v6/a/sdrm/b.lds". Otherwise a
            // "/stream.mpd" URL marks a live request, which is later sent with mtype 1.
            if (url.indexOf("/v6/") > 0 && url.indexOf("/sdrm/") > 0 && url.indexOf(".mpd") > 0) {
                url = url.replace(".mpd", ".lds");
            } else if (url.indexOf("/stream.mpd") > 0) {
                isLiveRequest = true;
            }

            final String contentUrl = url;
            final int mtype = isLiveRequest ? 1 : 0;

            // A null body works for GET and HEAD; OkHttp's builder throws for methods that require
            // a body, and that exception reaches the outer catch, which only logs.
            Request.Builder builder = new Request.Builder().url(url).method(method, null);

            // Headers are copied except Host, which OkHttp derives from the URL. A missing
            // "headers" key is logged and the request still goes out without extra headers, unlike
            // the local path, which answers 412 in that case.
            try {
                JSONObject headerJson = jsonObj.getJSONObject("headers");
                JSONArray headerNames = headerJson.names();
                for (int count = 0; count < headerNames.length(); count ++) {
                    if (true != (headerNames.getString(count)).equalsIgnoreCase("host")) {
                        builder.addHeader(headerNames.getString(count), headerJson.getString(headerNames.getString(count)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("fetchHttpData:: drm: Exception in adding headers");
            }

            Request request = builder.build();

            // enqueue returns at once and the callbacks run on OkHttp's dispatcher threads, so the
            // sleeps in the streaming loop below block one of those threads, not the caller.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    System.out.println("onFailure:: Fetch Data Failed");
                    sendFetchFailure(requestId, messageId, mtype);
                }

                @Override public void onResponse(Call call, Response response) {
                    try {
                        int statuscode = response.code();
                        Headers responseHeaders = response.headers();
                        JSONObject jsonObjResp = new JSONObject();
                        JSONObject headerJson = new JSONObject();
                        // The prefix comes from the rewritten URL, so a .lds URL under /v6/ still
                        // resolves. When no prefix can be derived, native code gets a 412 with
                        // isLastSegment 1 and content path "invalid", and the body is never read.
                        String contentPathPrefix = getContentPathPrefixFromUrl(contentUrl);
                        if(contentPathPrefix == null) {
                            System.out.println("fetchHttpData: Failed to get content path from url");
                            JSONObject jsonRespErrorObj = new JSONObject();
                            JSONObject errHeaderObj = new JSONObject();
                            errHeaderObj.put("Server", "remote");
                            jsonRespErrorObj.put("statuscode", 412);
                            jsonRespErrorObj.put("headers", errHeaderObj);
                            jsonRespErrorObj.put("requestId", requestId);
                            jsonRespErrorObj.put("messageId", messageId);
                            jsonRespErrorObj.put("isLastSegment", 1);
                            handleFetchResponse(jsonRespErrorObj.toString(), null, 0, 0, 0, schoolId, studentId, "invalid", 0);
                            return;
                        }
                        jsonObjResp.put("statuscode", statuscode);
                        long rangeStart = 0;
                        // Every response header is copied; a repeated name keeps only its last
                        // value because JSONObject.put overwrites. Content-Length is also sent as
                        // a number in contentLength, and Content-Range sets rangeStart so chunk
                        // offsets are absolute positions in the resource.
                        for (int count = 0; count < responseHeaders.size(); count ++) {
                            headerJson.put(responseHeaders.name(count), responseHeaders.value(count));
                            if (responseHeaders.name(count).equalsIgnoreCase("content-length")) {
                                jsonObjResp.put("contentLength",
                                        Long.parseLong(responseHeaders.value(count)));
                            }

                            if(responseHeaders.name(count).equalsIgnoreCase("content-range")) {
                                String contentRangeStr = responseHeaders.value(count);
                                // The value must begin with "bytes", because substring(5) drops
                                // the first five characters. For example, "bytes 1000-1999/5000"
                                // trims to "1000-1999/5000", loses "/5000", and yields rangeStart
                                // 1000. Without a Content-Range header rangeStart stays 0.
                                if(contentRangeStr.indexOf("bytes") >= 0 && contentRangeStr.indexOf("-") >= 0 ) {
                                    String rangefetched = contentRangeStr.trim().substring(5).trim();
                                    if(rangefetched.indexOf('/') > 0) {
                                        rangefetched = rangefetched.substring(0, rangefetched.indexOf('/'));
                                    }
                                    rangeStart = Long.parseLong(
                                            rangefetched.substring(0, rangefetched.indexOf('-')).trim());
                                } else {
                                    Log.e(LOGTAG, "Invalid range Header " + contentRangeStr);
                                }
                            }
                        }
                        jsonObjResp.put("headers", headerJson);
                        jsonObjResp.put("requestId", requestId);
                        jsonObjResp.put("messageId", messageId);
                        InputStream is = null;
                        ResponseBody body = response.body();
                        if (body != null) {
                            is = body.byteStream();
                        }

                        // The header message is marked as the last one only when there is no body
                        // stream, which ends the request without data; otherwise native code
                        // expects body chunks and a later end marker.
                        if(is != null) {
                            jsonObjResp.put("isLastSegment", 0);
                        } else {
                            jsonObjResp.put("isLastSegment", 1);
                        }
                        // The header message goes out before any body bytes, with a null buffer
                        // and a length of 0.
                        handleFetchResponse(jsonObjResp.toString(), null, 0, 0, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);

                        if (is != null) {
                            // The same 128 KiB array is passed on every call and overwritten by
                            // the next read.
                            byte[] buff = new byte[128 * 1024];
                            int ret = 0;
                            int bytesSent = 0;
                            while ((ret = is.read(buff, 0, buff.length)) != -1) {
                                // When native reports a full buffer, the loop polls once per
                                // second; counter++ <= 10 passes for counter 0 through 10, so it
                                // waits at most 11 seconds before giving up.
                                int bufferState = getBufferState(requestId, messageId);
                                if (BUFFER_FULL == bufferState) {
                                    int counter = 0;
                                    while (BUFFER_FULL == bufferState && counter++ <= 10) {
                                        Thread.sleep(1000);
                                        bufferState = getBufferState(requestId, messageId);
                                    }
                                }

                                // A full or error state ends streaming early, but control still
                                // reaches the end-marker message below, so native code sees the
                                // request finish.
                                if (BUFFER_NOT_FULL != bufferState) {
                                    break;
                                }

                                if(ret > 0) {
                                    JSONObject respBufferJsonObj = new JSONObject();
                                    respBufferJsonObj.put("requestId", requestId);
                                    respBufferJsonObj.put("messageId", messageId);
                                    respBufferJsonObj.put("isLastSegment", 0);
                                    String respBufferStr = respBufferJsonObj.toString();
                                    // Absolute offset of this chunk in the resource: the
                                    // Content-Range start plus the bytes already forwarded.
                                    long currStartRange = rangeStart+bytesSent;
                                    // A chunk that crosses one of three fixed offsets is sent as
                                    // two native calls; the thresholds are tested from highest to
                                    // lowest, and a 128 KiB chunk cannot span two of them. The
                                    // first call carries the bytes before the threshold, with
                                    // buffStart = offset % 2140000000. The second call carries the
                                    // rest, with a constant buffStart (0x300, 0x200 or 0x100) and
                                    // buffOffset set to the split index. For example, offset
                                    // 2139990000 and ret 131072 give chunkSize 10256: first 10256
                                    // bytes at 2139990000, then 120816 bytes with 0x100 and
                                    // buffOffset 10256.
                                    if(currStartRange               <   6420000768L
                                            && (currStartRange+ret) >=  6420000768L) {
                                        //If data size need to be split into two int's
                                        int chunckSize = (int)(6420000768L - currStartRange);
                                        handleFetchResponse(respBufferStr,
                                                buff, chunckSize, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                                        handleFetchResponse(respBufferStr,
                                                buff, ret-chunckSize, 0x300, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, chunckSize);
                                    } else if (currStartRange               <   4280000512L
                                            && (currStartRange+ret) >=  4280000512L) {
                                        //If data size need to be split into two int's
                                        int chunckSize = (int)(4280000512L - currStartRange);
                                        handleFetchResponse(respBufferStr,
                                                buff, chunckSize, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                                        handleFetchResponse(respBufferStr,
                                                buff, ret-chunckSize, 0x200, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, chunckSize);
                                    } else if (currStartRange               <   2140000256L
                                            && (currStartRange+ret) >=  2140000256L) {
                                        //If data size need to be split into two int's
                                        int chunckSize = (int)(2140000256L - currStartRange);
                                        handleFetchResponse(respBufferStr,
                                                buff, chunckSize, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                                        handleFetchResponse(respBufferStr,
                                                buff, ret-chunckSize, 0x100, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, chunckSize);
                                    }
                                    else {
                                        //Data fits into a single int offset
                                        handleFetchResponse(respBufferStr, buff, ret, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                                    }
                                    // The full read count is added whether or not the chunk was
                                    // split, so the next chunk's offset stays contiguous.
                                    bytesSent += ret;
                                }
                            }

                            // Sent after normal end of stream and after a buffer-state break
                            // alike; the stream is closed here and the response in the finally
                            // block.
                            JSONObject jsonObjRespLast = new JSONObject();
                            jsonObjRespLast.put("requestId", requestId);
                            jsonObjRespLast.put("messageId", messageId);
                            jsonObjRespLast.put("isLastSegment", 1);
                            handleFetchResponse(jsonObjRespLast.toString(), null, 0, 0, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                            is.close();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("Failed to create response to send to native");
                        sendFetchFailure(requestId, messageId, mtype);
                    } finally {
                        response.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("fetchData failed, Failed to parse JSON");
        }
    }

    // Ends a request that failed with a 500 and a last segment, so the proxy stops waiting.
    private static void sendFetchFailure(int requestId, int messageId, int mtype) {
        // Passes a null content path, while the 412 replies pass "invalid" or a resolved prefix.
        // If even this message cannot be built, the failure is only logged.
        try {
            JSONObject jsonObjResp = new JSONObject();
            jsonObjResp.put("statuscode", 500);
            jsonObjResp.put("requestId", requestId);
            jsonObjResp.put("messageId", messageId);
            jsonObjResp.put("isLastSegment", 1);
            handleFetchResponse(jsonObjResp.toString(), null, 0, 0, mtype, schoolId, studentId, null, 0);
        } catch (Exception ex) {
            System.out.println("fetchData failed, Exception in sending err message!");
        }
    }

    private static void fetchLocalFileData(String jsonStr){

        int requestId = 0;
        int messageId = 0;
        long fileSize = 0;
        int mtype = 0;
        FileInputStream fis = null;
        try {
            String contentPathPrefix = null;
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Read only to require the key; because the ids are read later, a missing method or
            // url sends the 500 failure with requestId and messageId still 0.
            jsonObj.getString("method");
            String url = jsonObj.getString("url");

            // ULYST manifests are rewritten to their .lds form and keep mtype 0, while other .mpd
            // files are sent with mtype 1; any other extension keeps mtype 0.
            if (url.indexOf("/ULYST") > 0 && url.indexOf(".mpd") > 0) {
                url = url.replace(".mpd", ".lds");
            } else if(url.indexOf(".mpd") > 0) {
                mtype = 1;
            }
            requestId = jsonObj.getInt("requestId");
            messageId = jsonObj.getInt("messageId");

            // The id is computed from the rewritten URL and looked up in contentPathMap. An id
            // that startPlay never registered produces a 412 reply, just like a URL with no
            // recognisable id.
            String contentPathId = getContentPathIdFromUrl(url);
            if(contentPathId != null) {
                contentPathPrefix = contentPathMap.get(contentPathId);
            }
            if(contentPathId == null || contentPathPrefix == null) {
                System.out.println("fetchLocalFileData: Failed to get file name or content path from url");
                System.out.println("fetchLocalFileData: url : " + url + " contentPathId: " + contentPathId + " contentPathPrefix: " + contentPathPrefix);
                JSONObject jsonRespErrorObj = new JSONObject();
                JSONObject errHeaderObj = new JSONObject();
                errHeaderObj.put("Server", "local");
                jsonRespErrorObj.put("statuscode", 412);
                jsonRespErrorObj.put("headers", errHeaderObj);
                jsonRespErrorObj.put("requestId", requestId);
                jsonRespErrorObj.put("messageId", messageId);
                jsonRespErrorObj.put("isLastSegment", 1);
                handleFetchResponse(jsonRespErrorObj.toString(), null, 0, 0, 0, schoolId, studentId, "invalid", 0);
                return;
            }

            // The first header named "range" in any letter case is used; without one the whole
            // file is served with status 200.
            String rangeStr = null;
            try {
                JSONObject headerJson = jsonObj.getJSONObject("headers");
                JSONArray headerNames = headerJson.names();
                for (int count = 0; count < headerNames.length(); count++) {
                    if (true == (headerNames.getString(count)).equalsIgnoreCase("range")) {
                        rangeStr = headerJson.getString(headerNames.getString(count));
                        break;
                    }
                }
            } catch (Exception e) {
                // A request without a "headers" object is refused with 412, so local fetches
                // require that key even when no range is wanted.
                e.printStackTrace();
                System.out.println("fetchLocalFileData: Exception in fetching headers");
                JSONObject jsonRespErrorObj = new JSONObject();
                JSONObject errHeaderObj = new JSONObject();
                errHeaderObj.put("Server", "local");
                jsonRespErrorObj.put("statuscode", 412);
                jsonRespErrorObj.put("headers", errHeaderObj);
                jsonRespErrorObj.put("requestId", requestId);
                jsonRespErrorObj.put("messageId", messageId);
                jsonRespErrorObj.put("isLastSegment", 1);
                handleFetchResponse(jsonRespErrorObj.toString(), null, 0, 0, 0, schoolId, studentId, contentPathPrefix, 0);
                return;
            }

            // Parses "bytes=start-end" loosely: "bytes=100-199" gives 100 and 199, "bytes=100-"
            // keeps the end at -1 so it becomes the last byte below, and "bytes=-500" gives start
            // 0 and end 500. A value without '=' before '-' is ignored and the whole file is sent,
            // though the reply still uses 206 because rangeStr is set.
            long fileRangeStart = 0;
            long fileRangeEnd = -1;
            if (rangeStr != null) {
                int eqpos = rangeStr.indexOf("=");
                int cmpos = rangeStr.indexOf("-");
                if (eqpos > 0 && cmpos > 0 && cmpos > eqpos) {
                    String startStr = rangeStr.substring(eqpos + 1, cmpos).trim();
                    if(startStr.length() > 0) {
                        fileRangeStart = Long.parseLong(startStr);
                    }

                    if(cmpos+1 < rangeStr.length()) {
                        String endStr = rangeStr.substring(cmpos + 1, rangeStr.length()).trim();
                        if(endStr.length() > 0) {
                            fileRangeEnd = Long.parseLong(endStr);
                        }
                    }
                }
            }

            // strip the "file://" scheme
            String fileName = url.substring(7, url.length());
            File file = new File(fileName);

            // A missing sthPlayer/sthPlayer.html is answered from the in-memory sthHtml as a
            // complete 200 response in three messages, all sent with mtype 1; its length comes
            // from getBytes in the platform default charset. Any other missing file gets a 404 end
            // message.
            if(!file.exists()) {
                if(url.indexOf("sthPlayer/sthPlayer.html") > 0) {
                    JSONObject jsonObjResp = new JSONObject();
                    JSONObject headerJson = new JSONObject();
                    headerJson.put("Content-Length", "" + sthHtml.getBytes().length);
                    headerJson.put("Accept-Ranges", "bytes");
                    headerJson.put("Content-Type", getContentType(url));
                    jsonObjResp.put("headers", headerJson);
                    jsonObjResp.put("statuscode", 200);
                    jsonObjResp.put("contentLength", sthHtml.getBytes().length);
                    jsonObjResp.put("requestId", requestId);
                    jsonObjResp.put("messageId", messageId);
                    jsonObjResp.put("isLastSegment", 0);
                    handleFetchResponse(jsonObjResp.toString(), null, 0, 0, 1, schoolId, studentId, contentPathPrefix, 0);

                    JSONObject jsonObjRespBuffer = new JSONObject();
                    jsonObjRespBuffer.put("requestId", requestId);
                    jsonObjRespBuffer.put("messageId", messageId);
                    jsonObjRespBuffer.put("isLastSegment", 0);
                    handleFetchResponse(jsonObjRespBuffer.toString(), sthHtml.getBytes(), sthHtml.getBytes().length, 0, 1, schoolId, studentId, contentPathPrefix, 0);

                    JSONObject jsonObjRespLast = new JSONObject();
                    jsonObjRespLast.put("requestId", requestId);
                    jsonObjRespLast.put("messageId", messageId);
                    jsonObjRespLast.put("isLastSegment", 1);
                    handleFetchResponse(jsonObjRespLast.toString(), null, 0, 0, 1, schoolId, studentId, contentPathPrefix, 0);
                } else {
                    JSONObject jsonRespErrorObj = new JSONObject();
                    JSONObject errHeaderObj = new JSONObject();
                    errHeaderObj.put("Server", "local");
                    jsonRespErrorObj.put("statuscode", 404);
                    jsonRespErrorObj.put("headers", errHeaderObj);
                    jsonRespErrorObj.put("requestId", requestId);
                    jsonRespErrorObj.put("messageId", messageId);
                    jsonRespErrorObj.put("isLastSegment", 1);
                    handleFetchResponse(jsonRespErrorObj.toString(), null, 0, 0, mtype, schoolId, studentId, contentPathPrefix, 0);
                }
                return;
            }

            // An open range end is turned into the last byte index, e.g. a 1000-byte file gives
            // end 999.
            fileSize = file.length();
            if (fileRangeEnd == -1) {
                fileRangeEnd = fileSize - 1;
            }

            // Rejects ranges outside the file and empty files with 412, e.g. range 900-1200 on a
            // 1000-byte file fails because 1200 >= 1000, and a zero-length file fails even with no
            // range.
            if (fileRangeStart >= fileSize || fileRangeEnd >= fileSize || fileSize <= 0 ||
                    fileRangeStart > fileRangeEnd) {
                JSONObject jsonRespErrorObj = new JSONObject();
                JSONObject errHeaderObj = new JSONObject();
                errHeaderObj.put("Server", "local");
                jsonRespErrorObj.put("statuscode", 412);
                jsonRespErrorObj.put("headers", errHeaderObj);
                jsonRespErrorObj.put("requestId", requestId);
                jsonRespErrorObj.put("messageId", messageId);
                jsonRespErrorObj.put("isLastSegment", 1);
                handleFetchResponse(jsonRespErrorObj.toString(), null, 0, 0, mtype, schoolId, studentId, contentPathPrefix, 0);
                return;
            }

            JSONObject jsonObjResp = new JSONObject();
            JSONObject headerJson = new JSONObject();
            // For a range request, Content-Length is the inclusive span, e.g. 100-199 of a
            // 1000-byte file gives "100" and "bytes 100-199/1000" with status 206. Without a
            // range, the reply is 200 with the whole file size.
            if (rangeStr != null) {
                long rangeDataSize = fileRangeEnd - fileRangeStart + 1;
                headerJson.put("Content-Length", "" + rangeDataSize);
                headerJson.put("Content-Range", "bytes " + fileRangeStart + "-" + fileRangeEnd + "/" + fileSize);
                jsonObjResp.put("statuscode", 206);
                jsonObjResp.put("contentLength", rangeDataSize);
            } else {
                headerJson.put("Content-Length", "" + fileSize);
                jsonObjResp.put("statuscode", 200);
                jsonObjResp.put("contentLength", fileSize);
            }
            headerJson.put("Accept-Ranges", "bytes");
            headerJson.put("Content-Type", getContentType(url));
            jsonObjResp.put("headers", headerJson);
            jsonObjResp.put("requestId", requestId);
            jsonObjResp.put("messageId", messageId);
            jsonObjResp.put("isLastSegment", 0);
            // Header message first, with no buffer; body chunks follow in the loop below.
            handleFetchResponse(jsonObjResp.toString(), null, 0, 0, mtype, schoolId, studentId, contentPathPrefix, 0);

            // The stream is positioned at the range start so the first read begins at the
            // requested byte.
            fis = new FileInputStream(fileName);
            if (fileRangeStart > 0)
                fis.skip(fileRangeStart);
            byte[] buff = new byte[128 * 1024];
            int ret = 0;
            int bytesSent = 0;
            while ((ret = fis.read(buff, 0, buff.length)) != -1) {
                int bufferState = getBufferState(requestId, messageId);
                if (BUFFER_FULL == bufferState) {
                    int counter = 0;
                    while (BUFFER_FULL == bufferState && counter++ <= 10) {
                        Thread.sleep(1000);
                        bufferState = getBufferState(requestId, messageId);
                    }
                }

                if (BUFFER_NOT_FULL != bufferState) {
                    System.out.println("Buffer full, no buffer empty, exiting!!!!!!!!!");
                    break;
                }

                if(ret > 0) {
                    JSONObject respBufferJsonObj = new JSONObject();
                    respBufferJsonObj.put("requestId", requestId);
                    respBufferJsonObj.put("messageId", messageId);
                    respBufferJsonObj.put("isLastSegment", 0);
                    String respBufferStr = respBufferJsonObj.toString();
                    // trim the chunk so that nothing past the requested range end is sent
                    if ((bytesSent + ret + fileRangeStart - 1) > fileRangeEnd) {
                        // For example, with range 100-199 and a first read of 131072 bytes, 0 +
                        // 131072 + 100 - 1 = 131171 exceeds 199, so ret becomes 131072 - 130972 =
                        // 100 and exactly the requested 100 bytes are sent.
                        ret = (int) (ret - (bytesSent + fileRangeStart + ret - 1 - fileRangeEnd));
                    }
                    // Offsets start at the requested range start; the split and modulo rules that
                    // follow are the same as in the HTTP streaming loop.
                    long currStartRange = fileRangeStart+bytesSent;
                    if(currStartRange               <   6420000768L
                            && (currStartRange+ret) >=  6420000768L) {
                        //If data size need to be split into two int's
                        int chunckSize = (int)(6420000768L - currStartRange);
                        handleFetchResponse(respBufferStr,
                                buff, chunckSize, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                        handleFetchResponse(respBufferStr,
                                buff, ret-chunckSize, 0x300, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, chunckSize);
                    } else if (currStartRange               <   4280000512L
                            && (currStartRange+ret) >=  4280000512L) {
                        //If data size need to be split into two int's
                        int chunckSize = (int)(4280000512L - currStartRange);
                        handleFetchResponse(respBufferStr,
                                buff, chunckSize, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                        handleFetchResponse(respBufferStr,
                                buff, ret-chunckSize, 0x200, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, chunckSize);
                    } else if (currStartRange               <   2140000256L
                            && (currStartRange+ret) >=  2140000256L) {
                        //If data size need to be split into two int's
                        int chunckSize = (int)(2140000256L - currStartRange);
                        handleFetchResponse(respBufferStr,
                                buff, chunckSize, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                        handleFetchResponse(respBufferStr,
                                buff, ret-chunckSize, 0x100, (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, chunckSize);
                    }
                    else {
                        //Data fits into a single int offset
                        handleFetchResponse(respBufferStr, buff, ret, (int)(currStartRange%2140000000L), (mtype == 1) ? 1: 0, schoolId, studentId, contentPathPrefix, 0);
                    }
                    bytesSent += ret;
                    // Stops reading once the last requested byte has gone out, e.g. start 100 and
                    // bytesSent 100 reach 199 >= 199.
                    if ((fileRangeStart + bytesSent - 1) >= fileRangeEnd) {
                        break;
                    }
                }
            }

            // The end marker is sent whether the loop ended at the range end, at end of file or
            // after a buffer-state break.
            JSONObject jsonObjRespLast = new JSONObject();
            jsonObjRespLast.put("requestId", requestId);
            jsonObjRespLast.put("messageId", messageId);
            jsonObjRespLast.put("isLastSegment", 1);
            handleFetchResponse(jsonObjRespLast.toString(), null, 0, 0, mtype, schoolId, studentId, contentPathPrefix, 0);
            fis.close();
        } catch (Exception e) {

            // Any failure, including a malformed range number, is reported as a 500 end message
            // carrying whatever ids were read by then; the stream is closed here because the
            // normal close is skipped.
            e.printStackTrace();
            System.out.println("fetchLocalFileData failed, Exception!");
            sendFetchFailure(requestId, messageId, mtype);
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    private static String getAdditionalContentPathIdFromUrl(String url, String consumptionId) {
        if(url == null || url.indexOf("file://") < 0) {
            return null;
        }

        if(url.indexOf(".mpd") <= 0 && url.indexOf(".m3u8") <= 0 && url.indexOf(".lds") <=0) {
            return null;
        }

        if(url.indexOf("/v6/") <= 0 && url.indexOf("ULYST") <=0) {
            return null;
        }

        return ("ULYST_1_1_" + consumptionId);
    }


    /**
     * Derives the contentPathMap key from a local URL after dropping any query. URLs containing
     * PLYST_ or TLYST_ share the key "v4v5". Otherwise the last path segment is used if it starts
     * with ULYST; if not, the path is searched for the first such segment. An empty last segment
     * returns null before that search. The first four underscore fields form the key, with the
     * fourth cut at its first '-'.
     */
    private static String getContentPathIdFromUrl(String url) {
        if(url == null || url.indexOf("file://") < 0) {
            return null;
        }
        if(url.indexOf("?") > 0) {
            url = url.substring(0, url.indexOf("?"));
        }
        if ((url.indexOf("PLYST_") > 0) || (url.indexOf("TLYST_") >0)) {
            return "v4v5";
        } else {
            String fileNamePrefix = url.substring(url.lastIndexOf("/") + 1);
            if(fileNamePrefix.trim().length() <= 0) {
                return null;
            }

            if (!fileNamePrefix.startsWith("ULYST")) {
                 // search through each element of url path
                 String[] urlParts = url.split("/", 20);
                 for (int count = 0; count < urlParts.length; count++) {
                     if (urlParts[count].startsWith("ULYST")) {
                         fileNamePrefix = urlParts[count];
                         break;
                     }
                 }
            }
            String[] fileNameParts = fileNamePrefix.split("_", 10);

            if (fileNameParts[0].equals("ULYST")) {
                if(fileNameParts.length < 4) {
                    System.out.println("Invalid fileNameParts in getContentPathIdFromUrl");
                    return null;
                }
                String consumptionId = fileNameParts[3];
                if(consumptionId.indexOf("-") > 0) {
                    consumptionId = consumptionId.substring(0, consumptionId.indexOf("-"));
                }
                return (fileNameParts[0]+"_"+fileNameParts[1]+"_"+fileNameParts[2]+"_"+consumptionId);
            }
            System.out.println("Invalid filename prefix in getContentPathIdFromUrl");
            return null;
        }
    }

    /**
     * Derives the content path prefix for remote URLs: any "/v4/" or "/v5/" URL maps to "v4v5". A
     * "/v6/" URL needs at least seven '/'-separated parts counted from "v6" and yields parts 2 to
     * 5. For example, ".../v6/a/b/c/d/e/f.lds" gives "b/c/d/e". Any other URL yields null, which
     * makes fetchHttpData answer 412.
     */
    private static String getContentPathPrefixFromUrl(String url) {
        if (url == null) {
            System.out.println("getContentPathPrefixFromUrl: invalid url");
            return null;

        }
        if (url.indexOf("/v4/") > 0) {
            return "v4v5";
        }

        if (url.indexOf("/v5/") > 0) {
            return "v4v5";
        }

        if (url.indexOf("/v6/") > 0) {
            String urlPart = url.substring(url.indexOf("/v6/") + 1);
            String[] urlParts = urlPart.split("/", 10);
            if (urlParts.length < 7) {
                System.out.println("getContentPathPrefixFromUrl: Failed to parse url");
                return null;
            }
            return (urlParts[2] + "/" + urlParts[3] + "/" + urlParts[4] + "/" + urlParts[5]);
        }

        System.out.println("getContentPathPrefixFromUrl: Invalid content url");
        return null;
    }

    private static String getContentType(String url) {
        String contentType = "application/octet-stream";
        String extnStr = null;
        int qmPos = url.lastIndexOf("?");
        if (qmPos > 0) {
            url = url.substring(0, qmPos);
        }

        int dotPos = url.lastIndexOf(".");
        if (dotPos > 0) {
            dotPos ++;
            extnStr = url.substring(dotPos, url.length());
            if (extnStr.trim().length() > 0) {
                extnStr = extnStr.toLowerCase().trim();
                if (extnStr.equals("jpeg") || extnStr.equals("jpg") || extnStr.equals("jpe")) {
                    return "image/jpeg";
                } else if (extnStr.equals("bmp")) {
                    return "image/bmp";
                } else if (extnStr.equals("png")) {
                    return "image/png";
                } else if (extnStr.equals("gif")) {
                    return "image/gif";
                } else if (extnStr.equals("svg")) {
                    return "image/svg+xml";
                } else if (extnStr.equals("tiff") || extnStr.equals("tif")) {
                    return "image/tiff";
                } else if (extnStr.equals("ico")) {
                    return "image/x-icon";
                } else if (extnStr.equals("pdf") || extnStr.equals("epdf")) {
                    return "application/pdf";
                } else if (extnStr.equals("js")) {
                    return "application/x-javascript";
                } else if (extnStr.equals("zip")) {
                    return "application/zip";
                } else if (extnStr.equals("mp3")) {
                    return "audio/mpeg";
                } else if (extnStr.equals("wav")) {
                    return "audio/x-wav";
                } else if (extnStr.equals("mht")) {
                    return "message/rfc822";
                } else if (extnStr.equals("mhtml")) {
                    return "message/rfc822";
                } else if (extnStr.equals("css")) {
                    return "text/css";
                } else if (extnStr.equals("htm") || extnStr.equals("html") || extnStr.equals("stm")) {
                    return "text/html";
                } else if (extnStr.equals("txt")) {
                    return "text/plain";
                } else if (extnStr.equals("rtx")) {
                    return "text/richtext";
                } else if (extnStr.equals("mpeg") || extnStr.equals("mpg")) {
                    return "video/mpeg";
                } else if (extnStr.equals("mp4")) {
                    return "video/mp4";
                } else if (extnStr.equals("mov")) {
                    return "video/quicktime";
                }
            }
        }
        return contentType;
    }


    /**
     * Renders the full stack trace as text so workers can return it in the exceptionTrace field.
     */
    private String getStackTrace(Throwable t)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }

    private boolean hasMultipleDisplays() {
        boolean hasMultipleDisplay = false;
        return hasMultipleDisplay;
    }

    /**
     * The native methods below are provided by the library loaded in the static block; this class
     * uses only their return values as documented at each call site.
     */
    private static native int startProxyServer();

    private static native int stopProxyServer();

    /**
     * Returns the URL the player should load, or null, which lstStartPlay reports as
     * ERR_START_PROXY_PLAY_FAILED.
     */
    private static native String startProxyPlay(String manifestURL);

    private static native int stopProxyPlay();

    private static native int setCurrentLicense(int schoolId, int studentId,
                                                int lessonOrQuestionId, String lstLicenseEncryptedBase64, String contentPath);


    /**
     * As called here: jsonStr is the message, buff is null for header and end messages, buffRead
     * is the byte count, buffStart is the offset value or a split constant, and buffOffset is the
     * index in buff where the bytes begin.
     */
    private static native int handleFetchResponse(String jsonStr, byte[] buff, int buffRead,
                                                  int buffStart, int mtype, int schoolId, int studentId, String contentPath, int buffOffset);

    /**
     * Polled before each body chunk; its result is compared with BUFFER_FULL and BUFFER_NOT_FULL.
     */
    private static native int getBufferState(int requestId, int messageId);


    /**
     * Returns the license request string, or null, which lstGetDrmRequest reports as
     * ERR_GEN_LIC_REQUEST_FAILED.
     */
    private static native String getDRMRequest(int schoolId, int studentId, int courseId,
                                               int consumptionId, int courseMockId, int lessonOrQuestionId, String lessonOrQuestionName,
                                               int lessonOrQuestionType, int licenseCount, String messageType, String lrToken,
                                               String appType, String encMode, int licId, String token, int isPersistent, String qrToken);


    private static native String getSignedUrlToken(int schoolId, int studentId, int courseId,
                                                   int consumptionId, int lessonOrQuestionId, int deviceType, String appVersion,
                                                   String lstInstanceId);

    private static native String decryptLicense(String lstLicenseEncryptedBase64);

    private static native String encryptLicense(String lstLicenseDecryptedXmlStr);



    /**
     * The library must be loaded before any native method runs; if loading fails, the error is
     * thrown during class initialization, so the module cannot be created.
     */
    static
    {
        System.loadLibrary("lstsec");
    }

    /**
     * Stores the ids from params before any check, so a call made while the server is running
     * still updates them and returns success. On a fresh start, invalid ids give
     * ERR_START_PROXY_FAILED without calling native code. A successful start replaces
     * contentPathMap. The local variable url carries the error text that ends up in
     * exceptionTrace.
     */
    private void lstStartServer(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstStartServer");
        try {
            this.schoolId = params.getInt("schoolId");
            this.studentId = params.getInt("studentId");
            String url = null;
            int ret = 0;
            WritableMap map = null;

            if(true == this.isServerStarted) {
                Log.d (LOGTAG, "Server already running");
                ret = DRM_SUCCESS_CODE;
            } else if (this.schoolId <= 0 || this.studentId <= 0) {
                ret = ERR_START_PROXY_FAILED;
                url = "Starting proxy failed, Invalid params";
            } else {
                if(PROXY_RET_SUCCESS != startProxyServer()) {
                        ret = ERR_START_PROXY_FAILED;
                        url = "Starting proxy failed";
                    } else {
                        Log.d (LOGTAG, "Proxy server started successfully");
                        this.isServerStarted = true;
                        contentPathMap = new ConcurrentHashMap<String, String>();
                        ret = DRM_SUCCESS_CODE;
                    }
            }
            map = DrmResult(ret, url, null);
            responsePromise.resolve(map);
        } catch (Exception e) {
            WritableMap map = DrmResult(ERR_START_PROXY_FAILED, "Starting proxy failed, schoolId/studentId missing", null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Starts the proxy itself if needed, taking ids from params only when the stored ones are zero
     * or negative. Unlike lstStartServer, it keeps an existing contentPathMap. It registers
     * content path mappings for local URLs and then asks native code for the proxy URL. Keys url,
     * mtype and sthHtml are required; a missing one ends in ERR_PROGRAMMING_ERROR with the stack
     * trace.
     */
    private void lstStartPlay(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstStartPlay ");

        if(false == this.isServerStarted) {
            Log.d (LOGTAG, "lstStartPlay, server not running, starting server");
            if (this.schoolId <= 0 || this.studentId <= 0) {
                try {
                    this.schoolId = params.getInt("schoolId");
                    this.studentId = params.getInt("studentId");
                } catch (Exception e) {
                    WritableMap map = DrmResult(ERR_START_PROXY_FAILED, "Starting proxy failed, schoolId/studentId missing", null);
                    responsePromise.resolve(map);
                    return;
                }
            }
            if(contentPathMap == null) {
                contentPathMap = new ConcurrentHashMap<String, String>();
            }

            if(PROXY_RET_SUCCESS != startProxyServer()) {
                WritableMap map = DrmResult(ERR_START_PROXY_FAILED, "Starting proxy failed(in startplay)", null);
                responsePromise.resolve(map);
                return;
            }
            this.isServerStarted = true;
        }

        try {
            String url = params.getString("url");
            params.getInt("mtype");
            String querypara = null;
            this.sthHtml = params.getString("sthHtml");
            // Only local URLs are registered: ULYST content maps its computed ids to the given
            // prefix, and other local content maps "v4v5" to itself, which matches the key PLYST_
            // and TLYST_ URLs resolve to. Remote URLs need no entry because fetchHttpData derives
            // the prefix from the URL.
            if (url.indexOf("file://") >= 0) {
                if (url.indexOf("ULYST_") > 0) {
                    String contentPathPrefix = params.getString("contentPathPrefix");
                    String consumptionId = params.getString("contentId");
                    String contentPathId = getContentPathIdFromUrl(url);
                    if(contentPathId == null) {
                        System.out.println("getContentPathIdFromUrl failed");
                        WritableMap map = DrmResult(ERR_START_PROXY_PLAY_FAILED, "Starting proxy play failed, getContentPathIdFromUrl failed", null);
                        responsePromise.resolve(map);
                        return;
                    }
                    this.contentPathMap.put(contentPathId, contentPathPrefix);
                    System.out.println("Added " + contentPathId + " to contentPathMap, value = " + contentPathPrefix);
                    String additionalContentPathId = getAdditionalContentPathIdFromUrl(url, consumptionId);
                    if (additionalContentPathId != null) {
                        System.out.println("Added " + additionalContentPathId + " to contentPathMap, value = " + contentPathPrefix);
                        this.contentPathMap.put(additionalContentPathId, contentPathPrefix);
                    }
                }
                else {
                    this.contentPathMap.put("v4v5", "v4v5");
                }
            }
            // The optional query is appended after the mapping ids are computed, so they never
            // include it; a missing querypara key is silently skipped.
            try {
                querypara = params.getString("querypara");
                url += "?" + querypara;
            } catch (Exception e) {
            }
            String proxyUrl = startProxyPlay(url);

            if (proxyUrl == null) {
                WritableMap map = DrmResult(ERR_START_PROXY_PLAY_FAILED, "Starting proxy play failed", null);
                responsePromise.resolve(map);
            } else {

                WritableMap respMap = Arguments.createMap();
                respMap.putString("proxyUrl", proxyUrl);

                WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, respMap);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR,
                    "Exception is starting proxy play: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Uses the ids from params, not the static ones, and treats any non-zero native return as
     * failure, including the code in the error text, e.g. "result = 3".
     */
    private void lstSetDrmLicense(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstSetDrmLicense ");
        try {
            int schoolId = params.getInt("schoolId");
            int studentId = params.getInt("studentId");
            int lessonOrQuestionId = params.getInt("lessonOrQuestionId");
            String licenseStr = params.getString("lstLicenseEncryptedBase64");
            String contentPathPrefix = params.getString("contentPathPrefix");

            int ret = setCurrentLicense(
                         schoolId, studentId, lessonOrQuestionId, licenseStr, contentPathPrefix);
            WritableMap map = null;
            if(PROXY_RET_SUCCESS != ret) {
                map = DrmResult(ERR_SET_LICENSE_FAILED, "Setting license request failed, result = " + ret, null);
            } else {
                map = DrmResult(DRM_SUCCESS_CODE, null, null);
            }
            responsePromise.resolve(map);
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_SET_LICENSE_FAILED,
                    "Setting license request failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Delegates the offline license download to DrmLicenseHelper and passes its code through as
     * the result, so helper failures reach JavaScript with the helper's own code and message. On
     * success the helper's data, the offline key set id, is returned as widevineOfflineKeySetIdStr
     * when it is not null. Keys lstLicRequest, wvLicenseServerUrl, contentId, isCtr and lrtoken
     * are all required.
     */
    public void lstDownloadWidevineLicense(JSONObject params, Promise responsePromise) {
        try {
            Log.e(LOGTAG, "Getting Widevine License");
            String lstLicRequest = params.getString("lstLicRequest");
            String widevineLicenseServerURL = params.getString("wvLicenseServerUrl");
            String videoId = params.getString("contentId");
            boolean isCtr = params.getBoolean("isCtr");
            String lrToken = params.getString("lrtoken");

            DrmLicenseHelper.LicenseResult acquireLicenseResult = new DrmLicenseHelper().downloadOfflineLicense(
                    widevineLicenseServerURL,
                    lstLicRequest,
                    lrToken,
                    null,
                    videoId,
                    "video/mp4",
                    isCtr
            );

            if (acquireLicenseResult.code != DRM_SUCCESS_CODE) {
                WritableMap map = null;
                map = DrmResult(
                        acquireLicenseResult.code,
                        "lstAcquireLicense error, download widevine license failed : "
                                + acquireLicenseResult.code
                                + ":"
                                + acquireLicenseResult.message, null);
                responsePromise.resolve(map);

            } else {
                String widevineOfflineKeySetIdStr = acquireLicenseResult.data;

                WritableMap respMap = Arguments.createMap();

                if (widevineOfflineKeySetIdStr != null) {
                    respMap.putString("widevineOfflineKeySetIdStr", widevineOfflineKeySetIdStr);
                }

                WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, respMap);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_DOWNLOAD_LICENSE_EXCEPTION,
                    "Download widevine license failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Checks a stored key set id through DrmLicenseHelper and, like the download path, passes the
     * helper's code and message through unchanged.
     */
    public void lstIsWidevineLicenseValid(JSONObject params, Promise responsePromise) {
        try {
            String widevineOfflineKeySetIdStr = params.getString("offlineKeySetIdStr");
            DrmLicenseHelper helper = new DrmLicenseHelper();

            DrmLicenseHelper.ValidationResult validationResult = helper.checkLicenseValidity(widevineOfflineKeySetIdStr);
            if (validationResult.code != DRM_SUCCESS_CODE) {
                WritableMap map = null;
                map = DrmResult(
                        validationResult.code,
                        "Validating widevine license failed : "
                                + validationResult.code
                                + ":"
                                + validationResult.message, null);
                responsePromise.resolve(map);
            } else {

                WritableMap map = DrmResult(
                        DRM_SUCCESS_CODE,
                        null, null);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_DOWNLOAD_LICENSE_EXCEPTION,
                    "Checking widevine license failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * The device check runs before any parameter is read, so an insecure device is refused even
     * when params are incomplete. Parameter keys do not match the native argument names: lessonId
     * feeds consumptionId, mockTestId feeds courseMockId, questionId feeds lessonOrQuestionId,
     * contentId feeds lessonOrQuestionName, shouldEncryptLic feeds lessonOrQuestionType and isPaid
     * feeds licenseCount.
     */
    private void lstGetDrmRequest(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstGetDrmRequest");
        if (false == isDeviceSecure()) {
            WritableMap map = DrmResult(
                    ERR_UNSECURE_DEVICE, "Getting license request failed", null);
            responsePromise.resolve(map);
            return;
        }
        if(hasMultipleDisplays()) {
            WritableMap map = DrmResult(
                    ERR_MULTIPLE_SCREENS, "Getting license request failed", null);
            responsePromise.resolve(map);
            return;
        }

        try {
            int schoolId = params.getInt("schoolId");
            int studentId = params.getInt("studentId");
            int courseId = params.getInt("courseId");
            int consumptionId = params.getInt("lessonId");
            int courseMockId = params.getInt("mockTestId");
            int lessonOrQuestionId = params.getInt("questionId");
            String lessonOrQuestionName = params.getString("contentId");
            int lessonOrQuestionType = params.getInt("shouldEncryptLic");
            int licenseCount = params.getInt("isPaid");
            // messageType must be present, but the native call receives the constant
            // "license-request" instead of its value.
            params.getString("messageType");
            String lrToken = params.getString("lrToken");
            String qrToken = params.getString("qrToken");
            String appType = params.getString("appType");
            String encMode = params.getString("encMode");
            int licId = params.getInt("licId");
            String token = params.getString("token");
            int isPersistentLicense = params.getInt("isPersistentLicense");

            String lrtoken = getDRMRequest(schoolId, studentId, courseId, consumptionId, courseMockId, lessonOrQuestionId,
                    lessonOrQuestionName, lessonOrQuestionType, licenseCount, "license-request",
                    lrToken, appType, encMode, licId, token, isPersistentLicense, qrToken);

            if (lrtoken != null) {
                WritableMap respMap = Arguments.createMap();
                respMap.putString("licenseRequest", lrtoken);

                WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, respMap);
                responsePromise.resolve(map);
            } else {
                WritableMap map = DrmResult(
                        ERR_GEN_LIC_REQUEST_FAILED, "Getting license request failed", null);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_GEN_LIC_REQUEST_FAILED,
                    "Getting license request failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Same device check as the license request. Here apkSignature is sent as lstInstanceId and
     * lessonId fills the consumption-id position; all eight keys are required.
     */
    private void lstGetSignedUrlTokenRequest(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstGetSignedUrlTokenRequest ");
        if (false == isDeviceSecure()) {
            WritableMap map = DrmResult(
                    ERR_UNSECURE_DEVICE, "Getting SignedUrl token request failed", null);
            responsePromise.resolve(map);
            return;
        }
        try {
            int schoolId = params.getInt("schoolId");
            int studentId = params.getInt("studentId");
            int courseId = params.getInt("courseId");
            int lessonId = params.getInt("lessonId");
            int questionId = params.getInt("questionId");
            int deviceType = params.getInt("deviceType");
            String appVersion = params.getString("appVersion");
            String lstInstanceId = params.getString("apkSignature");

            String stoken = getSignedUrlToken(schoolId, studentId, courseId, lessonId, questionId, deviceType,
                    appVersion, lstInstanceId);
            if (stoken != null) {
                WritableMap respMap = Arguments.createMap();
                respMap.putString("token", stoken);

                WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, respMap);
                responsePromise.resolve(map);
            } else {
                WritableMap map = DrmResult(
                        ERR_SIGNED_URL_TOKEN_REQUEST_FAILED, "Getting SignedUrl token request failed", null);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_SIGNED_URL_TOKEN_REQUEST_FAILED,
                    "Getting SignedUrl token request failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * The decrypted text is returned under the key "licenseRequest", the same key the encrypt and
     * license-request paths use.
     */
    private void lstDecryptLicense(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstDecryptLicense ");
        try {
            String licenseStr = params.getString("licenseStr");

            String lrtoken = decryptLicense(licenseStr);
            if (lrtoken == null) {
                WritableMap map = DrmResult(
                        ERR_DEC_LIC_REQUEST_FAILED, "Decrypting license request failed", null);
                responsePromise.resolve(map);
            } else {
                WritableMap respMap = Arguments.createMap();
                respMap.putString("licenseRequest", lrtoken);
                WritableMap map = DrmResult(
                        DRM_SUCCESS_CODE, null, respMap);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_DEC_LIC_REQUEST_FAILED,
                    "Decrypting license request failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Encrypts the given license text natively; null from native maps to
     * ERR_ENC_LIC_REQUEST_FAILED.
     */
    private void lstEncryptLicense(JSONObject params, Promise responsePromise) {
        Log.d(LOGTAG, "lstEncryptLicense ");
        try {
            String licenseStr = params.getString("licenseStr");

            String lrtoken = encryptLicense(licenseStr);

            if (lrtoken == null) {
                WritableMap map = DrmResult(
                        ERR_ENC_LIC_REQUEST_FAILED, "Encrypting license request failed", null);
                responsePromise.resolve(map);
            } else {
                WritableMap respMap = Arguments.createMap();
                respMap.putString("licenseRequest", lrtoken);

                WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, respMap);
                responsePromise.resolve(map);
            }
        } catch (Exception e) {
            e.printStackTrace();
            WritableMap map = DrmResult(ERR_ENC_LIC_REQUEST_FAILED,
                    "Encrypting license request failed: " + getStackTrace(e), null);
            responsePromise.resolve(map);
        }
    }

    /**
     * Succeeds without native calls when the server is down. Otherwise it ignores stopProxyPlay's
     * return value and keeps the server and contentPathMap, so playback can start again without
     * another startServer.
     */
    private void lstStopPlay(JSONObject params, Promise responsePromise) {

        if(false == this.isServerStarted) {
            Log.d (LOGTAG, "lstStopPlay, server not running");
            responsePromise.resolve(DrmResult(DRM_SUCCESS_CODE, null, null));
            return;
        }
        Log.d(LOGTAG, "play stopped successfully");
        stopProxyPlay();

        WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, null);
        responsePromise.resolve(map);
    }


    /**
     * The native return value is ignored, and the map is cleared and the flag reset regardless, so
     * a later start begins with no content mappings.
     */
    private void lstStopServer(JSONObject params, Promise responsePromise) {

        if(false == this.isServerStarted) {
            Log.d (LOGTAG, "lstStopServer, server not running");
            responsePromise.resolve(DrmResult(DRM_SUCCESS_CODE, null, null));
            return;
        }

        Log.d(LOGTAG, "Proxy server stopped successfully");
        stopProxyServer();
        contentPathMap.clear();
        this.isServerStarted = false;
        WritableMap map = DrmResult(DRM_SUCCESS_CODE, null, null);
        responsePromise.resolve(map);
    }

    // the device counts as secure when a Widevine MediaDrm instance can be created
    private boolean isDeviceSecure() {
        boolean isSecure = true;

        try {

            // Constructing the instance is the whole test: any exception, such as
            // UnsupportedSchemeException for an unsupported scheme, marks the device insecure, and
            // the instance is not used further.
            new MediaDrm(new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL));
        }catch (Exception e) {
            e.printStackTrace();
            isSecure = false;
        }
        return isSecure;
    }


    /**
     * Like the other thread-based exports, each call starts a new thread, so the bridge thread
     * returns at once and calls may overlap. A JSONException from the map conversion is resolved
     * as ERR_PROGRAMMING_ERROR; exceptions inside the worker are turned into result codes by the
     * worker itself.
     */
    @ReactMethod
    public void startServer(final ReadableMap params, final Promise promise) {

        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    lstStartServer(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstStartServer:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Stops the proxy on its own thread; a call that overlaps a startServer or startPlay has no
     * defined order relative to it.
     */
    @ReactMethod
    public void stopServer(final ReadableMap params, final Promise promise) {

        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    lstStopServer(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstStopServer:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Runs lstStartPlay, which may also start the server, so JavaScript can call this without
     * calling startServer first.
     */
    @ReactMethod
    public void startPlay(final ReadableMap params, final Promise promise) {

        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    lstStartPlay(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstStartPlay:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Stops playback only; the proxy server keeps running until stopServer.
     */
    @ReactMethod
    public void stopPlay(final ReadableMap params, final Promise promise) {

        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    lstStopPlay(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstStopPlay:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Runs on the bridge thread and resolves a plain boolean rather than a DrmResult map.
     */
    @com.facebook.react.bridge.ReactMethod
    public void isDeviceSecuredNativeCallback(com.facebook.react.bridge.ReadableMap params, com.facebook.react.bridge.Promise responsePromise) {

        responsePromise.resolve(isDeviceSecure());
    }


    /**
     * Resolves a failure map with ERR_PROGRAMMING_ERROR at once, so callers read the result field
     * rather than expecting a rejection.
     */
    @ReactMethod
    public void getFpsCertUrl(final ReadableMap params, final Promise promise) {

        WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "getFpsCertUrl Not supported in android", null);
        promise.resolve(map);
    }

    /**
     * Estimates boot time as wall-clock seconds minus seconds since boot, both truncated by
     * integer division; e.g. 1,700,000,000 and 3,600 give "1699996400", returned as a string.
     */
    @com.facebook.react.bridge.ReactMethod
    public void getDeviceStartTimeStampInSec(com.facebook.react.bridge.ReadableMap params, com.facebook.react.bridge.Promise responsePromise) {
        long systemTimeInSec = (long)Math.ceil((System.currentTimeMillis()/1000));
        long elapsedTimeInSec = (long)Math.ceil((SystemClock.elapsedRealtime()/1000));
        responsePromise.resolve(Long.toString(systemTimeInSec - elapsedTimeInSec));
    }


    /**
     * Returns the value captured in the constructor as a decimal string.
     */
    @com.facebook.react.bridge.ReactMethod
    public void getDrmModuleStartTimeStampInSec(com.facebook.react.bridge.ReadableMap params, com.facebook.react.bridge.Promise responsePromise) {
        responsePromise.resolve(Long.toString(this.moduleStartTimeInSec));
    }


    /**
     * The name under which React Native exposes these methods to JavaScript.
     */
    @Override
    public String getName() {
        return "LstDrmv2";
    }


    /**
     * Runs the license request on a new thread because the native call and the device check can
     * block.
     */
    @ReactMethod
    public void getDRMLicenseRequest(final ReadableMap params, final Promise promise) {
        Thread t = new Thread(new Runnable() {
            public void run()
            {

                try {
                    lstGetDrmRequest(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstGetDrmRequest:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Runs the native decrypt off the bridge thread and resolves with the worker's map.
     */
    @ReactMethod
    public void decryptLicenseRequest(final ReadableMap params, final Promise promise) {
        Thread t = new Thread(new Runnable() {
            public void run()
            {

                try {
                    lstDecryptLicense(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstDecryptLicense:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Runs the native encrypt off the bridge thread and resolves with the worker's map.
     */
    @ReactMethod
    public void encryptLicenseRequest(final ReadableMap params, final Promise promise) {
        Thread t = new Thread(new Runnable() {
            public void run()
            {

                try {
                    lstEncryptLicense(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstEncryptLicense:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Delegates directly to the detector on the bridge thread and resolves its boolean as is.
     */
    @ReactMethod
    public void isAppPinnned(ReadableMap params, Promise promise) {
        promise.resolve(secureDetectTask.isAppPinned());
    }

    /**
     * Returns nothing to JavaScript; the detector handles the pinning request and any outcome.
     */
    @ReactMethod
    public void pinApp(ReadableMap params) {
        secureDetectTask.startAppPinning();
    }

    /**
     * Resolves the detector's notification-policy access state as a plain value.
     */
    @ReactMethod
    public void hasDndAccess(ReadableMap params, Promise promise) {
        promise.resolve(secureDetectTask.hasNotificationPolicyAccess());
    }

    /**
     * Only asks the detector to open the notification-policy settings; JavaScript must call
     * hasDndAccess afterwards to learn the outcome.
     */
    @ReactMethod
    public void requestDndAccess(ReadableMap params) {
        secureDetectTask.openNotificationPolicySettings();
    }

    /**
     * Fire-and-forget calls into the long-lived detector; this and the two test-mode methods below
     * take no promise and report nothing back.
     */
    @ReactMethod
    public void startScreenCaptureDetection(ReadableMap params){
        secureDetectTask.startScreenCaptureDetection();
    }

    @ReactMethod
    public void startSecureTestModeDetection(ReadableMap params){
        System.out.println("Calling startSecureTestModeDetection in lstDrmv2");
        secureDetectTask.startSecureTestModeDetection();
    }

    @ReactMethod
    public void stopSecureTestModeDetection(ReadableMap params){
        secureDetectTask.stopSecureTestModeDetection();
    }

    /**
     * Calls the public lstDownloadWidevineLicense on a new thread, since the license download runs
     * synchronously in the helper.
     */
    @ReactMethod
    public void getWidevineLicense(final ReadableMap params, final Promise promise) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    lstDownloadWidevineLicense(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in getWidevineLicense:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Checks license validity on a new thread and resolves with the worker's map.
     */
    @ReactMethod
    public void isWidevineLicenseValid(final ReadableMap params, final Promise promise) {
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    lstIsWidevineLicenseValid(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstIsWidevineLicenseValid:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Hands the encrypted license to native code on a new thread; the ids come from params, not
     * the stored static ids.
     */
    @ReactMethod
    public void setCurrentDRMLicense(final ReadableMap params, final Promise promise) {

        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    lstSetDrmLicense(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in setCurrentDRMLicense:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    /**
     * Requests the signed URL token on a new thread after the worker's device check.
     */
    @ReactMethod
    public void getSignedUrlTokenRequest(final ReadableMap params, final Promise promise) {

        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    lstGetSignedUrlTokenRequest(convertMapToJson(params), promise);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap map = DrmResult(ERR_PROGRAMMING_ERROR, "exception in lstGetSignedUrlTokenRequest:: " + getStackTrace(e), null);
                    promise.resolve(map);
                }
            }
        });
        t.start();
    }

    @ReactMethod
    public void purgeLicenses(final ReadableMap params, final Promise promise) {
    }

}
