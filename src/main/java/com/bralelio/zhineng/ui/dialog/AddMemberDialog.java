/*
 * Collects an account, a nickname and a country calling code for a new member, and hands them to a
 * caller-supplied listener. The constructor stores the caller's own account and the current member
 * list. onCreate inflates the layout, wires both buttons and seeds the country picker from the
 * app-wide current code. onClick validates the input and reports a positive result only after
 * every check passes. The code field is shared between the picker callback and onClick, so the
 * listener receives whichever code was seeded or last picked.
 */
package com.bralelio.zhineng.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hbb20.CountryCodePicker;
import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.utils.StringUtils;
import com.bralelio.zhineng.utils.ToastUtils;
import com.calverex.smart.home.sdk.bean.MemberBean;

import java.util.List;

public class AddMemberDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private OnDialogButtonClickListener _listener;
    private TextView btnPositive;
    private TextView btnNegative;
    private TextView tvAlertDialogTitle;
    private EditText et_name;
    private EditText et_nickname;
    private CountryCodePicker ccp;
    /**
     * Existing members, read only to reject an account that is already present; null or empty
     * skips that check.
     */
    List<MemberBean> memberBeans;
    /**
     * The caller's own account, compared with the typed account so a user cannot add themselves.
     */
    private String myaccount;
    /**
     * Initial value only: onCreate replaces it with the app's current code, even when that is
     * empty, before any click can read it.
     */
    String code ="86";

    public AddMemberDialog(Context context, String myaccount, List<MemberBean> memberBeans, OnDialogButtonClickListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.myaccount = myaccount;
        this.memberBeans = memberBeans;
        this._listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addmember_dialog);
        //点击外部可取消
        setCanceledOnTouchOutside(true);
        tvAlertDialogTitle = (TextView) findViewById(R.id.tvAlertDialogTitle);
        et_name = (EditText) findViewById(R.id.et_account);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        btnNegative = (TextView) findViewById(R.id.btnAlertDialogNegative);
        btnPositive = (TextView) findViewById(R.id.btnAlertDialogPositive);
        ccp = (CountryCodePicker) findViewById(R.id.ccp);
        btnPositive.setOnClickListener(this);
        btnNegative.setOnClickListener(this);

        // The picker is moved only for a non-empty code, so an empty stored code leaves the picker
        // on its own default while code stays empty until the user picks a country.
        code = App.getInstance().getCurrentCode();
        if (StringUtils.isNotEmpty(code)){
            ccp.setCountryForPhoneCode(Integer.valueOf(code));
            System.out.println(code+"2222");
        }
        // Each selection overwrites code, so onClick sends the picker's choice rather than the
        // stored app code.
        ccp.setOnCountryChangeListener(() -> {
            System.out.println(ccp.getSelectedCountryCode()+"33333");
            code = ccp.getSelectedCountryCode();
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnAlertDialogPositive) {
            String account = et_name.getText().toString();
            String nickname = et_nickname.getText().toString();
            // Checks run in this order: account empty, nickname empty, own account, already a
            // member. Each failure shows a toast and returns before dismiss, leaving the dialog
            // open for correction.
            if (StringUtils.isEmpty(account)) {
                ToastUtils.showCustom(context,context.getString(R.string.input_and_email));
                return;
            }
            if (StringUtils.isEmpty(nickname)) {
                ToastUtils.showCustom(context,context.getString(R.string.tip_contentnotnull));
                return;
            }
            // String.equals is an exact, case-sensitive match, so "Bob" and "bob" count as
            // different accounts here and in the member scan below.
            if (account.equals(myaccount)) {
                ToastUtils.showCustom(context,context.getString(R.string.tipnotaddself));
                return;
            }

            // Linear scan that stops at the first member whose account matches the input.
            if (memberBeans != null && memberBeans.size()>0){
                boolean isAdd = false;
                for (MemberBean bean :memberBeans){
                    if (bean.getAccount().equals(account)){
                         isAdd= true;
                         break;
                    }
                }
                if (isAdd){
                    ToastUtils.showCustom(context,context.getString(R.string.tipaddedmember));
                    return;
                }
            }

            // Reached only when all checks pass; the dialog is then dismissed below.
            _listener.onDialogButtonClick(true, account,nickname,code);

        } else if (view.getId() == R.id.btnAlertDialogNegative) {
            // Cancel still passes the current code; account and nickname are null.
            _listener.onDialogButtonClick(false, null,null,code);
        }

        // Runs after either button's callback. Validation failures returned earlier, so they never
        // close the dialog.
        dismiss();
    }

    public interface OnDialogButtonClickListener {
         void onDialogButtonClick(boolean isPositive, String account, String nickname, String code);
    }

}
