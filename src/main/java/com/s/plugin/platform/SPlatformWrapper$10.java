package com.s.plugin.platform;

import android.content.DialogInterface;

class SPlatformWrapper$10 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$10(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Set before onInitSuccess, so code reached from it sees init as complete.
        this.wrapper.initDone = true;
        this.wrapper.onInitSuccess();
    }
}
