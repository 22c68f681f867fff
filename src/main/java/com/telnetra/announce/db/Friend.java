/*
 * Extends the IM library's user record with friend profile data: display name, region, phone,
 * signature, friend-since time, mood, tags and address. Each constructor fills a different subset
 * of these fields and leaves the rest null. writeToParcel appends the eight extra fields after the
 * superclass data, and the Parcel constructor reads them back in that same order, so the two must
 * always change together. equals compares only the identity fields plus phone and display name.
 */
package com.telnetra.announce.db;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.rong.common.ParcelUtils;

public class Friend extends io.rong.imlib.model.UserInfo {

    private String displayName;
    private String region;
    private String phone;
    private String signature;
    /**
     * Boxed Long rather than long, so constructors that omit it leave it null instead of zero.
     */
    private Long friendSince;
    private String mood;
    private String tags;
    private String address;


    public Friend(String userId, String name, Uri portraitUri) {
        super(userId, name, portraitUri);
    }

    public Friend(String userId, String name, Uri portraitUri, String displayName,String region,String phone,String signature,Long friendSince) {
        super(userId, name, portraitUri);
        this.displayName = displayName;
        this.region = region;
        this.phone = phone;
        this.signature = signature;
        this.friendSince = friendSince;
    }

    public Friend(String userId, String name, Uri portraitUri, String displayName,String region,String phone,String signature,Long friendSince,String mood,String tags) {
        super(userId, name, portraitUri);
        this.displayName = displayName;
        this.region = region;
        this.phone = phone;
        this.signature = signature;
        this.friendSince = friendSince;
        this.mood = mood;
        this.tags = tags;
    }

    public Friend(String userId, String name, Uri portraitUri, String displayName,String region,String phone,String signature,Long friendSince,String mood,String tags,String address) {
        super(userId, name, portraitUri);
        this.displayName = displayName;
        this.region = region;
        this.phone = phone;
        this.signature = signature;
        this.friendSince = friendSince;
        this.mood = mood;
        this.tags = tags;
        this.address = address;
    }

    /**
     * Skips region and phone, so both stay null.
     */
    public Friend(String userId, String name, Uri portraitUri, String displayName,String signature,Long friendSince) {
        super(userId, name, portraitUri);
        this.displayName = displayName;
        this.signature = signature;
        this.friendSince = friendSince;
    }


    /**
     * Phone comes before displayName here, unlike the other constructors; every argument is a
     * String, so swapping them still compiles.
     */
    public Friend(String imAccount, String username, Uri uri, String phone, String displayName) {
        super(imAccount, username, uri);
        this.phone = phone;
        this.displayName = displayName;
    }

    /**
     * The fourth argument becomes displayName, while the second goes to the superclass name.
     */
    public Friend(String id, String nickname, Uri uri, String name) {
        super(id, nickname, uri);
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public Long getFriendSince() {
        return friendSince;
    }

    public void setFriendSince(Long friendSince) {
        this.friendSince = friendSince;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMood() {
        return mood;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * Android uses this to rebuild a Friend from a Parcel; it delegates to the Parcel constructor
     * below.
     */
    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        public Friend createFromParcel(Parcel parcel) {
            return new Friend(parcel);
        }

        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };
    /**
     * The superclass consumes its part first, then the eight fields are read in exactly the order
     * writeToParcel writes them; a field out of place would shift every later read.
     */
    public Friend(Parcel parcel) {
        super(parcel);
        this.setDisplayName(ParcelUtils.readFromParcel(parcel));
        this.setRegion(ParcelUtils.readFromParcel(parcel));
        this.setPhone(ParcelUtils.readFromParcel(parcel));
        this.setSignature(ParcelUtils.readFromParcel(parcel));
        // friendSince uses the long-specific reader, matching the Long value written by
        // writeToParcel.
        this.setFriendSince(ParcelUtils.readLongFromParcel(parcel));
        this.setMood(ParcelUtils.readFromParcel(parcel));
        this.setTags(ParcelUtils.readFromParcel(parcel));
        this.setAddress(ParcelUtils.readFromParcel(parcel));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Superclass data must come first, because the Parcel constructor hands the parcel to
        // super before reading the extra fields.
        super.writeToParcel(parcel, flags);
        ParcelUtils.writeToParcel(parcel, this.getDisplayName());
        ParcelUtils.writeToParcel(parcel, this.getRegion());
        ParcelUtils.writeToParcel(parcel, this.getPhone());
        ParcelUtils.writeToParcel(parcel, this.getSignature());
        ParcelUtils.writeToParcel(parcel, this.getFriendSince());
        ParcelUtils.writeToParcel(parcel, this.getMood());
        ParcelUtils.writeToParcel(parcel, this.getTags());
        ParcelUtils.writeToParcel(parcel, this.getAddress());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * An empty string counts as having no display name, the same as null.
     */
    public boolean hasDisplayName() {
        return !TextUtils.isEmpty(this.displayName);
    }


    /**
     * True only when both userIds are non-null and equal, both names are non-null and equal, the
     * portrait URIs are equal or both null, and phone and displayName match under
     * TextUtils.equals, which treats two nulls as equal. Region, signature, friendSince, mood,
     * tags and address are ignored. For example, two Friends with id "7", name "Li", no portrait,
     * null phone and displayName "A" are equal; a Friend with a null userId is not equal even to
     * itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            Friend other = (Friend) obj;

            if (this.getUserId() != null && this.getUserId().equals(other.getUserId()) &&
                    this.getName() != null && this.getName().equals(other.getName()) &&
                    (this.getPortraitUri() == null ? other.getPortraitUri() == null : this.getPortraitUri().equals(other.getPortraitUri())) &&
                    TextUtils.equals(this.phone, other.getPhone()) &&
                    TextUtils.equals(this.displayName, other.getDisplayName())) {
                return true;
            }
        }
        return false;
    }
}
