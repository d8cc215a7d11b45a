/*
 * Stand-in for the Lelink casting SDK's play request, written for this app: the stand-in casts
 * nothing, so only the URL and the device are kept, for LelinkSourceSDK's log line.
 */
package com.hpplay.sdk.source.api;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo {
    private String url;
    private LelinkServiceInfo lelinkServiceInfo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Media type; changes nothing here. */
    public void setType(int type) {
    }

    /** Loop mode; changes nothing here. */
    public void setLoopMode(int loopMode) {
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return lelinkServiceInfo;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo lelinkServiceInfo) {
        this.lelinkServiceInfo = lelinkServiceInfo;
    }
}
