// Stand-in for Flutter's embedding (MethodChannel.MethodCallHandler).
package unnamed;

public interface PlatformCallHandler {
    void onMethodCall(PlatformCall call, MethodResult result);
}
