/*
 * Answers platform messages against a shared resource cache, with the operation fixed by the kind
 * given at construction. Kind 0 releases one handle: it prepares the cache, destroys the found
 * object if it is destroyable, and removes its id from the handle map. Any other kind empties the
 * cache's texture, buffer, handle and pending collections. Each path sends one reply, either a
 * success list or an error list built from whatever was thrown inside the try.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class ResourceReleaseHandler implements PlatformMessageHandler {
    public final int kind;
    public final ResourceCache cache;

    public ResourceReleaseHandler(ResourceCache cache, int kind) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override // unnamed.PlatformMessageHandler
    public final void handle(Object message, MessageReply reply) {
        List replyList;
        ResourceCache resourceCache = this.cache;
        switch (this.kind) {
            case 0:
                // The message must be a non-null list whose first element is a non-null Long;
                // otherwise the exception is thrown here, before the try, and no reply is sent.
                message.getClass();
                Object first = ((List) message).get(0);
                first.getClass();
                Long id = (Long) first;
                long longValue = id;
                try {
                    resourceCache.prepare();
                    Object find = resourceCache.find(longValue);
                    if (find instanceof DestroyableHandle) {
                        ((DestroyableHandle) find).destroy();
                    }
                    // The id is removed whether or not the found object was destroyable.
                    resourceCache.handles.remove(id);
                    replyList = ListWrappers.successList(null);
                } catch (Throwable th) {
                    if (th instanceof PluginException) {
                        PluginException pluginException = (PluginException) th;
                        replyList = ListWrappers.errorList(pluginException.code, pluginException.message, pluginException.details);
                    } else {
                        // Errors other than plugin errors report the class simple name as the
                        // code, toString as the message, and the cause plus stack trace as the
                        // details.
                        replyList = ListWrappers.errorList(th.getClass().getSimpleName(), th.toString(), StringConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th)));
                    }
                }
                reply.reply(replyList);
                return;
            default:
                try {
                    this.cache.textures.clear();
                    this.cache.buffers.clear();
                    this.cache.handles.clear();
                    this.cache.pending.clear();
                    replyList = ListWrappers.successList(null);
                } catch (Throwable th) {
                    if (th instanceof PluginException) {
                        PluginException pluginException = (PluginException) th;
                        replyList = ListWrappers.errorList(pluginException.code, pluginException.message, pluginException.details);
                    } else {
                        replyList = ListWrappers.errorList(th.getClass().getSimpleName(), th.toString(), StringConcat.concat("Cause: ", th.getCause(), ", Stacktrace: ", Log.getStackTraceString(th)));
                    }
                }
                reply.reply(replyList);
        }
    }
}
