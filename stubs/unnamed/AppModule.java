// Stand-in for the Google Mobile Ads SDK's app-level module of its provider graph (not served), as far as
// AdsComponent and AppComponent wire it: its providers are unbound.
package unnamed;

import com.google.android.gms.internal.ads.zzgxv;

/**
 * App-level module of the ads graph (AdsComponent, AppComponent). Each static method gives the
 * provider a graph slot is wired with. This module binds no values: its providers fail if asked
 * for one, and the graph as built asks none of them.
 */
public final class AppModule {
    private static final zzgxv<Object> UNBOUND = () -> {
        throw new UnsupportedOperationException();
    };

    public static zzgxv<?> adapterSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> appProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> contextProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> cookieProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> counterSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> dispatchSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> executorProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> graphSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> headerProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> interceptorProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> loaderSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> monitorProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> observerSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> pickerProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> pipelineSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> poolSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> queueProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> secondaryStoreProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> sessionProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> settingsProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> sinkOptionsProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> sinkSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> stateSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> storeProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> throttleProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> timeSourceProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> tokenProvider(AppModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> versionInfoProvider(AppModule module) {
        return UNBOUND;
    }
}
