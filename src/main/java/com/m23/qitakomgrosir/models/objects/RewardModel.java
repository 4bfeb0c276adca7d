package com.m23.qitakomgrosir.models.objects;

import android.os.Parcel;

/**
 * A reward of getRewards (list type 20): the same row as HadiahModel, under the name the list parser (ListDataResponse) uses.
 */
public class RewardModel extends HadiahModel {
    public RewardModel(Parcel in) {
        super(in);
    }
}
