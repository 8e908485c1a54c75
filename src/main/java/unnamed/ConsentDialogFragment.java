/*
 * Shows a non-cancelable consent dialog and forwards the user's choice to an AdCallbacks listener.
 * onCreateView inflates the layout and gives the window a transparent inset background. It binds
 * the views before wiring the yes and no buttons, because the click handlers use the fields that
 * bindViews sets. Pausing reports a close and dismisses the dialog.
 */
package unnamed;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.tapsell.plus.R;

public class ConsentDialogFragment extends DialogFragment {

    public AdCallbacks listener;
    public TextView titleView;
    public TextView descriptionView;
    public TextView yesView;
    public TextView noView;
    public TextView linkView;

    public void setListener(AdCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_consent, container, false);
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        InsetDrawable inset = new InsetDrawable(back, 20);
        getDialog().getWindow().setBackgroundDrawable(inset);
        // Back presses and outside touches won't dismiss the dialog, so the buttons or onPause
        // must do it.
        setCancelable(false);
        bindViews(view);
        bindClickListeners();
        return view;
    }

    public final void bindClickListeners() {
        noView.setOnClickListener(this::onNoClicked);
        yesView.setOnClickListener(this::onYesClicked);
    }

    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.tvTitle);
        descriptionView = view.findViewById(R.id.tvDescription);
        yesView = view.findViewById(R.id.tvYes);
        noView = view.findViewById(R.id.tvNo);
        linkView = view.findViewById(R.id.tvLink);
        titleView.setText(R.string.consent_title);
        descriptionView.setText(R.string.consent_desc);
        linkView.setOnClickListener(this::openPrivacyPolicy);
    }

    private void openPrivacyPolicy(View view) {
        SdkUtils.openUrl(getActivity(), "https://privacy.example/policies/privacy-policy/");
    }

    private void onNoClicked(View view) {
        // The listener is used here without a null check, so setListener must be called before the
        // user can tap a button. Tapping No dismisses first and then reports onAdReady.
        dismiss();
        listener.onAdReady();
    }

    private void onYesClicked(View view) {
        dismiss();
        listener.onAdFailed();
    }

    @Override
    public void onPause() {
        // The listener is null-checked here because a pause can happen whether or not a listener
        // was set. dismissAllowingStateLoss still lets the dialog close if the fragment's state
        // has already been saved.
        if (listener != null) {
            listener.onAdClosed();
        }
        super.onPause();
        this.dismissAllowingStateLoss();
    }
}
