/*
 * Resolves the app's files, cache and external cache directories once, at construction, through a
 * ContextProvider, and keeps the provider so getContext returns its current Context on each call.
 */
package pellevan.saypromo.player;

import android.content.Context;

import java.io.File;

public final class AppDirectories implements DirectoryProvider, ContextProvider {
    public final File filesDir;
    public final File cacheDir;
    public final File externalCacheDir;
    public final ContextProvider contextProvider;

    public AppDirectories(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
        this.cacheDir = getContext().getCacheDir();
        this.filesDir = getContext().getFilesDir();
        this.externalCacheDir = computeExternalCacheDir();
    }

    @Override
    public Context getContext() {
        return contextProvider.getContext();
    }

    /**
     * Any Throwable from the lookup yields null, so externalCacheDir may be null and callers must
     * check it.
     */
    public File computeExternalCacheDir() {
        try {
            return contextProvider.getContext().getExternalCacheDir();
        } catch (Throwable e) {
            return null;
        }
    }

    public File getFilesDir() {
        return filesDir;
    }
}
