/*
 * Safe-parcelable holder for an enabled flag and two binders, written as fields 1 to 3 and rebuilt
 * by AdMediaParcelCreator through CREATOR. The field-2 binder is wrapped into an n0_2 at
 * construction and unwrapped with asBinder when written. The field-3 binder is kept raw and
 * wrapped only when getController is called.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.m0_2;
import com.google.android.gms.ads.internal.client.n0_2;
import com.google.android.gms.internal.ads.zzbhm;
import com.google.android.gms.internal.ads.zzbhn;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class AdMediaParcel extends AbstractSafeParcelable
{
	/**
	 * The ids written in writeToParcel must match the ids the creator switches on: 1 enabled, 2
	 * client, 3 controller binder.
	 */
	public static final Parcelable.Creator<AdMediaParcel> CREATOR =
			new AdMediaParcelCreator();

	private final boolean enabled;
	private final n0_2 client;
	private final IBinder binder;

	AdMediaParcel(boolean enabled,
				  IBinder iBinder,
				  IBinder binder)
	{
		this.enabled = enabled;
		// A null binder gives a null client, and writeToParcel then writes null for field 2, so a
		// round trip keeps it null.
		this.client = iBinder != null ? m0_2.zzd(iBinder) : null;
		this.binder = binder;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		int start = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeBoolean(parcel, 1, enabled);
		SafeParcelWriter.writeIBinder(parcel, 2,
				client == null ? null : client.asBinder(), false);
		// With writeNull false, a null binder omits the field entirely, and the creator keeps its
		// default null.
		SafeParcelWriter.writeIBinder(parcel, 3, binder, false);
		SafeParcelWriter.finishObjectHeader(parcel, start);
	}

	public final n0_2 getClient()
	{
		return client;
	}

	public final zzbhn getController()
	{
		if (binder == null) return null;
		// A new wrapper is made on every call.
		return zzbhm.zzb(binder);
	}

	public final boolean getEnabled()
	{
		return enabled;
	}
}
