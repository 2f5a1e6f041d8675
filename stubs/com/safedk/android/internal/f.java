/*
 * Stand-in for the monitoring SDK's watched input stream (SafeDK's obfuscated class f): passes the
 * stream through, counting the bytes read, and reports the count when its connection is let go.
 */
package com.safedk.android.internal;

import com.safedk.android.utils.Logger;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class f extends FilterInputStream {
    private final String sdkPackage;
    private final String url;
    private long bytesRead;
    private HttpURLConnection connection;

    public f(String sdkPackage, String url, InputStream in) {
        super(in);
        this.sdkPackage = sdkPackage;
        this.url = url;
    }

    @Override
    public int read() throws IOException {
        int b = super.read();
        if (b >= 0) {
            bytesRead++;
        }
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int n = super.read(buffer, offset, length);
        if (n > 0) {
            bytesRead += n;
        }
        return n;
    }

    /** Follows the connection this stream reads. */
    public void a(HttpURLConnection connection) {
        this.connection = connection;
    }

    /** The connection is let go: reports what was read through it. */
    public void a() {
        Logger.d("SafeDKNetwork", sdkPackage + " read " + bytesRead + " bytes from " + url + " (" + connection + ")");
        connection = null;
    }
}
