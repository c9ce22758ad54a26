/*
 * Builds a queue Request around a new com.mobile.auth.q.f created from the context, session id,
 * token and expiration, using that expiration for the Request too and typing its result as
 * com.mobile.auth.response.f.
 */
package com.mobile.auth.u;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.response.f;
import com.nirvana.tools.requestqueue.Callback;
import com.nirvana.tools.requestqueue.Request;
import com.nirvana.tools.requestqueue.strategy.CallbackStrategy;
import com.nirvana.tools.requestqueue.strategy.ExecuteStrategy;
import com.nirvana.tools.requestqueue.strategy.ThreadStrategy;

public class e extends Request<f> {

    private String a;

    public e(com.mobile.auth.gatewayauth.manager.f context, Callback<f> callback, long expirationTime, String sessionId, com.mobile.auth.gatewayauth.manager.a_2.b_2 token) {
        super(callback, new com.mobile.auth.q.f(context, sessionId, token, expirationTime), ThreadStrategy.THREAD, ExecuteStrategy.USE_PREV, CallbackStrategy.LIST, expirationTime, f.class);
        // token must be non-null; its b() value is read once here, so getKey keeps returning this
        // value.
        this.a = token.b();
    }

    @Override
    public String getKey() {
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
