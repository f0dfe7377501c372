/*
 * Safe-parcelable holder for an enabled flag (field 1) and a raw binder (field 2), rebuilt by
 * MediaOptionsParcelCreator through CREATOR. The binder is stored as received and is wrapped into
 * a zzbhn only when getController is called.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbhm;
import com.google.android.gms.internal.ads.zzbhn;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class MediaOptionsParcel extends AbstractSafeParcelable
{
	/**
	 * The field ids written below must stay in step with the ids the creator reads.
	 */
	public static final Parcelable.Creator<MediaOptionsParcel> CREATOR =
			new MediaOptionsParcelCreator();

	private final boolean enabled;
	private final IBinder binder;

	/**
	 *  Constructor for parcels
	 */
	MediaOptionsParcel(boolean enabled,
					  IBinder binder)
	{
		this.enabled = enabled;
		this.binder = binder;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeBoolean(parcel, 1, getEnabled());
		// With writeNull false, a null binder omits field 2, and the creator then falls back to
		// null.
		SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	/**
	 *  Returns the enabled flag.
	 */
	public boolean getEnabled()
	{
		return enabled;
	}

	/**
	 * Wraps the stored binder, or returns null when there is none.
	 */
	public final zzbhn getController()
	{
		if (binder == null) return null;
		return zzbhm.zzb(binder);
	}
}
