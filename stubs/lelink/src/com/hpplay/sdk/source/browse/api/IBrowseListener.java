/*
 * Stand-in for the Lelink casting SDK's browse listener, written for this app.
 */
package com.hpplay.sdk.source.browse.api;

import java.util.List;

public interface IBrowseListener {
    /** Called on a background thread. */
    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
