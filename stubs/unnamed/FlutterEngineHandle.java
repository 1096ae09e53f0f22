// Stand-in for Flutter's embedding (FlutterEngine): no Dart VM and no rendering, only the
// DartExecutor whose messenger carries the method channels.
package unnamed;

public final class FlutterEngineHandle {
    public final DartRunner dartRunner = new DartRunner();
}
