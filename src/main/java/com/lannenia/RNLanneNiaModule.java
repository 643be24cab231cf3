/*
 * Lets JavaScript collect recent device logcat output or clear the log buffer, and reports the
 * outcome as a "lstCollectLogsResult" device event. collectLanneNia converts the params map to
 * JSON on a new thread. lstCollectLogs then reads numOfLines, with a default of 300, and
 * getLogsFromLogCat dumps logcat into a file, waits, keeps the newest lines, deletes the file and
 * returns the text or null. clearLanneNia runs "logcat -c" on its own thread. Results go through
 * sendCollectLogsResult and sendEvent, so JS listens on one event name for both methods.
 * getLogsFromLogCat_old reads logcat through two LogStreamReader threads instead of a file.
 */
package com.lannenia;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;
import java.util.ListIterator;

import org.json.JSONException;
import org.json.JSONObject;

public class RNLanneNiaModule extends ReactContextBaseJavaModule {
    private final ReactApplicationContext reactContext;
    private final String LOGTAG = "LstLanneNia";


    public RNLanneNiaModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript finds this module in NativeModules under this name, so renaming it changes
        // what callers must look up.
        return "RNLanneNia";
    }

    @ReactMethod
    public void initLanneNia(ReadableMap paramsMap) {
    }


    /**
     * Copies a bridge map into a JSONObject key by key, recursing into nested maps.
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
                    // Every number is read as a double, so a JS 300 is stored as 300.0.
                    // lstCollectLogs reads it back with getInt, which gives 300.
                    object.put(key, readableMap.getDouble(key));
                    break;
                case String:
                    object.put(key, readableMap.getString(key));
                    break;
                case Map:
                    object.put(key, convertMapToJson(readableMap.getMap(key)));
                    break;
                // Arrays, and any type not listed above, reach this branch, and their keys are
                // left out of the JSON.
                default:
                    break;
            }
        }
        return object;
    }

    @ReactMethod
    public void collectLanneNia(ReadableMap paramsMap) {
        // Runs off the bridge thread because getLogsFromLogCat sleeps for 5 seconds before
        // reading.
        new Thread(new Runnable() {
            public void run() {
                try {
                    JSONObject paramsObj = convertMapToJson(paramsMap);
                    lstCollectLogs(paramsObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    WritableMap errParams = Arguments.createMap();
                    errParams.putString("lanneNia", "Failed to get native logs, exception in collectLanneNia");
                    sendCollectLogsResult("failure", errParams);
                }
            }
        }).start();
    }

    @ReactMethod
    public void clearLanneNia(ReadableMap paramsMap) {
        // A successful clear emits no event; a failure is reported under the same event name as a
        // collect result.
        new Thread(new Runnable() {
            public void run() {
                try {
                    lstClearLogs();
                } catch (Exception e) {
                    e.printStackTrace();
                    WritableMap errParams = Arguments.createMap();
                    errParams.putString("lanneNia", "Failed to clear native logs, exception in clearLanneNia");
                    sendCollectLogsResult("failure", errParams);
                }
            }
        }).start();
    }


    /**
     * Reads stderr and stdout of the logcat process on separate threads so neither pipe fills up
     * and stalls the process. Each list is capped by numOfLines, and only warnings and above are
     * requested.
     */
    private String getLogsFromLogCat_old(int numOfLines) {
        LinkedList outList = new LinkedList();
        LinkedList errList = new LinkedList();
        Process process = null;
        Log.d(LOGTAG, "getLogsFromLogCat");
        try {
            process = Runtime.getRuntime().exec("logcat *:W -d");
            LogStreamReader err = new LogStreamReader(process.getErrorStream(), errList, numOfLines);
            LogStreamReader in = new LogStreamReader(process.getInputStream(), outList, numOfLines);
            err.start();
            in.start(); // this is where the log buffering takes place

            // Waits a fixed 7 seconds for the dump, then ends the process and asks both readers to
            // stop.
            Thread.sleep(7000);
            try {
                process.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(LOGTAG, "getLogsFromLogCat, exception in destroying process");
            }
            err.stopReading();
            in.stopReading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String logs = "";
        try {
            int lineCount = 0;
            // Walks each list from its end, so the newest lines come first and the output is in
            // reverse order. Stdout fills the quota first, and stderr only fills what is left:
            // with numOfLines 300 and 250 stdout lines, at most 50 stderr lines follow.
            ListIterator li = outList.listIterator(outList.size());
            while (lineCount < numOfLines && li.hasPrevious()) {
                logs += li.previous();
                logs += "\n";
                lineCount++;
            }

            li = errList.listIterator(errList.size());
            while (lineCount < numOfLines && li.hasPrevious()) {
                logs += li.previous();
                logs += "\n";
                lineCount++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(LOGTAG, "getLogsFromLogCat, failed");
        }

        Log.d(LOGTAG, "getLogsFromLogCat, returning logs");

        return logs;
    }

    /**
     * Writes a full debug-level logcat dump to a file, then returns its last numOfLines lines
     * joined by the line separator. Returns null when reading the file or any earlier step throws.
     */
    private String getLogsFromLogCat(int numOfLines) {
        Process process = null;
        BufferedReader bufferedReader = null;
        try {
            File logFile = null;

            // The file goes in the parent of the first external files directory when one exists,
            // otherwise in internal storage.
            File[] files = reactContext.getExternalFilesDirs(null);
            if (files != null && files.length > 0 && files[0] != null) {
                logFile = new File(files[0].getParentFile().getAbsolutePath() + "/native-adb-logs.txt");
            } else {
                logFile = new File(reactContext.getFilesDir().getAbsolutePath() + "/native-adb-logs.txt");
            }

            try {
                // Opening with append false empties any earlier dump so old lines are not mixed
                // with the new ones; a failure here is only logged.
                FileWriter fileWriter = new FileWriter(logFile, false);
                fileWriter.flush();
                fileWriter.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ProcessBuilder builder = new ProcessBuilder()
                    .command("logcat", "*:D", "-d");
            // Merges logcat's error output into the same file, so error text shows up among the
            // log lines.
            builder.redirectErrorStream(true);
            builder.redirectOutput(logFile);

            try {
                // If the start fails, process stays null but the wait and the read still run, so
                // an empty file gives an empty string rather than null.
                process = builder.start();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A fixed 5-second wait for the dump; with -d logcat exits after dumping, and destroy
            // ends it if it is still running.
            Thread.sleep(5000);
            try {
                if (process != null) {
                    process.destroy();
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
            }

            String logs = null;

            try {
                bufferedReader = new BufferedReader(
                        new FileReader(logFile.getAbsolutePath()));

                String mLine;
                StringBuilder sb = new StringBuilder();
                String newLine = System.getProperty("line.separator");
                // Keeps only the newest numOfLines lines of the dump, in their order.
                LinkedList<String> lines = new LinkedList<String>();
                while ((mLine = bufferedReader.readLine()) != null) {
                    lines.add(mLine);
                    if (lines.size() > numOfLines) {
                        lines.removeFirst();
                    }
                }
                for (String line : lines) {
                    sb.append(line);
                    sb.append(newLine);
                }
                bufferedReader.close();

                logs = sb.toString();

            } catch (Exception ex) {
                ex.printStackTrace();
                return null;
            }

            try {
                logFile.delete();
            } catch (Exception ex3) {
                ex3.printStackTrace();
            }

            return logs;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(LOGTAG, "getLogsFromLogCat, exception in destroying process");
        }
        return null;
    }


    /**
     * Starts "logcat -c" without waiting for it to finish, so only a failure to launch it is
     * rethrown to clearLanneNia.
     */
    private void lstClearLogs() throws IOException {
        Log.d(LOGTAG, "lstClearLogs");
        try {
            Runtime.getRuntime().exec("logcat -c");
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    private void lstCollectLogs(JSONObject paramsObj) {
        Log.d(LOGTAG, "lstCollectLogs");
        int numOfLines = 300;
        try {
            // A missing or non-numeric numOfLines throws here and leaves the default of 300 in
            // place.
            numOfLines = paramsObj.getInt("numOfLines");
        } catch (Exception ex) {
        }

        String logs = getLogsFromLogCat(numOfLines);

        WritableMap retParams = Arguments.createMap();
        // logs is null when collection failed, and the result is then "failure".
        retParams.putString("lanneNia", logs);

        sendCollectLogsResult(logs != null ? "success" : "failure", retParams);
        Log.d(LOGTAG, "lstCollectLogs completed");
    }

    /**
     * Wraps the outcome as {result, params}, leaving params out when retParams is null.
     */
    private void sendCollectLogsResult(String result, WritableMap retParams) {
        WritableMap map = Arguments.createMap();
        map.putString("result", result);
        if (retParams != null) {
            map.putMap("params", retParams);
        }
        sendEvent("lstCollectLogsResult", map);
    }

    /**
     * Emits through the RCTDeviceEventEmitter module, which JavaScript receives through
     * DeviceEventEmitter listeners.
     */
    private void sendEvent(String eventName, WritableMap params) {
        reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

}
