/*
 * Edits one contact channel and the price set on it; the channel is wechat, qq or, for any other
 * type, phone number. newInstance packs type, contact and price into arguments.
 * onCreateThisFragment reads them back to set the title, hint and pre-filled text. onViewClicked
 * posts the edited values to the endpoint that matches the same type and pops the fragment on
 * success.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.melvitra.www.R;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BindingContactFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;

    private String type;
    private String contact;
    private String price;

    /**
     * The price is stored under the key "diamond", and onCreateThisFragment reads it back under
     * that same key.
     */
    public static BindingContactFragment newInstance(String type, String contact, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("contact", contact);
        bundle.putString("diamond", price);
        BindingContactFragment fragment = new BindingContactFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_binding_contact;
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        type = getArguments().getString("type");
        contact = getArguments().getString("contact");
        price = getArguments().getString("diamond");

        // Any type other than "wechat" or "qq", including null, is shown as phone number binding.
        if ("wechat".equals(type)) {
            tvTitle.setText(R.string.wechat_binding);
            etContact.setHint(R.string.enter_wechat);

        } else if ("qq".equals(type)) {
            tvTitle.setText(R.string.qq_binding);
            etContact.setHint(R.string.enter_qq);

        } else {
            tvTitle.setText(R.string.phone_number_binding);
            etContact.setHint(R.string.enter_phone_number);
        }

        // contact and price must not be null, because isEmpty is called on them directly; empty
        // strings leave the fields blank so the hint shows.
        if (!contact.isEmpty()) {
            etContact.setText(contact);
        }
        if (!price.isEmpty()) {
            etPrice.setText(price);
        }
        initTitleBarBack(rlGoback);
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding in onDestroyView clears the view fields so they are not used after the view is
        // gone.
        unbinder.unbind();
    }

    @OnClick(R.id.bt_save)
    public void onViewClicked() {
        KeyboardUtils.hideSoftInput(_mActivity);
        // Only the contact is trimmed; the price is sent exactly as typed.
        contact = etContact.getText().toString().trim();
        price = etPrice.getText().toString();

        String interfaceName;
        try {
            JSONObject objParameter = new JSONObject();
            // The type picks both the endpoint and the field names; for example, "qq" posts
            // contact_qq and contact_qq_diamond to SET_QQ.
            if ("wechat".equals(type)) {
                interfaceName = ConstantUtils.Url.SET_WECHAT;
                objParameter.put("contact_wechat", contact);
                objParameter.put("contact_wechat_diamond", price);
            } else if ("qq".equals(type)) {
                interfaceName = ConstantUtils.Url.SET_QQ;
                objParameter.put("contact_qq", contact);
                objParameter.put("contact_qq_diamond", price);
            } else {
                interfaceName = ConstantUtils.Url.SET_TEL;
                objParameter.put("contact_tel", contact);
                objParameter.put("contact_tel_diamond", price);
            }
            HttpPostUtils.postErrorHandling(_mActivity, this, this, interfaceName, objParameter, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    ToastUtil.show(R.string.setting_success);
                    pop();
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
