/*
 * Holds the end card's display values as public fields with getters, and copies them to and from
 * an Android Bundle under fixed end_card_* keys. saveTo writes all eight fields into the given
 * bundle, and restoreFrom reads them back. The key strings in the two methods must stay identical
 * for a round trip to work.
 */
package unnamed;

import android.os.Bundle;

/**
 * What the end card of a video ad shows: a toast, and a dialog's title, message, icon and two
 * buttons (text and background colour).
 */
public class EndCardState {
    public String toastMessage;
    public String title;
    public String message;
    public String positiveText;
    public int positiveBackground;
    public String negativeText;
    public int negativeBackground;
    public String iconUrl;

    public String getToastMessage() {
        return toastMessage;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public int getPositiveBackground() {
        return positiveBackground;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public int getNegativeBackground() {
        return negativeBackground;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void restoreFrom(Bundle state) {
        // A null bundle means there is no saved state, and every field keeps its current value.
        if (state == null) return;
        // Each read passes the current field value as the default, so a key absent from the bundle
        // keeps the existing value instead of resetting it to null or 0.
        toastMessage = state.getString("end_card_toast", toastMessage);
        title = state.getString("end_card_title", title);
        message = state.getString("end_card_message", message);
        positiveText = state.getString("end_card_positive", positiveText);
        positiveBackground = state.getInt("end_card_positive_bg", positiveBackground);
        negativeText = state.getString("end_card_negative", negativeText);
        negativeBackground = state.getInt("end_card_negative_bg", negativeBackground);
        iconUrl = state.getString("end_card_icon", iconUrl);
    }

    /**
     * Writes into the caller's bundle and returns that same bundle, so calls can be chained.
     * Unlike restoreFrom, a null bundle throws NullPointerException here.
     */
    public Bundle saveTo(Bundle state) {
        state.putString("end_card_toast", toastMessage);
        state.putString("end_card_title", title);
        state.putString("end_card_message", message);
        state.putString("end_card_positive", positiveText);
        state.putInt("end_card_positive_bg", positiveBackground);
        state.putString("end_card_negative", negativeText);
        state.putInt("end_card_negative_bg", negativeBackground);
        state.putString("end_card_icon", iconUrl);
        return state;
    }
}
