package consent.form;

import androidx.annotation.RecentlyNonNull;

/** Error with a code and a message. */
public class FormError {

  private final int code;

  private final String message;

  /**
   * The message is annotated non-null, but the constructor does not check it.
   */
  public FormError(int code, @RecentlyNonNull String message) {
    this.code = code;
    this.message = message;
  }

  /** Message providing additional context. */
  @RecentlyNonNull
  public String getMessage() {
    return this.message;
  }
}
