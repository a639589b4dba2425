package com.s.plugin.platform;

import android.content.DialogInterface;
import android.widget.Toast;

class SPlatformWrapper$16 implements DialogInterface.OnClickListener {

    final SPlatformWrapper wrapper;

    SPlatformWrapper$16(SPlatformWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Logout is reported before doLogin, so the new login starts from a logged-out state.
        this.wrapper.onLogout();
        this.wrapper.doLogin();
        Toast.makeText(this.wrapper.getActivity(), "切换账号成功，此时SDK会重新调起登录，游戏请返回登录前的页面", Toast.LENGTH_LONG).show();
    }
}
