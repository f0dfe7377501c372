/*
 * Decodes a MediaOptionsParcel by finding the object's end from its header, then dispatching each
 * field by id until that end. It checks the final position and builds the parcel from the values
 * read.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MediaOptionsParcelCreator
		implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel parcel)
	{
		boolean enabled = false;
		// This is the position just past this object, and fields are read only up to it.
		int end = SafeParcelReader.validateObjectHeader(parcel);
		IBinder binder = null;
		while (parcel.dataPosition() < end)
		{
			int fieldId = SafeParcelReader.readHeader(parcel);
			int field = SafeParcelReader.getFieldId(fieldId);
			switch (field)
			{
				case 1:
					enabled = SafeParcelReader.readBoolean(parcel, fieldId);
					break;
				case 2:
					binder = SafeParcelReader.readIBinder(parcel, fieldId);
					break;
				// Skipping unknown ids lets parcels with extra fields decode; missing fields stay
				// false and null.
				default:
					SafeParcelReader.skipUnknownField(parcel, fieldId);
			}
		}
		// The parcel is rejected unless reading stopped exactly at the recorded end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new MediaOptionsParcel(enabled, binder);
	}

	@Override
	public final Object[] newArray(int length)
	{
		return new MediaOptionsParcel[length];
	}
}
