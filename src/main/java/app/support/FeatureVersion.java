/*
 * Parcelable pair of a feature name and a version, where a version of -1 means the legacy int
 * version applies instead. Equality, hashing, the text form and the parcel all use the resolved
 * value from getVersion, so two objects whose raw fields differ can still be equal.
 */
package app.support;

import app.parcel.ParcelableCreator;
import app.safeparcel.AbstractSafeParcelable;
import app.objects.PrefsHelper;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.g1_2;

import java.util.Arrays;

public final class FeatureVersion extends AbstractSafeParcelable {


    public FeatureVersion(int legacyVersion, long version, String name) {
        this.name = name;
        this.legacyVersion = legacyVersion;
        this.version = version;
    }

    public final String name;

    public final int legacyVersion;

    public final long version;

    /**
     * Name-only objects get version 1 and no legacy version, so getVersion returns 1.
     */
    public FeatureVersion(String name) {
        this.name = name;
        this.version = 1L;
        this.legacyVersion = -1;
    }

    /**
     * Returns the version, falling back to the legacy version when the version is -1.
     */
    public final long getVersion() {
        return version == -1 ?
                (long) legacyVersion :
                version;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {name, getVersion()});
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof FeatureVersion)) {
            return false;
        }

        FeatureVersion f = (FeatureVersion) o;
        // Example: (legacy 5, version -1, "a") equals (legacy 0, version 5, "a") because both
        // resolve to 5; two null names also match.
        return (name != null && name.equals(f.name)
                || (name == null && f.name == null))
                && getVersion() == f.getVersion();
    }

    @Override
    public final String toString() {
        PrefsHelper helper = new PrefsHelper(this);
        helper.add(name, "name");
        helper.add(getVersion(), "version");
        return helper.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = g1_2.D(parcel, 20293);
        g1_2.x(parcel, 1, name);
        g1_2.I(parcel, 2, 4);
        parcel.writeInt(legacyVersion);
        // Field 3 carries the resolved version, so a -1 version is written as the legacy value;
        // the 4 and 8 passed before each write match the byte sizes of the int and long that
        // follow.
        long currentVersion = getVersion();
        g1_2.I(parcel, 3, 8);
        parcel.writeLong(currentVersion);
        g1_2.H(parcel, header);
    }

    public static final Parcelable.Creator<FeatureVersion> CREATOR = new ParcelableCreator(5);
}
