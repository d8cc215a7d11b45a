/*
 * Stand-in for the Lelink casting SDK, written for this app: with no TV to find, browsing "finds" the
 * devices named in the system property lelink.devices (comma-separated; unset or empty means none),
 * and playing only logs what would be cast.
 */
package com.hpplay.sdk.source.api;

import android.util.Log;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.List;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final int BROWSE_SUCCESS = 1;

    private volatile IBrowseListener browseListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener browseListener) {
        this.browseListener = browseListener;
    }

    /** Reports the devices to the listener set now, on a background thread; without one it does nothing. */
    public void startBrowse() {
        IBrowseListener listener = browseListener;
        if (listener != null) {
            new Thread(() -> listener.onBrowse(BROWSE_SUCCESS, devices()), "LelinkBrowse").start();
        }
    }

    public void startPlayMedia(LelinkPlayerInfo playerInfo) {
        Log.i("Lelink", "cast " + playerInfo.getUrl() + " to " + playerInfo.getLelinkServiceInfo().getName());
    }

    private static List<LelinkServiceInfo> devices() {
        List<LelinkServiceInfo> devices = new ArrayList<>();
        for (String name : System.getProperty("lelink.devices", "").split(",")) {
            if (!name.trim().isEmpty()) {
                devices.add(new LelinkServiceInfo(name.trim()));
            }
        }
        return devices;
    }
}
