/*
 * Stand-in for Google Fit's DataPoint (play-services-fitness, not served): one reading of a data
 * source, its time and its values.
 */
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final long timestampMillis;
    private final float[] floatValues;

    private DataPoint(DataSource dataSource, long timestampMillis, float[] floatValues) {
        this.dataSource = dataSource;
        this.timestampMillis = timestampMillis;
        this.floatValues = floatValues;
    }

    public static Builder builder(DataSource dataSource) {
        return new Builder(dataSource);
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public long getTimestampMillis() {
        return timestampMillis;
    }

    public float[] getFloatValues() {
        return floatValues.clone();
    }

    public static final class Builder {
        private final DataSource dataSource;
        private long timestampMillis;
        private float[] floatValues = new float[0];

        private Builder(DataSource dataSource) {
            this.dataSource = dataSource;
        }

        public Builder setTimestamp(long timestamp, TimeUnit timeUnit) {
            this.timestampMillis = timeUnit.toMillis(timestamp);
            return this;
        }

        /**
         * Any number of values is kept, with no check against the data type's fields, whereas
         * Google Fit's builder throws when the count does not fit them.
         */
        public Builder setFloatValues(float... values) {
            this.floatValues = values.clone();
            return this;
        }

        public DataPoint build() {
            return new DataPoint(dataSource, timestampMillis, floatValues);
        }
    }
}
