package com.bralelio.zhineng.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import butterknife.BindView;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.PrivateDialog;

/**
 * Start screen. On the first launch it asks for the privacy consent, then counts down in
 * splash_tv_skip (a tap skips) and opens LoginActivity, which goes on to MainActivity when a
 * session exists.
 */
public class SplashActivity extends BaseActivity {

    @BindView(R.id.splash_tv_skip)
    TextView splash_tv_skip;

    int len = 3;
    Handler handler = new Handler();

    @Override
    protected void initData() {
        splash_tv_skip.setOnClickListener(v -> toLogin());
        // Same condition as LoginActivity; once shown here, LoginActivity does not show it again.
        if (1 == App.getInstance().getIsAppFirst() && !App.getInstance().isDidShowPrivate()) {
            PrivateDialog privateDialog = new PrivateDialog(this, (confirm, message) -> {
                App.getInstance().saveIsAppFirst(0);
                App.getInstance().saveIsAgree(confirm ? 1 : 0);
            });
            // The countdown starts when the dialog goes, by a button or by a touch outside.
            privateDialog.setOnDismissListener(d -> handler.post(runnable));
            privateDialog.show();
        } else {
            handler.post(runnable);
        }
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (len <= 0) {
                toLogin();
                return;
            }
            splash_tv_skip.setText(getString(R.string.lb_skip) + " " + len + "s");
            len--;
            handler.postDelayed(this, 1000);
        }
    };

    void toLogin() {
        handler.removeCallbacks(runnable);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_splash;
    }
}
