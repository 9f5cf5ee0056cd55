#!/usr/bin/env python3
"""Write AppComponent.java + DaggerAppComponent.java from the *_MembersInjector files of the given targets.
usage: gen_comp.py com.galteto.control.activities.SignInActivity ...  (FQNs; nested: Outer.Inner)"""
import re, sys, os
HERE = os.path.dirname(os.path.abspath(__file__))
TOP = os.path.dirname(os.path.dirname(HERE))
ROOT = os.path.join(TOP, 'src/main/java')
PKG = 'com.galteto.control'
# type -> (provider field, initializer, imports)
B = {}
def bind(t, field, init, *imps):
    B[t] = (field, init, imps)
A = 'android.content.'
bind('Context', 'provideContextProvider', 'InstanceFactory.create((Context) application)', A+'Context')
bind('SharedPreferences', 'provideSharedPreferencesProvider', 'DoubleCheck.provider(() -> application.getSharedPreferences("preferences", Context.MODE_PRIVATE))', A+'SharedPreferences', A+'Context')
bind('EventBus', 'provideEventBusProvider', 'DoubleCheck.provider(EventBus::getDefault)', 'org.greenrobot.eventbus.EventBus')
bind('Gson', 'provideGsonProvider', 'DoubleCheck.provider(Gson::new)', 'com.google.gson.Gson')
bind('ConnectivityManager', 'provideConnectivityManagerProvider', 'DoubleCheck.provider(appModule::provideConnectivityManager)', 'android.net.ConnectivityManager')
bind('SessionIdProvider', 'providesSessionIdProvider', 'DoubleCheck.provider(() -> appModule.providesSessionId(provideContextProvider.get()))', PKG+'.utils.SessionIdProvider')
bind('GoogleSessionIdProvider', 'providesGoogleSessionIdProvider', 'DoubleCheck.provider(() -> appModule.providesGoogleSessionId(provideContextProvider.get()))', PKG+'.utils.GoogleSessionIdProvider')
N = PKG + '.network.'
bind('EndpointRequestInterceptor', 'endpointRequestInterceptorProvider', 'DoubleCheck.provider(() -> new EndpointRequestInterceptor(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()))', N+'EndpointRequestInterceptor')
bind('EndpointRequestInterceptorChat', 'endpointRequestInterceptorChatProvider', 'DoubleCheck.provider(() -> new EndpointRequestInterceptorChat(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()))', N+'EndpointRequestInterceptorChat')
bind('EndpointPaymentRequestInterceptor', 'endpointPaymentRequestInterceptorProvider', 'DoubleCheck.provider(() -> new EndpointPaymentRequestInterceptor(provideSharedPreferencesProvider.get(), providesSessionIdProvider.get()))', N+'EndpointPaymentRequestInterceptor')
bind('ImageRequestInterceptor3', 'imageRequestInterceptor3Provider', 'DoubleCheck.provider(() -> new ImageRequestInterceptor3(provideSharedPreferencesProvider.get()))', N+'ImageRequestInterceptor3')
bind('GoogleAccountRequestInterceptor', 'googleAccountRequestInterceptorProvider', 'DoubleCheck.provider(() -> new GoogleAccountRequestInterceptor(provideSharedPreferencesProvider.get()))', N+'GoogleAccountRequestInterceptor')
bind('TokenAuthenticator3', 'tokenAuthenticator3Provider', 'DoubleCheck.provider(() -> new TokenAuthenticator3(provideSharedPreferencesProvider.get()))', N+'TokenAuthenticator3')
bind('OriginalTokenAuthenticator3', 'originalTokenAuthenticator3Provider', 'DoubleCheck.provider(() -> new OriginalTokenAuthenticator3(provideSharedPreferencesProvider.get()))', N+'OriginalTokenAuthenticator3')
bind('OkHttpClient', 'provideOkHttpClientProvider', 'DoubleCheck.provider(() -> appModule.provideOkHttpClient(tokenAuthenticator3Provider.get()))', 'okhttp3.OkHttpClient')
bind('OkHttpClientPayment', 'provideOkHttpClientPaymentProvider', 'DoubleCheck.provider(() -> appModule.provideOkHttpClientPayment(originalTokenAuthenticator3Provider.get()))', 'okhttp3.OkHttpClient')
bind('EndpointService', 'provideEndpointServiceProvider', 'DoubleCheck.provider(() -> appModule.provideEndpointService(provideOkHttpClientProvider.get(), endpointRequestInterceptorProvider.get(), provideGsonProvider.get()))', N+'EndpointService')
bind('ApiService', 'provideApiServiceProvider', 'DoubleCheck.provider(() -> appModule.provideApiService(provideOkHttpClientProvider.get(), imageRequestInterceptor3Provider.get()))', N+'ApiService')
bind('CalemanMapsApiService', 'provideGaltetoMapsApiServiceProvider', 'DoubleCheck.provider(() -> appModule.provideGaltetoMapsApiService(provideOkHttpClientProvider.get(), endpointRequestInterceptorProvider.get()))', N+'CalemanMapsApiService')
bind('EndpointChatService', 'provideEndpointChatDetailsServiceProvider', 'DoubleCheck.provider(() -> appModule.provideEndpointChatDetailsService(provideOkHttpClientProvider.get(), endpointRequestInterceptorChatProvider.get(), provideGsonProvider.get()))', N+'EndpointChatService')
bind('EndpointCodesService', 'provideEndpointCodesDetailsServiceProvider', 'DoubleCheck.provider(() -> appModule.provideEndpointCodesDetailsService(provideOkHttpClientPaymentProvider.get(), endpointPaymentRequestInterceptorProvider.get(), provideGsonProvider.get()))', N+'EndpointCodesService')
bind('EndpointPaymentService', 'provideEndpointPaymentDetailsServiceProvider', 'DoubleCheck.provider(() -> appModule.provideEndpointPaymentDetailsService(provideOkHttpClientPaymentProvider.get(), endpointPaymentRequestInterceptorProvider.get(), provideGsonProvider.get()))', N+'EndpointPaymentService')
bind('EndpointFirebaseDynamicLinks', 'provideEndpointFirebaseDynamicLinksProvider', 'DoubleCheck.provider(() -> appModule.provideEndpointFirebaseDynamicLinks(provideOkHttpClientProvider.get()))', N+'EndpointFirebaseDynamicLinks')
bind('ImageService', 'provideImageEndpointServiceProvider', 'DoubleCheck.provider(() -> appModule.provideImageEndpointService(provideOkHttpClientProvider.get(), imageRequestInterceptor3Provider.get()))', N+'ImageService')
bind('EventGrabberAPI', 'provideEndpointEventGrabberProvider', 'DoubleCheck.provider(() -> appModule.provideEndpointEventGrabber(provideOkHttpClientProvider.get(), endpointRequestInterceptorChatProvider.get(), provideGsonProvider.get()))', PKG+'.eventgrabber.EventGrabberAPI')
bind('Picasso', 'providePicassoProvider', 'DoubleCheck.provider(() -> appModule.providePicasso(provideContextProvider.get(), tokenAuthenticator3Provider.get(), imageRequestInterceptor3Provider.get()))', 'com.squareup.picasso.Picasso')
U = PKG + '.utils.'
bind('PlayRingtone', 'playRingtoneProvider', 'DoubleCheck.provider(() -> new PlayRingtone(provideContextProvider.get()))', U+'PlayRingtone')
bind('NetworkStateManager', 'networkStateManagerProvider', 'DoubleCheck.provider(() -> new NetworkStateManager(provideConnectivityManagerProvider.get()))', U+'NetworkStateManager')
bind('ConfigurationHelper', 'configurationHelperProvider', 'DoubleCheck.provider(() -> new ConfigurationHelper(provideEndpointServiceProvider.get(), provideEventBusProvider.get(), provideSharedPreferencesProvider.get()))', U+'ConfigurationHelper')
bind('PaymentHelper', 'paymentHelperProvider', 'DoubleCheck.provider(() -> new PaymentHelper(provideSharedPreferencesProvider.get()))', U+'PaymentHelper')
bind('AccountStatusHelper', 'accountStatusHelperProvider', 'DoubleCheck.provider(() -> new AccountStatusHelper(provideContextProvider.get(), provideSharedPreferencesProvider.get()))', U+'AccountStatusHelper')
bind('GoogleOauthHelper', 'googleOauthHelperProvider', 'DoubleCheck.provider(() -> new GoogleOauthHelper(provideEventBusProvider.get()))', U+'GoogleOauthHelper')
bind('RegistrationManager', 'registrationManagerProvider', 'DoubleCheck.provider(RegistrationManager::new)', U+'RegistrationManager')
bind('DeviceInfo', 'deviceInfoProvider', 'DoubleCheck.provider(DeviceInfo::new)', U+'DeviceInfo')
bind('ApplicationGroupHelper', 'applicationGroupHelperProvider', 'DoubleCheck.provider(() -> new ApplicationGroupHelper(provideEndpointServiceProvider.get(), provideEventBusProvider.get()))', U+'ApplicationGroupHelper')
bind('PictureFileManager', 'pictureFileManagerProvider', 'DoubleCheck.provider(() -> new PictureFileManager(provideSharedPreferencesProvider.get(), provideGsonProvider.get()))', U+'PictureFileManager')
bind('ImageHelper', 'imageHelperProvider', 'DoubleCheck.provider(() -> injectImageHelper(new ImageHelper(provideSharedPreferencesProvider.get(), pictureFileManagerProvider.get())))', U+'ImageHelper')
bind('NotificationCreator', 'notificationCreatorProvider', 'DoubleCheck.provider(() -> injectNotificationCreator(new NotificationCreator(provideGsonProvider.get(), provideSharedPreferencesProvider.get(), pictureFileManagerProvider.get(), provideEndpointServiceProvider.get())))', U+'NotificationCreator', U+'NotificationCreator_MembersInjector')
bind('CustomMarkerIconCreator', 'customMarkerIconCreatorProvider', 'DoubleCheck.provider(CustomMarkerIconCreator_Factory.create(provideContextProvider, providePicassoProvider, imageHelperProvider))', U+'CustomMarkerIconCreator', U+'CustomMarkerIconCreator_Factory')
bind('BluetoothHelper', 'bluetoothHelperProvider', 'DoubleCheck.provider(() -> injectBluetoothHelper(new BluetoothHelper(provideSharedPreferencesProvider.get(), provideContextProvider.get())))', U+'BluetoothHelper', U+'BluetoothHelper_MembersInjector')
bind('DateTimeFormatter', 'provideDateTimeFormatterProvider', 'DoubleCheck.provider(ISODateTimeFormat::dateTime)', 'org.joda.time.format.DateTimeFormatter', 'org.joda.time.format.ISODateTimeFormat')
bind('String', 'provideDeviceIdProvider', 'DoubleCheck.provider(() -> Utils.getParentDeviceId(application))', U+'Utils')
bind('BillingClient', 'provideBillingClientProvider', 'DoubleCheck.provider(() -> BillingClient.newBuilder(application).setListener(application).enablePendingPurchases().build())', 'com.android.billingclient.api.BillingClient')
DEPS = {  # provider field -> provider fields it uses (so only needed ones are emitted)
}
for t, (f, init, imps) in list(B.items()):
    if init.startswith('DoubleCheck.provider(') and 'Factory.create' not in init:
        B[t] = (f, 'singleton(' + init[len('DoubleCheck.provider('):], imps)
