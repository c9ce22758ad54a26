package shell.web.bridge;

import com.tencent.smtt.export.external.extension.proxy.ProxyWebChromeClientExtension;

public class ChromeExtensionHandler extends ProxyWebChromeClientExtension {
    public final Bridge bridge;

    public ChromeExtensionHandler(Bridge bridge) {
        this.bridge = bridge;
    }
}
