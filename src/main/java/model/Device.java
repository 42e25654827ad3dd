/*
 * An immutable record of six strings that can travel in an Intent as a Parcelable. writeToParcel
 * writes the fields in the order name, title, description, deviceKey, type, link, and CREATOR
 * reads them back in that same order into the constructor.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One of the user's devices, as the server lists it. It travels between screens under
 * "Device Item".
 */
public final class Device implements Parcelable {
    public static final Creator<Device> CREATOR = new Creator<Device>() {
        @Override
        public Device createFromParcel(Parcel in) {
            // Java evaluates arguments from left to right, so the six reads fill the constructor's
            // parameters in order. This order must match the write loop, or the fields would be
            // swapped.
            return new Device(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Device[] newArray(int size) {
            return new Device[size];
        }
    };

    private final String name, title, description, deviceKey, type, link;

    public Device(String name, String title, String description, String deviceKey, String type, String link) {
        this.name = name;
        this.title = title;
        this.description = description;
        this.deviceKey = deviceKey;
        this.type = type;
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // This array fixes the write order. A new field must go in the same position here, in
        // CREATOR and in the constructor.
        for (String value : new String[] {name, title, description, deviceKey, type, link}) {
            out.writeString(value);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Only the type, key and name are printed.
        return "Device{" + type + " " + deviceKey + " " + name + "}";
    }
}
