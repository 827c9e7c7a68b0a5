/*
 * Converts between epoch milliseconds, Date objects and the text forms used for display, for
 * platform requests and for acquire timestamps, and does small calendar arithmetic. Every
 * formatter is built fresh inside each call, so no SimpleDateFormat instance is shared between
 * callers or threads. The request date and the date of birth sent in requests are written with
 * Locale.US, so their digits stay ASCII; the others use the default locale. Request and platform
 * strings are read and written in UTC. Display strings use either a zone passed in by the caller or the device's default zone.
 */
package com.ralrivan.common.utils;

import com.ralrivan.common.managers.FeatureManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Equals 86,400,000; the L on the last factor makes the product a long.
     */
    public static final long DAY_MILLISECONDS = 24 * 60 * 60 * 1000L;

    private static final String CHART_DATE = "M/d/yy";
    private static final String DATE_FORMAT = "dd/MM/yyyy HH:mm:ss";

    private static final String DATE_WITHOUT_TIME = "MMM d, yyyy";
    private static final String TIME_ONLY_FORMAT = "hh:mm a";

    private static final String CB_NOTIFICATION_DATE_FORMAT = "MMMM d, yyyy 'at' hh:mm a";

    /**
     * The trailing Z is a quoted literal, not a zone pattern, so every formatter using this
     * pattern must be set to UTC for the text to mean a UTC instant.
     */
    private static final String PLATFORM_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final String PLATFORM_DATE_OF_BIRTH_FORMAT = "yyyy-MM-dd";
    private static final String ACQUIRE_DATE_FORMAT = "yyyyMMddHHmmss";

    private static final String DATE_OF_BIRTH_REQUEST_FORMAT = "yyyy-MM-dd";
    private static final String DATE_DELETE_LAST_MEASUREMENT_FORMAT = "dd/MMM/yyyy";

    /**
     * Shared Calendar set to the time the class was loaded.
     */
    public static final Calendar calendar = Calendar.getInstance();

    /**
     * Subtracts the birth year from the current year, then takes one off when the current day of
     * year has not yet reached the birth's day of year. For example, a birth on
     * day 200, checked at day 150 thirty years later, gives 30 - 1 = 29; checked at day 200 it
     * gives 30.
     */
    public static int getAgeInYears(long birthDay) {
        Calendar dob = Calendar.getInstance();
        dob.setTimeInMillis(birthDay);
        Calendar now = Calendar.getInstance();

        int age = now.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /**
     * Short numeric chart label; the zone passed in decides which calendar day an instant falls
     * on.
     */
    public static String getChartFormattedDate(long date, TimeZone timeZone) {
        Date d = new Date(date);
        DateFormat df = new SimpleDateFormat(CHART_DATE, Locale.getDefault());
        df.setTimeZone(timeZone);
        return df.format(d);
    }

    public static String getFormattedDate(long date, TimeZone timeZone) {
        Date d = new Date(date);
        DateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        df.setTimeZone(timeZone);
        return df.format(d);
    }

    public static String getFormattedDateWithoutTime(long date, TimeZone timeZone) {
        Date d = new Date(date);
        DateFormat df = new SimpleDateFormat(DATE_WITHOUT_TIME, Locale.getDefault());
        df.setTimeZone(timeZone);
        return df.format(d);
    }

    public static String getFormattedTimeOnly(long date, TimeZone timeZone) {
        Date d = new Date(date);
        DateFormat df = new SimpleDateFormat(TIME_ONLY_FORMAT, Locale.getDefault());
        df.setTimeZone(timeZone);
        return df.format(d);
    }

    /**
     * Parses a UTC platform timestamp and re-renders it in the device's default zone in the long
     * notification form; text not matching the platform pattern throws ParseException to the
     * caller.
     */
    public static String getFormattedCBNotificationDate(String utcDate) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PLATFORM_DATE_FORMAT, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = format.parse(utcDate);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(CB_NOTIFICATION_DATE_FORMAT, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Formats in UTC rather than the device zone, so the day shown is the UTC calendar day of the
     * instant.
     */
    public static String getFormattedDeleteLastMeasurementDate(long date) {
        Date d = new Date(date);
        DateFormat df = new SimpleDateFormat(DATE_DELETE_LAST_MEASUREMENT_FORMAT, Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(d);
    }

    /**
     * Produces the platform timestamp form in UTC; milliseconds are dropped because the pattern
     * has no fraction field.
     */
    public static String getFormattedRequestDate(long date) {
        Date d = new Date(date);
        DateFormat df = new SimpleDateFormat(PLATFORM_DATE_FORMAT, Locale.US);
        //set the formatter to UTC
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(d);
    }

    /**
     * Date-only request value taken in UTC, so an instant near local midnight can land on the
     * neighbouring UTC day.
     */
    public static String getFormattedDateOfBirthForRequest(long date) {
        Date dob = new Date(date);
        DateFormat df = new SimpleDateFormat(DATE_OF_BIRTH_REQUEST_FORMAT, Locale.US);
        //set the formatter to UTC
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(dob);
    }

    /**
     * Reverses getFormattedRequestDate; unparseable input is logged and yields 0, which callers
     * cannot tell apart from the epoch itself.
     */
    public static long fromStringDateToLong(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PLATFORM_DATE_FORMAT, Locale.getDefault());
            //set the formatter to UTC
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * No zone is set, so the day is read as midnight in the device's default zone; parse failures
     * are logged and return 0.
     */
    public static long fromStringDateOfBirthToLong(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(PLATFORM_DATE_OF_BIRTH_FORMAT, Locale.getDefault());
            return format.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Moves the current time back by FeatureManager's minimum age in years and accepts any date at
     * or before the resulting moment, so a user born exactly that many years ago passes.
     */
    public static boolean isAgeAccessibleToUseApp(long date) {
        Calendar calendarMinimumAge = Calendar.getInstance();
        calendarMinimumAge.add(Calendar.YEAR, -FeatureManager.INSTANCE.getMinimumAge());
        return date <= calendarMinimumAge.getTimeInMillis();
    }

    /**
     * Whole days from from to to, truncated toward zero by TimeUnit: 36 hours gives 1, and minus
     * 36 hours gives -1.
     */
    public static int getDaysBetween(long from, long to) {
        return (int) TimeUnit.DAYS.convert(to - from, TimeUnit.MILLISECONDS);
    }

    /**
     * Integer division drops the sub-second part: 1,700,123 ms becomes 1,700 * 1000 = 1,700,000.
     */
    public static long getCurrentTimeWithoutMillis() {
        return (System.currentTimeMillis() / 1000) * 1000;
    }

    /**
     * Current instant as fourteen digits in UTC, year through seconds;
     * getDateFromAcquireDateFormat reads this form back.
     */
    public static String generateAcquireDateTime() {
        Date date = new Date();
        DateFormat df = new SimpleDateFormat(ACQUIRE_DATE_FORMAT, Locale.getDefault());
        //set the formatter to UTC
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    /**
     * Reads the acquire form as UTC; input not matching the pattern throws ParseException.
     */
    public static Date getDateFromAcquireDateFormat(String dateStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(ACQUIRE_DATE_FORMAT, Locale.getDefault());
        //set the formatter to UTC
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(dateStr);
    }

    /**
     * Parses a UTC platform timestamp and returns it as short month, day and 12-hour time in the
     * device zone, with no year.
     */
    public static String getDateFromPlatformFormat(String dateStr) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(PLATFORM_DATE_FORMAT, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = format.parse(dateStr);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Builds two calendars in the default zone and compares year, month and day of month, so two
     * instants match when they fall on the same local calendar day, even if they are hours apart.
     */
    public static boolean isSameDay(long date1, long date2){
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(new Date(date1));
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(new Date(date2));
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * passLine puts the time on a second line; afterwards only the first character is upper-cased,
     * and the rest is left as the locale formatted it.
     */
    public static String formatMMM_dd_hh_mm_a(Date date, boolean passLine){
        String str;

        if (passLine){
            str = "MMM dd,\nh:mm a";
        } else{
            str = "MMM dd, h:mm a";
        }

        SimpleDateFormat format = new SimpleDateFormat(str, Locale.getDefault());
        format.setTimeZone(TimeZone.getDefault());
        String formattedDate = format.format(date);
        //For it to be Capitalized.
        return formattedDate.substring(0, 1).toUpperCase() + formattedDate.substring(1);
    }
}
