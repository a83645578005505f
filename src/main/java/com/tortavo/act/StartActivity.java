/*
 * Shows a start screen that checks notification permission every time it resumes. If permission is
 * granted, it posts a DelayedEnterTask to run after a short delay. Otherwise it shows a dialog
 * that cannot be dismissed, and its two buttons are handled by separate listener classes.
 */
package com.tortavo.act;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tortavo.g.PermissionUtils;
import com.wyzpykankan.R;

public class StartActivity extends BaseActivity {
    private View backgroundView;
    private Dialog permissionDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        com.tortavo.g.AppInitializer.initApp();
        // enterMain posts through this view, so it must be set before onResume calls the check.
        this.backgroundView = findViewById(R.id.start_bg);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on each resume means the check runs again when the user comes back from the
        // settings screen.
        checkNotificationPermission();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
    }

    final void enterMain() {
        // The delay is 500 milliseconds. Posting on the view's queue runs the task on the UI
        // thread.
        this.backgroundView.postDelayed(new DelayedEnterTask(this), 500L);
    }

    // Without notification permission, ask the user to enable it in the settings.
    private void checkNotificationPermission() {
        if (PermissionUtils.hasNotificationPermission(this)) {
            enterMain();
            return;
        }
        // This stops a second dialog from stacking on top if onResume runs while one is still
        // showing.
        if (this.permissionDialog != null && this.permissionDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请在“设置”中打开通知权限,如果拒绝该权限，会导致部分功能不能使用");
        builder.setNegativeButton("取消", new CancelPermissionListener(this));
        builder.setPositiveButton("去设置", new OpenSettingsListener(this));
        // Back presses and outside taps won't close the dialog, so the user must pick one of the
        // two buttons.
        builder.setCancelable(false);
        this.permissionDialog = builder.create();
        this.permissionDialog.show();
    }

    @Override
    public void initListener() {
    }
}
