package ads.nativead;

/**
 * The type of an event reported to an {@link EventListener}.
 */
@Deprecated
public final class AdEvent {
}
