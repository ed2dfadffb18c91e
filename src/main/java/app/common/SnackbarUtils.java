/*
 * Static helpers with no shared state, each a thin wrapper over one Android or Material call; the
 * private constructor keeps the class from being instantiated.
 */
package app.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;

import app.elmelix.util.AppUtils;

/**
 * Short helpers the screens share: inflating a row, a one-entry request parameter map, joining a
 * number into a text, saving a setting, an alert with one button and a snackbar with an action.
 */
public final class SnackbarUtils {

    private SnackbarUtils() {
    }

    /**
     * Only parent's context is used; the view is inflated into root and attached to it only when
     * attach is true, so parent and root may differ.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static Map<String, String> newParams(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }

    /**
     * Appends to the caller's builder, so the builder keeps the result: a builder holding "p" with
     * 3 and "x" returns "p3x" and still holds "p3x" afterwards.
     */
    public static String concat(StringBuilder builder, int number, String text) {
        return builder.append(number).append(text).toString();
    }

    public static String concat(String text, int number) {
        return text + number;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Writes to this activity's own preferences file and saves with apply, which returns before
     * the write reaches disk.
     */
    public static void putBoolean(Activity activity, int mode, String key, boolean value) {
        activity.getPreferences(mode).edit().putBoolean(key, value).apply();
    }

    public static void showAlert(MaterialAlertDialogBuilder builder, int okResId, DialogInterface.OnClickListener listener, int messageResId) {
        builder.setPositiveButton(okResId, listener);
        builder.setMessage(messageResId);
        builder.create().show();
    }

    /**
     * view only supplies the context that resolves the action label; the snackbar itself is shown
     * on target.
     */
    public static void showSnackbar(View view, int actionResId, View target, String text, int length) {
        AppUtils.showSnackBar(target, text, view.getContext().getString(actionResId), length);
    }
}
