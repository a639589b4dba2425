package com.s.plugin.platform;

import android.content.DialogInterface;
import android.widget.Toast;

class SPlatformWrapper$5 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$5(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Exit is reported to the base class first. The toast then asks for the game's own exit
        // dialog.
        this.wrapper.onExitGame();
        Toast.makeText(this.wrapper.getActivity(), "请显示游戏退出对话框", Toast.LENGTH_SHORT).show();
    }
}
