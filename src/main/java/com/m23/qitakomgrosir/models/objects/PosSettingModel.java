/*
 * Pairs a fixed id with a replaceable QR code string and carries both through a Parcel, the id
 * first and the QR code second.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;

public class PosSettingModel implements Parcelable {
    public int id;
    public String qrcode;

    public PosSettingModel(int id, String qrcode) {
        this.id = id;
        this.qrcode = qrcode;
    }

    /**
     * Reads id and then qrcode, matching the order in writeToParcel.
     */
    public PosSettingModel(Parcel in) {
        id = in.readInt();
        qrcode = in.readString();
    }

    public static final Creator<PosSettingModel> CREATOR = new Creator<PosSettingModel>() {
        @Override
        public PosSettingModel createFromParcel(Parcel in) {
            return new PosSettingModel(in);
        }

        @Override
        public PosSettingModel[] newArray(int size) {
            return new PosSettingModel[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeString(qrcode);

    }
}
