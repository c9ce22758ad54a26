// Stand-in for TapTap's SDK annotation: the name a host calls a service method by.
package com.tds.common.isc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IscMethod {
    String value();
}
