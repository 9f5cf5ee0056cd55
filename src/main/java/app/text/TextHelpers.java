/*
 * Small static helpers that build strings with StringBuilder, write to maps, bundles and
 * preferences, and evaluate a few integer and float formulas. Methods that take a builder append
 * to the caller's builder and so change it. The ones that also return a String return the
 * builder's full contents, not only what they appended.
 */
package app.text;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class TextHelpers {
    /**
     * Throws ClassCastException for any non-null argument; null passes through.
     */
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    public static void throwCastFailure(Object ignoredObject) {
        throw new ClassCastException();
    }
    public static StringBuilder buildStringChain(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3);
    }
    public static StringBuilder buildLongChain(String s1, long val, String s2) {
        return new StringBuilder(s1).append(val).append(s2);
    }

    public static StringBuilder buildMixedChain(String s1, int val1, String s2, int val2, String s3) {
        return new StringBuilder(s1).append(val1).append(s2).append(val2).append(s3);
    }

    public static String appendTwoStrings(StringBuilder sb, String s1, String s2) {
        sb.append(s1);
        sb.append(s2);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }

    public static String appendLongString(StringBuilder sb, long val, String s) {
        sb.append(val);
        sb.append(s);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int val, String s) {
        sb.append(val);
        sb.append(s);
        return sb.toString();
    }

    public static String appendIntChar(StringBuilder sb, int val, char c) {
        sb.append(val);
        sb.append(c);
        return sb.toString();
    }

    public static String concatFiveStrings(String s1, String s2, String s3, String s4, String s5) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).append(s5).toString();
    }

    public static String concatFourStrings(String s1, String s2, String s3, String s4) {
        return s1 + s2 + s3 + s4;
    }

    public static String concatThreeStrings(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    public static String concatFragment(String prefix, Fragment f, String suffix) {
        return new StringBuilder(prefix).append(f).append(suffix).toString();
    }

    public static String concatWithObject(Object obj, String prefix) {
        // prefix goes first even though it is the second parameter, and a null obj is appended as
        // "null".
        return new StringBuilder(prefix).append(obj).toString();
    }

    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        // The label starts with a space, and an unset adapter or layout manager prints as "null".
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }

    public static String concatIntString(int val, String s) {
        return new StringBuilder(s).append(val).toString();
    }

    /**
     * The output order is s1, val1, s2, val2: (1, 2, "a", "b") gives "a1b2".
     */
    public static String concatTwoNumbers(int val1, int val2, String s1, String s2) {
        return new StringBuilder(s1).append(val1).append(s2).append(val2).toString();
    }

    /**
     * An offsetFromEnd of 1 returns the last element, while 0 or a value above the size throws
     * IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int offsetFromEnd, ArrayList list) {
        return list.get(list.size() - offsetFromEnd);
    }

    /**
     * v1 goes in at startKey and v2 at the boxed extraKey, which is returned; if the two keys are
     * equal, v2 overwrites v1.
     */
    public static Integer putIntoMap(HashMap map, Integer startKey, String v1, int extraKey, String v2) {
        map.put(startKey, v1);
        Integer k2 = extraKey;
        map.put(k2, v2);
        return k2;
    }

    public static Bundle bundleOf(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    public static int hashWithOffset(int base, int factor, String s) {
        // Example: base 1, factor 31 and s "a" (hash 97) give (97 + 1) * 31 = 3038; overflow wraps
        // around.
        return (s.hashCode() + base) * factor;
    }

    public static int divideAndOffset(int numerator, int offset, int divisor, int base) {
        // Integer division truncates toward zero: (10, 3, 2, 1) gives 7 / 2 + 1 = 4.
        return (numerator - offset) / divisor + base;
    }

    public static float lerp(float value, float min, float z1, float z2) {
        // Example: value 5, min 2, z1 0.5 and z2 1 give (5 - 2) * 0.5 + 1 = 2.5.
        return (value - min) * z1 + z2;
    }

    public static int scaleAndOffset(int numerator, int factor, int divisor, int offset) {
        // The multiply happens before the divide, so (5, 3, 2, 1) gives 15 / 2 + 1 = 8, and the
        // product can overflow first.
        return numerator * factor / divisor + offset;
    }

    public static int sumWithTagSize(int size, int i1, int i2, int i3) {
        // Adds the varint byte count of size to the three ints; size 300 takes 2 bytes, so (300,
        // 1, 2, 3) gives 8.
        return CodedOutputStream.computeUInt32SizeNoTag(size) + i1 + i2 + i3;
    }

    public static void putBooleanPreference(String key, SharedPreferences sp, boolean value) {
        // apply updates the in-memory value at once but writes to disk asynchronously.
        sp.edit().putBoolean(key, value).apply();
    }

    public static void appendThreeStrings(String s1, String s2, String s3, StringBuilder sb) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
    }

    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    /**
     * getName gives the binary name, so a nested class appears with a $ separator.
     */
    public static void appendClassName(Class<?> cls, StringBuilder builder, String suffix) {
        String type = cls.getName();
        builder.append(type);
        builder.append(suffix);
    }
}
