/*
 * Result object for the request queue that carries three values filled in through the overloaded
 * a(...) setters: an a_3, a success flag and a b_2. They are read back through a() for the flag,
 * b() for the b_2 and c() for the a_3, and fields never set read as null or false. Each accessor
 * hands any throwable to ExceptionProcessor and falls back to null or false.
 */
package com.mobile.auth.v;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class e extends TimeoutResponse {

    private com.mobile.auth.gatewayauth.manager.a_2.a_3 a;

    /**
     * Defaults to false, so a() reports false until a(boolean) is called.
     */
    private boolean b;

    private com.mobile.auth.gatewayauth.manager.base.b_2 c;

    /**
     * The timeout flag only goes to TimeoutResponse; isResultTimeout below ignores it.
     */
    public e(boolean timeout) {
        super(timeout);
    }

    public void a(com.mobile.auth.gatewayauth.manager.a_2.a_3 session) {
        try {
            this.a = session;
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    public void a(com.mobile.auth.gatewayauth.manager.base.b_2 account) {
        try {
            this.c = account;
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    public void a(boolean success) {
        try {
            this.b = success;
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
            }
        }
    }

    /**
     * Returns b; the catch path also yields false, matching the field's default.
     */
    public boolean a() {
        try {
            return b;
        } catch (Throwable throwable) {
            try {
                ExceptionProcessor.processException(throwable);
                return false;
            } catch (Throwable inner) {
                ExceptionProcessor.processException(inner);
                return false;
            }
        }
    }

    public com.mobile.auth.gatewayauth.manager.base.b_2 b() {
        try {
            return c;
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

    public com.mobile.auth.gatewayauth.manager.a_2.a_3 c() {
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

    /**
     * Always false, whatever flag the constructor received, so callers checking this method never
     * see a timeout.
     */
    @Override
    public boolean isResultTimeout() {
        return false;
    }
}