for t, (f, init, imps) in B.items():
    DEPS[f] = set(re.findall(r'(\w+Provider)\b', init)) - {f}
DEPS['imageHelperProvider'] |= {'provideEventBusProvider', 'provideEndpointServiceProvider', 'provideImageEndpointServiceProvider', 'providePicassoProvider', 'provideDateTimeFormatterProvider', 'provideDeviceIdProvider'}
DEPS['customMarkerIconCreatorProvider'] |= DEPS['imageHelperProvider'] | {'imageHelperProvider'}
# bindings made with `new` whose fields their *_MembersInjector sets: provider field -> (type, [(member, provider field)])
MEMBERS = {'notificationCreatorProvider': ('NotificationCreator', [('Picasso', 'providePicassoProvider'), ('EndpointChatService', 'provideEndpointChatDetailsServiceProvider'),
                                                                  ('ImageHelper', 'imageHelperProvider'), ('PlayRingtone', 'playRingtoneProvider')]),
           'bluetoothHelperProvider': ('BluetoothHelper', [('NotificationCreator', 'notificationCreatorProvider')])}
for f, (t, members) in MEMBERS.items():
    DEPS[f] |= set(p for m, p in members)
ORDER = list(B.keys())

def injector(fqn):
    parts = fqn.split('.')
    i = [k for k, p in enumerate(parts) if p[0].isupper()][0]
    path = os.path.join(ROOT, *parts[:i], '_'.join(parts[i:]) + '_MembersInjector.java')
    src = open(path).read()
    types = dict((n, re.sub(r'^[\w.]*\.', '', t)) for t, n in re.findall(r'private final (?:javax\.inject\.|dagger\.internal\.)?Provider<([\w.<>]+)> (\w+);', src))
    body = re.search(r'injectMembers\([\w.]+ \w+\)\s*\{(.*?)\n\s*\}\n', src, re.S).group(1)
    calls = re.findall(r'(?:(\w+_MembersInjector)\.)?inject(\w+)\(\s*\w+,\s*(?:this\.)?(\w+)\.get\(\)\);', body)
    # fields the injector sets directly go through its own static inject<Field>
    calls += [('', f[0].upper() + f[1:], p) for f, p in re.findall(r'instance\.(\w+) = (\w+)\.get\(\);', body)]
    imports = set(re.findall(r'^import ([\w.]+_MembersInjector);', src, re.M))
    return path, types, calls, imports

