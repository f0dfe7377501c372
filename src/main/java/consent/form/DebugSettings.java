package consent.form;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzct;

import java.util.ArrayList;
import java.util.List;

/** Debugging settings. */
public class DebugSettings {

  private final boolean consentRequired;
  private final int geography;

  /**
   * The constructor is package-private, so instances come only from Builder.build.
   */
  DebugSettings(boolean consentRequired, Builder builder) {
    this.consentRequired = consentRequired;
    this.geography = builder.geography;
  }

  /** Builder for {@link DebugSettings}. */
  public static class Builder {

    private final Context context;
    private int geography = 0;
    private boolean debugEnabled;

    private final List testDevices = new ArrayList();

    /** Builder for {@link DebugSettings}. */
    public Builder(@RecentlyNonNull Context context) {
      // The builder keeps only the application context, so an Activity passed in is not retained.
      this.context = context.getApplicationContext();
    }

    /** Builds a new {@link DebugSettings} object. */
    @RecentlyNonNull
    public DebugSettings build() {
      // This is true when any of the three checks holds, and because || short-circuits, the later
      // checks are skipped once one is true.
      boolean consentRequired =
              zzct.zza(true) || this.testDevices.contains(zzcl.zza(this.context)) || this.debugEnabled;
      return new DebugSettings(consentRequired, this);
    }
  }

  /** Returns the flag computed when these settings were built. */
  public boolean isRequired() {
    return this.consentRequired;
  }

  /** Returns the debug geography. */
  public int getGeography() {
    return this.geography;
  }
}
