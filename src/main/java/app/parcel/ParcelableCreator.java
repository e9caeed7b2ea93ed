/*
 * Rebuilds a FeatureVersion from a safe-parcel object. j0 checks the object header and returns
 * where the object ends, the loop reads field headers up to that end and picks a reader by field
 * id, and z then checks that reading stopped exactly at that end.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.support.FeatureVersion;

import com.google.android.gms.internal.measurement.b1_2;

/** The creator of the support parcelables: 5 is FeatureVersion (ids 1 name, 2 legacy, 3 version). */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = b1_2.j0(parcel);
        String name = null;
        int legacyVersion = 0;
        // Stays -1 when the parcel has no field 3.
        long version = -1L;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id; for example, header 0x00040002 is
            // field 2 with size 4.
            switch ((char) header) {
                case 1:
                    name = b1_2.v(parcel, header);
                    break;
                case 2:
                    legacyVersion = b1_2.W(parcel, header);
                    break;
                case 3:
                    version = b1_2.X(parcel, header);
                    break;
                default:
                    // Skips a field with an unknown id by its size, so newer fields do not break
                    // reading.
                    b1_2.g0(parcel, header);
            }
        }
        // Throws BadParcelableException when a reader stopped short of or past the object's end.
        b1_2.z(parcel, end);
        return new FeatureVersion(legacyVersion, version, name);
    }

    @Override
    public Object[] newArray(int size) {
        return new FeatureVersion[size];
    }
}
