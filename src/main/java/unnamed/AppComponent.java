/*
 * Builds a fixed object graph of provider objects from two modules, a network module, a session
 * and a config, and exposes a few of its roots through the zzdor accessors. The constructor
 * assigns every field in dependency order: each provider is created from module accessors and from
 * fields assigned above it. Groups of contributions are gathered with zzgxt builders and handed to
 * one consumer each. One cycle is broken with a zzgxg holder that is created empty, handed to its
 * users, and filled once the provider that needs them exists. Accessors only read the finished
 * fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcrb;
import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzcvh;
import com.google.android.gms.internal.ads.zzcvl;
import com.google.android.gms.internal.ads.zzcvm;
import com.google.android.gms.internal.ads.zzcvn;
import com.google.android.gms.internal.ads.zzcvo;
import com.google.android.gms.internal.ads.zzcvp;
import com.google.android.gms.internal.ads.zzcvq;
import com.google.android.gms.internal.ads.zzcvr;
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
import com.google.android.gms.internal.ads.zzddo;
import com.google.android.gms.internal.ads.zzddp;
import com.google.android.gms.internal.ads.zzdds;
import com.google.android.gms.internal.ads.zzddt;
import com.google.android.gms.internal.ads.zzddz;
import com.google.android.gms.internal.ads.zzdea;
import com.google.android.gms.internal.ads.zzdeh;
import com.google.android.gms.internal.ads.zzdei;
import com.google.android.gms.internal.ads.zzden;
import com.google.android.gms.internal.ads.zzder;
import com.google.android.gms.internal.ads.zzdfh;
import com.google.android.gms.internal.ads.zzdfk;
import com.google.android.gms.internal.ads.zzdhi;
import com.google.android.gms.internal.ads.zzdhq;
import com.google.android.gms.internal.ads.zzdkj;
import com.google.android.gms.internal.ads.zzdkm;
import com.google.android.gms.internal.ads.zzdkp;
import com.google.android.gms.internal.ads.zzdkq;
import com.google.android.gms.internal.ads.zzdks;
import com.google.android.gms.internal.ads.zzdle;
import com.google.android.gms.internal.ads.zzdni;
import com.google.android.gms.internal.ads.zzdnr;
import com.google.android.gms.internal.ads.zzdns;
import com.google.android.gms.internal.ads.zzdnt;
import com.google.android.gms.internal.ads.zzdnu;
import com.google.android.gms.internal.ads.zzdnv;
import com.google.android.gms.internal.ads.zzdnw;
import com.google.android.gms.internal.ads.zzdnx;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzdnz;
import com.google.android.gms.internal.ads.zzdoa;
import com.google.android.gms.internal.ads.zzdob;
import com.google.android.gms.internal.ads.zzdod;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdom;
import com.google.android.gms.internal.ads.zzdoo;
import com.google.android.gms.internal.ads.zzdoq;
import com.google.android.gms.internal.ads.zzdor;
import com.google.android.gms.internal.ads.zzdox;
import com.google.android.gms.internal.ads.zzdpb;
import com.google.android.gms.internal.ads.zzdpc;
import com.google.android.gms.internal.ads.zzdpd;
import com.google.android.gms.internal.ads.zzdpf;
import com.google.android.gms.internal.ads.zzdpg;
import com.google.android.gms.internal.ads.zzdph;
import com.google.android.gms.internal.ads.zzdpi;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzdpr;
import com.google.android.gms.internal.ads.zzdpu;
import com.google.android.gms.internal.ads.zzdqc;
import com.google.android.gms.internal.ads.zzdqk;
import com.google.android.gms.internal.ads.zzdqn;
import com.google.android.gms.internal.ads.zzdsh;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzdsq;
import com.google.android.gms.internal.ads.zzdss;
import com.google.android.gms.internal.ads.zzdsv;
import com.google.android.gms.internal.ads.zzdsx;
import com.google.android.gms.internal.ads.zzdsy;
import com.google.android.gms.internal.ads.zzdtj;
import com.google.android.gms.internal.ads.zzdtn;
import com.google.android.gms.internal.ads.zzdto;
import com.google.android.gms.internal.ads.zzdts;
import com.google.android.gms.internal.ads.zzdtu;
import com.google.android.gms.internal.ads.zzdxa;
import com.google.android.gms.internal.ads.zzeet;
import com.google.android.gms.internal.ads.zzelx;
import com.google.android.gms.internal.ads.zzemd;
import com.google.android.gms.internal.ads.zzfep;
import com.google.android.gms.internal.ads.zzfha;
import com.google.android.gms.internal.ads.zzfhc;
import com.google.android.gms.internal.ads.zzgxg;
import com.google.android.gms.internal.ads.zzgxh;
import com.google.android.gms.internal.ads.zzgxq;
import com.google.android.gms.internal.ads.zzgxs;
import com.google.android.gms.internal.ads.zzgxt;
import com.google.android.gms.internal.ads.zzgxv;

/**
 * Every field is final and assigned only in the constructor, so the graph's shape is fixed per
 * instance. The accessors either read one of these fields or build a value from module, session
 * and config.
 */
