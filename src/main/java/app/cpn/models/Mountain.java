/*
 * Holds one coupon's four text fields, set through plain setters, and carries them between
 * activities as a Parcel.
 */
package app.cpn.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One coupon: filled by MountainData and handed to MoreAct as a Parcelable Intent extra.
 */
public class Mountain implements Parcelable {
  private String name, code, moreInfo, description;

  public Mountain() {
  }

  /**
   * Reads must follow writeToParcel's order exactly (name, code, moreInfo, description), because
   * readString takes values by position and a swap would silently mix up the fields.
   */
  protected Mountain(Parcel in) {
    name = in.readString();
    code = in.readString();
    moreInfo = in.readString();
    description = in.readString();
  }

  /**
   * Android looks up this static CREATOR by name when it rebuilds a Mountain from an Intent extra.
   */
  public static final Creator<Mountain> CREATOR = new Creator<Mountain>() {
    @Override
    public Mountain createFromParcel(Parcel in) {
      return new Mountain(in);
    }

    @Override
    public Mountain[] newArray(int size) {
      return new Mountain[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(code);
    dest.writeString(moreInfo);
    dest.writeString(description);
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors are written.
    return 0;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCode() {
    return code;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public String getMoreInfo() {
    return moreInfo;
  }

  public void setMoreInfo(String moreInfo) {
    this.moreInfo = moreInfo;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
