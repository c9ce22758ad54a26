// Stand-in for TapTap's SDK annotation: the name a host finds a service class by.
package com.tds.common.isc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface IscService {
    String value();
}