public final class AppComponent extends zzdor {

    public final AppComponent self = this;
    /**
     * Source of most AppModule static provider calls in the constructor; after construction no
     * method shown reads it.
     */
    public final AppModule component;
    /**
     * Kept past construction because zzj asks ConfigModule.sessionInfoProvider(module) for a value
     * on every call.
     */
    public final ConfigModule module;
    /**
     * Created by this component rather than injected, and handed to storeFactory, debounceFactory
     * and retryFactory, so those three share one zzdbc instance.
     */
    public final zzdbc cache;
    /**
     * Read directly by zzj through session.zza(), and also passed to stateFactory, eventFactory,
     * lifecycleFactory and recorderFactory.
     */
    public final zzdpc session;
    /**
     * Read directly by zzj through config.zza(), and also feeds headerFactory, tokenFactory,
     * cookieFactory, releaseFactory, bufferFactory and hubManager.
     */
    public final zzdns config;
    /**
     * Whether a field holds a zzgxh.zzc wrapper or a bare factory instance is decided where it is
     * assigned. requestFactory, for example, is bare, while adapterFactory is wrapped.
     */
    public final zzgxv adapterFactory;
    public final zzgxv requestFactory;
    public final zzgxv headerFactory;
    public final zzgxv bundleFactory;
    public final zzgxv tokenFactory;
    public final zzgxv cookieFactory;
    public final zzgxv sessionFactory;
    public final zzgxv signalFactory;
    public final zzgxv dispatcherFactory;
    public final zzgxv controllerFactory;
    public final zzgxv bridgeFactory;
    public final zzgxv loaderFactory;
    public final zzgxv storeFactory;
    public final zzgxv handlerFactory;
    public final zzgxv serviceFactory;
    public final zzgxv schedulerFactory;
    public final zzgxv gateFactory;
    public final zzgxv inboundFactory;
    public final zzgxv outboundFactory;
    public final zzgxv registryFactory;
    public final zzgxv stateFactory;
    public final zzgxv eventFactory;
    public final zzgxv pipelineFactory;
    public final zzgxv reportFactory;
    public final zzgxv handlerList;
    public final zzgxv routerFactory;
    public final zzgxv sinkFactory;
    public final zzgxv observerFactory;
    public final zzgxv mapperFactory;
    public final zzgxv resolverFactory;
    public final zzgxv filterFactory;
    public final zzgxv tapList;
    public final zzgxv analyzerFactory;
    public final zzgxv parserFactory;
    public final zzgxv validatorFactory;
    public final zzgxv transformerFactory;
    public final zzgxv formatterFactory;
    public final zzgxv timerFactory;
    public final zzgxv tickerFactory;
    public final zzgxv chainList;
    public final zzgxv fetcherFactory;
    public final zzgxv merger;
    public final zzgxv splitter;
    public final zzgxv lifecycleFactory;
    public final zzgxv flushFactory;
    public final zzgxv releaseFactory;
    public final zzgxv jobList;
    public final zzgxv jobRunner;
    public final zzgxv counterFactory;
    public final zzgxv limiterFactory;
    public final zzgxv batchList;
    public final zzgxv batchFactory;
    public final zzgxv gaugeFactory;
    public final zzgxv queueList;
    public final zzgxv queueFactory;
    public final zzgxv debounceFactory;
    public final zzgxv throttleFactory;
    public final zzgxv stageList;
    public final zzgxv stageFactory;
    public final zzgxv wrapperFactory;
    public final zzgxv retryFactory;
    public final zzgxv backoffFactory;
    public final zzgxv pairList;
    public final zzgxv pairFactory;
    public final zzgxv triggerList;
    public final zzgxv triggerFactory;
    public final zzgxv scopeFactory;
    public final zzgxv scopeList;
    public final zzgxv scopeBinder;
    public final zzgxv holderFactory;
    public final zzgxv holderDecorator;
    public final zzgxv holderList;
    public final zzgxv holderPool;
    public final zzgxv poolFactory;
    public final zzgxv poolList;
    public final zzgxv poolManager;
    public final zzgxv cursorFactory;
    public final zzgxv cursorManager;
    public final zzgxv cursorList;
    public final zzgxv cursorPool;
    public final zzgxv engine;
    public final zzgxv bufferFactory;
    public final zzgxv bufferManager;
    public final zzgxv monitorFactory;
    public final zzgxv consumerList;
    public final zzgxv consumerFactory;
    public final zzgxv hubFactory;
    public final zzgxv hubManager;
    public final zzgxv mirrorFactory;
    public final zzgxv mirrorManager;
    public final zzgxv relayFactory;
    public final zzgxv relayManager;
    public final zzgxv notifierFactory;
    public final zzgxv notifier;
    public final zzgxv dispatcher;
    public final zzgxv lazyHolder;
    public final zzgxv listenerFactory;
    public final zzgxv channelFactory;
    public final zzgxv subscriberFactory;
    public final zzgxv publisherFactory;
    public final zzgxv exporterFactory;
    public final zzgxv recorderFactory;
    public final zzgxv reporterFactory;
    public final zzgxv sessionBinder;
    public final zzgxv bindingFactory;
    public final zzgxv tracerFactory;

