// Stand-in for the Google Mobile Ads SDK's config module of its provider graph (not served), as far as
// AdsComponent and AppComponent wire it: its providers are unbound.
package unnamed;

import com.google.android.gms.internal.ads.zzdht;
import com.google.android.gms.internal.ads.zzdpb;
import com.google.android.gms.internal.ads.zzgxv;

import java.util.Collections;
import java.util.Set;

/**
 * Config module of the ads graph (AdsComponent, AppComponent). Each static method gives the
 * provider a graph slot is wired with. Its set contributions are empty; the listener and session
 * info providers give a new value per call; the other values are not bound, so those providers
 * fail if asked for one, and the graph as built asks none of them.
 */
public final class ConfigModule {
    private static final zzgxv<Object> UNBOUND = () -> {
        throw new UnsupportedOperationException();
    };
    private static final zzgxv<Set<Object>> NO_ENTRIES = Collections::emptySet;

    public static zzgxv<?> analyzerExtraListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> analyzerExtraListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> analyzerListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> analyzerListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> batchListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> chainListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> configProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> consumerListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> contextSourceProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> cursorListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> cursorListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> cursorOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> cursorSourceProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> dispatchObserverProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> engineOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> extraFilterProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> extraFilterSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> extraInterceptorSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> extraListSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> extraRouteProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> extraRouteSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> fetchResponseProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> filterProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> filterSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> fourthValidatorProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> headerSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> holderListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> hubOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> interceptorProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> interceptorSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> jobExtraListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> jobExtraListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> jobListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> jobListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> listSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<zzdht> listenerProvider(ConfigModule module) {
        return zzdht::new;
    }

    public static zzgxv<?> loaderProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> loaderSourceProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> observerOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> observerProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> pairListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> pipelineExtrasProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> pipelineOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> pluginSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> policySetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> queueListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> registrySourceProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> relaySourceProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> reportOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> reportSourceProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> responseProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> retryEntryProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> retryLoaderProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> retryResponseProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> retrySetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> routeProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> routeSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> routerExtraListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> routerListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> routerListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> secondValidatorProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> secondValidatorSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> serviceExtraListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> serviceListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<zzdpb> sessionInfoProvider(ConfigModule module) {
        return zzdpb::new;
    }

    public static zzgxv<?> sharedOptionsProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> sinkProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> stageExtraListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> stageExtraListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> stageLateListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> stageListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> stageListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> stageOptionalListener(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> stageOptionalListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> stageSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> thirdValidatorProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> thirdValidatorSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> throttleSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> triggerListeners(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> validatorProvider(ConfigModule module) {
        return UNBOUND;
    }

    public static zzgxv<?> validatorSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }

    public static zzgxv<?> writerSetProvider(ConfigModule module) {
        return NO_ENTRIES;
    }
}
