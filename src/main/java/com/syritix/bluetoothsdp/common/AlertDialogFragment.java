/*
 * Shows an alert dialog with a custom layout. Its title, body and button labels come from the
 * arguments bundle that getAlertDialogFragment builds. onCreateView styles the dialog window,
 * inflates the layout and fills it through setDataOnView, which also restores the id. Button taps
 * and cancels go back to the host activity through AlertDialogClickListener, tagged with that id,
 * so one activity can tell several dialogs apart.
 */
package com.syritix.bluetoothsdp.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syritix.bluetoothsdp.R;

/**
 * Alert Dialog Fragment Class shows option based alert dialog as per the request needed
 */
@SuppressWarnings("unused")
public class AlertDialogFragment extends DialogFragment implements View.OnClickListener {

    private static final String TAG = AlertDialogFragment.class.getSimpleName();
    /**
     * Caller-chosen dialog id, copied from the arguments in setDataOnView and passed to every
     * listener callback; it stays 0 until then.
     */
    private int id;
    /**
     * Reassigned from the host activity each time the view is created, so callbacks reach the
     * activity currently hosting the fragment.
     */
    private AlertDialogClickListener listener;

    public AlertDialogFragment() {

    }

    /**
     * Labels and id go into the arguments bundle so they survive fragment recreation. An empty or
     * null negative label gives a one-button dialog.
     */
    public static AlertDialogFragment getAlertDialogFragment(String title, String body, String positive, String negative, int id){
        AlertDialogFragment alertFragment = new AlertDialogFragment(); //NOPMD
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("body",body);
        bundle.putString("positive",positive);
        bundle.putString("negative",negative);
        bundle.putInt("id", id);
        alertFragment.setArguments(bundle);
        return alertFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must implement AlertDialogClickListener, otherwise this cast throws
        // ClassCastException.
        listener = (AlertDialogClickListener) getActivity();
        Dialog dialog = getDialog();
        if(dialog != null) {
            // Removing the title bar and clearing the window background leaves only the inflated
            // layout visible; getDialog() returns null when the fragment is used as a plain
            // embedded fragment, hence the check.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Taps outside never close the dialog; only a back press can cancel it, and only when
            // id is 101.
            dialog.setCanceledOnTouchOutside(false);
        }
        View view = inflater.inflate(R.layout.fragment_alert, container, false);
        // This must run before the cancelable check below, because it is what copies id from the
        // arguments.
        setDataOnView(view);
        // only the dialog with id 101 may be cancelled by the user
        if(id != 101)
            setCancelable(false);
        return view;
    }

    private void setDataOnView(View view){
        LinearLayout alertLayout = view.findViewById(R.id.alert);
        TextView title = view.findViewById(R.id.alert_title);
        TextView body = view.findViewById(R.id.alert_body);
        TextView positiveView = view.findViewById(R.id.positive);
        Bundle bundle = getArguments();
        if(bundle != null) {
            id = bundle.getInt("id");
            title.setText(bundle.getString("title"));
            body.setText(bundle.getString("body"));
            String pos = bundle.getString("positive");
            String neg = bundle.getString("negative");
            // Both buttons of the two-button row share this fragment as click listener; onClick
            // tells them apart by view id.
            if(!TextUtils.isEmpty(neg)){
                TextView posBtn = view.findViewById(R.id.positiveButton);
                TextView neutralBtn = view.findViewById(R.id.negativeButton);
                LinearLayout buttonLayout = view.findViewById(R.id.alert_button_holder);
                neutralBtn.setText(neg);
                neutralBtn.setOnClickListener(this);
                posBtn.setText(pos);
                posBtn.setOnClickListener(this);
                positiveView.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
            }else {
                positiveView.setText(pos);
                positiveView.setOnClickListener(this);
            }
        }
    }

    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
    }

    @Override
    public void onClick(View view) {
        dismiss();
        if(listener == null) {
            dismiss();
            return;
        }
        // The lone positive view and the row's positive button both map to onPositiveClick, so the
        // listener does not need to know which layout was shown.
        if (view.getId() == R.id.positiveButton || view.getId() == R.id.positive)
            listener.onPositiveClick(id);
        else if(view.getId() == R.id.negativeButton)
            listener.onNegativeClick(id);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancelling (a back press, allowed only for id 101) is reported as a negative answer with
        // the same id.
        super.onCancel(dialog);
        if(listener != null)
            listener.onNegativeClick(id);
    }

    /**
     * Implemented by the host activity; both methods receive the id given to the factory, and
     * onNegativeClick covers both the negative button and cancellation.
     */
    public interface AlertDialogClickListener{
        void onPositiveClick(int id);
        void onNegativeClick(int id);
    }
}
