package com.zalratec.kanaoriginlite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import unnamed.ChannelMessenger;
import unnamed.DartRunner;
import unnamed.DimensionFactory;
import unnamed.EdgeToEdgeSupport;
import unnamed.FlutterEngineHandle;
import unnamed.FlutterHostActivity;
import unnamed.FlutterHostFragment;
import unnamed.HomeTabHandler;
import unnamed.HomeTabHost;
import unnamed.HostCallbacks;
import unnamed.NamedChannel;
import unnamed.ResultLauncher;
import unnamed.StringChecks;

/**
 * Flutter host for the main screen. It registers three method channels and strips glance-action
 * data from every intent it receives.
 */
public final class HomeTab extends FlutterHostActivity {
    public static final int DEFAULT_FLAGS = 0;
    public HomeTabHost flutterHost;
    public ResultLauncher resultLauncher;

    @Override
    public final void configureEngine(FlutterEngineHandle flutterEngine) {
        flutterEngine.getClass();
        DartRunner plugins = flutterEngine.dartRunner;
        FlutterHostFragment fragment = flutterFragment;
        if (fragment == null) {
            fragment = (FlutterHostFragment) ((HostCallbacks) fragments.host)
                    .fragmentManager.findFragmentByTag("flutter_fragment");
        }
        // Plugins are registered here only when no fragment is found or its delegate did not take
        // the engine from the host.
        if (fragment == null || !fragment.delegate.engineFromHost) {
            DimensionFactory.registerPlugins(flutterEngine);
        }
        ChannelMessenger messenger = ((ChannelMessenger)
                plugins.messenger);
        // The three channels share one handler class, told apart by the index 0, 1 or 2.
        new NamedChannel(messenger, "com.example.kanaoriginlite/legacy", 1)
                .setHandler(
                        new HomeTabHandler(
                                this, 0));
        new NamedChannel(messenger, "com.example.kanaoriginlite/purchase", 1)
                .setHandler(
                        new HomeTabHandler(
                                this, 1));
        new NamedChannel(messenger, "com.example.kanaoriginlite/widgets", 1)
                .setHandler(
                        new HomeTabHandler(
                                this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        intent.getClass();
        // The intent is cleaned before super.onCreate, so the Flutter host never sees the
        // glance-action data.
        setIntent(sanitizeIntent(intent));
        super.onCreate(savedInstanceState);
        EdgeToEdgeSupport.enable(this);
        StringChecks resultContract = new StringChecks(1);
        this.resultLauncher = registerForResult(new HomeTabHandler(this, 3), resultContract);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        intent.getClass();
        Intent newIntent = sanitizeIntent(intent);
        // The cleaned copy goes to super and is also stored, so later getIntent calls return the
        // same object.
        super.onNewIntent(newIntent);
        setIntent(newIntent);
    }

    // Returns a copy without data when the intent carries a glance-action URI.
    public static Intent sanitizeIntent(Intent intent) {
        Uri uri = intent.getData();
        String scheme = uri != null ? uri.getScheme() : null;
        // The scheme test ignores case. Missing data or a missing scheme returns the original
        // intent unchanged.
        if (scheme == null || !scheme.equalsIgnoreCase("glance-action")) {
            return intent;
        }
        Intent newIntent =
                new Intent(intent).setData(null);
        newIntent.getClass();
        return newIntent;
    }

}
