/*
 * Holds one address-book entry that can be sorted by a one-letter index and passed between Android
 * components as a Parcelable. Both public constructors derive sortLetter from the name, and
 * compareTo orders entries by that letter with "#" last. writeToParcel and the private Parcel
 * constructor must keep the same field order, and sortLetter travels in the parcel rather than
 * being recomputed.
 */
package io.dcloud.hybrid.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

public class AddressUser implements Parcelable, Comparable {
    private String name;
    private String sortLetter;
    private String tag;
    private String detail;
    private String address;
    private String extra;
    private String phone;

    public AddressUser(String name, String tag, String detail, String address, String phone) {
        this.name = name;
        this.tag = tag;
        this.detail = detail;
        this.address = address;
        this.phone = phone;
        // 由名称首字符得到排序字母，非 A-Z 时归入 #
        if (!TextUtils.isEmpty(name)) {
            // The first character is upper-cased and converted by Pinyin.toPinyin, and the first
            // letter of the result is kept: "bob" gives "B", while "7up" gives "7", which fails
            // the [A-Z] test and becomes "#".
            this.sortLetter = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name.toUpperCase().charAt(0)).substring(0, 1);
            if (!sortLetter.matches("[A-Z]")) {
                this.sortLetter = "#";
            }
        } else {
            this.sortLetter = "#";
        }
    }

    /**
     * Uses the same sortLetter derivation as the five-argument constructor, which leaves extra
     * null.
     */
    public AddressUser(String name, String tag, String detail, String address, String extra, String phone) {
        this.phone = phone;
        this.name = name;
        this.tag = tag;
        this.detail = detail;
        this.address = address;
        this.extra = extra;
        if (!TextUtils.isEmpty(name)) {
            this.sortLetter = com.github.promeg.pinyinhelper.Pinyin.toPinyin(name.toUpperCase().charAt(0)).substring(0, 1);
            if (!sortLetter.matches("[A-Z]")) {
                this.sortLetter = "#";
            }
        } else {
            this.sortLetter = "#";
        }
    }


    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; reordering either
     * side shifts every later field.
     */
    private AddressUser(Parcel in) {
        name = in.readString();
        sortLetter = in.readString();
        tag = in.readString();
        detail = in.readString();
        address = in.readString();
        extra = in.readString();
        phone = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public String getTag() {
        return tag;
    }

    public String getDetail() {
        return detail;
    }

    public String getExtra() {
        return extra;
    }

    public String getPhone() {
        return phone;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // The cast makes a comparison with any non-AddressUser object throw ClassCastException.
        return compareBySortLetter((AddressUser) o);
    }


    public int compareBySortLetter(@NonNull AddressUser other) {
        // "#" sorts after every letter. Two "#" entries reach the final branch and compare as 0,
        // and two letters compare alphabetically, so "B" comes before "Z".
        if (sortLetter.equals("#") && !other.getSortLetter().equals("#")) {
            return 1;
        } else if (!sortLetter.equals("#") && other.getSortLetter().equals("#")) {
            return -1;
        } else {
            return String
                    .valueOf(sortLetter).compareToIgnoreCase(String.valueOf(other.sortLetter));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(sortLetter);
        dest.writeString(tag);
        dest.writeString(detail);
        dest.writeString(address);
        dest.writeString(extra);
        dest.writeString(phone);
    }

    public static final Parcelable.Creator<AddressUser> CREATOR = new Parcelable.Creator<AddressUser>() {
        @Override
        public AddressUser createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public AddressUser readFromParcel(Parcel in) {
            return new AddressUser(in);
        }

        @Override
        public AddressUser[] newArray(int size) {
            return newAddressArray(size);
        }

        public AddressUser[] newAddressArray(int size) {
            return new AddressUser[size];
        }
    };
}
