// Stand-in for Flutter's embedding (DartExecutor): runs no Dart; holds the engine's messenger.
package unnamed;

public final class DartRunner {
    public final ChannelMessenger messenger = new ChannelMessenger();
}
