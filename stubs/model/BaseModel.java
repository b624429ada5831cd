// Stand-in: Google Mobile Ads parcelable model base (internal)
package model;

public abstract class BaseModel {
}
