/*
 * Exposes a static init method, registered under the service name "TapUpdate" and method name
 * "init", that passes the activity and the config's client id and client token to b.a.
 */
package com.taptap.services.update;

import android.app.Activity;

import com.tds.common.annotation.Keep;
import com.tds.common.entities.TapConfig;
import com.tds.common.isc.IscMethod;
import com.tds.common.isc.IscService;

import f.e.a.a.b;

@Keep
@IscService("TapUpdate")
public class IscTapUpdateService {
    @IscMethod("init")
    public static void init(Activity activity, TapConfig config) {
        b.a(activity, config.clientId, config.clientToken);
    }
}
