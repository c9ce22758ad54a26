/*
 * Wraps a com.mobile.auth.q.e request and callback as a queue Request yielding
 * com.mobile.auth.v.e, fixing its strategies and expiration in the constructor and reporting the
 * caller's key from getKey.
 */
package com.mobile.auth.u;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public class c_2 extends Request<com.mobile.auth.v.e> {

    private String a;

    public c_2(com.mobile.auth.q.e request, Callback<com.mobile.auth.v.e> callback, long expirationTime, String key) {
        super(callback, request, ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, expirationTime, com.mobile.auth.v.e.class);
        this.a = key;
    }

    @Override
    public String getKey() {
        // Any throwable goes to ExceptionProcessor and yields null; the nested handler covers a
        // failure inside the first handler.
        try {
            return a;
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
                return null;
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
                return null;
            }
        }
    }
}
