/*
 * Runs a user search screen that also shows recommended users. On creation it binds views and puts
 * a SearchAdapter over showBeanList; only when the logged-in user's sex is 1 does it show the
 * recommendation header and fetch recommended users. Pressing Enter in the nickname field resets
 * page to 1 and calls search. The search callback replaces or extends the list and drives the
 * adapter's load-more module, and openLoadMore makes each later scroll increment page and search
 * again with the stored term. Tapping an item's hi icon runs sayHello, which sends the first
 * message the server returns over IM and reports a second one a second later through
 * sendSystemMsg.
 */
package com.melvitra.www.ui.fragment.main.dating;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsEditText;
import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.SearchAdapter;
import com.melvitra.www.entity.chat.SystemTipRedPackageBean;
import com.melvitra.www.entity.message.MessageTextBean;
import com.melvitra.www.entity.response.SearchBean;
import com.melvitra.www.entity.response.SearchHiBean;
import com.melvitra.www.entity.response.SearchShowBean;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.melvitra.www.utils.tencent_im.TimMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description  搜索
 */
public class SearchFragment extends CommonBaseFragment {
    @BindView(R.id.et_nickname_id)
    EditText etNicknameId;
    @BindView(R.id.tv_decree_by_destiny)
    TextView tvDecreeByDestiny;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    Unbinder unbinder;
    private SearchAdapter adapter;

    /**
     * Becomes 1 after the first successful search and is not reset in this class; read through
     * getListType.
     */
    private int listType = 0;
    /**
     * Backs the adapter; the recommendation result and any first search page replace this
     * reference with the server's list, and later pages are appended to it.
     */
    private List<SearchShowBean> showBeanList;
    /**
     * Last submitted term, reused by the load-more listener so that later pages query the same
     * nickname.
     */
    private String search;
    /**
     * 1-based page number sent with each search; load more increments it, and a failed request
     * steps it back.
     */
    private int page = 1;
    /**
     * Page size, sent as a string just like page.
     */
    private String limit = "20";


    /**
     * @return 新建实例
     */
    public static SearchFragment newInstance() {
        Bundle args = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_search;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come before any use of rvSearchList, etNicknameId or tvDecreeByDestiny
        // below.
        unbinder = ButterKnife.bind(this, viewInflater);
        showBeanList = new ArrayList<>();
        rvSearchList.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvSearchList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter = new SearchAdapter(this, R.layout.item_dating_search, showBeanList);
        rvSearchList.setAdapter(adapter);

        // The listeners attach to the adapter, so this call must follow its creation.
        initListener();

        // Only a user whose sex is 1 sees the header and gets an initial recommended list;
        // everyone else sees an empty list until they search.
        if (ChuYuOlUserData.newInstance().getSex() != 1) {
            tvDecreeByDestiny.setVisibility(View.GONE);
        } else {
            tvDecreeByDestiny.setVisibility(View.VISIBLE);
            request();
        }
    }

