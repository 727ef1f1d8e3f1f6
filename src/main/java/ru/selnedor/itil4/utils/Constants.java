/*
 * Holds shared keys, type codes, sizes and time units used by the activities, DataRepository and
 * AdsHelper.
 */
package ru.selnedor.itil4.utils;

public class Constants {
    public static final String KEY_AREA_NAME = "area_name";
    public static final String KEY_QUESTIONS_LIST = "questions";
    public static final String KEY_PAGER_POSITION = "pager_position";
    public static final String KEY_QUESTION = "question";
    public static final String KEY_EXPLANATION = "explanation";
    public static final String KEY_CORRECT_ANSWER = "correct_answer";
    public static final String KEY_PMBOK = "pmbok";
    public static final String KEY_IS_EXAM = "is_exam";
    public static final String PRODUCT_SKU = "upgrade_to_full_version";

    public static final int TYPE_TRAINING = 0;
    public static final int TYPE_EXAM = 2;
    public static final int TYPE_REVIEW = 3;
    /**
     * Sets the length of a generated exam in DataRepository.getExamData and the question count
     * given to each Area in getAreas.
     */
    public static final int EXAM_QUESTIONS_AMOUNT = 40;

    /**
     * These are package-private ints used as divisors in AdsHelper's elapsed-time checks. The long
     * elapsed value is divided by them in long arithmetic.
     */
    static final int MILLISECONDS_IN_HOUR = 3_600_000;
    static final int MILLISECONDS_IN_DAY = 86_400_000;

    /**
     * These are the SharedPreferences keys that AdsHelper reads and writes.
     */
    public static final String PREF_KEY_VERSION = "free_or_bought";
    public static final String PREF_KEY_RATE_DIALOG = "rate_dialog";
    public static final String PREF_KEY_START_TIME = "start_time";

    public static final int PASS_PERCENT = 26;

    public static final String RSA_KEY = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
}
