/*
 * Immutable native-ad request options built through the nested Builder. The builder holds mutable
 * defaults, and each setter overwrites one value and returns the builder for chaining. build
 * copies every value into a new NativeAdOptions through the private constructor, so later builder
 * changes leave built options unchanged. The VideoOptions reference is stored as given, not
 * copied.
 */
package ads.nativead;

import com.google.android.gms.ads.VideoOptions;

@Deprecated
public final class NativeAdOptions
{
	private final boolean startMuted;

	private final int adChoicesPlacement;

	private final int imageOrientation;

	private final boolean returnUrls;

	private final boolean requestMultipleImages;

	private final int mediaScale;

	private final VideoOptions videoOptions;

	/**
	 * Only Builder.build calls this, so each instance reflects one builder's values at build time.
	 */
	private NativeAdOptions(Builder builder)
	{
		this.startMuted = builder.startMuted;
		this.adChoicesPlacement = builder.adChoicesPlacement;
		this.imageOrientation = builder.imageOrientation;
		this.requestMultipleImages = builder.requestMultipleImages;
		this.mediaScale = builder.mediaScale;
		this.videoOptions = builder.videoOptions;
		this.returnUrls = builder.returnUrls;
	}

	public boolean getStartMuted()
	{
		return this.startMuted;
	}

	@Deprecated
	public int getAdChoicesPlacement()
	{
		return this.adChoicesPlacement;
	}

	public boolean getRequestMultipleImages()
	{
		return this.requestMultipleImages;
	}

	public int getImageOrientation()
	{
		return this.imageOrientation;
	}

	public int getMediaScale()
	{
		return mediaScale;
	}

	public VideoOptions getVideoOptions()
	{
		return videoOptions;
	}

	public final boolean getReturnUrlsForImageAssets()
	{
		return returnUrls;
	}

	/**
	 * A builder class for creating {@link NativeAdOptions} objects.
	 */
	public static final class Builder
	{

		/**
		 * These are the values used when a setter is never called: not muted, placement -1,
		 * orientation 0, single image, media scale 1, null video options, and no URLs.
		 */
		private boolean startMuted = false;
		private int adChoicesPlacement = -1;
		private int imageOrientation = 0;
		private boolean requestMultipleImages = false;
		private int mediaScale = 1;
		private VideoOptions videoOptions;
		private boolean returnUrls = false;

		public Builder()
		{
		}

		/**
		 * This can be called repeatedly. Each call returns a separate object from the builder's
		 * current values.
		 */
		public NativeAdOptions build()
		{
			return new NativeAdOptions(this);
		}

		/**
		 * No range check is made, so any int is stored exactly as given; the same holds for the
		 * other int setters.
		 */
		public Builder setMediaScale(int mediaScale)
		{
			this.mediaScale = mediaScale;
			return this;
		}

		@Deprecated
		public Builder setAdChoicesPlacement(int adChoicesPlacement)
		{
			this.adChoicesPlacement = adChoicesPlacement;
			return this;
		}

		public Builder setVideoOptions(VideoOptions videoOptions)
		{
			this.videoOptions = videoOptions;
			return this;
		}

		public Builder setReturnUrlsForImageAssets(boolean returnUrls)
		{
			this.returnUrls = returnUrls;
			return this;
		}

		public Builder setStartMuted(boolean startMuted)
		{
			this.startMuted = startMuted;
			return this;
		}

		public Builder setRequestMultipleImages(boolean requestMultipleImages)
		{
			this.requestMultipleImages = requestMultipleImages;
			return this;
		}

		public Builder setImageOrientation(int imageOrientation)
		{
			this.imageOrientation = imageOrientation;
			return this;
		}
	}
}
