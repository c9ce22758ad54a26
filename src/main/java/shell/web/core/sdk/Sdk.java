package shell.web.core.sdk;

import shell.web.bridge.Bridge;

/**
 * bridge is created once, when Sdk is first used, and is never replaced.
 */
public class Sdk {
    /**
     * The one bridge that the game page's handlers share.
     */
    public static final Bridge bridge = new Bridge();
}
