package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import o2.b_2;

public final class AdMediaParcelCreator
		implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		IBinder binder;
		// Both binders start null, so an absent field 2 or 3 stays null. AdMediaParcel wraps field
		// 2 itself.
		IBinder iBinder = binder = null;
		boolean enabled = false;
		int end = b_2.M(parcel);
		// Reads until the end offset. Unknown field ids are skipped instead of stopping the read.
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
					iBinder = b_2.E(parcel, fieldId);
					break;
				case 3:
					binder = b_2.E(parcel, fieldId);
					break;
				default:
					b_2.L(parcel, fieldId);
			}
		}
		b_2.v(parcel, end);
		return new AdMediaParcel(enabled, iBinder, binder);
	}

	@Override
	public final Object[] newArray(int length)
	{
		return new AdMediaParcel[length];
	}
}
