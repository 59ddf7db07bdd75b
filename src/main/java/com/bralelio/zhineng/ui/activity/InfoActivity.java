/*
 * Shows a web page in a WebView, taking the URL and title from the extras that startIntent sets;
 * the back arrow closes the screen.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;

public class InfoActivity extends BaseActivity {

    private static final String TAG = "InfoActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    //隐私政策
    public static String PRIVACY_AGREEMENT = "https://privacy.example/p/policy";
    //用户协议
    public static String USER_AGREEMENT = "file:///android_asset/yonghuSmart.html";



    /**
     * Starts the activity itself and also returns the intent, so a caller that starts the returned
     * intent again opens a second copy.
     */
    public static Intent startIntent(Context fromContext, String url, String title) {
        Intent intent = new Intent(fromContext, InfoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        fromContext.startActivity(intent);
        return intent;
    }


    @Override
    protected void initData() {
        // The default title is set first so that a title extra, when present, replaces it; a null
        // title keeps the default.
        setToolbar();
        WebChromeClient wvcc = new WebChromeClient();
        webview.setWebChromeClient(wvcc);
        WebSettings webSettings = webview.getSettings();
        // JavaScript is on, while pages loaded from file URLs may not read other file URLs or
        // other origins.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            tv_title.setText(title);
        }
        // Loads whatever the url extra holds, for example a remote page or a local asset file URL.
        webview.loadUrl(url);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.iv_left)
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                back();
                break;
        }
    }

    void setToolbar() {
        // Sets a default title and hides both right-side toolbar items.
        tv_title.setText(R.string.xieyi1);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        // Layout resource for this screen.
        return R.layout.activity_info;
    }

}
