package com.lannenia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;

/**
 * A simple thread to open a buffered reader on the input stream, reading lines
 * from logcat until stopped or the line limit is passed.
 *
 */
class LogStreamReader extends Thread {

    InputStream input;
    LinkedList<String> lines;
    int maxLines;
    public volatile boolean stopRequested = false;


    LogStreamReader(InputStream input, LinkedList<String> lines, int maxLines) {
        this.input = input;
        this.lines = lines;
        this.maxLines = maxLines;
    }

    public void stopReading() {
        stopRequested = true;
    }

    @Override
    public void run() {
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(input);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            int lineCount = 0;
            // readLine runs before the checks, so a line read after a stop is dropped. Since
            // lineCount <= maxLines, up to maxLines + 1 lines are kept (300 gives 301). A blocked
            // readLine sees the stop only after the next line arrives or the stream ends.
            while ((line = bufferedReader.readLine()) != null && !stopRequested && (lineCount <= maxLines)) {
                lineCount++;
                lines.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
