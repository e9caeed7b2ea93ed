package parcel;

import android.os.Parcelable;

/** A parcelable with no special contents; subclasses write their fields. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
