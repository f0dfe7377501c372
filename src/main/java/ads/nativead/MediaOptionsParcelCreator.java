package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import o2.b_2;

public final class MediaOptionsParcelCreator
		implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		boolean enabled = false;
		int end = b_2.M(parcel);
		IBinder binder = null;
		// Fields may arrive in any order and unknown ids are skipped. Any field that is absent
		// keeps false or null.
		while (parcel.dataPosition() < end)
		{
			int fieldId = b_2.D(parcel);
			int field = b_2.w(fieldId);
			switch (field)
			{
				case 1:
					enabled = b_2.x(parcel, fieldId);
					break;
				case 2:
					binder = b_2.E(parcel, fieldId);
					break;
				default:
					b_2.L(parcel, fieldId);
			}
		}
		b_2.v(parcel, end);
		return new MediaOptionsParcel(enabled, binder);
	}

	@Override
	public final Object[] newArray(int length)
	{
		return new MediaOptionsParcel[length];
	}
}
