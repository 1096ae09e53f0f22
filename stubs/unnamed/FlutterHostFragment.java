// Stand-in for Flutter's embedding (FlutterFragment + its delegate): creates the engine when it is
// attached and hands it to the host activity to configure. It renders no Dart UI.
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public final class FlutterHostFragment extends Fragment {
    public final Delegate delegate = new Delegate();
    public FlutterEngineHandle engine;

    /** FlutterActivityAndFragmentDelegate: whether the engine came from the host (never here). */
    public static final class Delegate {
        public boolean engineFromHost;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (engine == null) {
            engine = new FlutterEngineHandle();
            ((FlutterHostActivity) context).configureEngine(engine);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
