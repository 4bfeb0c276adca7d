/*
 * Holds one login-device record: id, nomorhp, a raw info string and created_at. It can move
 * between Android components as a Parcelable. The device detail fields start null and are filled
 * only by parseDeviceInfo, which reads info as JSON. The parcel constructor and writeToParcel move
 * all eleven strings in the same order, so parsed values survive a parcel round trip.
 */
package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONObject;

public class DeviceLoginModel implements Parcelable {
    private String id;
    private String nomorhp;
    private String info;
    private String created_at;

    // Parsed device info for easier access
    private String deviceName;
    private String brand;
    private String model;
    private String manufacturer;
    private String androidVersion;
    private String publicIP;
    private String versiAPK;

    /**
     * Leaves every field null.
     */
    public DeviceLoginModel(){}
    public DeviceLoginModel(String id, String nomorhp, String info, String created_at) {
        this.id = id;
        this.nomorhp = nomorhp;
        this.info = info;
        this.created_at = created_at;
    }

    /**
     * Reads must follow writeToParcel's order exactly; a new field has to be added at the same
     * position in both places.
     */
    public DeviceLoginModel(android.os.Parcel in) {
        id = in.readString();
        nomorhp = in.readString();
        info = in.readString();
        created_at = in.readString();
        deviceName = in.readString();
        brand = in.readString();
        model = in.readString();
        manufacturer = in.readString();
        androidVersion = in.readString();
        publicIP = in.readString();
        versiAPK = in.readString();
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nomorhp);
        dest.writeString(info);
        dest.writeString(created_at);
        dest.writeString(deviceName);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(manufacturer);
        dest.writeString(androidVersion);
        dest.writeString(publicIP);
        dest.writeString(versiAPK);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild the object and arrays of it from a parcel.
     */
    public static final Creator<DeviceLoginModel> CREATOR = new Creator<DeviceLoginModel>() {
        @Override
        public DeviceLoginModel createFromParcel(android.os.Parcel in) {
            return new DeviceLoginModel(in);
        }

        @Override
        public DeviceLoginModel[] newArray(int size) {
            return new DeviceLoginModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getNomorhp() {
        return nomorhp;
    }

    public String getInfo() {
        return info;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getAndroidVersion() {
        return androidVersion;
    }

    public String getPublicIP() {
        return publicIP;
    }

    public String getVersiAPK() {
        return versiAPK;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /**
     * Does not reparse; call parseDeviceInfo again to refresh the derived fields.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public void parseDeviceInfo() {
        Log.d("kamcing", "parsingDeviceInfo: "+this.info);
        try {
            // null, an empty string or the literal text "null" skip parsing. That branch leaves
            // manufacturer, androidVersion, publicIP and versiAPK untouched, so they stay null if
            // never parsed.
            if (info != null && !info.isEmpty() && !info.equals("null")) {
                JSONObject infoJson = new JSONObject(info);

                // Missing keys give "Unknown" for brand and model and an empty string for the
                // other fields.
                this.brand = infoJson.optString("brand", "Unknown");
                this.model = infoJson.optString("model", "Unknown");
                this.manufacturer = infoJson.optString("manufacturer", "");
                this.androidVersion = infoJson.optString("androidVersion", "");
                // Fallback if typo exists in some records
                if(this.androidVersion.isEmpty()){
                    // Tried only when the first key gave nothing; for example {"androidVersion
                    // ":"13"} yields androidVersion "13".
                    this.androidVersion = infoJson.optString("androidVersion ", "");
                }
                this.publicIP = infoJson.optString("publicIP", "");
                this.versiAPK = infoJson.optString("versiAPK", "");

                // Create a friendly device name
                this.deviceName = brand + " " + model;
                // For brand "X", model "A1" and version "13" the name is "X A1 (Android 13)". With
                // no version it is "X A1", and with neither key it is "Unknown Unknown".
                if (!androidVersion.isEmpty()) {
                    this.deviceName += " (Android " + androidVersion + ")";
                }
            } else {
                this.deviceName = "Unknown Device";
                this.brand = "Unknown";
                this.model = "";
            }
        } catch (Exception e) {
            // Malformed JSON makes the JSONObject constructor throw before any field is set, so it
            // ends in the same defaults as empty info.
            this.deviceName = "Unknown Device";
            this.brand = "Unknown";
            this.model = "";
            e.printStackTrace();
        }
    }
}
