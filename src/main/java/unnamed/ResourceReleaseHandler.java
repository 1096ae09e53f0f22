package unnamed;

import android.util.Log;

import java.util.List;

/**
 * kind 0 releases one handle by id, and any other kind clears every cache. Both paths report
 * failure as an error reply list, not as a thrown exception.
 */
public final class ResourceReleaseHandler implements PlatformMessageHandler {
    public final int kind;
    public final ResourceCache cache;

    public ResourceReleaseHandler(ResourceCache resourceCache, int i) {
        this.kind = i;
        this.cache = resourceCache;
    }

    @Override // unnamed.PlatformMessageHandler
    public final void handle(Object obj, MessageReply messageReply) {
        List successList;
        int i = this.kind;
        ResourceCache resourceCache = this.cache;
        switch (i) {
            case 0:
                obj.getClass();
                // The message must be a list whose first element is a non-null Long. Anything else
                // throws here, outside the try, so no reply is sent.
                Object obj2 = ((List) obj).get(0);
                obj2.getClass();
                Long l = (Long) obj2;
                long longValue = l;
                try {
                    resourceCache.prepare();
                    Object find = resourceCache.find(longValue);
                    // Only DestroyableHandle entries are destroyed, but the map entry is removed
                    // for any id.
                    if (find instanceof DestroyableHandle) {
                        ((DestroyableHandle) find).destroy();
                    }
                    resourceCache.handles.remove(l);
                    successList = ListWrappers.successList(null);
                } catch (Throwable th) {
                    // A PluginException keeps its own code, message and details. Any other
                    // throwable is reported by simple class name, toString(), cause and stack
                    // trace.
                    if (th instanceof PluginException) {
                        PluginException pluginException = (PluginException) th;
                        String str = pluginException.message;
                        Object obj3 = pluginException.details;
                        successList = ListWrappers.errorList(pluginException.code, str, obj3);
                    } else {
                        successList = ListWrappers.errorList(th.getClass().getSimpleName(), th.toString(), StringConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th)));
                    }
                }
                messageReply.reply(successList);
                return;
            default:
                try {
                    this.cache.textures.clear();
                    this.cache.buffers.clear();
                    this.cache.handles.clear();
                    this.cache.pending.clear();
                    successList = ListWrappers.successList(null);
                } catch (Throwable th2) {
                    if (th2 instanceof PluginException) {
                        PluginException pluginException2 = (PluginException) th2;
                        String str2 = pluginException2.message;
                        Object obj4 = pluginException2.details;
                        successList = ListWrappers.errorList(pluginException2.code, str2, obj4);
                    } else {
                        successList = ListWrappers.errorList(th2.getClass().getSimpleName(), th2.toString(), StringConcat.concat("Cause: ", th2.getCause(), ", Stacktrace: ", Log.getStackTraceString(th2)));
                    }
                }
                messageReply.reply(successList);
        }
    }
}
