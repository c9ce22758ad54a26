// Stand-in for TapTap's SDK annotation: keeps a class under its name through shrinking.
package com.tds.common.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Keep {
}
