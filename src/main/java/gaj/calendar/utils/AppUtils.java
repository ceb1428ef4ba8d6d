/*
 * Static Android helpers: one reports whether a context is still usable, and two show or hide the
 * soft keyboard, focusing or unfocusing the given EditText first.
 */
package gaj.calendar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class AppUtils {
	
	/**
	 * Null is inactive, any non-Activity context such as the application context always counts as
	 * active, and an Activity is active only while it is neither finishing nor destroyed.
	 */
	public static boolean isContextActive(Context context) {
		if (context != null) {
			if (context instanceof Activity) {
				return isActivityActive((Activity)context);
			}
			return true;
		}
		return false;
	}
	private static boolean isActivityActive(Activity activity) {
		return !(activity == null || activity.isFinishing() || activity.isDestroyed());
	}
	public static void showKeyboard(Context context, EditText editText) {
		if (editText != null) {
			editText.requestFocus();
		}
		
		InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard rather than only showing it, so it may hide a keyboard that is
		// already open.
		inputMethodManager.toggleSoftInput(2, 0);
		
	}
	
	public static void hideKeyboard(Activity activity, EditText editText) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (editText != null) {
			editText.clearFocus();
			imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
			return;
		}
		View focusedView = activity.getCurrentFocus();
		if (focusedView == null) {
			focusedView = new View(activity);
		}
		imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);

	}
	
}
