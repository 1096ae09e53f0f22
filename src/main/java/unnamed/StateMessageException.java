/*
 * An IllegalStateException whose message is kept in its own field and returned from getMessage.
 */
package unnamed;

public final class StateMessageException extends IllegalStateException {

  public final String message;

  public StateMessageException(String message) {
    this.message = message;
  }

  @Override // java.lang.Throwable
  public final String getMessage() {
    return this.message;
  }
}
