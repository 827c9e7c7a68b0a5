package com.ralrivan.common.utils;

public class SyncUtils {

        private static final String INPUT_BLOB = "blob";
        private static final String INPUT_SLIDER = "slider";

        /**
         * Retrieves the Blob/Slider text to be synced to the Api.
         *
         * @param isBlobInput whether the blob input is used
         * @return blob or slider
         */
        public static String getBodyTypeInputType(boolean isBlobInput) {
                return isBlobInput ? INPUT_BLOB : INPUT_SLIDER;
        }
}
