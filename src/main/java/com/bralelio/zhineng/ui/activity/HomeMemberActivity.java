/*
 * Shows the current home's name and place and its member list, and lets the user add members,
 * rename the home or a member, and dismiss or leave the home. initData reads the home from
 * App.homeBean and the signed-in user, closes the screen if either is null, and sets up the list
 * adapter. onResume then calls getdatas, which loads the member list into beans and the adapter.
 * The click handlers read home, user and beans. Leaving the home silently does nothing until a
 * member list with the user in it has loaded.
 */
package com.bralelio.zhineng.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.App;
import com.bralelio.zhineng.R;
import com.bralelio.zhineng.ui.adapter.HomeMemberAdapter;
import com.bralelio.zhineng.ui.base.BaseActivity;
import com.bralelio.zhineng.ui.dialog.AddMemberDialog;
import com.bralelio.zhineng.ui.dialog.DeleteConfirmDialog;
import com.bralelio.zhineng.ui.dialog.UpdateDialog;
import com.bralelio.zhineng.utils.ToastUtils;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.MemberBean;
import com.calverex.smart.home.sdk.bean.MemberWrapperBean;
import com.calverex.smart.home.sdk.callback.IThingGetMemberListCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;

import java.util.List;

public class HomeMemberActivity extends BaseActivity {
    private static final String TAG = "HomeMemberActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_left)
    ImageView iv_left;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.iv_right)
    ImageView iv_right;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.tv_ren)
    TextView tv_ren;

    @BindView(R.id.iv_to)
    ImageView iv_to;

    @BindView(R.id.tv_city)
    TextView tv_city;

    @BindView(R.id.btn)
    ImageView btn;

    @BindView(R.id.btn_delete)
    Button btn_delete;

    /**
     * Signed-in user from the SDK. Its mobile is matched against member accounts in getdatas, and
     * its uid against member uids when leaving.
     */
    User user;
    /**
     * Built on the first updateName call that gets past the role check, then reused.
     */
    UpdateDialog updateNameDialog;

    /**
     * Home taken from App.homeBean in initData; every SDK call here uses its homeId.
     */
    HomeBean home;
    /**
     * Each of these holds the last dialog of its kind, so a new click can dismiss the old one
     * before building another.
     */
    UpdateDialog dialog;
    DeleteConfirmDialog deleteDialog;
    AddMemberDialog adddialog;

    /**
     * Cleared and refilled by getdatas; its click listener is set once in initData.
     */
    private HomeMemberAdapter adapter;
    //家庭成员数据
    List<MemberBean> beans;
    public HomeMemberActivity() {
    }

    /**
     * Only builds the intent; the caller starts it. The home shown comes from App.homeBean, not
     * from extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, HomeMemberActivity.class);
    }

    @Override
    protected void initData() {
        tv_right.setVisibility(View.GONE);
        tv_title.setText(R.string.homeupdate);
        home = App.homeBean;
        user = ThingHomeSdk.getUserInstance().getUser();
        // Without a user or a home there is nothing to show, so the screen closes and the rest of
        // setup is skipped.
        if (user == null) {
            back();
            return;
        }
        if (home == null) {
            back();
            return;
        }
        // Concatenating with "" turns a null name or geo name into the text "null" instead of
        // passing null.
        tv_ren.setText("" + home.getName());
        tv_city.setText("" + home.getGeoName());
        // Only role 2 gets the add button, and only when regFrom is not 12. The same check decides
        // whether the bottom button dismisses the home or quits it.
        if (home.getRole() == 2 && user.getRegFrom() != 12) {
            btn.setVisibility(View.VISIBLE);//添加新的家庭成员
            btn_delete.setText(R.string.deletefamily);
        } else {
            btn.setVisibility(View.GONE);
            btn_delete.setText(R.string.quit_home);
        }

        adapter = new HomeMemberAdapter();
        // The isme flag is not used; the choice rests only on the roles of the home and of the
        // tapped member.
        adapter.setOnClickLis(new HomeMemberAdapter.OnClickLis() {
            @Override
            public void OnClick(boolean isme, MemberBean bean) {
                // The owner opens another member's page, where that member is renamed or removed.
                if (home.getRole() == 2 && bean.getRole() != 2) {
                    toActivity(MemberUpdateActivity.createIntent(HomeMemberActivity.this, bean, true));
                    return;
                }
                // Any other tap goes here, and updateName acts only on role-2 members. For
                // example, in a home whose role is 0, tapping a role-0 member does nothing.
                updateName(bean);
            }
        });
        // Vertical, not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(manager);
        rv_list.setAdapter(adapter);
    }


    @Override
    protected void onResume() {
        // Reloads the member list each time the screen comes to the front, including the first
        // time right after initData.
        getdatas();
        super.onResume();
    }

    @OnClick({R.id.iv_left, R.id.btn, R.id.btn_delete, R.id.rl_home_name})
    void onclick(View view) {
        // Reached only for the four ids in the annotation; each case handles one of them.
        switch (view.getId()) {
            case R.id.iv_left:
                back();
                break;
            case R.id.btn:
                // Dismisses any earlier add dialog so two are never stacked.
                if(adddialog != null){
                    adddialog.dismiss();
                }
                // The dialog gets the user's mobile and the current member list, which is still
                // null if no query has succeeded yet.
                adddialog = new AddMemberDialog(this, user.getMobile(), beans, new AddMemberDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onDialogButtonClick(boolean confirm, String phone,String name, String countryCode) {
                                if (confirm) {
                                    MemberWrapperBean bean = null;
                                    // New members are added to this home with role 0, not admin,
                                    // with auto-accept set. On success the list is reloaded; on
                                    // error the SDK's message is shown as it is.
                                    bean = new MemberWrapperBean.Builder().setAccount(phone).setAdmin(false).setHomeId(home.getHomeId())
                                            .setNickName(name).setRole(0).setCountryCode(countryCode).setAutoAccept(true).build();
                                    ThingHomeSdk.getMemberInstance().addMember(bean, new IThingDataCallback<MemberBean>() {
                                        @Override
                                        public void onSuccess(MemberBean result) {
                                            showToast(R.string.success_addmember);
                                            getdatas();
                                        }
                                        @Override
                                        public void onError(String errorCode, String errorMessage) {
                                            ToastUtils.showCustom(HomeMemberActivity.this, errorMessage);
                                        }
                                    });
                                }
                            }
                        });
                adddialog.show();
                break;
            case R.id.rl_home_name:
                // Only a home with role 2 can be renamed here; for any other role the tap does
                // nothing.
                if (home.getRole() != 2) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = new UpdateDialog(this, getString(R.string.updatehomename),home.getName(),getString(R.string.tipupdatename),  new UpdateDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onDialogButtonClick(boolean confirm,String content) {
                        if (confirm) {
                            // Only the name changes; longitude, latitude and geo name are sent
                            // back unchanged. On success only the title text is updated, and the
                            // HomeBean itself is not modified here.
                            ThingHomeSdk.newHomeInstance(home.getHomeId()).updateHome(content, home.getLon(), home.getLat(), home.getGeoName(), new IResultCallback() {
                                @Override
                                public void onSuccess() {
                                    showToast(R.string.successupdate);
                                    tv_ren.setText(content);
                                }

                                @Override
                                public void onError(String errorCode, String errorMessage) {
                                    ToastUtils.showCustom(HomeMemberActivity.this, getString(R.string.errorupdate)+ errorMessage);
                                }
                            });
                        }
                    }
                });
               dialog.show();

                break;
            case R.id.btn_delete:
                // Uses the same condition as initData's button label, so the action always matches
                // the text shown.
                if (home.getRole() == 2 && user.getRegFrom() != 12) {
                    if (deleteDialog != null) {
                        deleteDialog.dismiss();
                    }
                    deleteDialog = new DeleteConfirmDialog(this, getString(R.string.delete1), getString(R.string.tip_deletefamily), new DeleteConfirmDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClick(boolean confirm, String content) {
                            if (confirm) {
                                // Dismisses the whole home; on success the screen closes.
                                ThingHomeSdk.newHomeInstance(home.getHomeId()).dismissHome(new IResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                        showToast(R.string.success_delete);
                                        back();
                                    }

                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        ToastUtils.showCustom(HomeMemberActivity.this, getString(R.string.err_delete)+ errorMessage);
                                    }
                                });
                            }
                        }
                    });
                    deleteDialog.show();
                } else {
                    //退出家庭
                    MemberBean myMember = null;
                    // Leaving needs the user's own member id, found by matching uid in beans. If
                    // the list has not loaded or the user is not in it, the click returns
                    // silently.
                    if (beans != null && beans.size() > 0) {
                        for (MemberBean bean : beans) {
                            if (bean.getUid().equals(user.getUid())) {
                                myMember = bean;
                                break;
                            }
                        }
                    }
                    if (myMember == null) return;
                    // Leaving is done by removing the user's own member entry.
                    ThingHomeSdk.getMemberInstance().removeMember(myMember.getMemberId(), new IResultCallback() {
                        @Override
                        public void onSuccess() {
                            showToast(R.string.success_outhome);
                            back();
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            ToastUtils.showCustom(HomeMemberActivity.this, errorMessage);
                        }
                    });
                }
                break;
        }
    }

    /**
     * Loads the members of the home and stores the result in beans, even when it is null or empty.
     * An empty result shows the empty view and hides the list without clearing the adapter.
     * Otherwise the adapter is cleared, the user's entry is found by account equal to mobile, and
     * the adapter flag and iv_to visibility are set from whether that entry's role is 2. For
     * example, [A with the user's mobile and role 2, B with role 0] gives flag true and a visible
     * iv_to. If no account matches, both keep their previous state.
     */
    void getdatas() {
        ThingHomeSdk.getMemberInstance().queryMemberList(home.getHomeId(), new IThingGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> members) {
                beans = members;
                if (members != null && members.size() > 0) {
                    tv_empty.setVisibility(View.GONE);
                    rv_list.setVisibility(View.VISIBLE);
                    adapter.clear();
                    for (MemberBean bean : members) {
                        if (bean.getAccount().equals(user.getMobile())) {
                            adapter.setFlag(bean.getRole() == 2);
                            iv_to.setVisibility(bean.getRole() == 2 ? View.VISIBLE : View.GONE);
                            break;
                        }
                    }

                    adapter.refreshItems(members);
                } else {
                    tv_empty.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            }
            @Override
            public void onError(String errorCode, String errorMsg) {
                // On failure only a toast is shown; beans and the list keep their previous
                // contents.
                ToastUtils.showCustom(HomeMemberActivity.this, errorMsg);
            }
        });
    }

    public void updateName(MemberBean member) {

        // Only role-2 members can be renamed here; any other member returns at once.
        if (member.getRole() != 2) return;
        // The dialog is built on the first call, with that call's member, and later calls show the
        // same dialog again without rebuilding it.
        if (updateNameDialog == null) {
            updateNameDialog = new UpdateDialog(this, getString(R.string.updatenick),member.getNickName(),getString(R.string.tipupdatename),  new UpdateDialog.OnDialogButtonClickListener() {
                        @Override
                        public void onDialogButtonClick(boolean confirm, String content) {
                            if (confirm) {
                                // Account, admin flag, home id, member id, uid and role are copied
                                // from the member, and only the nickname is replaced. On success
                                // the list is reloaded to show the new name.
                                MemberWrapperBean bean = new MemberWrapperBean.Builder().setAccount(member.getAccount()).setAdmin(member.isAdmin())
                                        .setHomeId(member.getHomeId()).setMemberId(member.getMemberId()).setNickName(content).setUid(member.getUid()).setRole(member.getRole()).build();
                                ThingHomeSdk.getMemberInstance().updateMember(bean, new IResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                        showToast(R.string.successupdate);
                                        getdatas();//拉取家庭成员列表
                                    }

                                    @Override
                                    public void onError(String code, String error) {
                                        ToastUtils.showCustom(HomeMemberActivity.this, getString(R.string.errorupdate)+ error);
                                    }
                                });
                            }
                        }
                    });

        }
        updateNameDialog.show();
    }


    @Override
    protected void onDestroy() {
        // Stops any animation on iv_right before the activity is torn down.
        iv_right.clearAnimation();
        super.onDestroy();
    }

    @Override
    public int getContentId() {
        // Layout resource for this screen.
        return R.layout.activity_homemember;
    }
}
