/*
 * Supplies platform SystemInfo, from which device manufacturer, model and OS are read.
 */
package pellevan.saykit.core;

import pellevan.shared.platform.SystemInfo;

public interface SystemInfoProvider {
    SystemInfo getSystemInfo();
}
