package app.safeparcel;

import parcel.BaseParcelable;

/** The same base as parcel.BaseParcelable, under the name app.support uses. */
public abstract class AbstractSafeParcelable extends BaseParcelable {
}
