/*
 * Hosts a VideoAdDialog for a native video suggestion inside a retained DialogFragment and pauses
 * or restarts its video with the fragment's lifecycle. newInstance sets the suggestion before the
 * framework calls onCreateDialog.
 */
package unnamed;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import ir.tapsell.sdk.models.suggestions.NativeVideoAdSuggestion;

public class NativeVideoAdDialog extends DialogFragment {

    public NativeVideoAdSuggestion suggestion;
    public VideoAdDialog adView;

    public NativeVideoAdDialog() {
        // The suggestion lives only in a field, not in arguments, so retaining the instance is
        // what keeps it across configuration changes.
        setRetainInstance(true);
    }

    public static NativeVideoAdDialog newInstance(NativeVideoAdSuggestion nativeVideoAdSuggestion) {
        NativeVideoAdDialog nativeVideoAdFragment = new NativeVideoAdDialog();
        nativeVideoAdFragment.setSuggestion(nativeVideoAdSuggestion);
        return nativeVideoAdFragment;
    }

    public void setSuggestion(NativeVideoAdSuggestion suggestion) {
        this.suggestion = suggestion;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (suggestion == null) {
            dismiss();
        }
        adView = new VideoAdDialog(getActivity(), suggestion);
        return adView;
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // Clearing the dismiss message stops the teardown of a retained fragment's view from
            // sending the dialog's dismiss message, which would otherwise dismiss the fragment
            // during a configuration change.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        adView.pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.startVideo();
    }
}
