package settings;

/**
 * The theme settings an {@link app.factory.AppService} is built with.
 */
public class ThemeSettings {
}
