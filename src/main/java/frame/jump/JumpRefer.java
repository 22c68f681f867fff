/*
 * Carries a jump's action, source page, target page and referrer between screens as a Parcelable.
 * putIntoBundle stores it under the key "jumpRefer", and the parcel holds the four strings in a
 * fixed order.
 */
package frame.jump;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class JumpRefer implements Parcelable {
    /**
     * Defaults to JumpDefaults.DEFAULT_ACTION unless the four-argument constructor or a parcel
     * sets it.
     */
    public String action = JumpDefaults.DEFAULT_ACTION;     //action
    public String fromPage;     //页面来源
    public String toPage;
    public String referrer;


    public JumpRefer() {
    }

    public JumpRefer(String fromPage) {
        this.fromPage = fromPage;
    }

    public JumpRefer(String fromPage, String toPage, String referrer) {
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.referrer = referrer;
    }

    public JumpRefer(String action, String fromPage, String toPage, String referrer) {
        this.action = action;
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.referrer = referrer;
    }

    public static void putIntoBundle(String fromPage, String toPage, String referrer, Bundle bundle) {
        // Uses the no-arg constructor, so action keeps its default.
        JumpRefer refer = new JumpRefer();
        refer.fromPage = fromPage;
        refer.toPage = toPage;
        refer.referrer = referrer;

        // Replaces any earlier value under this key; a null bundle throws.
        bundle.putParcelable("jumpRefer", refer);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int i) {
        // This write order must match the read order in createFromParcel, because strings are read
        // back by position.
        dest.writeString(action);
        dest.writeString(fromPage);
        dest.writeString(toPage);
        dest.writeString(referrer);
    }

    public static final Parcelable.Creator<JumpRefer> CREATOR = new Creator() {
        @Override
        public JumpRefer createFromParcel(Parcel parcel) {
            JumpRefer jRefer = new JumpRefer();
            // Overwrites the default action, so a null that was written reads back as null.
            jRefer.action = parcel.readString();
            jRefer.fromPage = parcel.readString();
            jRefer.toPage = parcel.readString();
            jRefer.referrer = parcel.readString();

            return jRefer;
        }

        @Override
        public JumpRefer[] newArray(int i) {
            return new JumpRefer[i];
        }
    };
}