    private void initListener() {
        adapter.addChildClickViewIds(R.id.iv_hi);
        // Only the hi icon is registered as a clickable child, so the id check matches just that
        // view. An is_hi of 1 means a greeting was already sent, so a toast is shown and no
        // request is made.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            SearchShowBean bean = (SearchShowBean) baseQuickAdapter.getData().get(position);
            if (view.getId() == R.id.iv_hi) {
                if (bean.getIs_hi() == 1) {
                    ToastUtil.show(R.string.already_said_hello);
                } else {
                    // 打招呼
                    sayHello(bean);
                }
            }
        });


        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            SearchShowBean bean = (SearchShowBean) baseQuickAdapter.getData().get(position);

            // The profile page gets the tapped user's sex and id before it is pushed onto the
            // fragment stack.
            PersonalInfoFragment personalInfoFragment = PersonalInfoFragment.newInstance();
            personalInfoFragment.bindUserSex(bean.getSex());
            personalInfoFragment.bindUserId(bean.getId());
            start(personalInfoFragment);
        });


        // Returning false leaves the key event unconsumed. An empty term makes no request; it
        // clears the list and refreshes the adapter instead.
        etNicknameId.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER) {
                search = ToolsEditText.getText(etNicknameId);
                KeyboardUtils.hideSoftInput(etNicknameId);
                page = 1;
                if (search.length() > 0) {
                    search(search);
                } else {
                    showBeanList.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            return false;
        });
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        ToolsKeyboard.hideSoftInput(_mActivity);
        pop();
    }

    /**
     * 缘分推荐
     *
     */
    private void request() {
        // Sends an empty JSON body. On success, the parsed list becomes showBeanList and is shown
        // in full. Errors are ignored, so the current list stays.
        HttpPostUtils.postErrorHandling(_mActivity, this, this,
                ConstantUtils.Url.SEARCH_RECOMMEND, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        SearchBean searchBean = GsonUtils.fromJson(s, SearchBean.class);
                        showBeanList = searchBean.getData().getList();
                        adapter.setNewData(showBeanList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(int resultCode, String msg) {

                    }
                });
    }

    /**
     * 搜索
     *
     */
    private void search(String search) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("nickname", search);
            // page is sent as a string, e.g. "3" for the third page.
            jo.put("page", "" + page);
            jo.put("limit", limit);

            HttpPostUtils.dating.postSearch(_mActivity, this, this, jo, new HttpPostUtils.HttpCallBack<SearchBean.DataBean>() {
                @Override
                public void onSuccess(SearchBean.DataBean dataBean) {
                    // Load more is first turned on by a search response, whether it succeeds or
                    // fails, so the recommendation list alone never starts paging.
                    openLoadMore();
                    listType = 1;
                    // Search results take the place of the recommendation view, so the header is
                    // hidden.
                    tvDecreeByDestiny.setVisibility(View.GONE);
                    List<SearchShowBean> list = dataBean.getList();
                    // The page number echoed by the server, not the local counter, decides whether
                    // to replace or append. An empty first page clears the adapter and shows an
                    // empty view with a not-found tip.
                    if (dataBean.getPage() == 1) {
                        if (list.isEmpty()) {
                            adapter.setNewData(null);
                            adapter.setEmptyView(R.layout.layout_empty_view);
                            ((TextView) adapter.getEmptyLayout().findViewById(R.id.tv_tip)).setText(R.string.search_results_not_found);
                        } else {
                            showBeanList = list;
                            adapter.setNewData(showBeanList);
                        }
                    } else {
                        // Later pages are appended here, and the notifyDataSetChanged at the end
                        // refreshes the rows.
                        showBeanList.addAll(list);
                    }
                    // An empty later page ends loading. Otherwise loading continues only while
                    // count exceeds the rows held: count 45 with 40 rows completes normally, while
                    // count 40 with 40 rows ends it.
                    if (dataBean.getPage() != 1 && dataBean.getList().isEmpty()) {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    } else {
                        if (dataBean.getCount() > showBeanList.size()) {
                            // 加载完毕，如果无数据自动隐藏加载更多条目，否则自动回到STATUS_DEFAULT状态
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int resultCode, String msg) {
                    // The failed page is rolled back so the next load-more retry asks for the same
                    // page again; page never drops below 1.
                    adapter.getLoadMoreModule().loadMoreFail();
                    if (page > 1) {
                        page--;
                    }
                    // Sets the listener here as well, so paging stays available even when the
                    // first search fails.
                    openLoadMore();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 打招呼
     *
     */
    private void sayHello(SearchShowBean searchShowBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The request carries only the target user's id.
            jsonObject.put("id", searchShowBean.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpPostUtils.postErrorHandling(_mActivity, this, this,
                ConstantUtils.Url.CALL, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        SearchHiBean searchHiBean = GsonUtils.fromJson(s, SearchHiBean.class);
                        com.melvitra.www.entity.response.SearchHiBean.Message data = searchHiBean.getData();
                        // If the response has no messages, nothing further happens. Otherwise only
                        // the first message is sent now, and the whole data object is kept for the
                        // follow-up.
                        if (data != null && data.getMsg_list() != null && !data.getMsg_list().isEmpty()) {
                            String tId = String.valueOf(data.getMsg_list().get(0).getTo_id());
                            String messageTime = data.getMsg_list().get(0).getMessage_time();
                            String messageSign = data.getMsg_list().get(0).getMessage_sign();

                            // Each required field of the first message is checked in turn. The
                            // first empty one shows a toast and returns before anything is sent.
                            if (ObjectUtils.isEmpty(messageTime)) {
                                ToastUtil.show("消息时间异常");
                                return;
                            }
                            if (ObjectUtils.isEmpty(messageSign)) {
                                ToastUtil.show("消息签名异常");
                                return;
                            }
                            if (ObjectUtils.isEmpty(tId)) {
                                ToastUtil.show("接收者ID异常");
                                return;
                            }
                            // Parses the first message's JSON content into a MessageTextBean and
                            // sends it to tId as a one-to-one custom message, carrying the sign
                            // and time from the server.
                            TimManager.sendC2CCustomMessage(TimMessage.MessageCreate.createTextMessage(messageSign, messageTime,
                                            GsonUtils.fromJson(data.getMsg_list().get(0).getMessage_content(), MessageTextBean.class))
                                    , tId, new V2TIMSendCallback<V2TIMMessage>() {
                                        @Override
                                        public void onProgress(int progress) {

                                        }

                                        @Override
                                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                                            // Marking the bean and refreshing the list means a
                                            // second tap on hi shows the already-said toast
                                            // instead of sending again.
                                            searchShowBean.setIs_hi(1);
                                            adapter.notifyDataSetChanged();
                                            ToastUtil.show(R.string.say_hello_success);
                                            // Reports the second server message one second later
                                            // through sendSystemMsg, using the same response data.
                                            rvSearchList.postDelayed(() -> {
                                                sendSystemMsg(data);
                                            }, 1000);
                                        }

                                        @Override
                                        public void onError(int code, String desc) {

                                        }
                                    });
                        }

                    }

                    @Override
                    public void onError(int resultCode, String msg) {
                    }
                });
    }

    private void sendSystemMsg(com.melvitra.www.entity.response.SearchHiBean.Message data) {
        // Runs only when there is a second message with non-empty content; otherwise nothing is
        // reported.
        if (data.getMsg_list().size() < 2) {
            return;
        }
        if (TextUtils.isEmpty(data.getMsg_list().get(1).getMessage_content())) {
            return;
        }
        String tId = String.valueOf(data.getMsg_list().get(1).getTo_id());
        String messageTime = data.getMsg_list().get(1).getMessage_time();
        String messageSign = data.getMsg_list().get(1).getMessage_sign();
        List<String> send_msg_control = data.getMsg_list().get(1).getSend_msg_control();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("to_id", tId);
            // from_id is the current user's id, converted to a string.
            jsonObject.put("from_id", "" + ChuYuOlUserData.newInstance().getUserId());
            SystemTipRedPackageBean systemTipRedPackageBean = GsonUtils.fromJson(data.getMsg_list().get(1).getMessage_content(), SystemTipRedPackageBean.class);
            // toAccount is used when its text content is non-empty, otherwise fromAccount. If
            // neither has text, no account fields are sent, but sign, time and the control flag
            // still are.
            if (systemTipRedPackageBean.getToAccount() != null && !TextUtils.isEmpty(systemTipRedPackageBean.getToAccount().getTextContent())) {
                jsonObject.put("message_account", "toAccount");
                jsonObject.put("message_income_tip", systemTipRedPackageBean.getToAccount().getIncomeTip());
                jsonObject.put("message_goddess_cert_tip", systemTipRedPackageBean.getToAccount().getGoddessCertTip());
                jsonObject.put("message_text_content", systemTipRedPackageBean.getToAccount().getTextContent());
            } else if (systemTipRedPackageBean.getFromAccount() != null && !TextUtils.isEmpty(systemTipRedPackageBean.getFromAccount().getTextContent())) {
                jsonObject.put("message_account", "fromAccount");
                jsonObject.put("message_income_tip", systemTipRedPackageBean.getFromAccount().getIncomeTip());
                jsonObject.put("message_goddess_cert_tip", systemTipRedPackageBean.getFromAccount().getGoddessCertTip());
                jsonObject.put("message_text_content", systemTipRedPackageBean.getFromAccount().getTextContent());
            }
            jsonObject.put("message_sign", messageSign);
            jsonObject.put("message_time", messageTime);
            // send_msg_control is reduced to a flag: "0" when the list is null or empty, "1"
            // otherwise. Its entries are not sent.
            if (send_msg_control == null || send_msg_control.isEmpty()) {
                jsonObject.put("send_msg_control", "0");
            } else {
                jsonObject.put("send_msg_control", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks ignore the result.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.sendSystemMsg,
                jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {

                    }

                    @Override
                    public void onError(int resultCode, String msg) {
                    }
                });

    }


    /**
     * 开启加载更多
     */
    private void openLoadMore() {
        // Called after every search response, it sets the listener anew each time. Each load-more
        // event moves page up by one, e.g. from 2 to 3, then searches with the stored term.
        adapter.getLoadMoreModule().setEnableLoadMore(true);
        adapter.setAnimationEnable(true);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            search(search);
        });
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hides the soft keyboard whenever this fragment stops being visible, e.g. when a profile
        // page is pushed over it.
        KeyboardUtils.hideSoftInput(_mActivity);
    }

    public int getListType() {
        // 0 until a search succeeds, 1 after that.
        return listType;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the cancel listener. The unbinder throws if it is called
        // twice, so this must run only once for each bind in onCreateThisFragment.
        unbinder.unbind();
    }

}
