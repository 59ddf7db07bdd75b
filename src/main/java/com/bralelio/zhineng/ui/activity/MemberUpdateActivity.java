/*
 * Shows one home member's nickname and role, and lets the user rename or remove that member
 * through the home SDK's member API. createIntent packs the MemberBean as a JSON string in the
 * "data" extra along with an "isadmin" flag. initData parses both back and shapes the screen, and
 * onclick handles back, rename and delete. The isadmin flag decides whether renaming is allowed
 * and whether the delete button reads as delete or as quit home.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.AddMemberDialog;
import com.bralelio.zhineng.ui.dialog.UpdateDialog;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.sdk.api.IResultCallback;

public class MemberUpdateActivity extends BaseActivity {

    private static final String TAG = "MemberUpdateActivity";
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

    User user;
    MemberBean member;
    boolean isadmin;
    UpdateDialog dialog;
    AddMemberDialog adddialog;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.rl_nick)
    RelativeLayout rl_nick;
    @BindView(R.id.tv_jiaose)
    TextView tv_jiaose;
    @BindView(R.id.btn_delete)
    Button btn_delete;

    /**
     * The member travels as a fastjson string, so MemberBean must survive toJSONString and
     * parseObject with the fields used later (id, account, role, nickname, home id, uid).
     */
    public static Intent createIntent(Context context,MemberBean memberBean,boolean isadmin) {
        Intent intent = new Intent(context, MemberUpdateActivity.class);
        String strObj = JSONObject.toJSONString(memberBean);
        intent.putExtra("data", strObj);
        intent.putExtra("isadmin", isadmin);
        return intent;
    }


    @Override
    protected void initData() {
        tv_right.setVisibility(View.GONE);
        String strobj = getIntent().getStringExtra("data");

        // When the extra is missing, parseObject gives null and the check below closes the screen
        // before any field is read.
        member = JSONObject.parseObject(strobj, MemberBean.class);
        isadmin = getIntent().getBooleanExtra("isadmin", false);
        // Admins see delete and others see quit home, and the same removeMember call in onclick
        // serves both.
        btn_delete.setText(isadmin ? R.string.delete : R.string.quit_home);
        tv_title.setText(R.string.homecommon);
        user = ThingHomeSdk.getUserInstance().getUser();
        if (user == null) back();
        if (member == null) {
            back();
            return;
        }
        // Concatenating with "" turns a null nickname into the text "null" instead of passing null
        // to setText.
        tv_nick.setText("" + member.getNickName());
        tv_jiaose.setText("" + getString(member.getRole() ==2?R.string.creater:R.string.homecommon));//2为创建者
        // For an admin viewing the creator (role 2), the delete button is hidden, so the creator
        // cannot be removed here. Non-admins keep the button whatever the role.
        if (isadmin) {
            if (member.getRole()==2) btn_delete.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @OnClick({R.id.iv_left, R.id.rl_nick, R.id.btn_delete})
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.btn_delete://移除成员
                // Removes the member by id. On success the toast wording follows isadmin and the
                // screen closes; on error the SDK's second string is shown as-is.
                ThingHomeSdk.getMemberInstance().removeMember(member.getMemberId(), new IResultCallback() {
                    @Override
                    public void onError(String p0, String p1) {
                        Toast.makeText(MemberUpdateActivity.this,
                                p1, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess() {
                        showToast(isadmin ? R.string.success_delete : R.string.success_outhome);
                        back();
                    }
                });

                break;


            case R.id.rl_nick:
                // Only admins can open the rename dialog; for others a tap does nothing.
                if (!isadmin)  return;
                // A dialog left from an earlier tap is dismissed before being replaced, so at most
                // one is open.
                if (dialog != null) dialog.dismiss();
                dialog = new UpdateDialog(this, getString(R.string.updatenick),
                        member.getNickName(), getString(R.string.tipupdatename), new UpdateDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean isPositive, String content) {
                        if (isPositive) {

                            // Rebuilds the whole member record from the current bean and changes
                            // only the nickname to the dialog's text.
                            MemberWrapperBean memberWrapperBean = new MemberWrapperBean.Builder()
                                    .setAccount(member.getAccount())
                                    .setAdmin(member.isAdmin())
                                    .setHomeId(member.getHomeId())
                                    .setMemberId(member.getMemberId())
                                    .setNickName(content)
                                    .setUid(member.getUid())
                                    .setRole(member.getRole()).build();
                            ThingHomeSdk.getMemberInstance().updateMember(memberWrapperBean, new IResultCallback() {
                                @Override
                                public void onError(String p0, String p1) {
                                    Toast.makeText(MemberUpdateActivity.this,
                                            getString(R.string.errorupdate)+
                                                    p1, Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onSuccess() {
                                    showToast(R.string.successupdate);
                                    // Only the label changes; member keeps the nickname loaded in
                                    // initData, which is what the dialog prefills next time.
                                    tv_nick.setText(content);
                                }
                            });
                        }
                    }
                });
                dialog.show();
                break;
        }


    }

    @Override
    protected void onDestroy() {
        // Stops any animation on the right toolbar icon before teardown.
        iv_right.clearAnimation();
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_memberupdate;
    }
}