    /**
     * Field order matters: a provider can only take fields already assigned above it, because
     * final fields read before assignment are still null. The networkModule parameter is not
     * stored; it is used only for requestFactory, inboundFactory, outboundFactory and
     * cursorFactory.
     */
    public AppComponent(
            AppModule component,
            ConfigModule module,
            zzczt networkModule,
            zzdpc session,
            zzdns config,
            zzcrb options) {
        this.component = component;
        this.module = module;
        this.cache = new zzdbc();
        this.session = session;
        this.config = config;
        // Assigned first among the providers because dispatcherFactory and controllerFactory both
        // take it.
        this.adapterFactory = zzgxh.zzc(new zzcvp(AppModule.adapterSourceProvider(component)));
        // Shared by more providers than any other field, among them sessionFactory, loaderFactory,
        // registryFactory, pipelineFactory, fetcherFactory, cursorManager, engine, hubFactory and
        // reporterFactory.
        this.requestFactory = new zzczu(networkModule);
        this.headerFactory = new zzdnu(this.config);
        // header, bundle, token and cookie form a chain in which each takes the one before it, so
        // these four assignments cannot be reordered.
        this.bundleFactory = zzgxh.zzc(new zzdox(requestFactory, headerFactory));
        this.tokenFactory = new zzdnv(this.config, bundleFactory);
        this.cookieFactory = zzgxh.zzc(new zzdnt(this.config, tokenFactory));
        // Takes cookieFactory, so it must follow the chain above; it then feeds both signalFactory
        // and dispatcherFactory.
        this.sessionFactory = zzgxh.zzc(new zzcvo(requestFactory, AppModule.settingsProvider(component), cookieFactory, zzdni.zza()));
        this.signalFactory = zzgxh.zzc(new zzcvh(AppModule.contextProvider(component), sessionFactory));
        this.dispatcherFactory = zzgxh.zzc(new zzcvm(sessionFactory, adapterFactory, zzfha.zza()));
        // Needs signalFactory and dispatcherFactory, both built from sessionFactory. It is later
        // reused by bridgeFactory, parserFactory, monitorFactory and hubFactory.
        this.controllerFactory = zzgxh.zzc(new zzcvl(adapterFactory, signalFactory, AppModule.executorProvider(component), dispatcherFactory, AppModule.timeSourceProvider(component)));
        this.bridgeFactory = zzgxh.zzc(new zzcvq(controllerFactory, zzfhc.zza(), cookieFactory));
        this.loaderFactory = zzgxh.zzc(new zzdce(ConfigModule.contextSourceProvider(module), requestFactory, AppModule.loaderSourceProvider(component)));
        // Takes the shared cache together with loaderFactory; debounceFactory later takes the same
        // pair with a different factory class.
        this.storeFactory = zzgxh.zzc(new zzdbq(cache, loaderFactory));
        // Set builders take the count of single providers, then the count of collection providers.
        zzgxs serviceSet = zzgxt.zza(1, 3);
        // Here three zza calls add collection contributions and one zzb call adds storeFactory,
        // matching zza(1, 3). Every builder in this constructor keeps its two counts equal to its
        // zzb and zza calls, so adding or moving a contribution means updating the matching count.
        serviceSet.zza(ConfigModule.serviceListeners(module));
        serviceSet.zza(ConfigModule.serviceExtraListeners(module));
        serviceSet.zza(bridgeFactory);
        serviceSet.zzb(storeFactory);
        // zzc closes the builder. The resulting set provider is the only input of serviceFactory,
        // which in turn feeds engine.
        this.handlerFactory = serviceSet.zzc();
        this.serviceFactory = zzgxh.zzc(new zzdea(handlerFactory));
        // Built from no fields. It is passed to gate, resolver, transformer, formatter, gauge,
        // backoff and holder factories, each paired with the AppModule executor provider, and also
        // to engine.
        this.schedulerFactory = zzgxh.zzc(zzdhi.zza());
        this.gateFactory = zzgxh.zzc(new zzdbe(this.schedulerFactory, AppModule.executorProvider(component)));
        this.inboundFactory = new zzczx(networkModule);
        this.outboundFactory = new zzczw(networkModule);
        // Takes outboundFactory, so it must follow it. Note that
        // ConfigModule.registrySourceProvider(module) is also passed separately to
        // pipelineFactory, hubFactory and here.
        this.registryFactory = zzgxh.zzc(new zzfep(AppModule.versionInfoProvider(component), AppModule.counterSourceProvider(component), requestFactory, outboundFactory, ConfigModule.registrySourceProvider(module)));
        // stateFactory and eventFactory both wrap session and are needed by pipelineFactory below.
        this.stateFactory = new zzdpi(session);
        this.eventFactory = new zzdpd(session);
        // Takes fourteen inputs, including registryFactory, stateFactory and eventFactory. Its
        // output is shared by reportFactory, filterFactory, splitter, throttleFactory and
        // holderDecorator, each built as (pipelineFactory, zzfhc.zza()).
        this.pipelineFactory = zzgxh.zzc(new zzcva(AppModule.contextProvider(component), zzfhc.zza(), AppModule.executorProvider(component), AppModule.poolSourceProvider(component), inboundFactory, requestFactory, ConfigModule.pipelineOptionsProvider(module), registryFactory, stateFactory, eventFactory, AppModule.stateSourceProvider(component), ConfigModule.pipelineExtrasProvider(module), AppModule.pipelineSourceProvider(component), ConfigModule.registrySourceProvider(module)));
        this.reportFactory = new zzdav(pipelineFactory, zzfhc.zza());
        // Three zzb calls (routerListener, gateFactory, reportFactory) and two zza calls match
        // zza(3, 2).
        zzgxs routerSet = zzgxt.zza(3, 2);
        routerSet.zzb(ConfigModule.routerListener(module));
        routerSet.zza(ConfigModule.routerListeners(module));
        routerSet.zza(ConfigModule.routerExtraListeners(module));
        routerSet.zzb(gateFactory);
        routerSet.zzb(reportFactory);
        this.handlerList = routerSet.zzc();
        // routerFactory is later taken by wrapperFactory, reporterFactory and tracerFactory.
        this.routerFactory = zzgxh.zzc(new zzdei(handlerList));
        // sinkFactory and observerFactory share five inputs. Both feed the mapper, validator,
        // scope and pool factories, each of which is built as (sinkFactory, zzfhc.zza(),
        // observerFactory).
        this.sinkFactory = zzgxh.zzc(new zzdxa(AppModule.contextProvider(component), AppModule.sinkSourceProvider(component), AppModule.sinkOptionsProvider(component), inboundFactory, requestFactory, AppModule.versionInfoProvider(component)));
        this.observerFactory = zzgxh.zzc(new zzeet(AppModule.contextProvider(component), AppModule.sinkSourceProvider(component), inboundFactory, requestFactory, AppModule.versionInfoProvider(component), AppModule.observerSourceProvider(component), ConfigModule.observerOptionsProvider(module)));
        this.mapperFactory = zzgxh.zzc(new zzdbn(sinkFactory, zzfhc.zza(), observerFactory));
        this.resolverFactory = zzgxh.zzc(new zzdbd(schedulerFactory, AppModule.executorProvider(component)));
        this.filterFactory = new zzdau(pipelineFactory, zzfhc.zza());
        // Five singles (two ConfigModule listeners plus mapper, resolver and filter) and two
        // collections give zza(5, 2).
        zzgxs tapSet = zzgxt.zza(5, 2);
        tapSet.zzb(ConfigModule.analyzerListener(module));
        tapSet.zzb(ConfigModule.analyzerExtraListener(module));
        tapSet.zza(ConfigModule.analyzerListeners(module));
        tapSet.zza(ConfigModule.analyzerExtraListeners(module));
        tapSet.zzb(mapperFactory);
        tapSet.zzb(resolverFactory);
        tapSet.zzb(filterFactory);
        this.tapList = tapSet.zzc();
        // The closed tap set becomes analyzerFactory, which hubFactory, reporterFactory and
        // tracerFactory all take.
        this.analyzerFactory = zzgxh.zzc(new zzdcz(tapList));
        this.parserFactory = zzgxh.zzc(new zzcvn(controllerFactory, zzfhc.zza(), cookieFactory));
        this.validatorFactory = zzgxh.zzc(new zzdbo(sinkFactory, zzfhc.zza(), observerFactory));
        this.transformerFactory = zzgxh.zzc(new zzdbh(schedulerFactory, AppModule.executorProvider(component)));
        this.formatterFactory = zzgxh.zzc(new zzdbl(schedulerFactory, AppModule.executorProvider(component)));
        // timerFactory is read twice: by tickerFactory here and by the provider stored into
        // lazyHolder near the end.
        this.timerFactory = zzgxh.zzc(zzdpf.zza());
        this.tickerFactory = new zzdpg(timerFactory, zzfhc.zza());
        // One collection contribution plus formatterFactory and tickerFactory as singles, matching
        // zza(2, 1).
        zzgxs chainSet = zzgxt.zza(2, 1);
        chainSet.zza(ConfigModule.chainListeners(module));
        chainSet.zzb(formatterFactory);
        chainSet.zzb(tickerFactory);
        this.chainList = chainSet.zzc();
        // Combines the chain set with requestFactory; merger then wraps fetcherFactory, so merger
        // must come after it.
        this.fetcherFactory = zzgxh.zzc(new zzdfk(chainList, requestFactory));
        this.merger = new zzdaa(fetcherFactory, zzfhc.zza());
        this.splitter = new zzdax(pipelineFactory, zzfhc.zza());
        // lifecycleFactory feeds flushFactory here and is also taken by notifierFactory,
        // dispatcher, hubFactory and the lazyHolder users.
        this.lifecycleFactory = new zzdpj(session);
        // Takes tokenFactory from the early chain, so it cannot be moved above that chain.
        this.flushFactory = zzgxh.zzc(new zzdqn(lifecycleFactory, tokenFactory));
        this.releaseFactory = new zzdoa(this.config, flushFactory);
        // parserFactory is added with zza, so it counts among the three collection contributions
        // even though it is a field rather than a ConfigModule set. The seven zzb calls are the
        // two listeners, validator, transformer, merger, splitter and releaseFactory.
        zzgxs jobSet = zzgxt.zza(7, 3);
        jobSet.zzb(ConfigModule.jobListener(module));
        jobSet.zzb(ConfigModule.jobExtraListener(module));
        jobSet.zza(ConfigModule.jobListeners(module));
        jobSet.zza(ConfigModule.jobExtraListeners(module));
        jobSet.zza(parserFactory);
        jobSet.zzb(validatorFactory);
        jobSet.zzb(transformerFactory);
        jobSet.zzb(merger);
        jobSet.zzb(splitter);
        jobSet.zzb(releaseFactory);
        this.jobList = jobSet.zzc();
        // jobRunner is consumed only by hubFactory.
        this.jobRunner = zzgxh.zzc(new zzddt(jobList));
        this.counterFactory = zzgxh.zzc(new zzdks(requestFactory, AppModule.counterSourceProvider(component)));
        this.limiterFactory = new zzdat(counterFactory, zzfhc.zza());
        // batchSet and queueSet each take one collection and one single, hence zza(1, 1).
        // queueFactory is later taken by hubFactory and tracerFactory.
        zzgxs batchSet = zzgxt.zza(1, 1);
        batchSet.zza(ConfigModule.batchListeners(module));
        batchSet.zzb(limiterFactory);
        this.batchList = batchSet.zzc();
        this.batchFactory = zzgxh.zzc(new zzdkq(batchList));
        this.gaugeFactory = zzgxh.zzc(new zzdbp(schedulerFactory, AppModule.executorProvider(component)));
        zzgxs queueSet = zzgxt.zza(1, 1);
        queueSet.zza(ConfigModule.queueListeners(module));
        queueSet.zzb(gaugeFactory);
        this.queueList = queueSet.zzc();
        this.queueFactory = zzgxh.zzc(new zzdkm(queueList));
        // Same inputs as storeFactory (the shared cache and loaderFactory) but a different factory
        // class.
        this.debounceFactory = zzgxh.zzc(new zzdbr(cache, loaderFactory));
        this.throttleFactory = new zzday(pipelineFactory, zzfhc.zza());
        // Four ConfigModule singles plus debounceFactory and throttleFactory make six zzb calls,
        // and three ConfigModule collections make the three zza calls.
        zzgxs stageSet = zzgxt.zza(6, 3);
        stageSet.zzb(ConfigModule.stageListener(module));
        stageSet.zzb(ConfigModule.stageExtraListener(module));
        stageSet.zzb(ConfigModule.stageOptionalListener(module));
        stageSet.zza(ConfigModule.stageListeners(module));
        stageSet.zza(ConfigModule.stageExtraListeners(module));
        stageSet.zza(ConfigModule.stageOptionalListeners(module));
        stageSet.zzb(ConfigModule.stageLateListener(module));
        stageSet.zzb(debounceFactory);
        stageSet.zzb(throttleFactory);
        this.stageList = stageSet.zzc();
        // The stage set reaches engine only through stageFactory.
        this.stageFactory = zzgxh.zzc(new zzden(stageList));
        this.wrapperFactory = zzgxh.zzc(new zzczz(routerFactory));
        // Also uses the shared cache, wrapping wrapperFactory, which is itself built over
        // routerFactory.
        this.retryFactory = new zzdbk(cache, wrapperFactory);
        this.backoffFactory = zzgxh.zzc(new zzdbj(schedulerFactory, AppModule.executorProvider(component)));
        // pairFactory, built from this set, is taken by reporterFactory and tracerFactory.
        zzgxs pairSet = zzgxt.zza(2, 1);
        pairSet.zza(ConfigModule.pairListeners(module));
        pairSet.zzb(retryFactory);
        pairSet.zzb(backoffFactory);
        this.pairList = pairSet.zzc();
        this.pairFactory = zzgxh.zzc(new zzdfh(pairList));
        // Holds only one collection contribution and no singles, hence zza(0, 1).
        zzgxs triggerSet = zzgxt.zza(0, 1);
        triggerSet.zza(ConfigModule.triggerListeners(module));
        this.triggerList = triggerSet.zzc();
        this.triggerFactory = zzgxh.zzc(new zzdle(triggerList));
        this.scopeFactory = zzgxh.zzc(new zzdbm(sinkFactory, zzfhc.zza(), observerFactory));
        // scopeSet and poolSet each hold a single provider and no collections, hence zza(1, 0).
        zzgxs scopeSet = zzgxt.zza(1, 0);
        scopeSet.zzb(scopeFactory);
        this.scopeList = scopeSet.zzc();
        this.scopeBinder = zzgxh.zzc(new zzdhq(scopeList));
        this.holderFactory = zzgxh.zzc(new zzdbg(schedulerFactory, AppModule.executorProvider(component)));
        this.holderDecorator = new zzdaw(pipelineFactory, zzfhc.zza());
        // Two singles, holderFactory and holderDecorator, plus one ConfigModule collection,
        // matching zza(2, 1).
        zzgxs holderSet = zzgxt.zza(2, 1);
        holderSet.zza(ConfigModule.holderListeners(module));
        holderSet.zzb(holderFactory);
        holderSet.zzb(holderDecorator);
        this.holderList = holderSet.zzc();
        this.holderPool = new zzddo(holderList);
        this.poolFactory = zzgxh.zzc(new zzdbf(sinkFactory, zzfhc.zza(), observerFactory));
        zzgxs poolSet = zzgxt.zza(1, 0);
        poolSet.zzb(poolFactory);
        this.poolList = poolSet.zzc();
        // Combines holderPool and poolList with zzfhc.zza() and the AppModule pool source.
        this.poolManager = zzgxh.zzc(new zzddp(holderPool, poolList, zzfhc.zza(), AppModule.poolSourceProvider(component)));
        this.cursorFactory = new zzczv(networkModule);
        // Takes cursorFactory and outboundFactory, so both must be assigned first. cursorManager
        // is used only by engine.
        this.cursorManager = new zzdcu(requestFactory, cursorFactory, ConfigModule.cursorSourceProvider(module), outboundFactory, ConfigModule.cursorOptionsProvider(module));
        // The single ConfigModule cursorListener goes in with zzb and the listener collection with
        // zza.
        zzgxs cursorSet = zzgxt.zza(1, 1);
        cursorSet.zza(ConfigModule.cursorListeners(module));
        cursorSet.zzb(ConfigModule.cursorListener(module));
        this.cursorList = cursorSet.zzc();
        this.cursorPool = new zzder(cursorList);
        // Gathers serviceFactory, stageFactory, cursorManager, cursorPool and schedulerFactory
        // into one object. Its only reader is the provider filled into lazyHolder.
        this.engine = new zzdaz(inboundFactory, requestFactory, serviceFactory, stageFactory, ConfigModule.engineOptionsProvider(module), cursorManager, schedulerFactory, cursorPool);
        // Uses the config parameter, which is the same object already stored in this.config.
        this.bufferFactory = new zzdnx(config);
        this.bufferManager = zzgxh.zzc(new zzdpu(bufferFactory, AppModule.timeSourceProvider(component)));
        this.monitorFactory = zzgxh.zzc(new zzcvr(controllerFactory, zzfhc.zza(), cookieFactory));
        // Both contributions, including monitorFactory, are added with zza, so the single count is
        // zero.
        zzgxs consumerSet = zzgxt.zza(0, 2);
        consumerSet.zza(ConfigModule.consumerListeners(module));
        consumerSet.zza(monitorFactory);
        this.consumerList = consumerSet.zzc();
        this.consumerFactory = zzgxh.zzc(new zzdkj(ConfigModule.contextSourceProvider(module), consumerList, requestFactory));
        // Takes eighteen inputs, drawing on most branches built above: jobRunner, analyzerFactory,
        // queueFactory, controllerFactory, bufferManager and consumerFactory. It is therefore
        // placed after all of them.
        this.hubFactory = zzgxh.zzc(new zzdnr(ConfigModule.contextSourceProvider(module), ConfigModule.hubOptionsProvider(module), headerFactory, bufferFactory, lifecycleFactory, AppModule.stateSourceProvider(component), jobRunner, analyzerFactory, queueFactory, requestFactory, AppModule.settingsProvider(component), ConfigModule.sharedOptionsProvider(module), controllerFactory, bufferManager, AppModule.timeSourceProvider(component), consumerFactory, AppModule.counterSourceProvider(component), ConfigModule.registrySourceProvider(module)));
        // hubManager is taken by relayFactory and by the provider that fills lazyHolder.
        this.hubManager = new zzdnw(config, hubFactory);
        this.mirrorFactory = zzgxh.zzc(new zzdnz(AppModule.settingsProvider(component), zzdni.zza()));
        // mirrorManager feeds relayFactory and bindingFactory.
        this.mirrorManager = zzgxh.zzc(new zzdob(mirrorFactory, AppModule.executorProvider(component), ConfigModule.contextSourceProvider(module), AppModule.timeSourceProvider(component)));
        // relayFactory and relayManager both read ConfigModule.relaySourceProvider(module) and
        // bufferFactory, and both go into dispatcher.
        this.relayFactory = new zzdqc(ConfigModule.relaySourceProvider(module), bufferFactory, mirrorManager, hubManager);
        this.relayManager = new zzdqk(ConfigModule.relaySourceProvider(module), bufferFactory);
        this.notifierFactory = new zzdod(lifecycleFactory);
        // notifier goes into dispatcher and into the lazyHolder provider.
        this.notifier = zzgxh.zzc(new zzdoo(notifierFactory));
        // dispatcher is used by exporterFactory and by the lazyHolder provider.
        this.dispatcher = new zzdpr(AppModule.dispatchSourceProvider(component), ConfigModule.sharedOptionsProvider(module), tokenFactory, lifecycleFactory, relayFactory, relayManager, AppModule.executorProvider(component), zzfhc.zza(), notifier);
        // Filled in below once the providers that depend on it exist.
        this.lazyHolder = new zzgxg();
        // These five providers take lazyHolder while it is still empty, and the provider stored
        // into it below takes all five back. That cycle is why the holder must exist before them
        // and be filled after them.
        this.listenerFactory = zzgxh.zzc(new zzdss(cursorFactory, lazyHolder, lifecycleFactory));
        this.channelFactory = zzgxh.zzc(new zzdsq(cursorFactory, lazyHolder, lifecycleFactory));
        this.subscriberFactory = zzgxh.zzc(new zzdsx(cursorFactory, lazyHolder, lifecycleFactory));
        this.publisherFactory = zzgxh.zzc(new zzdso(lazyHolder, lifecycleFactory));
        this.exporterFactory = zzgxh.zzc(new zzdsv(AppModule.contextProvider(component), lifecycleFactory, dispatcher, lazyHolder));
        // Unlike its neighbours it does not take lazyHolder, but it must exist before the fill
        // below, which takes it.
        this.recorderFactory = new zzdph(session, AppModule.contextProvider(component), ConfigModule.sharedOptionsProvider(module));
        // Completes the cycle. Because this runs before the constructor returns, zza() and the
        // five providers above find the holder already filled whenever they read it after
        // construction.
        zzgxg.zza(lazyHolder, zzgxh.zzc(new zzdom(engine, AppModule.executorProvider(component), lifecycleFactory, hubManager, dispatcher, tokenFactory, ConfigModule.hubOptionsProvider(module), listenerFactory, channelFactory, subscriberFactory, publisherFactory, exporterFactory, recorderFactory, AppModule.stateSourceProvider(component), AppModule.settingsProvider(component), AppModule.contextProvider(component), notifier, timerFactory, AppModule.graphSourceProvider(component))));
        // reporterFactory and tracerFactory share their first five inputs. This one adds
        // requestFactory and outboundFactory, while tracerFactory adds queueFactory instead.
        this.reporterFactory = zzgxh.zzc(new zzdto(analyzerFactory, routerFactory, ConfigModule.reportSourceProvider(module), pairFactory, ConfigModule.reportOptionsProvider(module), requestFactory, outboundFactory));
        this.sessionBinder = zzgxh.zzc(new zzdny(ConfigModule.contextSourceProvider(module), requestFactory));
        // Takes sessionBinder from the line above plus mirrorManager. This is the provider read by
        // zzg.
        this.bindingFactory = zzgxh.zzc(new zzdsj(AppModule.executorProvider(component), mirrorManager, sessionBinder));
        this.tracerFactory = zzgxh.zzc(new zzdtu(analyzerFactory, routerFactory, ConfigModule.reportSourceProvider(module), pairFactory, ConfigModule.reportOptionsProvider(module), queueFactory));
    }

