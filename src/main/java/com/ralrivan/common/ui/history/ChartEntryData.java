/*
 * Holds the details of one chart point: its creation time, value difference, measurement id and
 * MeasureType. All four are set once in the constructor and are only read afterwards through the
 * getters, since no setters exist.
 */
package com.ralrivan.common.ui.history;

import com.ralrivan.common.models.MeasureType;

public class ChartEntryData {

    private long mCreationDate;
    private float mValueDifference;
    private long mMeasurementId;
    private MeasureType mType;

    public ChartEntryData(long creationDate, float valueDifference, long measurementId, MeasureType type) {
        this.mCreationDate = creationDate;
        this.mValueDifference = valueDifference;
        this.mMeasurementId = measurementId;
        this.mType = type;
    }

    public long getCreationDate() {
        return mCreationDate;
    }

    public float getValueDifference() {
        return mValueDifference;
    }

    public long getMeasurementId() {
        return mMeasurementId;
    }

    public MeasureType getType() {
        return mType;
    }
}
