package com.m23.qitakomgrosir.models.objects;

import java.util.HashMap;

/**
 * Model to hold EDC Form data across multiple steps.
 */
public class EdcFormDataModel {
    /**
     * Each setter for steps 1 to 3 stores the given map itself, not a copy, and accepts null.
     */
    private HashMap<String, String> step1Data = new HashMap<>();
    private HashMap<String, String> step2Data = new HashMap<>();
    private HashMap<String, String> step3Data = new HashMap<>();
    private HashMap<String, EdcPhotoData> step4PhotoData = new HashMap<>(); // Photos

    public HashMap<String, String> getStep1Data() {
        return step1Data;
    }

    public void setStep1Data(HashMap<String, String> step1Data) {
        this.step1Data = step1Data;
    }

    public HashMap<String, String> getStep2Data() {
        return step2Data;
    }

    public void setStep2Data(HashMap<String, String> step2Data) {
        this.step2Data = step2Data;
    }

    public HashMap<String, String> getStep3Data() {
        return step3Data;
    }

    public void setStep3Data(HashMap<String, String> step3Data) {
        this.step3Data = step3Data;
    }

    public HashMap<String, EdcPhotoData> getStep4PhotoData() {
        return step4PhotoData;
    }

    /**
     * Unlike the other setters, this one copies the map and turns null into an empty map, so later
     * changes to the caller's map do not leak in.
     */
    public void setStep4PhotoData(HashMap<String, EdcPhotoData> photoData) {
        if (photoData != null) {
            this.step4PhotoData = new HashMap<>(photoData);
        } else {
            this.step4PhotoData = new HashMap<>();
        }
    }

    /**
     * Clear all stored data.
     */
    public void clearAll() {
        // Throws NullPointerException if a step 1 to 3 map was set to null.
        step1Data.clear();
        step2Data.clear();
        step3Data.clear();
        step4PhotoData.clear();
    }

    /**
     * Get the data of steps 1 to 3 as a flat HashMap.
     * Photos from step 4 are not included.
     */
    public HashMap<String, String> getAllData() {
        HashMap<String, String> allData = new HashMap<>();
        // On duplicate keys a later step wins, so step 3 overrides step 2 and step 2 overrides
        // step 1.
        allData.putAll(step1Data);
        allData.putAll(step2Data);
        allData.putAll(step3Data);
        return allData;
    }

    /**
     * Check if step 1 has any data.
     */
    public boolean isStep1Complete() {
        return step1Data != null && !step1Data.isEmpty();
    }

    /**
     * Check if step 2 has any data.
     */
    public boolean isStep2Complete() {
        return step2Data != null && !step2Data.isEmpty();
    }

    /**
     * Check if step 3 has any data.
     */
    public boolean isStep3Complete() {
        return step3Data != null && !step3Data.isEmpty();
    }

    /**
     * Check if step 4 is completed (at least 6 photos taken).
     */
    public boolean isStep4Complete() {
        // The threshold is 6 entries; it counts map entries, whether the photos are new or from
        // URLs.
        return step4PhotoData != null && step4PhotoData.size() >= 6;
    }
}
