/*
 * Modal consent dialog that shows a fixed notice about the data collected, plus a line whose two
 * bracketed titles are tappable links opening InfoActivity on the privacy or user agreement. It
 * reports which of its two buttons was tapped to a callback, then closes. Views are bound in
 * onCreate, so onClick only works once the dialog has been shown, and show() sets a flag on the
 * App singleton each time it runs.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.activity.InfoActivity;

public class PrivateDialog extends Dialog implements View.OnClickListener {
    private Context             context;
    private TextView            btnNegative;
    private TextView            btnPositive;
    private TextView            tvContent;
    private TextView            tv_content1;
    private int                 type     = 0;
    private String              title;
    private OnDialogButtonClickListener listener;

    public PrivateDialog(Context context, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() returns and on every call, not only the first, so App records
        // that the consent dialog was displayed.
        App.getInstance().setDidShowPrivate(true);
    }

    public PrivateDialog(Context context, int type, String title, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context  = context;
        this.type     = type;
        this.title    = title;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.private_dialog);
        // An outside tap dismisses the dialog without going through onClick, so the listener gets
        // no callback in that case.
        setCanceledOnTouchOutside(true);

        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        // The second button is found by id btnAlertDialogPositive2, while onClick compares against
        // btnAlertDialogPositive only, so a tap here reports confirm as false.
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogPositive2);
        tvContent = (TextView) findViewById(R.id.tv_content);


        tv_content1 = (TextView) findViewById(R.id.tv_content1);

        SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder();
        String st="你可阅读《隐私政策》与《用户协议》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        spannableStringBuilder.append(st);
        // The range [4, 9) covers the first bracketed title, characters 4 to 8 of st. These
        // offsets are hard-coded to st, so any edit to the text must move them too.
        spannableStringBuilder.setSpan(new ClickableSpan() {
           @Override
           public void onClick(@NonNull View view) {
               // Opens InfoActivity in PRIVACY_AGREEMENT mode, passing the xieyi1 string resource.
               InfoActivity.startIntent(getContext(), InfoActivity.PRIVACY_AGREEMENT,getContext().getResources().getString(R.string.xieyi1));
           }
           }, 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The range [11, 17) covers the second bracketed title, characters 11 to 16.
        spannableStringBuilder.setSpan(new ClickableSpan() {
           @Override
           public void onClick(@NonNull View view) {

               InfoActivity.startIntent(getContext(), InfoActivity.USER_AGREEMENT,getContext().getResources().getString(R.string.yonghuxieyi));
           }
           }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color runs from 4 to 17, so it also tints the joining character at index 10 between
        // the two links.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff1e80ff")), 4, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A transparent highlight stops LinkMovementMethod from painting a background over a link
        // while it is pressed.
        tv_content1.setHighlightColor(Color.parseColor("#00000000"));//设置背景色
        // Without a LinkMovementMethod the TextView would not route taps to the ClickableSpans.
        tv_content1.setMovementMethod(LinkMovementMethod.getInstance());//响应超链接
        tv_content1.setText(spannableStringBuilder);//设置文本


        tvContent.setText("请你务必审慎阅读、充分理解“用户协议”和“隐私政策”各条款，包括但不限于：为了向你提供设备配网和设备控制等服务，我们需要收集或使用你的设备信息、设备序列号、读取WIFI的BSSID、读取WIFI扫描结果、收集获取定位、收集(IMSI、ICCID、BSSID、OAID、IMSI、MAC、设备序列号)。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。");

        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The flag is true only when the tapped view's id is btnAlertDialogPositive, and the
            // message is always null. dismiss() runs whether or not a listener is set.
            listener.onDialogButtonClick(view.getId() == R.id.btnAlertDialogPositive, null);
        }
        dismiss();
    }

    public interface OnDialogButtonClickListener {
        void onDialogButtonClick(boolean confirm, String message);
    }
}
