/*
 * Finds which package installed this app, reading the Context and reporting services from the
 * AppServices given at construction. getInstallerPackageName picks the platform API by SDK level,
 * turns a failed install-source lookup into a logged and reported null, and passes the name
 * through trimOrNullIfBlank.
 */
package pellevan.saykit.core;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import pellevan.shared.util.StringKt;

public final class InstallerInfo implements Installer, ContextHolder {
    public final ContextHolder delegate;

    @Override
    public final Context getContext() {
        return this.delegate.getContext();
    }

    public InstallerInfo(AppServices services) {
        this.delegate = services;
    }

    @Override
    public final Logger getLogger() {
        return this.delegate.getLogger();
    }

    @Override
    public final EventSender getEventSender() {
        return this.delegate.getEventSender();
    }

    public final String getInstallerPackageName() {
        // From Android 11 (API level R) getInstallSourceInfo is used; older releases use
        // getInstallerPackageName instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PackageManager packageManager = this.delegate.getContext().getPackageManager();
            String packageName = this.delegate.getContext().getPackageName();
            InstallSourceInfo installSourceInfo;
            try {
                installSourceInfo = packageManager.getInstallSourceInfo(packageName);
            } catch (Throwable th) {
                this.delegate.getLogger().log("[InstallerInfo][getInstallSourceInfoSafety]", th);
                Analytics.send(this.delegate.getEventSender(), "sk_exception", false, false, null, null, 0, 0, 0, 0, "[InstallerInfo][getInstallSourceInfoSafety]", th.getMessage(), null, 2558);
                this.delegate.getErrorReporter().crashlytics.recordException(th);
                installSourceInfo = null;
            }
            // Without install-source info there is no installer name to report.
            if (installSourceInfo == null) {
                return null;
            }
            return StringKt.trimOrNullIfBlank(installSourceInfo.getInstallingPackageName());
        }
        return StringKt.trimOrNullIfBlank(this.delegate.getContext().getPackageManager().getInstallerPackageName(this.delegate.getContext().getPackageName()));
    }

    @Override
    public final ErrorReporter getErrorReporter() {
        return this.delegate.getErrorReporter();
    }
}
