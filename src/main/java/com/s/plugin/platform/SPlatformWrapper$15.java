package com.s.plugin.platform;

import android.content.DialogInterface;

import com.s.plugin.platform.ui.DialogMessages;

class SPlatformWrapper$15 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$15(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Closing this dialog reports a failed payment, carrying the exit dialog message.
        this.wrapper.onPayFailed(DialogMessages.getExitDialogMessage());
    }
}