    @Override
    public final zzdcy zzb() {
        throw null;
    }

    @Override
    public final zzdds zzc() {
        throw null;
    }

    @Override
    public final zzddz zzd() {
        throw null;
    }

    @Override
    public final zzdeh zze() {
        throw null;
    }

    @Override
    public final zzdkp zzf() {
        throw null;
    }

    @Override
    public final zzdsh zzg() {
        // Returns bindingFactory's result cast to zzdsh.
        return (zzdsh) bindingFactory.zzb();
    }

    /**
     * Unlike the other accessors it creates a new zzdsy on every call, fetching its three parts
     * afresh each time.
     */
    @Override
    public final zzdsy zzj() {
        // This value comes from the module provider on each call rather than from a field.
        zzdpb info = ConfigModule.sessionInfoProvider(module).zzb();
        zzgxq.zzb(info);
        zzdoq sessionInfo = session.zza();
        zzgxq.zzb(sessionInfo);
        zzdtn configInfo = config.zza();
        zzgxq.zzb(configInfo);
        // exporterFactory is passed wrapped by zzgxh.zza rather than as its zzb result, so no
        // exporter value is requested at this point.
        return new zzdsy(info, sessionInfo, configInfo, zzgxh.zza(exporterFactory));
    }

    @Override
    public final zzdtj zzk() {
        // Returns reporterFactory's result cast to zzdtj.
        return (zzdtj) reporterFactory.zzb();
    }

    @Override
    public final zzdts zzl() {
        // Returns tracerFactory's result cast to zzdts. It is built from the same first five
        // inputs as zzk's source.
        return (zzdts) tracerFactory.zzb();
    }

    @Override
    public final zzelx zzh() {
        throw null;
    }

    @Override
    public final zzemd zzi() {
        throw null;
    }

    @Override
    public final zzdol zza() {
        // Reads the provider that the constructor stored into lazyHolder after creating its five
        // dependents.
        return (zzdol) lazyHolder.zzb();
    }
}
