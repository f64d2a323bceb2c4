/*
 * Dialog that shows a title and a contact string, with a copy button that puts the contact on the
 * clipboard and closes. Title and contact can be set before or after the views exist. The setters
 * always store the value and also update the TextView if it is already bound, and initView applies
 * the stored values right after ButterKnife binds.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

/**
 * 描述：  联系方式弹窗
 */
public class ContactInformationDialog extends CommonBaseDialog {
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    private String contact;
    private String title;

    public ContactInformationDialog(Context context) {
        super(context);
    }


    public void setTitle(String title) {
        // Before initView binds the views, tvTitle is null, so only the stored title is kept.
        if (ObjectUtils.isNotEmpty(tvTitle)) {
            tvTitle.setText(title);
        }
        this.title = title;
    }

    public void setContact(String contact) {
        if (ObjectUtils.isNotEmpty(tvContact)) {
            tvContact.setText(contact);
        }
        this.contact = contact;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_contact_information;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        tvContact.setText(contact);
        tvTitle.setText(title);
    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked() {
        // An empty contact skips both the toast and the copy, but the dialog still closes. The
        // toast reports that the copy succeeded.
        if (ObjectUtils.isNotEmpty(contact)) {
            ToastUtil.show("复制成功");
            ClipboardUtils.copyText(contact);
        }
        dismiss();
    }
}
