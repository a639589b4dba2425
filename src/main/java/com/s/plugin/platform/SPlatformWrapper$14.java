package com.s.plugin.platform;

import android.content.DialogInterface;

class SPlatformWrapper$14 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$14(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog closes before payment success is reported.
        dialog.dismiss();
        this.wrapper.onPaySuccess();
    }
}