def unavailable():
    ex = set(re.findall(r'<exclude>([^<]+)</exclude>', open(os.path.join(TOP, 'pom.xml')).read()))
    bad = set()
    for t, (f, init, imps) in B.items():
        for i in imps:
            if i.startswith(PKG) and (i.replace('.', '/')[len(PKG) - len('com/galteto/control') :] if False else i[len('com.galteto.control.'):].replace('.', '/') and ('com/galteto/control/' + i[len('com.galteto.control.'):].replace('.', '/') + '.java') in ex):
                bad.add(t)
    changed = True
    while changed:
        changed = False
        for t, (f, init, imps) in B.items():
            if t in bad: continue
            for d in DEPS[f]:
                dt = [k for k, v in B.items() if v[0] == d]
                if dt and dt[0] in bad:
                    bad.add(t); changed = True; break
    return bad

def main(targets):
    bad = unavailable()
    kept = []
    for fqn in targets:
        path, types, calls, imps = injector(fqn)
        if any(types[prov] in bad for owner, member, prov in calls):
            print('skip', fqn, 'needs', [types[prov] for o, m, prov in calls if types[prov] in bad])
        else:
            kept.append(fqn)
    targets = kept
    used, imports, methods, iface = set(), set(['dagger.internal.DoubleCheck', 'dagger.internal.InstanceFactory', 'javax.inject.Provider']), [], []
    for fqn in targets:
        parts = fqn.split('.')
        i = [k for k, p in enumerate(parts) if p[0].isupper()][0]
        outer = '.'.join(parts[:i+1]); simple = '.'.join(parts[i:]); mname = ''.join(parts[i:])
        imports.add(outer)
        path, types, calls, imps = injector(fqn)
        injname = '_'.join(parts[i:]) + '_MembersInjector'
        imports.add('.'.join(parts[:i]) + '.' + injname)
        imports |= imps
        L = ['  @Override', '  public void inject(%s instance) {' % simple, '    inject%s(instance);' % mname, '  }', '',
             '  private %s inject%s(%s instance) {' % (simple, mname, simple)]
        for owner, member, prov in calls:
            t = types[prov]
            if t == 'OkHttpClient': t = 'OkHttpClient'
            f = B[t][0]; used.add(t)
            L.append('    %s.inject%s(instance, %s.get());' % (owner or injname, member, f))
        L += ['    return instance;', '  }', '']
        methods += L
        iface.append('    void inject(%s instance);' % simple)
    # close over dependencies
    fields = {B[t][0]: t for t in B}
    need = set(B[t][0] for t in used)
    if 'imageHelperProvider' in need or 'customMarkerIconCreatorProvider' in need:
        imports |= {'com.galteto.control.utils.BaseHelper_MembersInjector'}
    changed = True
    while changed:
        changed = False
        for f in list(need):
            for d in DEPS[f]:
                if d in fields and d not in need: need.add(d); changed = True
    if 'provideOkHttpClientPaymentProvider' in need: need.add('originalTokenAuthenticator3Provider')
    for f in list(need):
        for d in DEPS[f]:
            if d in fields: need.add(d)
    for t in ORDER:
        if B[t][0] in need: imports |= set(B[t][2])
    out = ['package %s;' % PKG, '']
    out += ['import %s;' % i for i in sorted(imports) if i.rsplit('.', 1)[0] != PKG]
    out += ['', '/** The application component: AppModule\'s providers, made once, and the members injection of each screen. */',
            'public final class DaggerAppComponent implements AppComponent {',
            '  private final App application;', '', '  private final AppModule appModule;', '']
    for t in ORDER:
        f = B[t][0]
        if f in need:
            tt = 'OkHttpClient' if t == 'OkHttpClientPayment' else t
            out.append('  private Provider<%s> %s;' % (tt, f))
    out += ['', '  private DaggerAppComponent(AppModule appModule, App application) {', '    this.appModule = appModule;',
            '    this.application = application;', '    initialize();', '  }', '',
            '  public static Builder builder() {', '    return new Builder();', '  }', '',
            '  private void initialize() {']
    for t in ORDER:
        f = B[t][0]
        if f in need: out.append('    this.%s = %s;' % (f, B[t][1]))
    out += ['  }', '', '  private static <T> Provider<T> singleton(Provider<T> provider) {', '    return DoubleCheck.provider(provider);', '  }', '']
    if 'imageHelperProvider' in need:
        out += ['  private ImageHelper injectImageHelper(ImageHelper instance) {',
                '    BaseHelper_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());',
                '    BaseHelper_MembersInjector.injectEndpointService(instance, provideEndpointServiceProvider.get());',
                '    BaseHelper_MembersInjector.injectImageService(instance, provideImageEndpointServiceProvider.get());',
                '    BaseHelper_MembersInjector.injectPicasso(instance, providePicassoProvider.get());',
                '    BaseHelper_MembersInjector.injectDateTimeFormatter(instance, provideDateTimeFormatterProvider.get());',
                '    BaseHelper_MembersInjector.injectDeviceId(instance, provideDeviceIdProvider.get());',
                '    return instance;', '  }', '']
    for f, (t, members) in MEMBERS.items():
        if f in need:
            out += ['  private %s inject%s(%s instance) {' % (t, t, t)]
            out += ['    %s_MembersInjector.inject%s(instance, %s.get());' % (t, m, p) for m, p in members]
            out += ['    return instance;', '  }', '']
    out += methods
    out += ['  public static final class Builder {', '    private AppModule appModule;', '',
            '    private Builder() {', '    }', '',
            '    public Builder appModule(AppModule appModule) {', '      this.appModule = appModule;', '      return this;', '    }', '',
            '    public AppComponent build() {', '      return new DaggerAppComponent(appModule, appModule.getApplication());', '    }', '  }', '}']
    open(os.path.join(ROOT, 'com/galteto/control/DaggerAppComponent.java'), 'w').write('\n'.join(out) + '\n')
    ii = sorted(set([p for p in t.split('.') if p[0].isupper()][0] for t in targets))
    imps = sorted(set(i for i in imports if any(i.endswith('.' + x) for x in ii) and i.rsplit('.', 1)[0] != PKG))
    ai = ['package %s;' % PKG, ''] + ['import %s;' % i for i in imps] + ['',
          '/** What the application component injects: each screen, service and helper that asks for its members. */',
          'public interface AppComponent {'] + iface + ['}']
    open(os.path.join(ROOT, 'com/galteto/control/AppComponent.java'), 'w').write('\n'.join(ai) + '\n')

main(sys.argv[1:])
