/*
 * Gives the same listener contract as AlertDialogFragment but builds the dialog with the standard
 * AlertDialog builder. getLocationHelpDialog stores the labels and id as arguments, onCreateDialog
 * reads them back, and clicks or cancels reach the host activity's AlertDialogClickListener with
 * that id. The builder's button slots are swapped and then swapped back in onClick, so each label
 * still triggers its matching callback.
 */
package com.syritix.bluetoothsdp.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

public class LocationHelpDialog extends DialogFragment implements DialogInterface.OnClickListener {
    private static final String TAG = LocationHelpDialog.class.getSimpleName();
    private int id;
    private AlertDialogFragment.AlertDialogClickListener listener;

    public static LocationHelpDialog getLocationHelpDialog(String title, String body, String positive, String negative, int id){
        LocationHelpDialog alertFragment = new LocationHelpDialog(); //NOPMD
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("body",body);
        bundle.putString("positive",positive);
        bundle.putString("negative",negative);
        bundle.putInt("id", id);
        alertFragment.setArguments(bundle);
        return alertFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // As in AlertDialogFragment, the host activity must implement AlertDialogClickListener or
        // this cast throws.
        listener = (AlertDialogFragment.AlertDialogClickListener) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle bundle = getArguments();
        String pos = bundle.getString("positive");
        String neg = bundle.getString("negative");
        // The negative label goes in the builder's positive slot and the positive label in the
        // negative slot, which affects where each appears. For example, with positive "Settings"
        // and negative "Cancel", tapping "Settings" sends BUTTON_NEGATIVE, which onClick turns
        // into onPositiveClick.
        builder.setPositiveButton(neg,this);
        builder.setNegativeButton(pos,this);
        // The id is read here, before any button can be tapped, so onClick and onCancel report the
        // right value.
        id = bundle.getInt("id");
        String title = bundle.getString("title");
        String body = bundle.getString("body");
        builder.setTitle(title);
        builder.setMessage(body);
        return builder.create();
    }

    public void show(FragmentManager fm, String tag) {
        super.show(fm, tag);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dismiss();
        if(listener == null) {
            dismiss();
            return;
        }
        // Reverses the slot swap made in onCreateDialog.
        if (which == DialogInterface.BUTTON_POSITIVE)
            listener.onNegativeClick(id);
        else if(which == DialogInterface.BUTTON_NEGATIVE)
            listener.onPositiveClick(id);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, such as with a back press, counts as a negative answer.
        if(listener != null)
            listener.onNegativeClick(id);
    }


}
