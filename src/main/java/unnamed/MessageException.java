/*
 * Exception that only carries a message, passed unchanged to the BaseException constructor.
 */
package unnamed;

public final class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
