// Stand-in for Flutter's embedding (MethodChannel): a named channel on a messenger.
package unnamed;

public final class NamedChannel {
    public final ChannelMessenger messenger;
    public final String name;

    /** codec: 1 is the standard method codec, the only one the stand-in messenger speaks. */
    public NamedChannel(ChannelMessenger messenger, String name, int codec) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(PlatformCallHandler handler) {
        messenger.setHandler(name, handler);
    }
}
