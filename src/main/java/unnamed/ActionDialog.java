/*
 * Builds the end card's question dialog entirely in code, with no layout resource. The constructor
 * stacks an optional icon, the title and the message in a vertical, centered column, then adds a
 * row with two buttons made by button(), and sets the column as the content view. Both buttons
 * share one listener and differ only in the constant each passes to it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The end card's question: an icon, a title, a message and two buttons. A button dismisses the
 * dialog and reports itself to the listener as BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class ActionDialog extends Dialog {

    public ActionDialog(Context context, String title, String message,
                        String positiveText, int positiveTextColor, int positiveBackground,
                        String negativeText, int negativeTextColor, int negativeBackground,
                        final DialogInterface.OnClickListener listener, String iconUrl) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16dp converted to pixels for this screen's density, used as the same padding on all four
        // sides.
        int padding = (int) DimensionUtils.dpToPx(context.getResources(), 16f);
        layout.setPadding(padding, padding, padding, padding);

        // With a null url no icon view is added at all, so the title becomes the top row.
        if (iconUrl != null) {
            ImageView icon = new ImageView(context);
            // The icon is a fixed 64dp square; the image is loaded into it asynchronously by
            // ImageLoader.
            int size = (int) DimensionUtils.dpToPx(context.getResources(), 64f);
            icon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            ImageLoader.loadImage(icon, iconUrl, false);
            layout.addView(icon);
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        layout.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        // The positive button is added before the negative one, so it sits on the left in the
        // horizontal row.
        buttons.addView(button(context, positiveText, positiveTextColor, positiveBackground,
                listener, DialogInterface.BUTTON_POSITIVE));
        buttons.addView(button(context, negativeText, negativeTextColor, negativeBackground,
                listener, DialogInterface.BUTTON_NEGATIVE));
        layout.addView(buttons);
        setContentView(layout);
    }

    /**
     * Makes one button whose click reports the given constant, such as BUTTON_POSITIVE, to the
     * listener.
     */
    public final Button button(Context context, String text, int textColor, int background,
                               final DialogInterface.OnClickListener listener, final int which) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setBackgroundColor(background);
        button.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog or screen does not find this one still showing.
            dismiss();
            listener.onClick(ActionDialog.this, which);
        });
        return button;
    }
}
