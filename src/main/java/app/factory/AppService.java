package app.factory;

import android.content.Context;

import settings.ThemeSettings;

/**
 * A service built by {@link AppServiceFactory} from a context and the theme settings.
 */
public class AppService {
    private final Context context;
    private final ThemeSettings settings;

    public AppService(Context context, ThemeSettings settings) {
        this.context = context;
        this.settings = settings;
    }
}
