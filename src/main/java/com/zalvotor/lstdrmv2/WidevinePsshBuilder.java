package com.zalvotor.lstdrmv2;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Builds the Widevine PSSH box (ISO/IEC 23001-7, version 0) for a content id. Its data is a
 * Widevine header message: content_id (field 5) and protection_scheme (field 9), 'cenc' for
 * AES-CTR content and 'cbcs' otherwise.
 */
public final class WidevinePsshBuilder {
    private static final byte[] WIDEVINE_SYSTEM_ID = {
            (byte) 0xED, (byte) 0xEF, (byte) 0x8B, (byte) 0xA9, 0x79, (byte) 0xD6, 0x4A, (byte) 0xCE,
            (byte) 0xA3, (byte) 0xC8, 0x27, (byte) 0xDC, (byte) 0xD5, 0x1D, 0x21, (byte) 0xED};
    private static final int CENC = 0x63656E63;
    private static final int CBCS = 0x63626373;

    /** The Base64 (DEFAULT) of the PSSH box whose data carries contentId. */
    public static String createWidevinePssh(String contentId, boolean useLiveDrm) {
        byte[] id = contentId.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        data.write(0x2A);
        writeVarint(data, id.length);
        data.write(id, 0, id.length);
        data.write(0x48);
        writeVarint(data, useLiveDrm ? CENC : CBCS);

        ByteBuffer box = ByteBuffer.allocate(32 + data.size());
        box.putInt(32 + data.size()).put("pssh".getBytes(StandardCharsets.US_ASCII)).putInt(0)
                .put(WIDEVINE_SYSTEM_ID).putInt(data.size()).put(data.toByteArray());
        return Base64.encodeToString(box.array(), Base64.DEFAULT);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while (value >= 0x80) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }
}
