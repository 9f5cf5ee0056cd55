#!/usr/bin/env python3
"""Write src/main/AndroidManifest.xml: every activity, service and receiver in the build (not excluded)."""
import re, os, glob
HERE = os.path.dirname(os.path.abspath(__file__))
TOP = os.path.dirname(os.path.dirname(HERE))
os.chdir(TOP)
SRC = 'src/main/java/'
ex = set(re.findall(r'<exclude>([^<]+)</exclude>', open('pom.xml').read()))
kinds = {'activity': r'extends (BaseActivity|AppCompatActivity|Activity|FragmentActivity|AppIntro)\b',
         'service': r'extends (Service|IntentService|JobIntentService|FirebaseMessagingService)\b',
         'receiver': r'extends BroadcastReceiver\b'}
found = {k: [] for k in kinds}
for f in sorted(glob.glob(SRC + 'com/galteto/control/**/*.java', recursive=True)):
    rel = f[len(SRC):]
    if rel in ex: continue
    s = open(f).read()
    name = os.path.basename(f)[:-5]
    if re.search(r'\babstract class ' + name, s): continue
    for k, pat in kinds.items():
        if re.search(r'class ' + name + r'\b[^{]*' + pat, s):
            found[k].append(rel[:-5].replace('/', '.').replace('com.galteto.control', ''))
perms = ['INTERNET', 'ACCESS_NETWORK_STATE', 'ACCESS_COARSE_LOCATION', 'ACCESS_FINE_LOCATION', 'BLUETOOTH_CONNECT',
         'BLUETOOTH_SCAN', 'CAMERA', 'POST_NOTIFICATIONS', 'READ_CONTACTS', 'READ_EXTERNAL_STORAGE', 'RECORD_AUDIO',
         'FOREGROUND_SERVICE', 'FOREGROUND_SERVICE_CONNECTED_DEVICE', 'VIBRATE']
L = ['<?xml version="1.0" encoding="utf-8"?>',
     '<manifest xmlns:android="http://schemas.android.com/apk/res/android"',
     '    package="com.galteto.control">']
L += ['    <uses-permission android:name="android.permission.%s" />' % p for p in perms]
L += ['    <application android:name=".App" android:label="@string/app_name" android:theme="@style/AppTheme">']
for a in found['activity']:
    if a == '.activities.SignInActivity':
        L += ['        <activity android:name="%s" android:exported="true">' % a,
              '            <intent-filter>',
              '                <action android:name="android.intent.action.MAIN" />',
              '                <category android:name="android.intent.category.LAUNCHER" />',
              '            </intent-filter>',
              '        </activity>']
    elif a == '.activities.CallActivity':
        L.append('        <activity android:name="%s" android:launchMode="singleTop" />' % a)
    else:
        L.append('        <activity android:name="%s" />' % a)
for s_ in found['service']:
    extra = ' android:foregroundServiceType="connectedDevice"' if 'Bluetooth' in s_ else ''
    if 'Messaging' in s_:  # pushes come to it from Firebase Cloud Messaging
        L += ['        <service android:name="%s" android:exported="false">' % s_,
              '            <intent-filter><action android:name="com.google.firebase.MESSAGING_EVENT" /></intent-filter>',
              '        </service>']
        continue
    L.append('        <service android:name="%s"%s />' % (s_, extra))
for r in found['receiver']:
    L.append('        <receiver android:name="%s" android:exported="false" />' % r)
# what the library manifests would merge in: WorkManager starts through androidx.startup
L += ['        <provider android:name="androidx.startup.InitializationProvider"',
      '            android:authorities="com.galteto.control.androidx-startup" android:exported="false">',
      '            <meta-data android:name="androidx.work.WorkManagerInitializer" android:value="androidx.startup" />',
      '        </provider>']
L += ['    </application>', '</manifest>']
open('src/main/AndroidManifest.xml', 'w').write('\n'.join(L) + '\n')
print({k: len(v) for k, v in found.items()})
