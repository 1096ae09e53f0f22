// Stand-in for Flutter's generated plugin registrant (GeneratedPluginRegistrant.registerWith).
package unnamed;

public final class DimensionFactory {
    /** The app bundles no Flutter plugins, so there is nothing to register on the engine. */
    public static void registerPlugins(FlutterEngineHandle engine) {
    }
}
