/*
 * Shows the account's messages as a paged pull-to-refresh list grouped under date headers, with an
 * edit mode for ticking and deleting messages. initData sets up the refresh header and footer and
 * loads the first page. Refresh resets offset to 0 and load-more advances it by limit; both go
 * through getdata, whose success callback turns each page into header and message rows with
 * toendData. The click handler and the SDK callbacks share datas, offset, isrefresh and the
 * adapter's flage. Each load or mode switch builds a new MessageFullAdapter around the current
 * list and sets it on the recycler view.
 */
package com.bralelio.zhineng.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralelio.zhineng.R;
import com.bralelio.zhineng.bean.MessageMyBean;
import com.bralelio.zhineng.ui.activity.MessageSetActivity;
import com.bralelio.zhineng.ui.adapter.MessageFullAdapter;
import com.bralelio.zhineng.ui.base.BaseFragment;
import com.bralelio.zhineng.utils.StringUtils;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calverex.smart.android.user.api.IBooleanCallback;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.message.MessageBean;
import com.calverex.smart.sdk.bean.message.MessageListBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 消息列表
 *
 */
public class MessageFragment extends BaseFragment {
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_emp)
    LinearLayout ll_emp; //空视图
    @BindView(R.id.all)
    Button all;
    @BindView(R.id.cancelall)
    Button cancelall;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn)
    Button btn;
    /**
     * Replaced on every load and every mode switch, and its flage field holds edit mode, so code
     * must read flage from the current instance.
     */
    MessageFullAdapter adapter;
    /**
     * Row offset of the next page request: 0 for the first page, then 20, 40 and so on as
     * load-more adds limit; a failed load-more subtracts it again.
     */
    int offset = 0;
    final int limit = 20;
    /**
     * Tells the shared callback in getdata whether the answer replaces the list (true) or is
     * appended (false); it is set before each getdata call.
     */
    boolean isrefresh = false;

    public static MessageFragment createInstance() {
        return new MessageFragment();
    }

    /**
     * Rows shown in the list: header rows carry only a date in time, message rows carry bean. The
     * field is reassigned to new lists, so an adapter built earlier still holds the old list.
     */
    private List<MessageMyBean> datas = new ArrayList<>();

    @Override
    protected int getContentId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initData() {
        setToolbar();
        // Starts outside edit mode over the still empty list; the getdata call at the end of
        // initData fills it.
        adapter = new MessageFullAdapter(getContext(), datas, false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for the first page again and marks the answer to replace
                // the list.
                offset = 0;
                isrefresh = true;
                getdata();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isrefresh = false;
                // The offset moves before the request; onError in getdata moves it back if the
                // page fails.
                offset += limit;
                getdata();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // isrefresh is still false here, so the first page goes through the append branch with
        // offset 0.
        getdata();

    }

    void setToolbar() {
        iv_left.setVisibility(View.GONE);
        tv_left.setVisibility(View.GONE);
        tv_title.setText(R.string.message);
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_right, R.id.all, R.id.btn, R.id.cancelall, R.id.btn_delete})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.all:
                // Select-all works only in edit mode and ticks every row, header rows included.
                if (adapter.flage) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).isCheck = true;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.btn:
                adapter.flage = !adapter.flage;
                // The new mode is read into a local because the adapter is replaced below and the
                // new one needs it.
                boolean flage = adapter.flage;
                if (adapter.flage) {
                    btn.setText(R.string.outupdate);
                    all.setVisibility(View.VISIBLE);
                    cancelall.setVisibility(View.VISIBLE);
                    btn_delete.setVisibility(View.VISIBLE);
                } else {
                    btn.setText(R.string.update);
                    all.setVisibility(View.GONE);
                    cancelall.setVisibility(View.GONE);
                    btn_delete.setVisibility(View.GONE);
                }
                // The rows are copied before the old adapter is cleared and notified. The new
                // adapter gets the copy, so every row and its isCheck mark carries over into the
                // new mode.
                List<MessageMyBean> rows = new ArrayList<>();
                rows.addAll(datas);
                datas.clear();
                adapter.notifyDataSetChanged();
                datas = rows;
                adapter = new MessageFullAdapter(getContext(), datas, flage);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_delete:
                List<String> messageIds = new ArrayList<>();
                // Delete works only in edit mode, and nothing is sent when no message row is
                // ticked.
                if (adapter.flage) {
                    for (int i = 0; i < datas.size(); i++) {
                        // "all" also ticks the date headers, which carry no message
                        if (datas.get(i).isCheck && datas.get(i).bean != null) {
                            messageIds.add(datas.get(i).bean.getId());
                        }
                    }
                    if (messageIds.size() > 0) {
                        ThingHomeSdk.getMessageInstance().deleteMessages(messageIds, new IBooleanCallback() {
                            @Override
                            public void onSuccess() {
                                Toast.makeText(getContext(), R.string.success_deletemessage, Toast.LENGTH_SHORT).show();
                                // After a successful delete, edit mode is left (as a tap on btn
                                // does) and the first page replaces the list.
                                onclick(btn);
                                offset = 0;
                                isrefresh = true;
                                getdata();
                            }

                            @Override
                            public void onError(String code, String error) {
                                // On failure the list and edit mode stay as they were.
                                Toast.makeText(getContext(), "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
                break;
            case R.id.cancelall:
                // Clear-all mirrors select-all: it works only in edit mode and unticks every row.
                if (adapter.flage) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).isCheck = false;
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_right:
                toActivity(MessageSetActivity.createIntent(getContext()));
                break;
        }
    }

    void getdata() {
        // The page is requested with the current offset and limit, and the callback picks its
        // branch from isrefresh as it stands when the answer arrives.
        ThingHomeSdk.getMessageInstance().getMessageList(offset, limit, new IThingDataCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean messageBeans) {
                System.out.println("MessageListBean" + messageBeans.toString());
                if (isrefresh) {
                    // An empty first page leaves datas cleared without a new adapter, and the
                    // empty view below then shows.
                    datas.clear();
                    if (messageBeans.getDatas() != null && messageBeans.getDatas().size() > 0) {
                        datas = toendData(messageBeans.getDatas());
                        // The new adapter keeps the current edit mode, so a refresh during editing
                        // stays in edit mode.
                        adapter = new MessageFullAdapter(getContext(), datas, adapter.flage);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishRefresh(10);
                } else {
                    if (messageBeans.getDatas() != null && messageBeans.getDatas().size() > 0) {
                        // toendData starts each page with its own header for that page's first
                        // date.
                        datas.addAll(toendData(messageBeans.getDatas()));
                        // Duplicates are removed by MessageMyBean equals/hashCode, keeping page
                        // order; a date header repeated at the top of the next page goes with them.
                        datas = new ArrayList<>(new LinkedHashSet<>(datas));
                        adapter = new MessageFullAdapter(getContext(), datas, adapter.flage);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadMore(10);
                }
                // The empty view and the list swap on the final row count: with 0 rows ll_emp
                // shows and recyclerView hides.
                if (datas == null || datas.size() <= 0) {
                    ll_emp.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ll_emp.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String code, String error) {
                Toast.makeText(getContext(), "code: " + code + "error:" + error, Toast.LENGTH_SHORT).show();
                // The pull or load ends, and a failed load-more gives its page back for the next
                // try.
                if (isrefresh) {
                    refreshLayout.finishRefresh(false);
                } else {
                    offset -= limit;
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Builds list rows from one page. Each dateTime is split at spaces; the first part is the date
     * and the second part becomes the message's new dateTime. A header row (type 0) is added for
     * each date not yet headed on this page, followed by unticked message rows (type 1). For
     * example, "A t1", "A t2", "B t3" give header A, t1, t2, header B, t3. Every dateTime must
     * contain a space, or reading index 1 throws.
     */
    public List<MessageMyBean> toendData(List<MessageBean> messages) {
        List<MessageMyBean> rows = new ArrayList<>();
        // A null or empty page gives an empty row list.
        if (messages != null && messages.size() >= 1) {
            String[] firstParts = messages.get(0).getDateTime().split(" ");
            // The first message's date is headed up front, so the loop finds that header for the
            // first message.
            rows.add(new MessageMyBean(firstParts[0], 0));
            for (MessageBean message : messages) {
                String[] parts = message.getDateTime().split(" ");
                boolean isnull = true;
                // The search covers every row built so far, so a date already headed anywhere on
                // this page gets no second header, and its message is simply appended at the end.
                for (int i = 0; i < rows.size(); i++) {
                    // the date header already exists
                    if (StringUtils.isNotEmpty(rows.get(i).time) && parts[0].equals(rows.get(i).time)) {
                        isnull = false;
                    }
                }
                if (!isnull) {
                    // The MessageBean itself is changed, so the caller's list now holds time-only
                    // dateTime values; "A t1" becomes "t1".
                    message.setDateTime(message.getDateTime().split(" ")[1]);
                    rows.add(new MessageMyBean(false, message, 1));
                } else {
                    rows.add(new MessageMyBean(parts[0], 0));
                    message.setDateTime(message.getDateTime().split(" ")[1]);
                    rows.add(new MessageMyBean(false, message, 1));
                }
            }
        }
        return rows;
    }
}
