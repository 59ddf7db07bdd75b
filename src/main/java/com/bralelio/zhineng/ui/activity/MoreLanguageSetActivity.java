/*
 * Lets the user choose the app language from a fixed list of nine rows, one of which follows the
 * system. Tapping a row moves the single visible check mark through setRadio and records a
 * language code in language. Nothing takes effect until the save text on the right of the toolbar
 * is tapped. Saving stores the code in App, applies it through LanguageUtil and finishes the
 * screen. On entry, initRadio marks the row that matches the stored App language.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.utils.LanguageUtil;
import com.bralelio.zhineng.utils.StringUtils;

import java.util.Locale;

//更多语言设置

public class MoreLanguageSetActivity extends BaseActivity {

    private static final String TAG = "MoreLanguageSetActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;

    /**
     * The code that save will store. initData overwrites it with the device locale's language, so
     * saving without tapping a row stores that code (for example "fr" on a French device) rather
     * than the empty follow-system value.
     */
    String language = "en";
    int lan = 0;


    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb0)
    ImageView rb0;
    @BindView(R.id.rb1)
    ImageView rb1;
    @BindView(R.id.rb2)
    ImageView rb2;
    @BindView(R.id.rb3)
    ImageView rb3;
    @BindView(R.id.rb4)
    ImageView rb4;
    @BindView(R.id.rb5)
    ImageView rb5;
    @BindView(R.id.rb6)
    ImageView rb6;
    @BindView(R.id.rb7)
    ImageView rb7;
    @BindView(R.id.rb8)
    ImageView rb8;

    public static Intent createIntent(Context context) {
        return new Intent(context, MoreLanguageSetActivity.class);
    }

    @Override
    protected void initData() {
        setToolbar();
        language = Locale.getDefault().getLanguage();
        initRadio();
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_left, R.id.rlayout0, R.id.rlayout1, R.id.rlayout2, R.id.tv_right,
            R.id.rlayout3, R.id.rlayout4, R.id.rlayout5, R.id.rlayout6, R.id.rlayout7, R.id.rlayout8})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.rlayout0://跟随系统
                setRadio(rb0);
                // "Follow system" stores an empty value, so the app takes the device language at
                // each start, and initRadio ticks rb0 again.
                language = "";
                break;
            case R.id.rlayout1://中文
                setRadio(rb1);
                language = "zh";// cn
                break;
            case R.id.rlayout2://english
                setRadio(rb2);
                language = "en";//EN
                break;
            case R.id.rlayout3://es(西班牙)
                setRadio(rb3);
                language = "es";//es
                break;
            case R.id.rlayout4://fr法国
                setRadio(rb4);
                language = "fr";//fr
                break;
            case R.id.rlayout5://葡萄牙语
                setRadio(rb5);
                language = "pt";
                break;
            case R.id.rlayout6://ar
                setRadio(rb6);
                language = "ar";
                break;
            case R.id.rlayout7://ru
                setRadio(rb7);
                language = "ru";
                break;
            case R.id.rlayout8://de
                setRadio(rb8);
                language = "de";
                break;
            case R.id.tv_right://save
                showSaveLanguage(language);
                break;

        }


    }

    /**
     * Hides all nine check marks, then shows only the chosen one, so a single row appears
     * selected.
     */
    void setRadio(ImageView rb) {
        rb0.setVisibility(View.GONE);
        rb1.setVisibility(View.GONE);
        rb2.setVisibility(View.GONE);
        rb3.setVisibility(View.GONE);
        rb4.setVisibility(View.GONE);
        rb5.setVisibility(View.GONE);
        rb6.setVisibility(View.GONE);
        rb7.setVisibility(View.GONE);
        rb8.setVisibility(View.GONE);
        rb.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the stored choice, not the device locale, and an empty value means follow system
     * (rb0). Matching ignores case, so "ZH" also ticks rb1. A stored code outside this list ticks
     * no row.
     */
    void initRadio() {
        String lan = App.getInstance().getLanguage();
        if (StringUtils.isEmpty(lan)) {
            rb0.setVisibility(View.VISIBLE);
        } else if ("zh".equalsIgnoreCase(lan)) {
            rb1.setVisibility(View.VISIBLE);
        } else if ("en".equalsIgnoreCase(lan)) {
            rb2.setVisibility(View.VISIBLE);
        } else if ("es".equalsIgnoreCase(lan)) {
            rb3.setVisibility(View.VISIBLE);
        } else if ("fr".equalsIgnoreCase(lan)) {
            rb4.setVisibility(View.VISIBLE);
        } else if ("pt".equalsIgnoreCase(lan)) {
            rb5.setVisibility(View.VISIBLE);
        } else if ("ar".equalsIgnoreCase(lan)) {
            rb6.setVisibility(View.VISIBLE);
        } else if ("ru".equalsIgnoreCase(lan)) {
            rb7.setVisibility(View.VISIBLE);
        } else if ("de".equalsIgnoreCase(lan)) {
            rb8.setVisibility(View.VISIBLE);
        }
    }

    void setlanguage(int lan) {
        Locale locale = new Locale("zh", "CN");
        //切换到中文环境
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
    }

    void setToolbar() {
        tv_title.setText(R.string.morelanguageset);
        // The right-hand text becomes the save button, drawn in the primary color.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_right.setText(R.string.save);
        iv_right.setVisibility(View.GONE);
    }

    /**
     * Saves the code in App before LanguageUtil applies it with MainActivity as the screen to
     * open; finish then closes this screen.
     */
    private void showSaveLanguage(String language) {
        App.getInstance().saveLanguage(language);
        LanguageUtil.changeAppLanguage(this, language, MainActivity.class);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_morelanguageset;
    }
}
