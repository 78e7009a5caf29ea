/*
 * Builds a graph of provider objects from six modules handed to the constructor and hands finished
 * objects out through the overrides of zzdos. The constructor creates every provider in order, so
 * each one takes only providers built before it. Many providers are first collected into sets with
 * zzgxt builders, and each set is then fed to a single object such as zzdcz, zzddt or zzden. zzh
 * and zzi resolve the same ten providers and differ only in the class they construct, while zzd
 * and zza read mapProvider and registry. registry starts out empty and is bound at the end of the
 * constructor, which closes the one loop in the graph.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcsj;
import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzczt;
import com.google.android.gms.internal.ads.zzczu;
import com.google.android.gms.internal.ads.zzczv;
import com.google.android.gms.internal.ads.zzczw;
import com.google.android.gms.internal.ads.zzczx;
import com.google.android.gms.internal.ads.zzczz;
import com.google.android.gms.internal.ads.zzdaa;
import com.google.android.gms.internal.ads.zzdat;
import com.google.android.gms.internal.ads.zzdau;
import com.google.android.gms.internal.ads.zzdav;
import com.google.android.gms.internal.ads.zzdaw;
import com.google.android.gms.internal.ads.zzdax;
import com.google.android.gms.internal.ads.zzday;
import com.google.android.gms.internal.ads.zzdaz;
import com.google.android.gms.internal.ads.zzdbc;
import com.google.android.gms.internal.ads.zzdbd;
import com.google.android.gms.internal.ads.zzdbe;
import com.google.android.gms.internal.ads.zzdbf;
import com.google.android.gms.internal.ads.zzdbg;
import com.google.android.gms.internal.ads.zzdbh;
import com.google.android.gms.internal.ads.zzdbj;
import com.google.android.gms.internal.ads.zzdbk;
import com.google.android.gms.internal.ads.zzdbl;
import com.google.android.gms.internal.ads.zzdbm;
import com.google.android.gms.internal.ads.zzdbn;
import com.google.android.gms.internal.ads.zzdbo;
import com.google.android.gms.internal.ads.zzdbp;
import com.google.android.gms.internal.ads.zzdbq;
import com.google.android.gms.internal.ads.zzdbr;
import com.google.android.gms.internal.ads.zzdce;
import com.google.android.gms.internal.ads.zzdcu;
import com.google.android.gms.internal.ads.zzdcy;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzddn;
import com.google.android.gms.internal.ads.zzddo;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdds;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzddz;
import com.google.android.gms.internal.ads.zzdea;
import com.google.android.gms.internal.ads.zzdeh;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzdem;
import com.google.android.gms.internal.ads.zzden;
import com.google.android.gms.internal.ads.zzder;
import com.google.android.gms.internal.ads.zzdfg;
import com.google.android.gms.internal.ads.zzdfh;
import com.google.android.gms.internal.ads.zzdfk;
import com.google.android.gms.internal.ads.zzdhi;
import com.google.android.gms.internal.ads.zzdhp;
import com.google.android.gms.internal.ads.zzdhq;
import com.google.android.gms.internal.ads.zzdht;
import com.google.android.gms.internal.ads.zzdkl;
import com.google.android.gms.internal.ads.zzdkm;
import com.google.android.gms.internal.ads.zzdkp;
import com.google.android.gms.internal.ads.zzdkq;
import com.google.android.gms.internal.ads.zzdks;
import com.google.android.gms.internal.ads.zzdld;
import com.google.android.gms.internal.ads.zzdle;
import com.google.android.gms.internal.ads.zzdod;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzdoo;
import com.google.android.gms.internal.ads.zzdos;
import com.google.android.gms.internal.ads.zzdow;
import com.google.android.gms.internal.ads.zzdpc;
import com.google.android.gms.internal.ads.zzdpd;
import com.google.android.gms.internal.ads.zzdpf;
import com.google.android.gms.internal.ads.zzdpg;
import com.google.android.gms.internal.ads.zzdph;
import com.google.android.gms.internal.ads.zzdpi;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzdpr;
import com.google.android.gms.internal.ads.zzdqp;
import com.google.android.gms.internal.ads.zzdqq;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdqs;
import com.google.android.gms.internal.ads.zzdqt;
import com.google.android.gms.internal.ads.zzdqu;
import com.google.android.gms.internal.ads.zzdqv;
import com.google.android.gms.internal.ads.zzdqw;
import com.google.android.gms.internal.ads.zzdqx;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzdsq;
import com.google.android.gms.internal.ads.zzdss;
import com.google.android.gms.internal.ads.zzdsv;
import com.google.android.gms.internal.ads.zzdsx;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.internal.ads.zzdxa;
import com.google.android.gms.internal.ads.zzeet;
import com.google.android.gms.internal.ads.zzelx;
import com.google.android.gms.internal.ads.zzemd;
import com.google.android.gms.internal.ads.zzfep;
import com.google.android.gms.internal.ads.zzfhc;
import com.google.android.gms.internal.ads.zzgxg;
import com.google.android.gms.internal.ads.zzgxh;
import com.google.android.gms.internal.ads.zzgxs;
import com.google.android.gms.internal.ads.zzgxt;
import com.google.android.gms.internal.ads.zzgxv;

public final class AdsComponent extends zzdos {
    /**
     * Holds a reference to this same instance. It is assigned as a field initializer, so it is set
     * before the constructor body runs.
     */
    public final AdsComponent self = this;
    /**
     * Kept so the static AppModule factory methods can be handed the module. Each
     * AppModule.xxxProvider(appModule) call in the constructor returns a provider built from it.
     */
    public final AppModule appModule;
    /**
     * Kept after construction because zzh and zzi call
     * ConfigModule.listenerProvider(serviceModule) on every call instead of reading a stored
     * field.
     */
    public final ConfigModule serviceModule;
    /**
     * A single zzdbc instance passed to three providers: cacheProvider (zzdbq), parserProvider
     * (zzdbr) and readerHolderProvider (zzdbk).
     */
    public final zzdbc holder;
    /**
     * Built from contextModule and passed to more providers than any other field, including
     * tokenProvider, requestProvider, reporterProvider, monitorProvider, stageProvider,
     * tableProvider, retryProvider, fetcherProvider, loaderFactory and observerProvider.
     */
    public final zzgxv contextProvider;
    /**
     * Shared by cacheProvider and parserProvider, which both pair it with holder. The first ends
     * up in listProvider and the second in validatorSet.
     */
    public final zzgxv dependencyFactory;
    public final zzgxv cacheProvider;
    public final zzgxv listProvider;
    public final zzgxv mapProvider;
    public final zzgxv executorProvider;
    public final zzgxv schedulerProvider;
    public final zzgxv clockProvider;
    public final zzgxv timerProvider;
    public final zzgxv tokenProvider;
    public final zzgxv pickerProvider;
    public final zzgxv loaderProvider;
    public final zzgxv requestProvider;
    public final zzgxv responseProvider;
    public final zzgxv interceptorSet;
    public final zzgxv handlerProvider;
    public final zzgxv reporterProvider;
    public final zzgxv monitorProvider;
    public final zzgxv dispatcherProvider;
    public final zzgxv cookieProvider;
    public final zzgxv sessionProvider;
    public final zzgxv filterSet;
    public final zzgxv filterProvider;
    public final zzgxv sinkProvider;
    public final zzgxv storeProvider;
    public final zzgxv queueProvider;
    public final zzgxv bufferProvider;
    public final zzgxv bufferHolderProvider;
    public final zzgxv stageSet;
    public final zzgxv stageProvider;
    public final zzgxv stageHolderProvider;
    public final zzgxv adapterProvider;
    public final zzgxv routeSet;
    public final zzgxv routeProvider;
    public final zzgxv tableProvider;
    public final zzgxv tableHolderProvider;
    public final zzgxv pluginSet;
    public final zzgxv pluginProvider;
    public final zzgxv headerProvider;
    public final zzgxv headerSet;
    public final zzgxv encoderProvider;
    public final zzgxv parserProvider;
    public final zzgxv parserHolderProvider;
    public final zzgxv validatorSet;
    public final zzgxv validatorProvider;
    public final zzgxv readerProvider;
    public final zzgxv readerHolderProvider;
    public final zzgxv writerProvider;
    public final zzgxv loaderHolderProvider;
    public final zzgxv observerProvider;
    public final zzgxv observerHolder;
    public final zzgxv observerHolderB;
    public final zzgxv dispatchProvider;
    public final zzgxv dispatchHolderProvider;
    public final zzgxv channelProvider;
    /**
     * Created empty as a zzgxg and handed to five providers before it has a target. The
     * constructor binds it last, and zza reads it.
     */
    public final zzgxv registry;
    public final zzgxv eventProvider;
    public final zzgxv eventHolderProvider;
    public final zzgxv eventSinkProvider;
    public final zzgxv eventSourceProvider;
    public final zzgxv dispatcherHolder;
    public final zzgxv sessionHolderProvider;
    public final zzgxv writerSet;
    public final zzgxv writerHolderProvider;
    /**
     * Built from dispatchModule and shared by cacheAdapter, dispatchProvider, channelProvider, the
     * four event providers, dispatcherHolder and the final zzdom binding.
     */
    public final zzgxv cacheLayer;
    public final zzgxv cacheAdapter;
    public final zzgxv policyProvider;
    public final zzgxv policySet;
    public final zzgxv policyHolderProvider;
    public final zzgxv limiterProvider;
    public final zzgxv limiterSet;
    public final zzgxv limiterHolderProvider;
    public final zzgxv throttleProvider;
    public final zzgxv throttleHolderProvider;
    public final zzgxv throttleSet;
    public final zzgxv throttleAdapter;
    public final zzgxv monitorHolderProvider;
    public final zzgxv monitorSet;
    public final zzgxv monitorAdapterProvider;
    public final zzgxv retryPolicy;
    public final zzgxv retryProvider;
    public final zzgxv retrySet;
    public final zzgxv retryHolderProvider;
    public final zzgxv fetcherProvider;
    public final zzgxv factoryProviderA;
    public final zzgxv factoryProviderB;
    public final zzgxv factoryProviderC;
    public final zzgxv loaderFactory;

    /**
     * The steps must stay in this order: a blank final field read by simple name before it is
     * assigned is a compile error, so moving a line above its inputs will not build. adapterModule
     * is not read anywhere in this constructor body.
     */
    public AdsComponent(AppModule appModule, ConfigModule serviceModule, zzczt contextModule, zzdpc dispatchModule, zzdqq queueModule, zzcsj adapterModule) {
        this.appModule = appModule;
        this.serviceModule = serviceModule;

        // Created once and shared, not fetched from a module, so all three of its users receive
        // this same instance.
        this.holder = new zzdbc();
        this.contextProvider = new zzczu(contextModule);

        // dependencyFactory combines one config provider, contextProvider and one app provider. It
        // is wrapped in zzgxh.zzc, like most of the shared providers below.
        zzgxv configValue = ConfigModule.configProvider(serviceModule);
        zzgxv appValue = AppModule.appProvider(appModule);
        this.dependencyFactory = zzgxh.zzc(new zzdce(configValue, this.contextProvider, appValue));

        this.cacheProvider = zzgxh.zzc(new zzdbq(this.holder, this.dependencyFactory));

        // The two counts given to zzgxt.zza match the calls that follow: the first equals the
        // number of zzb calls and the second the number of zza calls. Here one zzb (cacheProvider)
        // and two zza (the two list-set providers) give (1, 2). Adding a contributor means raising
        // the matching count.
        zzgxs builder1 = zzgxt.zza(1, 2);
        builder1.zza(ConfigModule.listSetProvider(serviceModule));
        builder1.zza(ConfigModule.extraListSetProvider(serviceModule));
        builder1.zzb(cacheProvider);
        this.listProvider = builder1.zzc();

        this.mapProvider = zzgxh.zzc(new zzdea(listProvider));

        // A provider built with no inputs. It is distinct from
        // AppModule.executorProvider(appModule), and the two are passed together to zzdbe, zzdbd,
        // zzdbh, zzdbl, zzdbp, zzdbj and zzdbg.
        this.executorProvider = zzgxh.zzc(zzdhi.zza());

        zzgxv schedulerValue = AppModule.executorProvider(appModule);
        this.schedulerProvider = zzgxh.zzc(new zzdbe(executorProvider, schedulerValue));

        // Two separate providers taken from the same contextModule. timerProvider goes to
        // tokenProvider and retryProvider, and clockProvider goes to requestProvider,
        // reporterProvider, monitorProvider and fetcherProvider.
        this.clockProvider = new zzczx(contextModule);
        this.timerProvider = new zzczw(contextModule);

        zzgxv tokenValue = AppModule.tokenProvider(appModule);
        zzgxv pickerValue = AppModule.pickerProvider(appModule);
        zzgxv loaderValue = ConfigModule.loaderProvider(serviceModule);
        // Combines two app providers, contextProvider, timerProvider and a config loader. Its only
        // user in this constructor is requestProvider.
        this.tokenProvider = zzgxh.zzc(new zzfep(tokenValue, pickerValue, contextProvider, timerProvider, loaderValue));

        this.pickerProvider = new zzdpi(dispatchModule);
        this.loaderProvider = new zzdpd(dispatchModule);

        // requestProvider takes fourteen inputs. Note that cacheValue is
        // AppModule.executorProvider, not a cache. Five providers are built on top of it, each
        // with its own zzfhc.zza() holder: responseProvider, sessionProvider, adapterProvider,
        // writerProvider and throttleHolderProvider.
        zzgxv queueValue = AppModule.queueProvider(appModule);
        zzfhc holder1 = zzfhc.zza();
        zzgxv cacheValue = AppModule.executorProvider(appModule);
        zzgxv interceptorValue = AppModule.interceptorProvider(appModule);
        zzgxv sinkValue = ConfigModule.sinkProvider(serviceModule);
        zzgxv cookieValue = AppModule.cookieProvider(appModule);
        zzgxv responseValue = ConfigModule.responseProvider(serviceModule);
        zzgxv headerValue = AppModule.headerProvider(appModule);
        zzgxv loaderValue2 = ConfigModule.loaderProvider(serviceModule);
        this.requestProvider = zzgxh.zzc(new zzcva(queueValue, holder1, cacheValue, interceptorValue, clockProvider, contextProvider, sinkValue, tokenProvider, pickerProvider, loaderProvider, cookieValue, responseValue, headerValue, loaderValue2));

        zzfhc holder2 = zzfhc.zza();
        this.responseProvider = new zzdav(requestProvider, holder2);

        // Counts (3, 2): three zzb calls (a config interceptor, schedulerProvider,
        // responseProvider) and two zza calls (two config interceptor sets).
        zzgxs builder5 = zzgxt.zza(3, 2);
        builder5.zzb(ConfigModule.interceptorProvider(serviceModule));
        builder5.zza(ConfigModule.interceptorSetProvider(serviceModule));
        builder5.zza(ConfigModule.extraInterceptorSetProvider(serviceModule));
        builder5.zzb(schedulerProvider);
        builder5.zzb(responseProvider);
        this.interceptorSet = builder5.zzc();

        // The start of a chain: handlerProvider feeds readerProvider, readerProvider feeds
        // readerHolderProvider, and that ends up in writerSet. handlerProvider itself is also
        // resolved directly in zzh and zzi.
        this.handlerProvider = zzgxh.zzc(new zzdei(interceptorSet));

        // reporterProvider and monitorProvider are built from overlapping app providers. They are
        // then used only as a pair by zzdbn, zzdbo, zzdbm and zzdbf.
        zzgxv queueValue2 = AppModule.queueProvider(appModule);
        zzgxv storeValue = AppModule.storeProvider(appModule);
        zzgxv storeValue2 = AppModule.secondaryStoreProvider(appModule);
        zzgxv tokenValue2 = AppModule.tokenProvider(appModule);
        this.reporterProvider = zzgxh.zzc(new zzdxa(queueValue2, storeValue, storeValue2, clockProvider, contextProvider, tokenValue2));

        zzgxv queueValue3 = AppModule.queueProvider(appModule);
        zzgxv storeValue3 = AppModule.storeProvider(appModule);
        zzgxv tokenValue3 = AppModule.tokenProvider(appModule);
        zzgxv sessionValue = AppModule.sessionProvider(appModule);
        zzgxv observerValue = ConfigModule.observerProvider(serviceModule);
        this.monitorProvider = zzgxh.zzc(new zzeet(queueValue3, storeValue3, clockProvider, contextProvider, tokenValue3, sessionValue, observerValue));

        zzfhc holder3 = zzfhc.zza();
        // The first of four providers built from the reporter/monitor pair, each with a fresh
        // zzfhc.zza() holder. Of the four, this one joins filterSet.
        this.dispatcherProvider = zzgxh.zzc(new zzdbn(reporterProvider, holder3, monitorProvider));

        zzgxv executorValue2 = AppModule.executorProvider(appModule);
        // The same executorProvider/AppModule.executorProvider pair appears each time, with a
        // fresh AppModule.executorProvider call. Only the wrapping class changes, and the result
        // joins a different set: this one goes to filterSet.
        this.cookieProvider = zzgxh.zzc(new zzdbd(executorProvider, executorValue2));

        zzfhc holder4 = zzfhc.zza();
        this.sessionProvider = new zzdau(requestProvider, holder4);

        // Counts (5, 2): five zzb calls (two config filters, dispatcherProvider, cookieProvider,
        // sessionProvider) and two zza calls (two config filter sets).
        zzgxs builder11 = zzgxt.zza(5, 2);
        builder11.zzb(ConfigModule.filterProvider(serviceModule));
        builder11.zzb(ConfigModule.extraFilterProvider(serviceModule));
        builder11.zza(ConfigModule.filterSetProvider(serviceModule));
        builder11.zza(ConfigModule.extraFilterSetProvider(serviceModule));
        builder11.zzb(dispatcherProvider);
        builder11.zzb(cookieProvider);
        builder11.zzb(sessionProvider);
        this.filterSet = builder11.zzc();

        // filterProvider is resolved in zzh and zzi, and it is also an input of loaderFactory.
        this.filterProvider = zzgxh.zzc(new zzdcz(filterSet));

        zzfhc holder5 = zzfhc.zza();
        // Built from the reporter/monitor pair with its own holder. It joins routeSet.
        this.sinkProvider = zzgxh.zzc(new zzdbo(reporterProvider, holder5, monitorProvider));

        zzgxv executorValue3 = AppModule.executorProvider(appModule);
        this.storeProvider = zzgxh.zzc(new zzdbh(executorProvider, executorValue3));

        zzgxv executorValue4 = AppModule.executorProvider(appModule);
        this.queueProvider = zzgxh.zzc(new zzdbl(executorProvider, executorValue4));

        // Used twice: through bufferHolderProvider inside stageSet, and directly as an input of
        // the zzdom binding at the end.
        this.bufferProvider = zzgxh.zzc(zzdpf.zza());

        zzfhc holder6 = zzfhc.zza();
        this.bufferHolderProvider = new zzdpg(bufferProvider, holder6);

        // Counts (2, 1): queueProvider and bufferHolderProvider through zzb, and one config stage
        // set through zza.
        zzgxs builder19 = zzgxt.zza(2, 1);
        builder19.zza(ConfigModule.stageSetProvider(serviceModule));
        builder19.zzb(queueProvider);
        builder19.zzb(bufferHolderProvider);
        this.stageSet = builder19.zzc();

        // The only set-backed provider here that also takes contextProvider next to its set.
        this.stageProvider = zzgxh.zzc(new zzdfk(stageSet, contextProvider));

        zzfhc holder7 = zzfhc.zza();
        this.stageHolderProvider = new zzdaa(stageProvider, holder7);

        zzfhc holder8 = zzfhc.zza();
        this.adapterProvider = new zzdax(requestProvider, holder8);

        // Counts (6, 2): six zzb calls (two config routes, sinkProvider, storeProvider,
        // stageHolderProvider, adapterProvider) and two zza calls (two config route sets).
        zzgxs builder23 = zzgxt.zza(6, 2);
        builder23.zzb(ConfigModule.routeProvider(serviceModule));
        builder23.zzb(ConfigModule.extraRouteProvider(serviceModule));
        builder23.zza(ConfigModule.routeSetProvider(serviceModule));
        builder23.zza(ConfigModule.extraRouteSetProvider(serviceModule));
        builder23.zzb(sinkProvider);
        builder23.zzb(storeProvider);
        builder23.zzb(stageHolderProvider);
        builder23.zzb(adapterProvider);
        this.routeSet = builder23.zzc();

        // routeProvider is resolved in zzh and zzi, and it is also passed to loaderFactory.
        this.routeProvider = zzgxh.zzc(new zzddt(routeSet));

        zzgxv pickerValue2 = AppModule.pickerProvider(appModule);
        // Combines contextProvider with AppModule.pickerProvider. Its holder-wrapped form joins
        // pluginSet.
        this.tableProvider = zzgxh.zzc(new zzdks(contextProvider, pickerValue2));

        zzfhc holder9 = zzfhc.zza();
        this.tableHolderProvider = new zzdat(tableProvider, holder9);

        zzgxs builder32 = zzgxt.zza(1, 1);
        builder32.zza(ConfigModule.pluginSetProvider(serviceModule));
        builder32.zzb(tableHolderProvider);
        this.pluginSet = builder32.zzc();

        this.pluginProvider = zzgxh.zzc(new zzdkq(pluginSet));

        zzgxv executorValue5 = AppModule.executorProvider(appModule);
        this.headerProvider = zzgxh.zzc(new zzdbp(executorProvider, executorValue5));

        // Counts (1, 1): headerProvider through zzb and one config header set through zza. The set
        // feeds encoderProvider.
        zzgxs builder35 = zzgxt.zza(1, 1);
        builder35.zza(ConfigModule.headerSetProvider(serviceModule));
        builder35.zzb(headerProvider);
        this.headerSet = builder35.zzc();

        // encoderProvider is resolved in zzh and zzi, and it is also passed to loaderFactory.
        this.encoderProvider = zzgxh.zzc(new zzdkm(headerSet));

        this.parserProvider = zzgxh.zzc(new zzdbr(holder, dependencyFactory));

        zzfhc holder10 = zzfhc.zza();
        this.writerProvider = new zzday(requestProvider, holder10);

        // Counts (6, 3): six zzb calls (four config validators, parserProvider, writerProvider)
        // and three zza calls (three config validator sets). The fourth validator is added after
        // the sets, so the count covers all zzb calls, not just those made in a row.
        zzgxs builder38 = zzgxt.zza(6, 3);
        builder38.zzb(ConfigModule.validatorProvider(serviceModule));
        builder38.zzb(ConfigModule.secondValidatorProvider(serviceModule));
        builder38.zzb(ConfigModule.thirdValidatorProvider(serviceModule));
        builder38.zza(ConfigModule.validatorSetProvider(serviceModule));
        builder38.zza(ConfigModule.secondValidatorSetProvider(serviceModule));
        builder38.zza(ConfigModule.thirdValidatorSetProvider(serviceModule));
        builder38.zzb(ConfigModule.fourthValidatorProvider(serviceModule));
        builder38.zzb(parserProvider);
        builder38.zzb(writerProvider);
        this.validatorSet = builder38.zzc();

        // validatorProvider is resolved in zzh and zzi and is also an input of fetcherProvider.
        this.validatorProvider = zzgxh.zzc(new zzden(validatorSet));

        this.readerProvider = zzgxh.zzc(new zzczz(handlerProvider));

        // Takes the shared holder together with readerProvider. It is stored unwrapped and joins
        // writerSet next to parserHolderProvider.
        this.readerHolderProvider = new zzdbk(holder, readerProvider);

        zzgxv executorValue6 = AppModule.executorProvider(appModule);
        this.parserHolderProvider = zzgxh.zzc(new zzdbj(executorProvider, executorValue6));

        // Counts (2, 1): readerHolderProvider and parserHolderProvider through zzb, and one config
        // writer set through zza.
        zzgxs builder48 = zzgxt.zza(2, 1);
        builder48.zza(ConfigModule.writerSetProvider(serviceModule));
        builder48.zzb(readerHolderProvider);
        builder48.zzb(parserHolderProvider);
        this.writerSet = builder48.zzc();

        this.writerHolderProvider = zzgxh.zzc(new zzdfh(writerSet));

        // cacheAdapter wraps cacheLayer and is used only by policyProvider.
        this.cacheLayer = new zzdpj(dispatchModule);
        this.cacheAdapter = new zzdty(cacheLayer);

        zzgxv executorValue7 = AppModule.executorProvider(appModule);
        // policyProvider is built from queueModule, cacheAdapter and an app executor. It is the
        // only zzb member of policySet.
        this.policyProvider = new zzdqx(queueModule, cacheAdapter, executorValue7);

        zzgxs builder52 = zzgxt.zza(1, 1);
        builder52.zza(ConfigModule.policySetProvider(serviceModule));
        builder52.zzb(policyProvider);
        this.policySet = builder52.zzc();

        this.policyHolderProvider = zzgxh.zzc(new zzdle(policySet));

        zzfhc holder11 = zzfhc.zza();
        this.limiterProvider = zzgxh.zzc(new zzdbm(reporterProvider, holder11, monitorProvider));

        // Counts (1, 0): a set made of limiterProvider alone, with no config set added.
        zzgxs builder55 = zzgxt.zza(1, 0);
        builder55.zzb(limiterProvider);
        this.limiterSet = builder55.zzc();

        this.limiterHolderProvider = zzgxh.zzc(new zzdhq(limiterSet));

        zzgxv executorValue8 = AppModule.executorProvider(appModule);
        this.throttleProvider = zzgxh.zzc(new zzdbg(executorProvider, executorValue8));

        zzfhc holder12 = zzfhc.zza();
        // Another requestProvider-based provider with its own holder. It joins throttleSet.
        this.throttleHolderProvider = new zzdaw(requestProvider, holder12);

        zzgxs builder57 = zzgxt.zza(2, 1);
        builder57.zza(ConfigModule.throttleSetProvider(serviceModule));
        builder57.zzb(throttleProvider);
        builder57.zzb(throttleHolderProvider);
        this.throttleSet = builder57.zzc();

        // Stored unwrapped. Its only user is monitorAdapterProvider.
        this.throttleAdapter = new zzddo(throttleSet);

        zzfhc holder13 = zzfhc.zza();
        this.monitorHolderProvider = zzgxh.zzc(new zzdbf(reporterProvider, holder13, monitorProvider));

        // Counts (1, 0): a set made of monitorHolderProvider alone.
        zzgxs builder61 = zzgxt.zza(1, 0);
        builder61.zzb(monitorHolderProvider);
        this.monitorSet = builder61.zzc();

        zzfhc holder14 = zzfhc.zza();
        // The fourth input of monitorAdapterProvider comes from AppModule.interceptorProvider,
        // whatever the local's name says.
        zzgxv throttleValue2 = AppModule.interceptorProvider(appModule);
        this.monitorAdapterProvider = zzgxh.zzc(new zzddp(throttleAdapter, monitorSet, holder14, throttleValue2));

        // Taken from contextModule and shared by retryProvider and three of the event providers.
        this.retryPolicy = new zzczv(contextModule);

        zzgxv responseValue2 = ConfigModule.retryResponseProvider(serviceModule);
        zzgxv loaderValue3 = ConfigModule.retryLoaderProvider(serviceModule);
        // retryProvider and retryHolderProvider are built independently: retrySet uses only config
        // providers and never includes retryProvider. fetcherProvider takes both.
        this.retryProvider = new zzdcu(contextProvider, retryPolicy, responseValue2, timerProvider, loaderValue3);

        zzgxs builder63 = zzgxt.zza(1, 1);
        builder63.zza(ConfigModule.retrySetProvider(serviceModule));
        builder63.zzb(ConfigModule.retryEntryProvider(serviceModule));
        this.retrySet = builder63.zzc();

        this.retryHolderProvider = new zzder(retrySet);

        zzgxv responseValue3 = ConfigModule.fetchResponseProvider(serviceModule);
        // fetcherProvider has eight inputs, including mapProvider, validatorProvider, both retry
        // providers and executorProvider. Its only user is the final zzdom binding.
        this.fetcherProvider = new zzdaz(clockProvider, contextProvider, mapProvider, validatorProvider, responseValue3, retryProvider, executorProvider, retryHolderProvider);

        // Three providers built from queueModule. They are used only as the first three inputs of
        // loaderFactory.
        this.factoryProviderA = new zzdqs(queueModule);
        this.factoryProviderB = new zzdqt(queueModule);
        this.factoryProviderC = new zzdqw(queueModule);

        zzgxv configValue2 = ConfigModule.configProvider(serviceModule);
        zzgxv throttleValue3 = AppModule.throttleProvider(appModule);
        zzgxv observerValue2 = ConfigModule.dispatchObserverProvider(serviceModule);
        // loaderFactory pulls together routeProvider, filterProvider and encoderProvider with the
        // queue-module factories and config and app values. It then feeds loaderHolderProvider.
        this.loaderFactory = zzgxh.zzc(new zzdqp(factoryProviderA, factoryProviderB, factoryProviderC, routeProvider, filterProvider, encoderProvider, configValue2, contextProvider, throttleValue3, observerValue2));

        this.loaderHolderProvider = new zzdqr(queueModule, loaderFactory);

        this.observerProvider = zzgxh.zzc(new zzdow(contextProvider));

        // Two more providers built from queueModule. Both feed channelProvider.
        this.observerHolder = new zzdqu(queueModule);
        this.observerHolderB = new zzdqv(queueModule);

        // dispatchProvider wraps cacheLayer. Its wrapped form, dispatchHolderProvider, goes to
        // both channelProvider and the zzdom binding.
        this.dispatchProvider = new zzdod(cacheLayer);
        this.dispatchHolderProvider = zzgxh.zzc(new zzdoo(dispatchProvider));

        zzgxv dispatchSourceValue = AppModule.dispatchSourceProvider(appModule);
        zzgxv observerValue3 = ConfigModule.dispatchObserverProvider(serviceModule);
        zzgxv executorValue9 = AppModule.executorProvider(appModule);
        zzfhc holder15 = zzfhc.zza();
        // channelProvider has nine inputs, including cacheLayer, observerProvider, both
        // queue-module observer holders and dispatchHolderProvider. It is used by dispatcherHolder
        // and by the zzdom binding.
        this.channelProvider = new zzdpr(dispatchSourceValue, observerValue3, observerProvider, cacheLayer, observerHolder, observerHolderB, executorValue9, holder15, dispatchHolderProvider);

        this.registry = new zzgxg();

        // eventProvider, eventHolderProvider and eventSinkProvider take retryPolicy, registry and
        // cacheLayer. eventSourceProvider takes only registry and cacheLayer. All four are later
        // inputs of the zzdom that registry is bound to, so registry is what lets them refer to
        // it.
        this.eventProvider = zzgxh.zzc(new zzdss(retryPolicy, registry, cacheLayer));

        this.eventHolderProvider = zzgxh.zzc(new zzdsq(retryPolicy, registry, cacheLayer));

        this.eventSinkProvider = zzgxh.zzc(new zzdsx(retryPolicy, registry, cacheLayer));

        this.eventSourceProvider = zzgxh.zzc(new zzdso(registry, cacheLayer));

        zzgxv bufferValue2 = AppModule.queueProvider(appModule);
        // Also takes registry, and it is passed into the zzdom binding as well.
        this.dispatcherHolder = zzgxh.zzc(new zzdsv(bufferValue2, cacheLayer, channelProvider, registry));

        zzgxv bufferValue3 = AppModule.queueProvider(appModule);
        zzgxv dispatchValue = ConfigModule.dispatchObserverProvider(serviceModule);
        // Built from dispatchModule, an app queue provider and the config dispatch observer.
        this.sessionHolderProvider = new zzdph(dispatchModule, bufferValue3, dispatchValue);

        // Locals used only by the zzdom binding below. dispatchSource actually comes from
        // AppModule.cookieProvider.
        zzgxv executorValue = AppModule.executorProvider(appModule);
        zzgxv loaderSource = ConfigModule.loaderSourceProvider(serviceModule);
        zzgxv dispatchSource = AppModule.cookieProvider(appModule);
        zzgxv throttleValue = AppModule.throttleProvider(appModule);
        zzgxv bufferValue = AppModule.queueProvider(appModule);
        zzgxv monitorValue = AppModule.monitorProvider(appModule);
        // The registry is bound last because the providers above already depend on it.
        zzgxg.zza(registry, zzgxh.zzc(new zzdom(fetcherProvider, executorValue, cacheLayer, loaderHolderProvider, channelProvider, observerProvider, loaderSource, eventProvider, eventHolderProvider, eventSinkProvider, eventSourceProvider, dispatcherHolder, sessionHolderProvider, dispatchSource, throttleValue, bufferValue, dispatchHolderProvider, bufferProvider, monitorValue)));
    }

    /**
     * Each call constructs a new zzelx from ten resolved values. Nine come from fields, and the
     * listener comes from ConfigModule.listenerProvider(serviceModule). The argument order must
     * match the zzelx constructor.
     */
    @Override
    public zzelx zzh() {
        return new zzelx((zzdcy) filterProvider.zzb(), (zzdkl) encoderProvider.zzb(), (zzdds) routeProvider.zzb(), (zzdeh) handlerProvider.zzb(), (zzdem) validatorProvider.zzb(), (zzdht) ConfigModule.listenerProvider(serviceModule).zzb(), (zzdfg) writerHolderProvider.zzb(), (zzdld) policyHolderProvider.zzb(), (zzdhp) limiterHolderProvider.zzb(), (zzddn) monitorAdapterProvider.zzb());
    }

    /**
     * Resolves mapProvider, which was built by zzdea from listProvider, the set assembled from
     * cacheProvider and two config list sets.
     */
    @Override
    public zzddz zzd() {
        return (zzddz) mapProvider.zzb();
    }

    /**
     * Resolves the same ten values in the same order as zzh but constructs a zzemd instead.
     */
    @Override
    public zzemd zzi() {
        return new zzemd((zzdcy) filterProvider.zzb(), (zzdkl) encoderProvider.zzb(), (zzdds) routeProvider.zzb(), (zzdeh) handlerProvider.zzb(), (zzdem) validatorProvider.zzb(), (zzdht) ConfigModule.listenerProvider(serviceModule).zzb(), (zzdfg) writerHolderProvider.zzb(), (zzdld) policyHolderProvider.zzb(), (zzdhp) limiterHolderProvider.zzb(), (zzddn) monitorAdapterProvider.zzb());
    }

    /**
     * Resolves registry, which the constructor bound to the zzdom-based provider, and casts the
     * result to zzdol.
     */
    @Override
    public zzdol zza() {
        return (zzdol) registry.zzb();
    }

    @Override
    public zzdeh zze() {
        throw null;
    }

    @Override
    public zzdcy zzb() {
        throw null;
    }

    @Override
    public zzdds zzc() {
        throw null;
    }

    @Override
    public zzdkp zzf() {
        throw null;
    }
}
