package app.ads.overlay;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import app.ads.callbacks.AdCallback;
import app.ads.info.VersionInfo;
import app.ads.signals.AdSignals;
import app.core.dispatch.DispatchHolder;
import app.web.OctupleSwitchFactory;
import app.web.TripleSwitchFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Provider graph of the component. Providers of single instances are wrapped in a LazyProvider
// unless they already are one.
public final class AppComponent extends BaseComponent {

    public final AppModule appModule;
    public final AppContextHolder appContextHolder;
    public final ListenerModule listenerModule;
    public final Provider2<Context> contextProvider;
    public final Provider2<SettingsSource> settingsProvider;
    public final Provider2<com.google.android.gms.internal.ads.f5_2> adRequestProvider;
    public final Provider2<Binding<SignalListener>> signalListenerProvider;
    public final Provider2<String> userAgentProvider;
    public final Provider2<String> packageNameProvider;
    public final Provider2<com.google.android.gms.internal.ads.x_2> requestProvider;
    public final Provider2<ClockSource> clockProvider;
    public final Provider2<com.google.android.gms.internal.ads.o3_2> responseProvider;
    public final Provider2<Binding<SignalListener>> rendererListenerProvider;
    public final Provider2<Loader> loaderProvider;
    public final Provider2<AssetSource> assetProvider;
    public final Provider2<Storage> storageProvider;
    public final Provider2<CacheStore> cacheProvider;
    public final Provider2<Binding<SignalListener>> pingListenerProvider;
    public final Provider2<com.google.android.gms.internal.ads.p3_2> clientRequestProvider;
    public final Provider2<Set<Binding<SignalListener>>> signalSetProvider;
    public final Provider2<Set<Binding<SignalListener>>> trackingSetProvider;
    public final Provider2<AdUnitInfo> gateProvider;
    public final Provider2<ConfigState> configProvider;
    public final Provider2<Binding<SignalListener>> rendererBindingProvider;
    public final Provider2<MeasurementSource> measurementProvider;
    public final Provider2<MeasurementSource> measurementRendererProvider;
    public final Provider2<Map<com.google.android.gms.internal.ads.l5_2, MeasurementSource>> measurementMapProvider;
    public final Provider2<AppOpenConfig> appOpenProvider;
    public final Provider2<Set<Binding<SignalEvent>>> signalSetBindingProvider;
    public final Provider2 emptyListProvider;
    public final Provider2<SessionState> sessionProvider;
    public final Provider2 emptyListProvider2;
    public final Provider2<TokenState> tokenProvider;
    public final Provider2<Binding<SignalEvent>> tokenBindingProvider;
    public final Provider2<Set<Binding<SignalEvent>>> tokenSetProvider;
    public final Provider2<DeviceInfo> deviceInfoProvider;
    public final Provider2<DeviceInfoHolder> deviceInfoHolder;
    public final Provider2<Binding<SignalEvent>> deviceInfoBindingProvider;
    public final Provider2<Set<Binding<SignalEvent>>> deviceInfoSetProvider;
    public final Provider2 mapBuilderProvider;
    public final Provider2<SignalScheduler> schedulerProvider;
    public final Provider2<Context> applicationContextProvider;
    public final Provider2<ApplicationInfo> applicationInfoProvider;
    public final Provider2<PackageInfo> packageInfoProvider;
    public final Provider2<PendingResult<String>> stringListProvider;
    public final Provider2<VersionInfo> versionProvider;
    public final Provider2<com.google.android.gms.internal.ads.v1_2> hostProvider;
    public final Provider2<HostInfo> hostHolder;
    public final Provider2<String> urlProvider;
    public final Provider2<LoaderSignalSource> adLoaderProvider;
    public final Provider2<RequestSignalSource> adRequestLoaderProvider;
    public final Provider2<TokenSignalSource> rendererTokenProvider;
    public final Provider2<Set<String>> interceptorListProvider;
    public final Provider2<SessionSignalSource> sessionHolderProvider;
    public final Provider2<RequestSignalSource> sessionLoaderProvider;
    public final Provider2<CookieSignalSource> cookieProvider;
    public final Provider2 cookieHolderProvider;
    public final Provider2<Bundle> cookieFactoryProvider;
    public final Provider2<CookieSignalSource> cookieBindingProvider;
    public final Provider2<ContextSignalSource> cookieSourceProvider;
    public final Provider2<PackageSignalSource> cookieStoreProvider;
    public final Provider2<ClockSignalSource> cookieSetProvider;
    public final Provider2<RequestSignalSource> cookieLoaderProvider;
    public final Provider2<ViewSignalSource> webViewProvider;
    public final Provider2<PendingResult<String>> webViewHolder;
    public final Provider2<CookieSignalSource> webViewBindingProvider;
    public final Provider2<SessionSignalSource> webViewSourceProvider;
    public final Provider2<DisplaySignalSource> webViewSetProvider;
    public final Provider2<ScreenSignalSource> webViewFactoryProvider;
    public final Provider2<SessionSignalSource> webViewSessionProvider;
    public final Provider2<BridgeSignalSource> jsBridgeProvider;
    public final Provider2<TokenSignalSource> jsBridgeHolder;
    public final Provider2<EventSignalSource> jsBridgeSetProvider;
    public final Provider2<com.google.android.gms.internal.ads.d4_2> jsBridgeSourceProvider;
    public final Provider2<BusSignalSource> eventBusProvider;
    public final Provider2<ViewSignalSource> eventSourceProvider;
    public final Provider2<com.google.android.gms.internal.ads.s4_2> eventStoreProvider;
    public final Provider2<BridgeSignalSource> eventHolderProvider;
    public final Provider2<String> eventNameProvider;
    public final Provider2<EventSignalSource> eventBindingProvider;
    public final Provider2<RequestSignalSource> eventLoaderProvider;
    public final Provider2<EventSignalSource> eventSetProvider;
    public final Provider2<Set<SignalSource<? extends Signal<Bundle>>>> componentListProvider;
    public final Provider2<com.google.android.gms.internal.ads.q0_2> componentFactoryProvider;
    public final Provider2<RequestFactory> requestFactoryProvider;
    public final Provider2<TimeoutSource> timeoutProvider;
    public final Provider2<DispatchHolder> timeoutHolder;
    public final Provider2<ResultSource> resultProvider;
    public final Provider2<ResultHolder> resultHolder;
    public final Provider2<Binding<SignalListener>> resultBindingProvider;
    public final Provider2<Set<Binding<SignalListener>>> listenerListProvider;
    public final Provider2<SignalListenerSet> listenerHolder;
    public final Provider2<AdSignals> signalFactoryProvider;
    public final Provider2 settingProvider;
    public final Provider2<Map<String, FlagSetting>> settingMapProvider;
    public final Provider2<StateSettingHandler> cookieSetterProvider;
    public final Provider2<StateSettingHandler> renderBrowserProvider;
    public final Provider2<OptOutSettingHandler> optOutProvider;
    public final Provider2<OptOutSettingHandler> optOutVerticalProvider;
    public final Provider2<ConsentSettingHandler> consentProvider;
    public final Provider2<ConfigSettingHandler> gestureProvider;
    public final Provider2<StateSettingHandler> testModeProvider;
    public final Provider2<ConfigSettingHandler> violationProvider;
    public final Provider2<Map<String, SettingCallback>> callbackMapProvider;
    public final Provider2<SettingDispatcher> callbackProvider;
    public final Provider2<com.google.android.gms.internal.ads.a4_2> viewProvider;
    public final Provider2<ViewRegistry> viewHolderProvider;
    public final Provider2<ViewFactory> viewFactoryProvider;
    public final Provider2<ViewSource> viewSourceProvider;
    public final Provider2<ViewLoader> viewLoaderProvider;
    public final Provider2<BaseComponent> viewSetProvider;
    public final Provider2<ViewBinding> viewBindingProvider;
    public final Provider2<com.google.android.gms.internal.ads.w2_2> viewStoreProvider;
    public final Provider2<ViewRenderer> viewRendererProvider;
    public final Provider2<AppOpenRenderer> appOpenRendererProvider;
    public final Provider2<Map<String, Renderer<AppOpenAd>>> rendererMapProvider;
    public final Provider2<RendererLoader<AppOpenAd>> rendererLoaderProvider;
    public final Provider2<RendererSet<AppOpenAd>> rendererSetProvider;
    public final Provider2<Binding<NetworkListener>> networkListenerProvider;
    public final Provider2<Binding<NetworkListener>> networkBindingProvider;
    public final Provider2<Set<Binding<NetworkListener>>> networkSetProvider;
    public final Provider2<NetworkListenerSet> networkHolderProvider;
    public final Provider2<LogSource> networkSourceProvider;
    public final Provider2<NetworkRequest> networkRequestProvider;
    public final Provider2<NetworkClient> networkClientProvider;
    public final Provider2<com.google.android.gms.internal.ads.k1_2> networkStoreProvider;
    public final Provider2<NetworkContext> networkFactoryProvider;
    public final Provider2<com.google.android.gms.internal.ads.a4_2> networkAdapterProvider;
    public final Provider2<NetworkCall> networkCallProvider;
    public final Provider2<Map<String, Provider2<NetworkEndpoint>>> networkMapProvider;
    public final Provider2<Binding<StateListener>> networkListenerBindingProvider;
    public final Provider2<Binding<StateListener>> networkListenerSourceProvider;
    public final Provider2<NetworkConfig> networkConfigProvider;
    public final Provider2<Binding<StateListener>> networkConfigBindingProvider;
    public final Provider2<Binding<StateListener>> networkConfigLoaderProvider;
    public final Provider2<Set<Binding<StateListener>>> networkConfigSetProvider;
    public final Provider2<Set<Binding<StateListener>>> networkConfigSetProvider2;
    public final Provider2<Binding<StateListener>> networkConfigListenerProvider;
    public final Provider2 networkStateProvider;
    public final Provider2<Binding<StateListener>> networkStateListenerProvider;
    public final Provider2<Set<Binding<StateListener>>> networkStateListProvider;
    public final Provider2<StateListenerSet> networkStateHolder;
    public final Provider2<NetworkStateSource> networkStateSourceProvider;
    public final Provider2<RenderPipeline<AppOpenAd>> pingProvider;
    public final Provider2<Set<Binding<PingListener>>> pingSetProvider;
    public final Provider2<Set<Binding<PingListener>>> pingListenerSetProvider;
    public final Provider2<Binding<PingSourceListener>> pingSourceProvider;
    public final Provider2<Set<Binding<PingSourceListener>>> pingSetProvider2;
    public final Provider2<Set<Binding<PingSourceListener>>> pingBindingSetProvider;
    public final Provider2<Binding<PingLoaderListener>> pingLoaderProvider;
    public final Provider2<Binding<PingLoaderListener>> pingMapProvider;
    public final Provider2<Set<Binding<PingLoaderListener>>> pingSetProvider3;
    public final Provider2<Set<Binding<PingLoaderListener>>> pingSetProvider4;
    public final Provider2<Binding<PingHolderListener>> pingHolderProvider;
    public final Provider2<Binding<PingHolderListener>> pingListProvider;
    public final Provider2<Set<Binding<PingHolderListener>>> pingBindingSetProvider2;
    public final Provider2<Set<Binding<PingHolderListener>>> pingBindingSetProvider3;
    public final Provider2<Set<Binding<com.google.android.gms.internal.ads.v2_2>>> pingRequestSetProvider;
    public final Provider2<Set<Binding<PingEventListener>>> pingEventSetProvider;
    public final Provider2<Binding<AdEventListener>> pingEventProvider;
    public final Provider2<Binding<AdEventListener>> pingEventListProvider;
    public final Provider2<Binding<AdEventListener>> pingEventMapProvider;
    public final Provider2<Set<Binding<AdEventListener>>> pingEventSetProvider2;
    public final Provider2<Set<Binding<AdEventListener>>> pingEventListenerProvider;
    public final Provider2<Set<Binding<AdEventListener>>> pingEventHolderProvider;
    public final Provider2<Binding<AdEventListener>> pingEventBindingProvider;
    public final Provider2<Set<Binding<EventSetListener>>> pingEventSetProvider3;
    public final Provider2<Set<Binding<EventCallback>>> pingEventSetProvider4;
    public final Provider2<Set<Binding<EventCallback>>> pingEventSetProvider5;
    public final Provider2<Set<Binding<EventCallback>>> pingEventSetProvider6;
    public final Provider2<EventCallbackSet> pingEventHolder2;
    public final Provider2<Set<Binding<AdCallback>>> pingEventSetProvider7;
    public final Provider2<Set<Binding<com.google.android.gms.ads.c_2.a_2>>> pingEventSetProvider8;
    public final Provider2<Set<Binding<EventReporter>>> pingEventSetProvider9;
    public final Provider2<Set<Binding<EventObserver>>> pingEventSetProvider10;
    public final Provider2<Set<Binding<EventObserver>>> pingEventSetProvider11;
    public final Provider2<EventObserverSet> pingEventHolder3;
    public final Provider2<Set<Binding<EventHandler>>> pingEventSetProvider12;
    public final Provider2<Set<Binding<EventSink>>> pingEventSetProvider13;

