package app.prayer;

/**
 * Asr begins when an object's shadow is its noon shadow plus once (SHAAFI) or twice (HANAFI) its
 * height.
 */
public enum Madhab {
	SHAAFI, HANAFI
}
