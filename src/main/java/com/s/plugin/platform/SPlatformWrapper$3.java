package com.s.plugin.platform;

import android.content.DialogInterface;

class SPlatformWrapper$3 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$3(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Only the state field changes here. No base-class callback is invoked.
        this.wrapper.accountState = 2;
    }
}
