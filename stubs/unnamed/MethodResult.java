// Stand-in for Flutter's embedding (MethodChannel.Result): the reply to one method call.
package unnamed;

public interface MethodResult {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
