/*
 * Immutable title and description pair that implements Parcelable, so entries and lists of them
 * can be put into a Bundle and rebuilt through CREATOR.
 */
package com.telrivio.telugu.gk.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A titled entry: a GK topic with its article, a month or category, or a current-affairs item. */
public class TeluguGKData implements Parcelable {
    private final String title;
    private final String desc;

    public TeluguGKData(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the title first, then desc; createFromParcel must read them in the same order.
        dest.writeString(title);
        dest.writeString(desc);
    }

    public static final Creator<TeluguGKData> CREATOR = new Creator<TeluguGKData>() {
        @Override
        public TeluguGKData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString yields the title and
            // the second the desc.
            return new TeluguGKData(in.readString(), in.readString());
        }

        @Override
        public TeluguGKData[] newArray(int size) {
            return new TeluguGKData[size];
        }
    };
}
