// Stand-in for Flutter's embedding (FlutterFragmentActivity): shows a FlutterHostFragment under the
// tag "flutter_fragment", whose engine the subclass configures in configureEngine.
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public abstract class FlutterHostActivity extends FragmentActivity {
    public FlutterHostFragment flutterFragment;

    public void configureEngine(FlutterEngineHandle flutterEngine) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterFragment = (FlutterHostFragment) getSupportFragmentManager().findFragmentByTag("flutter_fragment");
        if (flutterFragment == null) {
            flutterFragment = new FlutterHostFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, flutterFragment, "flutter_fragment").commitNow();
        }
    }
}
