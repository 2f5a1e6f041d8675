/*
 * Gates socket creation by com.loopj.android.http. When NetworkBridge allows that package, the
 * factory's unconnected socket is returned. Otherwise an IOException is thrown at creation, before
 * any connection attempt.
 */
package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;

public class AsynchronousHttpClientNetworkBridge {

    public static Socket socketFactoryCreateSocket(SocketFactory targetInstance) throws IOException {
        Logger.d("AsynchronousHttpClientNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/AsynchronousHttpClientNetworkBridge;->socketFactoryCreateSocket(Ljavax/net/SocketFactory;)Ljava/net/Socket;");
        if (NetworkBridge.isNetworkEnabled("com.loopj.android.http")) {
            return targetInstance.createSocket();
        } else {
            throw new IOException("Network access denied");
        }
    }

}