    /**
     * Three arguments are stored as fields: appModule, appContextHolder and listenerModule.
     * clockSource and settingSource are turned into constant providers. sourceHolder is always
     * paired with hostHolder in the observer, handler and receiver bindings. The rest go only into
     * factories.
     */
    public AppComponent(AppModule appModule,
            com.google.android.gms.internal.ads.o0_2 sourceHolder,
            ListenerFactory listenerFactory,
            LoaderSource loaderSource,
            com.google.android.gms.internal.ads.j2_2 signalMapFactory,
            ListenerModule listenerModule,
            AppContextHolder appContextHolder,
            ContextSource contextSource,
            LogSource logSource,
            ClockSource clockSource,
            com.google.android.gms.internal.ads.s4_2 settingSource) {
        // The order of this constructor follows the dependencies. Each provider is built only
        // after the providers it takes, because the fields are final and are read by simple name,
        // and reading one before it is assigned does not compile. A line can move only if every
        // line that reads its field moves with it.
        this.appModule = appModule;
        this.appContextHolder = appContextHolder;
        this.listenerModule = listenerModule;
        this.contextProvider = new ContextFactory(contextSource, appModule.contextProvider);
        // settingsProvider and versionProvider are both built from contextSource and
        // adsConfigProvider, through different factories.
        this.settingsProvider = new SettingsSourceFactory(contextSource, appModule.adsConfigProvider);
        Provider2 adRequestDelegate = new PairSwitchFactory(contextProvider, settingsProvider, 22);
        // The delegate is wrapped only when it is not already a LazyProvider, so nothing is
        // wrapped twice. Under the rule in the class comment, this wrapper is what keeps one
        // instance per component. Removing it from any of the fields below changes that field from
        // a kept instance to whatever the bare factory returns.
        this.adRequestProvider = !(adRequestDelegate instanceof LazyProvider)
                ? new LazyProvider<>(adRequestDelegate) : adRequestDelegate;
        this.signalListenerProvider = new BindingFactory(listenerFactory, adRequestProvider);
        this.userAgentProvider = new UserAgentFactory(contextProvider);
        // The factory object is a shared INSTANCE, but the wrapper is created per component. The
        // kept package name therefore belongs to this component.
        Provider2 packageNameDelegate = PackageNameFactory.INSTANCE;
        this.packageNameProvider = !(packageNameDelegate instanceof LazyProvider)
                ? new LazyProvider<>(packageNameDelegate) : packageNameDelegate;
        Provider2 requestDelegate = new QuintSwitchFactory(appModule.contextProvider, userAgentProvider,
                appModule.environmentProvider, RequestDefaults.INSTANCE, packageNameProvider, 7);
        this.requestProvider = !(requestDelegate instanceof LazyProvider)
                ? new LazyProvider<>(requestDelegate) : requestDelegate;
        // The caller's ClockSource is used as given. responseProvider and cookieSetProvider both
        // read this same value.
        this.clockProvider = InstanceProvider.of(clockSource);
        Provider2 responseDelegate = new BinarySwitchFactory(requestProvider, clockProvider, 17);
        this.responseProvider = !(responseDelegate instanceof LazyProvider)
                ? new LazyProvider<>(responseDelegate) : responseDelegate;
        Provider2 rendererListenerDelegate = new BinarySwitchFactory(responseProvider, CommonProviders.INSTANCE, 15);
        this.rendererListenerProvider = !(rendererListenerDelegate instanceof LazyProvider)
                ? new LazyProvider<>(rendererListenerDelegate) : rendererListenerDelegate;
        Provider2 loaderDelegate = new BinarySwitchFactory(appModule.loaderRegistryProvider, settingsProvider, 18);
        this.loaderProvider = !(loaderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(loaderDelegate) : loaderDelegate;
        Provider2 assetDelegate = new CoupledSwitchFactory(loaderProvider, appModule.loaderRegistryProvider, 13);
        this.assetProvider = !(assetDelegate instanceof LazyProvider)
                ? new LazyProvider<>(assetDelegate) : assetDelegate;
        Provider2 storageDelegate = new UnarySwitchFactory(packageNameProvider, 23);
        this.storageProvider = !(storageDelegate instanceof LazyProvider)
                ? new LazyProvider<>(storageDelegate) : storageDelegate;
        Provider2 cacheDelegate = new TernarySwitchFactory(storageProvider, appModule.storageConfigProvider,
                settingsProvider, 2);
        this.cacheProvider = !(cacheDelegate instanceof LazyProvider)
                ? new LazyProvider<>(cacheDelegate) : cacheDelegate;
        // The same three inputs appear again with 26 in networkConfigLoaderProvider and with 28 in
        // pingEventMapProvider. The trailing number is the only thing that tells these three
        // bindings apart, so keep it with its line.
        Provider2 pingListenerDelegate = new TripleSwitchFactory(assetProvider, CommonProviders.INSTANCE,
                cacheProvider, 27);
        this.pingListenerProvider = !(pingListenerDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingListenerDelegate) : pingListenerDelegate;
        Provider2 clientRequestDelegate = new CoupledSwitchFactory(appModule.clientRequestSourceProvider,
                appModule.adsSettingsProvider, 15);
        this.clientRequestProvider = !(clientRequestDelegate instanceof LazyProvider)
                ? new LazyProvider<>(clientRequestDelegate) : clientRequestDelegate;
        // Nine ModuleSetFactory fields share these same three inputs. Between them they use each
        // number from 0 to 8 exactly once, so the number alone tells them apart.
        this.signalSetProvider = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 1);
        // The ListenerSetFactory fields all take listenerModule. Each number from 0 to 8 appears
        // in exactly one of them.
        this.trackingSetProvider = new ListenerSetFactory(listenerModule, 2);
        this.gateProvider = new AdUnitInfoFactory(appContextHolder);
        Provider2 configDelegate = new BinarySwitchFactory(appModule.configSourceProvider, gateProvider, 21);
        this.configProvider = !(configDelegate instanceof LazyProvider)
                ? new LazyProvider<>(configDelegate) : configDelegate;
        this.rendererBindingProvider = new CoupledSwitchFactory(configProvider, CommonProviders.INSTANCE, 16);
        Provider2 measurementDelegate = SignalsMeasurementFactory.INSTANCE;
        this.measurementProvider = !(measurementDelegate instanceof LazyProvider)
                ? new LazyProvider<>(measurementDelegate) : measurementDelegate;
        Provider2 measurementRendererDelegate = RendererMeasurementFactory.INSTANCE;
        this.measurementRendererProvider = !(measurementRendererDelegate instanceof LazyProvider)
                ? new LazyProvider<>(measurementRendererDelegate) : measurementRendererDelegate;
        // The size given through s_2.c matches the two puts below. Keep the two equal when entries
        // are added. LinkedHashMap keeps insertion order, so SIGNALS iterates before RENDERER.
        LinkedHashMap measurements = new LinkedHashMap<>(com.google.android.gms.internal.ads.s_2.c(2));
        measurements.put(com.google.android.gms.internal.ads.l5_2.SIGNALS, measurementProvider);
        measurements.put(com.google.android.gms.internal.ads.l5_2.RENDERER, measurementRendererProvider);
        this.measurementMapProvider = new MapProvider<>(measurements);
        this.appOpenProvider = new AppOpenConfigFactory(requestProvider, measurementMapProvider);
        Provider2 signalSetBindingDelegate = new CoupledSwitchFactory(CommonProviders.INSTANCE, appOpenProvider, 12);
        this.signalSetBindingProvider = !(signalSetBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(signalSetBindingDelegate) : signalSetBindingDelegate;
        ArrayList sessionDefaults = new ArrayList<>(1);
        sessionDefaults.add(SessionDefaults.INSTANCE);
        // The first argument lists single contributions and the second lists providers of whole
        // sets. Here there is one single entry and no set contribution, so the resulting set holds
        // one item and is not empty.
        this.emptyListProvider = new SetProvider<>(sessionDefaults, Collections.emptyList());
        Provider2 sessionDelegate = new TernarySwitchFactory(loaderProvider, emptyListProvider,
                appModule.runtimeInfoProvider, 0);
        this.sessionProvider = !(sessionDelegate instanceof LazyProvider)
                ? new LazyProvider<>(sessionDelegate) : sessionDelegate;
        ArrayList tokenDefaults = new ArrayList<>(1);
        tokenDefaults.add(TokenDefaults.INSTANCE);
        // This one also holds a single entry, TokenDefaults.INSTANCE, so its set is not empty
        // either.
        this.emptyListProvider2 = new SetProvider<>(tokenDefaults, Collections.emptyList());
        Provider2 tokenDelegate = new PairSwitchFactory(emptyListProvider2, storageProvider, 14);
        this.tokenProvider = !(tokenDelegate instanceof LazyProvider)
                ? new LazyProvider<>(tokenDelegate) : tokenDelegate;
        Provider2 tokenBindingDelegate = new TripleSwitchFactory(sessionProvider, CommonProviders.INSTANCE,
                tokenProvider, 29);
        this.tokenBindingProvider = !(tokenBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(tokenBindingDelegate) : tokenBindingDelegate;
        this.tokenSetProvider = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 8);
        Provider2 deviceInfoDelegate = DeviceInfoFactory.INSTANCE;
        this.deviceInfoProvider = !(deviceInfoDelegate instanceof LazyProvider)
                ? new LazyProvider<>(deviceInfoDelegate) : deviceInfoDelegate;
        this.deviceInfoHolder = new DeviceInfoHolderFactory(deviceInfoProvider);
        Provider2 deviceInfoBindingDelegate = new PairSwitchFactory(deviceInfoHolder, CommonProviders.INSTANCE, 15);
        this.deviceInfoBindingProvider = !(deviceInfoBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(deviceInfoBindingDelegate) : deviceInfoBindingDelegate;
        // Individual bindings and set contributions are kept in two separate lists. The adds below
        // interleave, but each list keeps its own order. The bindings are tokenBinding then
        // deviceInfoBinding. The sets are signalSetBinding then tokenSet.
        ArrayList signalBindings = new ArrayList<>(2);
        ArrayList signalBindingSets = new ArrayList<>(2);
        signalBindingSets.add(signalSetBindingProvider);
        signalBindings.add(tokenBindingProvider);
        signalBindingSets.add(tokenSetProvider);
        signalBindings.add(deviceInfoBindingProvider);
        // The scheduler built next reads this combined set, so every signal binding above reaches
        // schedulerProvider.
        this.deviceInfoSetProvider = new SetProvider<>(signalBindings, signalBindingSets);
        this.mapBuilderProvider = new SignalSchedulerFactory(deviceInfoSetProvider);
        Provider2 schedulerDelegate = new TernarySwitchFactory(CommonProviders.INSTANCE,
                appModule.scheduledExecutorProvider, mapBuilderProvider, 16);
        this.schedulerProvider = !(schedulerDelegate instanceof LazyProvider)
                ? new LazyProvider<>(schedulerDelegate) : schedulerDelegate;
        Provider2 applicationContextDelegate = new ApplicationContextFactory(appContextHolder, contextProvider);
        this.applicationContextProvider = !(applicationContextDelegate instanceof LazyProvider)
                ? new LazyProvider<>(applicationContextDelegate) : applicationContextDelegate;
        this.applicationInfoProvider = new ApplicationInfoFactory(applicationContextProvider);
        Provider2 packageInfoDelegate = new PairSwitchFactory(applicationContextProvider,
                applicationInfoProvider, 13);
        this.packageInfoProvider = !(packageInfoDelegate instanceof LazyProvider)
                ? new LazyProvider<>(packageInfoDelegate) : packageInfoDelegate;
        Provider2 stringListDelegate = new CoupledSwitchFactory(schedulerProvider, applicationContextProvider, 18);
        this.stringListProvider = !(stringListDelegate instanceof LazyProvider)
                ? new LazyProvider<>(stringListDelegate) : stringListDelegate;
        this.versionProvider = new VersionInfoFactory(contextSource, appModule.adsConfigProvider);
        Provider2 hostDelegate = new TripleSwitchFactory(appModule.runtimeInfoProvider, settingsProvider,
                gateProvider, 12);
        this.hostProvider = !(hostDelegate instanceof LazyProvider)
                ? new LazyProvider<>(hostDelegate) : hostDelegate;
        Provider2 hostHolderDelegate = new PairSwitchFactory(appModule.runtimeInfoProvider, hostProvider, 2);
        // This is the same wrapping with the test written the other way round. The result is the
        // same as for the other kept fields.
        this.hostHolder = hostHolderDelegate instanceof LazyProvider
                ? hostHolderDelegate : new LazyProvider<>(hostHolderDelegate);
        this.urlProvider = new UrlFactory(appContextHolder, hostHolder);
        // adLoaderProvider is not wrapped. It is used only as an entry of the signal source list.
        this.adLoaderProvider = new QuintSwitchFactory(urlProvider, appModule.nameProvider, hostHolder,
                adRequestProvider, gateProvider, 12);
        this.adRequestLoaderProvider = new QuadSwitchFactory(appModule.signalCacheProvider, gateProvider,
                contextProvider, appModule.adsConfigProvider, 21);
        this.rendererTokenProvider = new BinarySwitchFactory(appModule.runtimeInfoProvider, gateProvider, 27);
        ArrayList signalDefaults = new ArrayList<>(1);
        signalDefaults.add(SignalDefaults.INSTANCE);
        this.interceptorListProvider = new SetProvider<>(signalDefaults, Collections.emptyList());
        this.sessionHolderProvider = new TernarySwitchFactory(appModule.taskExecutorProvider, contextProvider,
                interceptorListProvider, 9);
        this.sessionLoaderProvider = new QuadSwitchFactory(appModule.taskExecutorProvider,
                appModule.requestTrackerProvider, appModule.requestQueueProvider, appModule.signalOptionsProvider, 22);
        this.cookieProvider = new CoupledSwitchFactory(applicationContextProvider, CommonProviders.INSTANCE, 21);
        this.cookieHolderProvider = new UnarySwitchFactory(interceptorListProvider, 27);
        this.cookieFactoryProvider = new BundleFactory(appContextHolder);
        this.cookieBindingProvider = new CoupledSwitchFactory(CommonProviders.INSTANCE, cookieFactoryProvider, 22);
        this.cookieSourceProvider = new BinarySwitchFactory(contextProvider, CommonProviders.INSTANCE, 29);
        this.cookieStoreProvider = new DualSignalFactory(applicationInfoProvider, packageInfoProvider, 1);
        this.cookieSetProvider = new SingleSignalFactory(clockProvider, 1);
        this.cookieLoaderProvider = new QuadSwitchFactory(CommonProviders.INSTANCE, gateProvider,
                appModule.environmentProvider, settingsProvider, 23);
        this.webViewProvider = new PairSwitchFactory(CommonProviders.INSTANCE, contextProvider, 17);
        Provider2 webViewDelegate = new TernarySwitchFactory(appModule.webViewConfigProvider, contextProvider,
                CommonProviders.INSTANCE, 1);
        this.webViewHolder = !(webViewDelegate instanceof LazyProvider)
                ? new LazyProvider<>(webViewDelegate) : webViewDelegate;
        this.webViewBindingProvider = new CoupledSwitchFactory(webViewHolder, CommonProviders.INSTANCE, 20);
        this.webViewSourceProvider = new TernarySwitchFactory(CommonProviders.INSTANCE, contextProvider,
                appModule.environmentProvider, 11);
        this.webViewSetProvider = new PairSwitchFactory(CommonProviders.INSTANCE, contextProvider, 21);
        this.webViewFactoryProvider = new SingleSwitchFactory(CommonProviders.INSTANCE, 23);
        this.webViewSessionProvider = new TernarySwitchFactory(appModule.adsStateProvider, CommonProviders.INSTANCE,
                contextProvider, 10);
        this.jsBridgeProvider = new SingleSignalFactory(CommonProviders.INSTANCE, 0);
        this.jsBridgeHolder = new DualSignalFactory(CommonProviders.INSTANCE, appModule.adsOptionsProvider, 0);
        this.jsBridgeSetProvider = new PairSwitchFactory(CommonProviders.INSTANCE, appModule.adsConfigProvider, 16);
        Provider2 jsBridgeSourceDelegate = new UnarySwitchFactory(appModule.requestTrackerProvider, 24);
        this.jsBridgeSourceProvider = jsBridgeSourceDelegate instanceof LazyProvider
                ? jsBridgeSourceDelegate : new LazyProvider<>(jsBridgeSourceDelegate);
        this.eventBusProvider = new SeptupleSwitchFactory(CommonProviders.INSTANCE, appModule.scheduledExecutorProvider,
                SignalDefaults.INSTANCE, appModule.requestWatcherProvider, applicationContextProvider, gateProvider,
                jsBridgeSourceProvider, 6);
        this.eventSourceProvider = new PairSwitchFactory(CommonProviders.INSTANCE, contextProvider, 20);
        // The caller's settingSource is used as given, and only eventHolderProvider reads it.
        this.eventStoreProvider = InstanceProvider.of(settingSource);
        this.eventHolderProvider = new UnarySwitchFactory(eventStoreProvider, 28);
        Provider2 eventNameDelegate = EventNameFactory.INSTANCE;
        this.eventNameProvider = !(eventNameDelegate instanceof LazyProvider)
                ? new LazyProvider<>(eventNameDelegate) : eventNameDelegate;
        this.eventBindingProvider = new CoupledSwitchFactory(packageNameProvider, eventNameProvider, 23);
        this.eventLoaderProvider = new QuadSwitchFactory(CommonProviders.INSTANCE, appModule.eventPolicyProvider,
                gateProvider, SignalDefaults.INSTANCE, 24);
        this.eventSetProvider = new PairSwitchFactory(appModule.taskExecutorProvider, appModule.configSourceProvider, 19);
        // The capacity of 29 equals the 29 adds that follow. Two entries, signalCacheProvider and
        // extraSignalProvider, come straight from appModule instead of from this component. The
        // list keeps them at the positions shown.
        List signalSources = new ArrayList<>(29);
        signalSources.add(adLoaderProvider);
        signalSources.add(adRequestLoaderProvider);
        signalSources.add(rendererTokenProvider);
        signalSources.add(sessionHolderProvider);
        signalSources.add(sessionLoaderProvider);
        signalSources.add(cookieProvider);
        signalSources.add(cookieHolderProvider);
        signalSources.add(cookieBindingProvider);
        signalSources.add(cookieSourceProvider);
        signalSources.add(cookieStoreProvider);
        signalSources.add(cookieSetProvider);
        signalSources.add(cookieLoaderProvider);
        signalSources.add(webViewProvider);
        signalSources.add(webViewBindingProvider);
        signalSources.add(webViewSourceProvider);
        signalSources.add(appModule.signalCacheProvider);
        signalSources.add(webViewSetProvider);
        signalSources.add(appModule.extraSignalProvider);
        signalSources.add(webViewFactoryProvider);
        signalSources.add(webViewSessionProvider);
        signalSources.add(jsBridgeProvider);
        signalSources.add(jsBridgeHolder);
        signalSources.add(jsBridgeSetProvider);
        signalSources.add(eventBusProvider);
        signalSources.add(eventSourceProvider);
        signalSources.add(eventHolderProvider);
        signalSources.add(eventBindingProvider);
        signalSources.add(eventLoaderProvider);
        signalSources.add(eventSetProvider);
        // There are no set contributions here, only the 29 individual sources listed above.
        this.componentListProvider = new SetProvider<>(signalSources, Collections.emptyList());
        this.componentFactoryProvider = new SignalCollectorFactory<>(CommonProviders.INSTANCE, componentListProvider);
        // requestFactoryProvider takes componentFactoryProvider, so every signal source in the
        // list above is reachable from a request. It also reads the scheduler, application info,
        // package info and version providers. All of these must already be built at this point.
        this.requestFactoryProvider = new RequestFactorySource(schedulerProvider, appModule.environmentProvider,
                applicationInfoProvider, userAgentProvider, RequestFactoryDefaults.INSTANCE, packageInfoProvider,
                stringListProvider, versionProvider, packageNameProvider, componentFactoryProvider);
        this.timeoutProvider = new TimeoutSourceFactory(contextProvider);
        this.timeoutHolder = new DispatchHolderFactory(timeoutProvider, appModule.backgroundExecutorProvider);
        this.resultProvider = new ResultSourceFactory(contextProvider, requestFactoryProvider, deviceInfoProvider,
                timeoutHolder, versionProvider);
        Provider2 resultHolderDelegate = new BinarySwitchFactory(resultProvider, versionProvider, 25);
        this.resultHolder = !(resultHolderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(resultHolderDelegate) : resultHolderDelegate;
        Provider2 resultBindingDelegate = new CoupledSwitchFactory(resultHolder, CommonProviders.INSTANCE, 19);
        this.resultBindingProvider = !(resultBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(resultBindingDelegate) : resultBindingDelegate;
        // The capacity of 5 matches the five single bindings added below. The two set
        // contributions go into a separate list of capacity 2.
        ArrayList listenerBindings = new ArrayList<>(5);
        ArrayList listenerBindingSets = new ArrayList<>(2);
        listenerBindings.add(signalListenerProvider);
        listenerBindings.add(rendererListenerProvider);
        listenerBindings.add(pingListenerProvider);
        listenerBindingSets.add(signalSetProvider);
        listenerBindingSets.add(trackingSetProvider);
        listenerBindings.add(rendererBindingProvider);
        listenerBindings.add(resultBindingProvider);
        // This set feeds listenerHolder, and listenerHolder is what getSignalSource returns. A
        // binding left out here never reaches that source.
        this.listenerListProvider = new SetProvider<>(listenerBindings, listenerBindingSets);
        Provider2 listenerHolderDelegate = new SignalListenerSetFactory(listenerModule, listenerListProvider);
        this.listenerHolder = !(listenerHolderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(listenerHolderDelegate) : listenerHolderDelegate;
        this.signalFactoryProvider = new AdSignalsFactory(appModule.adsSettingsProvider, contextProvider,
                appModule.environmentProvider, gateProvider, CommonProviders.INSTANCE, SignalDefaults.INSTANCE);
        this.settingProvider = new UnarySwitchFactory(appModule.dispatchHolderProvider, 3);
        // This map holds one flag key and is sized for one entry. SettingDispatcherFactory
        // receives this map and the callback map below as two separate maps, so a key belongs in
        // one or the other.
        LinkedHashMap flagSettings = new LinkedHashMap<>(com.google.android.gms.internal.ads.s_2.c(1));
        flagSettings.put("setAppMeasurementNPA", settingProvider);
        this.settingMapProvider = new MapProvider<>(flagSettings);
        this.cookieSetterProvider = new UnarySwitchFactory(applicationContextProvider, 4);
        this.renderBrowserProvider = new UnarySwitchFactory(appModule.adsOptionsProvider, 2);
        // The same factory on versionProvider serves two settings, with 1 and with 2. Only this
        // first one is wrapped, so only it is kept as a single instance.
        Provider2 optOutDelegate = new SingleSwitchFactory(versionProvider, 1);
        this.optOutProvider = !(optOutDelegate instanceof LazyProvider)
                ? new LazyProvider<>(optOutDelegate) : optOutDelegate;
        this.optOutVerticalProvider = new SingleSwitchFactory(versionProvider, 2);
        this.consentProvider = new UnarySwitchFactory(contextProvider, 1);
        this.gestureProvider = new SingleSwitchFactory(appModule.configSourceProvider, 3);
        this.testModeProvider = new UnarySwitchFactory(appModule.configSourceProvider, 5);
        this.violationProvider = new SingleSwitchFactory(appModule.configSourceProvider, 4);
        // The map is sized for eight entries, matching the eight puts. The key strings are the
        // names by which these handlers are looked up in the map, so a renamed key no longer
        // matches.
        LinkedHashMap settingCallbacks = new LinkedHashMap<>(com.google.android.gms.internal.ads.s_2.c(8));
        settingCallbacks.put("setCookie", cookieSetterProvider);
        settingCallbacks.put("setRenderInBrowser", renderBrowserProvider);
        settingCallbacks.put("contentUrlOptedOutSetting", optOutProvider);
        settingCallbacks.put("contentVerticalOptedOutSetting", optOutVerticalProvider);
        settingCallbacks.put("setAppMeasurementConsentConfig", consentProvider);
        settingCallbacks.put("setInspectorGesture", gestureProvider);
        settingCallbacks.put("setTestMode", testModeProvider);
        settingCallbacks.put("setPolicyViolations", violationProvider);
        this.callbackMapProvider = new MapProvider<>(settingCallbacks);
        this.callbackProvider = new SettingDispatcherFactory(settingMapProvider, callbackMapProvider);
        this.viewProvider = new ViewAdapterFactory(appModule.viewPolicyProvider, appModule.adsTrackerProvider,
                appModule.viewTrackerProvider, appModule.storageConfigProvider);
        Provider2 viewHolderDelegate = ViewRegistryFactory.INSTANCE;
        this.viewHolderProvider = !(viewHolderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(viewHolderDelegate) : viewHolderDelegate;
        // This QuadSwitchFactory call takes the four providers with no trailing number, unlike the
        // other calls to the same class.
        Provider2 viewFactoryDelegate = new QuadSwitchFactory(listenerModule, appModule.runtimeInfoProvider,
                viewProvider, viewHolderProvider);
        this.viewFactoryProvider = viewFactoryDelegate instanceof LazyProvider
                ? viewFactoryDelegate : new LazyProvider<>(viewFactoryDelegate);
        this.viewSourceProvider = new ViewSourceFactory(appContextHolder);
        Provider2 viewLoaderDelegate = new OctupleSwitchFactory(viewFactoryProvider, appModule.environmentProvider,
                urlProvider, appModule.nameProvider, applicationContextProvider, viewSourceProvider,
                appModule.runtimeInfoProvider, appModule.webViewConfigProvider, 2);
        this.viewLoaderProvider = !(viewLoaderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(viewLoaderDelegate) : viewLoaderDelegate;
        // The component puts itself into a provider while its constructor is still running. Only
        // appOpenRendererProvider receives it. Fields assigned after this line are still null
        // until the constructor returns, so nothing may call get() through this path during
        // construction.
        this.viewSetProvider = new InstanceProvider<>(this);
        Provider2 viewBindingDelegate = new TripleSwitchFactory(contextProvider, appModule.scheduledExecutorProvider,
                appModule.bindingSettingsProvider, 1);
        this.viewBindingProvider = !(viewBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(viewBindingDelegate) : viewBindingDelegate;
        this.viewStoreProvider = new UnarySwitchFactory(appModule.adsRendererProvider, 7);
        Provider2 viewRendererDelegate = new OctupleSwitchFactory(ViewDefaults.INSTANCE, applicationContextProvider,
                appModule.webViewConfigProvider, viewBindingProvider, appModule.environmentProvider,
                appModule.adSignalsProvider, requestProvider, viewStoreProvider, 1);
        // viewRendererProvider is passed to appOpenRendererProvider below, which is the only
        // renderer registered in the renderer map.
        this.viewRendererProvider = !(viewRendererDelegate instanceof LazyProvider)
                ? new LazyProvider<>(viewRendererDelegate) : viewRendererDelegate;
        this.appOpenRendererProvider = new QuadSwitchFactory(viewSetProvider, applicationContextProvider,
                appModule.executorProvider, viewRendererProvider, 13);
        LinkedHashMap renderers = new LinkedHashMap<>(com.google.android.gms.internal.ads.s_2.c(1));
        // This is the only renderer key. The map is sized for this one entry.
        renderers.put("FirstPartyRendererAppOpen", appOpenRendererProvider);
        this.rendererMapProvider = new MapProvider<>(renderers);
        Provider2 rendererLoaderDelegate = new SingleSwitchFactory(rendererMapProvider, 7);
        this.rendererLoaderProvider = !(rendererLoaderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(rendererLoaderDelegate) : rendererLoaderDelegate;
        this.rendererSetProvider = new RendererSetFactory<>(schedulerProvider, viewFactoryProvider, listenerHolder,
                viewLoaderProvider, appModule.rendererOptionsProvider, rendererLoaderProvider, CommonProviders.INSTANCE,
                appModule.scheduledExecutorProvider, viewHolderProvider);
        this.networkListenerProvider = new ObserverBindingFactory(sourceHolder, hostHolder, 1);
        Provider2 networkBindingDelegate = new CoupledSwitchFactory(responseProvider, CommonProviders.INSTANCE, 11);
        this.networkBindingProvider = !(networkBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkBindingDelegate) : networkBindingDelegate;
        // These are two single network listener bindings with no set contributions.
        List networkBindings = new ArrayList<>(2);
        networkBindings.add(networkListenerProvider);
        networkBindings.add(networkBindingProvider);
        this.networkSetProvider = new SetProvider<>(networkBindings, Collections.emptyList());
        Provider2 networkHolderDelegate = new SingleSwitchFactory(networkSetProvider, 14);
        this.networkHolderProvider = !(networkHolderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkHolderDelegate) : networkHolderDelegate;
        this.networkSourceProvider = InstanceProvider.of(null);
        this.networkRequestProvider = new NetworkRequestFactory(appModule.contextProvider);
        this.networkClientProvider = new SeptupleSwitchFactory(appModule.contextProvider, appModule.executorProvider,
                ClientDefaults.INSTANCE, appModule.networkAdsSettingsProvider, appModule.networkSettingsProvider,
                appModule.networkSessionsProvider, ClientOptionDefaults.INSTANCE, 1);
        this.networkStoreProvider = new NetworkStoreFactory(CommonProviders.INSTANCE, networkRequestProvider,
                networkClientProvider);
        this.networkFactoryProvider = new NetworkContextFactory(applicationContextProvider);
        this.networkAdapterProvider = new NetworkAdapterFactory(AdapterDefaults.INSTANCE, CommonProviders.INSTANCE,
                networkFactoryProvider, networkClientProvider);
        this.networkCallProvider = new QuintSwitchFactory(gateProvider, networkAdapterProvider, CommonProviders.INSTANCE,
                appModule.scheduledExecutorProvider, deviceInfoProvider, 8);
        LinkedHashMap networkCalls = new LinkedHashMap<>(com.google.android.gms.internal.ads.s_2.c(1));
        networkCalls.put("Network", networkCallProvider);
        // The field type keeps the values as Provider2. Building the map therefore does not build
        // the network call; each value is obtained only when its provider is asked.
        this.networkMapProvider = new ProviderMap<>(networkCalls);
        this.networkListenerBindingProvider = new HandlerBindingFactory(sourceHolder, hostHolder, 1);
        Provider2 networkListenerSourceDelegate = new PairSwitchFactory(responseProvider, CommonProviders.INSTANCE, 9);
        this.networkListenerSourceProvider = !(networkListenerSourceDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkListenerSourceDelegate) : networkListenerSourceDelegate;
        Provider2 networkConfigDelegate = new QuintSwitchFactory(contextProvider, gateProvider,
                appModule.environmentProvider, versionProvider, appModule.requestQueueProvider, 2);
        this.networkConfigProvider = !(networkConfigDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkConfigDelegate) : networkConfigDelegate;
        Provider2 networkConfigBindingDelegate = new BindingFactory(loaderSource, networkConfigProvider);
        this.networkConfigBindingProvider = !(networkConfigBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkConfigBindingDelegate) : networkConfigBindingDelegate;
        Provider2 networkConfigLoaderDelegate = new TripleSwitchFactory(assetProvider, CommonProviders.INSTANCE,
                cacheProvider, 26);
        this.networkConfigLoaderProvider = !(networkConfigLoaderDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkConfigLoaderDelegate) : networkConfigLoaderDelegate;
        this.networkConfigSetProvider = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 4);
        // The ListenerGroupFactory fields also share listenerModule, and no number is used twice
        // among them.
        this.networkConfigSetProvider2 = new ListenerGroupFactory(listenerModule, 7);
        this.networkConfigListenerProvider = new PairSwitchFactory(configProvider, CommonProviders.INSTANCE, 11);
        this.networkStateProvider = new NetworkStateFactory(contextProvider, appModule.adsStateProvider);
        Provider2 networkStateListenerDelegate = new BinarySwitchFactory(networkStateProvider, CommonProviders.INSTANCE, 22);
        this.networkStateListenerProvider = !(networkStateListenerDelegate instanceof LazyProvider)
                ? new LazyProvider<>(networkStateListenerDelegate) : networkStateListenerDelegate;
        // The capacity of 6 matches the six single state bindings added below. The two set
        // contributions are kept apart in their own list.
        List stateBindings = new ArrayList<>(6);
        List stateBindingSets = new ArrayList<>(2);
        stateBindings.add(networkListenerBindingProvider);
        stateBindings.add(networkListenerSourceProvider);
        stateBindings.add(networkConfigBindingProvider);
        stateBindings.add(networkConfigLoaderProvider);
        stateBindingSets.add(networkConfigSetProvider);
        stateBindingSets.add(networkConfigSetProvider2);
        stateBindings.add(networkConfigListenerProvider);
        stateBindings.add(networkStateListenerProvider);
        this.networkStateListProvider = new SetProvider<>(stateBindings, stateBindingSets);
        this.networkStateHolder = new StateListenerSetFactory(networkStateListProvider);
        this.networkStateSourceProvider = new NetworkStateSourceFactory(networkMapProvider, CommonProviders.INSTANCE,
                networkStateHolder);
        // The pipeline takes twelve providers plus a trailing 1. All of them must already be
        // assigned above, because this is the last consumer of most of the graph. The wrapped
        // result is what getRenderer returns.
        Provider2 pingDelegate = new RenderPipelineFactory(signalFactoryProvider, gateProvider, schedulerProvider,
                callbackProvider, rendererSetProvider, networkHolderProvider, networkSourceProvider,
                networkStoreProvider, requestFactoryProvider, CommonProviders.INSTANCE, networkStateSourceProvider,
                viewHolderProvider, 1);
        // This is the inverted form of the wrapping test, with the same outcome.
        this.pingProvider = pingDelegate instanceof LazyProvider ? pingDelegate : new LazyProvider<>(pingDelegate);
        this.pingSetProvider = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 2);
        this.pingListenerSetProvider = new ListenerGroupFactory(listenerModule, 0);
        this.pingSourceProvider = new HandlerBindingFactory(sourceHolder, hostHolder, 0);
        this.pingSetProvider2 = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 0);
        this.pingBindingSetProvider = new ListenerGroupFactory(listenerModule, 4);
        this.pingLoaderProvider = new ReceiverBindingFactory(sourceHolder, hostHolder, 0);
        Provider2 pingMapDelegate = new CoupledSwitchFactory(responseProvider, CommonProviders.INSTANCE, 10);
        this.pingMapProvider = !(pingMapDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingMapDelegate) : pingMapDelegate;
        this.pingSetProvider3 = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 6);
        this.pingSetProvider4 = new ListenerGroupFactory(listenerModule, 2);
        this.pingHolderProvider = new ObserverBindingFactory(sourceHolder, hostHolder, 0);
        Provider2 pingListDelegate = new PairSwitchFactory(responseProvider, CommonProviders.INSTANCE, 8);
        this.pingListProvider = !(pingListDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingListDelegate) : pingListDelegate;
        this.pingBindingSetProvider2 = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 7);
        this.pingBindingSetProvider3 = new ListenerSetFactory(listenerModule, 3);
        this.pingRequestSetProvider = new ListenerSetFactory(listenerModule, 6);
        this.pingEventSetProvider = new ListenerSetFactory(listenerModule, 8);
        Provider2 pingEventDelegate = new ReceiverBindingFactory(sourceHolder, hostHolder, 1);
        this.pingEventProvider = !(pingEventDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingEventDelegate) : pingEventDelegate;
        Provider2 pingEventListDelegate = new BinarySwitchFactory(responseProvider, CommonProviders.INSTANCE, 16);
        this.pingEventListProvider = !(pingEventListDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingEventListDelegate) : pingEventListDelegate;
        Provider2 pingEventMapDelegate = new TripleSwitchFactory(assetProvider, CommonProviders.INSTANCE,
                cacheProvider, 28);
        this.pingEventMapProvider = !(pingEventMapDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingEventMapDelegate) : pingEventMapDelegate;
        this.pingEventSetProvider2 = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 3);
        this.pingEventListenerProvider = new ListenerSetFactory(listenerModule, 4);
        this.pingEventHolderProvider = new ListenerSetFactory(listenerModule, 0);
        Provider2 pingEventBindingDelegate = new BinarySwitchFactory(resultHolder, CommonProviders.INSTANCE, 24);
        this.pingEventBindingProvider = !(pingEventBindingDelegate instanceof LazyProvider)
                ? new LazyProvider<>(pingEventBindingDelegate) : pingEventBindingDelegate;
        this.pingEventSetProvider3 = new ListenerGroupFactory(listenerModule, 6);
        this.pingEventSetProvider4 = new ModuleSetFactory(signalMapFactory, clientRequestProvider, CommonProviders.INSTANCE, 5);
        this.pingEventSetProvider5 = new ListenerSetFactory(listenerModule, 7);
        List callbackBindingSets = new ArrayList<>(2);
        callbackBindingSets.add(pingEventSetProvider4);
        callbackBindingSets.add(pingEventSetProvider5);
        // There are no single entries here, so the set is only the union of the two contributed
        // sets.
        this.pingEventSetProvider6 = new SetProvider<>(Collections.emptyList(), callbackBindingSets);
        // LazyProvider.wrap is used here in place of the inline instanceof test used elsewhere.
        this.pingEventHolder2 = LazyProvider.wrap(new SingleSwitchFactory(pingEventSetProvider6, 13));
        this.pingEventSetProvider7 = new ListenerGroupFactory(listenerModule, 1);
        this.pingEventSetProvider8 = new CallbackSetFactory(listenerModule);
        this.pingEventSetProvider9 = new ListenerGroupFactory(listenerModule, 3);
        this.pingEventSetProvider10 = new ListenerSetFactory(listenerModule, 5);
        List observerBindingSets = new ArrayList<>(1);
        observerBindingSets.add(pingEventSetProvider10);
        // This set has one contributed set and no single entries.
        this.pingEventSetProvider11 = new SetProvider<>(Collections.emptyList(), observerBindingSets);
        this.pingEventHolder3 = LazyProvider.wrap(new UnarySwitchFactory(pingEventSetProvider11, 11));
        this.pingEventSetProvider12 = new ListenerGroupFactory(listenerModule, 8);
        this.pingEventSetProvider13 = new ListenerSetFactory(listenerModule, 1);
    }

    /**
     * This returns the registry held by listenerModule directly, without going through any
     * provider.
     */
    @Override
    public final ListenerRegistry getListenerRegistry() {
        return listenerModule.listenerRegistry;
    }

    /**
     * listenerHolder is wrapped, so repeated calls return the instance kept by this component.
     */
    @Override
    public final SignalListenerSet getSignalSource() {
        return listenerHolder.get();
    }

    /**
     * pingProvider is wrapped, so every call returns the same pipeline for this component.
     */
    @Override
    public final RenderPipeline<AppOpenAd> getRenderer() {
        return pingProvider.get();
    }

    /**
     * Each call makes a new SessionComponent with this component as its parent, and passes both
     * arguments on unchanged.
     */
    @Override
    public final SessionBuilder createSession(SessionConfig log, SessionModule cc) {
        return new SessionComponent(this, log, cc);
    }

    /**
     * This calls AdUnitInfoFactory.create with appContextHolder directly instead of
     * gateProvider.get(). Both read the same holder.
     */
    @Override
    public final AdUnitInfo getAdUnitInfo() {
        return AdUnitInfoFactory.create(appContextHolder);
    }
}
