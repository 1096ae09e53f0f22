// Stand-in for Flutter's embedding (BinaryMessenger + StandardMethodCodec): delivers a method call
// on a named channel to the handler registered there and hands its reply back to the caller. Values
// cross the channel as Flutter's standard codec carries them.
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChannelMessenger {
    private final Map<String, PlatformCallHandler> handlers = new HashMap<>();

    public void setHandler(String channel, PlatformCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /**
     * The Dart side's invokeMethod. A channel with no handler answers notImplemented (Dart's
     * MissingPluginException); a handler that throws answers the error code "error".
     */
    public void invokeMethod(String channel, String method, Object arguments, final MethodResult reply) {
        PlatformCall call = new PlatformCall(method, standardValue(arguments));
        PlatformCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return;
        }
        MethodResult once = new MethodResult() {
            private boolean done;

            private void submit() {
                if (done) {
                    throw new IllegalStateException("Reply already submitted");
                }
                done = true;
            }

            @Override
            public void success(Object result) {
                submit();
                reply.success(standardValue(result));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                submit();
                reply.error(errorCode, errorMessage, standardValue(errorDetails));
            }

            @Override
            public void notImplemented() {
                submit();
                reply.notImplemented();
            }
        };
        try {
            handler.onMethodCall(call, once);
        } catch (RuntimeException e) {
            Log.e("MethodChannel#" + channel, "Failed to handle method call", e);
            once.error("error", e.getMessage(), Log.getStackTraceString(e));
        }
    }

    /** A value as the standard codec writes and reads it: ints that fit 32 bits are Integer, other
     * integers Long, floating point Double, lists and maps copied; other types are refused. */
    static Object standardValue(Object value) {
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof byte[]) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            long number = ((Number) value).longValue();
            return number == (int) number ? (Object) (int) number : (Object) number;
        }
        if (value instanceof Float || value instanceof Double) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(standardValue(item));
            }
            return list;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(standardValue(entry.getKey()), standardValue(entry.getValue()));
            }
            return map;
        }
        throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
}
