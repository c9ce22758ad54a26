package com.taptap;

import android.app.Activity;

import com.tds.common.entities.TapConfig;
import com.tds.common.isc.IscMethod;
import com.tds.common.isc.IscService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

/**
 * Example of the host's part, which TapTap's SDK plays in a real app: finds the service class by
 * its @IscService name among the app's classes, its method by the @IscMethod name, and calls it
 * with an activity and a TapConfig. Not a test: the README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class TapUpdateExample {
    @Test
    public void startTapUpdate() throws Exception {
        TapConfig config = new TapConfig();
        config.clientId = "example-client-id";
        config.clientToken = "example-client-token";
        // setup() runs create, start and resume, so init gets a live activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        for (Class<?> service : classes()) {
            IscService name = service.getAnnotation(IscService.class);
            // Matched by annotation value, not class name, so renaming the class keeps the lookup
            // working.
            if (name != null && name.value().equals("TapUpdate")) {
                for (Method method : service.getMethods()) {
                    IscMethod call = method.getAnnotation(IscMethod.class);
                    if (call != null && call.value().equals("init")) {
                        System.out.println("calling " + service.getName() + "." + method.getName());
                        // A null receiver means init must be static and take exactly an activity
                        // and a TapConfig, or invoke throws.
                        method.invoke(null, activity, config);
                        // Robolectric captures Log output; only lines tagged TapUpdate are
                        // printed.
                        ShadowLog.getLogsForTag("TapUpdate").forEach(log -> System.out.println(log.msg));
                    }
                }
            }
        }
    }

    /** The classes in the class path's folders. */
    static List<Class<?>> classes() throws Exception {
        ClassLoader loader = TapUpdateExample.class.getClassLoader();
        List<Class<?>> all = new ArrayList<>();
        // Only file: roots are walked; every other protocol is skipped.
        for (URL root : Collections.list(ClassLoader.getSystemClassLoader().getResources(""))) {
            if (!root.getProtocol().equals("file")) {
                continue;
            }
            Path dir = Paths.get(root.toURI());
            // try-with-resources closes the directory stream that walk opens.
            try (Stream<Path> files = Files.walk(dir)) {
                // Names with $ are nested classes and are skipped; 6 is the length of ".class", so
                // com/taptap/X.class becomes com.taptap.X.
                files.map(dir::relativize).map(Path::toString)
                        .filter(file -> file.endsWith(".class") && !file.contains("$"))
                        .map(file -> file.substring(0, file.length() - 6).replace(File.separatorChar, '.'))
                        .map(name -> {
                            try {
                                // false: classes are not initialized, so scanning runs no static
                                // blocks; a class that fails to load is dropped.
                                return Class.forName(name, false, loader);
                            } catch (Throwable notLoadable) {
                                return null;
                            }
                        }).filter(c -> c != null).forEach(all::add);
            }
        }
        return all;
    }
}
