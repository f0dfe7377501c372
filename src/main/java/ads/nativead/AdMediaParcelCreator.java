/*
 * Rebuilds an AdMediaParcel by reading safe-parcel fields up to the object's recorded end, then
 * passing them to the package-private constructor.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AdMediaParcelCreator
		implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		IBinder binder;
		IBinder iBinder = binder = null;
		boolean enabled = false;
		// The returned end offset bounds the loop, so data after this object in the parcel is left
		// unread.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < end)
		{
			int fieldId = SafeParcelReader.readHeader(parcel);
			// readHeader packs id and size together; only the id drives the switch.
			int field = SafeParcelReader.getFieldId(fieldId);
			switch (field)
			{
				case 1:
					enabled = SafeParcelReader.readBoolean(parcel, fieldId);
					break;
				case 2:
					iBinder = SafeParcelReader.readIBinder(parcel, fieldId);
					break;
				case 3:
					binder = SafeParcelReader.readIBinder(parcel, fieldId);
					break;
				// Unknown ids are skipped so extra fields still decode; absent fields keep false
				// and null.
				default:
					SafeParcelReader.skipUnknownField(parcel, fieldId);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new AdMediaParcel(enabled, iBinder, binder);
	}

	@Override
	public final Object[] newArray(int length)
	{
		return new AdMediaParcel[length];
	}
}
