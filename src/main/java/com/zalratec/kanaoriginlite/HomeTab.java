/*
 * Activity that configures its engine's messenger with three named channels, each bound to its own
 * HomeTabMethodHandler tagged 0, 1 or 2, and registers a fourth handler, tagged 3, to receive
 * checkout activity results through checkoutLauncher. Plugin registration in configureEngine
 * depends on a flag read from the host fragment. Both onCreate and onNewIntent pass the incoming
 * intent through sanitizeIntent before the superclass handles it, so the superclass and later
 * getIntent calls get a copy without any glance-action data URI.
 */
package com.zalratec.kanaoriginlite;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import unnamed.ChannelMessenger;
import unnamed.DartRunner;
import unnamed.DimensionFactory;
import unnamed.FlutterEngineHandle;
import unnamed.FlutterHostActivity;
import unnamed.FlutterHostFragment;
import unnamed.MethodResult;
import unnamed.NamedChannel;

public final class HomeTab extends FlutterHostActivity {
    public MethodResult pendingCheckoutResult;
    /**
     * Assigned in onCreate, so it is null before the activity has been created.
     */
    public ActivityResultLauncher<Intent> checkoutLauncher;

    @Override
    public final void configureEngine(FlutterEngineHandle flutterEngine) {
        DartRunner dartRunner = flutterEngine.dartRunner;
        // The field may not be set yet, so the fragment manager is searched by tag as a fallback.
        FlutterHostFragment fragment = flutterFragment;
        if (fragment == null) {
            fragment = (FlutterHostFragment) getSupportFragmentManager()
                    .findFragmentByTag("flutter_fragment");
        }
        // Plugins are registered here when no fragment is found, or when the fragment's delegate
        // has engineFromHost false; only a found fragment with that flag set skips this step.
        if (fragment == null || !fragment.delegate.engineFromHost) {
            DimensionFactory.registerPlugins(flutterEngine);
        }
        ChannelMessenger messenger = dartRunner.messenger;
        // Each channel gets a separate handler instance; the int tag is the only thing that tells
        // the handlers apart, and the trailing 1 is passed unchanged to every channel.
        new NamedChannel(messenger, "com.example.kanaoriginlite/legacy", 1)
                .setHandler(
                        new HomeTabMethodHandler(
                                this, 0));
        new NamedChannel(messenger, "com.example.kanaoriginlite/purchase", 1)
                .setHandler(
                        new HomeTabMethodHandler(
                                this, 1));
        new NamedChannel(messenger, "com.example.kanaoriginlite/widgets", 1)
                .setHandler(
                        new HomeTabMethodHandler(
                                this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // The intent is replaced before super.onCreate so that superclass code reading getIntent
        // during creation already sees the stripped copy.
        setIntent(sanitizeIntent(intent));
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        ActivityResultContracts.StartActivityForResult resultContract =
                new ActivityResultContracts.StartActivityForResult();
        // AndroidX requires result callbacks to be registered before the activity is started, so
        // this registration cannot move to a later lifecycle step.
        this.checkoutLauncher = registerForActivityResult(resultContract, new HomeTabMethodHandler(this, 3));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Sanitizing before the super call and setIntent gives both the same stripped intent.
        Intent newIntent = sanitizeIntent(intent);
        super.onNewIntent(newIntent);
        setIntent(newIntent);
    }

    // Returns a copy without data when the intent carries a glance-action URI.
    public static Intent sanitizeIntent(Intent intent) {
        Uri uri = intent.getData();
        String scheme = uri != null ? uri.getScheme() : null;
        // The comparison ignores case, so a scheme of GLANCE-ACTION is also stripped; an intent
        // with no data or another scheme is returned as the same instance, not copied.
        if (scheme == null || !scheme.equalsIgnoreCase("glance-action")) {
            return intent;
        }
        // The copy keeps the action, extras and flags, and the caller's original intent is left
        // unchanged.
        return new Intent(intent).setData(null);
    }

}
