/*
 * Shows the user's contact settings for three channels, each with a value and a diamond fee, and
 * opens an editor for the tapped channel. On creation it binds the views, sets the title and back
 * button, then posts a request. The request runs again each time onSupportVisible fires. A
 * successful response is parsed into dataBean, which fills the six text views and is also what the
 * click handler reads, so the rows do nothing until the first response arrives.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.entity.response.ContactBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONObject;

/**
 *================================================
 * 包名： com.melvitra.www.ui.fragment.my
 *
 * 说明： 设置联系方式
 *
 *================================================
 */
public class ContactFragment extends CommonBaseFragment{
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_wechat_data)
    TextView tvWechatData;
    @BindView(R.id.tv_wechat_fee)
    TextView tvWechatFee;
    @BindView(R.id.tv_qq_data)
    TextView tvQqData;
    @BindView(R.id.tv_qq_fee)
    TextView tvQqFee;
    @BindView(R.id.tv_phone_data)
    TextView tvPhoneData;
    @BindView(R.id.tv_phone_fee)
    TextView tvPhoneFee;
    Unbinder unbinder;
    /**
     * Last parsed contact data; null until a request succeeds, and left unchanged when a request
     * fails.
     */
    private ContactBean.DataBean dataBean;

    public static ContactFragment newInstance(){
        Bundle args = new Bundle();

        ContactFragment fragment = new ContactFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first: the title, back button and response handler all write to the
        // bound fields, and onDestroyView unbinds through this unbinder.
        unbinder = ButterKnife.bind(this,viewInflater);
        tvTitle.setText(R.string.contact);
        initTitleBarBack(rlGoback);

        request();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_contact;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches again on top of the request made at creation, so the text views show the
        // server's current values whenever the fragment is shown again.
        request();
    }

    @OnClick({R.id.ll_wechat, R.id.ll_qq, R.id.ll_phone})
    public void onViewClicked(View view) {
        // Taps are ignored until dataBean has been loaded, since each row passes its current value
        // and fee on.
        if (dataBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wechat:
                // Each row opens the editor with a type key ("wechat", "qq" or "phone"), the
                // channel's current value and its diamond fee.
                start(BindingContactFragment.newInstance("wechat",dataBean.getContact_wechat(),dataBean.getContact_wechat_diamond()));
                break;
            case R.id.ll_qq:
                start(BindingContactFragment.newInstance("qq",dataBean.getContact_qq(),dataBean.getContact_qq_diamond()));
                break;
            case R.id.ll_phone:
                start(BindingContactFragment.newInstance("phone",dataBean.getContact_tel(),dataBean.getContact_tel_diamond()));
                break;
        }
    }

    private void request() {
        // Posts an empty JSON object as the body; the reply string is parsed as a ContactBean
        // whose data part holds all three channels.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.SET_CONTACT, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                dataBean = GsonUtils.fromJson(data, ContactBean.class).getData();
                tvPhoneData.setText(dataBean.getContact_tel());
                tvPhoneFee.setText(dataBean.getContact_tel_diamond());
                tvQqData.setText(dataBean.getContact_qq());
                tvQqFee.setText(dataBean.getContact_qq_diamond());
                tvWechatData.setText(dataBean.getContact_wechat());
                tvWechatFee.setText(dataBean.getContact_wechat_diamond());
            }

            // Nothing happens here: the text views and dataBean keep whatever the last successful
            // response set.
            @Override
            public void onError(int code, String message) {

            }
        });
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
