package consent.form;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

/** Consent state. */
public class ConsentState {

  private final boolean required;
  private final String message;
  private final DebugSettings debugSettings;

  /**
   * The builder's values are copied at build time, and unset builder fields give false, null and
   * null.
   */
  ConsentState(Builder builder) {
    this.required = builder.required;
    this.message = builder.message;
    this.debugSettings = builder.debugSettings;
  }

  /** Builder for {@link ConsentState}. */
  public static final class Builder {

    private boolean required;

    private String message;

    private DebugSettings debugSettings;

    /** Sets the required flag. */
    @RecentlyNonNull
    public Builder setRequired(boolean required) {
      this.required = required;
      return this;
    }

    /** Sets the message, which may be null. */
    @RecentlyNonNull
    public Builder setMessage(@RecentlyNullable String message) {
      this.message = message;
      return this;
    }

    /** Sets the debug settings, which may be null. */
    @RecentlyNonNull
    public Builder setDebugSettings(@RecentlyNullable DebugSettings debugSettings) {
      this.debugSettings = debugSettings;
      return this;
    }

    /** Builds a new {@link ConsentState} object. */
    @RecentlyNonNull
    public ConsentState build() {
      // Each call creates a new object, so changing the builder afterwards does not alter states
      // already built.
      return new ConsentState(this);
    }
  }

  /** Returns the required flag. */
  public boolean isRequired() {
    return this.required;
  }

  /** Returns the message, or null. */
  @RecentlyNullable
  public final String getMessage() {
    return this.message;
  }

  /** Returns the debug settings, or null. */
  @RecentlyNullable
  public DebugSettings getDebugSettings() {
    return this.debugSettings;
  }
}
