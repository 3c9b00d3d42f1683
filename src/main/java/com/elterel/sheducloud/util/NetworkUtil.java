/*
 * Answers two questions: whether the device has a connected network, and which interface name and
 * IPv4 address it has.
 */
package com.elterel.sheducloud.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * 网络状态工具类
 */
public class NetworkUtil {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as unavailable.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 网卡信息，格式为 "网卡名;IP"，最后一段是本机的IPv4地址；没有地址时返回空串
     */
    public static String getNetworkInfo() {
        try {
            // Returns on the first match, so the result depends on the order in which the system
            // lists interfaces and their addresses.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Skips loopback and IPv6 addresses, so only a real IPv4 address qualifies.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return networkInterface.getName() + ";" + address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // An error while listing interfaces gives the same empty result as finding no address.
            return "";
        }
        return "";
    }
}
