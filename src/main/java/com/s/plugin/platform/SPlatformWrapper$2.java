package com.s.plugin.platform;

import android.content.DialogInterface;
import android.widget.Toast;

class SPlatformWrapper$2 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$2(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Switch failure only closes the dialog and notifies the user. Login state is left
        // unchanged.
        Toast.makeText(this.wrapper.getActivity(), "切换账号失败，不作处理", Toast.LENGTH_SHORT).show();
    }
}
