/*
 * Lets a user write feedback text, optionally give a mobile number, attach up to five photos and
 * send it all to one of two endpoints. Each photo is picked in ChangePhotoActivity and uploaded at
 * once in postContactUpload. Only after the upload succeeds is it kept in photoList as a
 * ReportPhotoBean holding the server md5. photoList also backs photoAdapter, so every add, delete
 * or clear is followed by notifyDataSetChanged. On submit the md5 values become the pictures
 * array, and the isLoginPage argument set in newInstance picks touristsSubmit or submit; a
 * successful send empties the list and both text fields.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.lzy.okgo.model.HttpParams;
import com.melvitra.www.R;
import com.melvitra.www.adapter.ReportPhotoAdapter;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.entity.response.ReportPhotoBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交反馈页
 */
public class HelpSubmitFeedbackFragment extends CommonBaseFragment {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Request code for the photo picker; onActivityResult ignores results that carry any other
     * request code.
     */
    private final int REQUEST_BACKGROUND = 11;
    /**
     * Result code the picker must return for the result to count as a picked photo; any other
     * code, cancel included, shows the failure toast.
     */
    private static final int RESULT_CHANGE_PORTRAITS_CODE = 0x2;
    /**
     * Intent extra key under which the picked file's path is read back.
     */
    public static final String RESULT_PHOTO_PATH = "RESULT_PHOTO_PATH";
    private ReportPhotoAdapter photoAdapter;
    /**
     * Uploaded photos, passed to photoAdapter as its data; each entry's md5 goes into the
     * submitted pictures array.
     */
    private ArrayList<ReportPhotoBean> photoList;

    Unbinder unbinder;

    /**
     * The flag is stored in the arguments and read back on submit: true sends through
     * touristsSubmit, false through submit.
     */
    public static HelpSubmitFeedbackFragment newInstance(boolean isLoginPage) {
        Bundle args = new Bundle();
        args.putBoolean("isLoginPage", isLoginPage);
        HelpSubmitFeedbackFragment fragment = new HelpSubmitFeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must happen before any view field is touched below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(R.string.help_and_feedback);

        initTitleBarBack(rlGoback);

        // Created before the adapter so the adapter and the upload and submit callbacks work on
        // the same list.
        photoList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvImg.setLayoutManager(layoutManager);
        photoAdapter = new ReportPhotoAdapter(_mActivity, R.layout.item_feedback_upload, photoList);
        rvImg.setAdapter(photoAdapter);

        initListener();
    }

    private void initListener() {
        // Only the delete icon is registered, so the child click listener fires for no other view
        // in a row.
        photoAdapter.addChildClickViewIds(R.id.iv_delete);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReportPhotoBean item = (ReportPhotoBean) adapter.getData().get(position);
            int id = view.getId();
            if (id == R.id.iv_delete) {
                // The tapped item is taken from the adapter data and removed from photoList by
                // identity, then the whole row set is redrawn.
                photoList.remove(item);
                photoAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_add_photo, R.id.bt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                //申请相机权限
                PermissionUtils.requestCameraPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {
                        // The limit is checked only after permission is granted: with 4 photos the
                        // picker opens, with 5 the limit toast is shown instead.
                        if (photoList.size() < 5) {
                            Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);
                            // Asks the picker for a compressed image.
                            intent.putExtra("type", "compress");
                            startActivityForResult(intent, REQUEST_BACKGROUND);
                        } else {
                            ToastUtil.show(R.string.add_a_maximum_of_5);
                        }
                    }
                });

                break;

            case R.id.bt_submit:
                String content = etContent.getText().toString();
                String contact = etPhoneNumber.getText().toString();
                // Content is required; the phone number is optional, but when non-empty it must
                // pass the exact mobile check, so an empty field skips the check while a malformed
                // one stops the submit.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(R.string.enter_content);
                    return;
                } else if (!TextUtils.isEmpty(contact)) {
                    if (!RegexUtils.isMobileExact(etPhoneNumber.getText())) {
                        ToastUtil.show(R.string.enter_correct_phone_number);
                        return;
                    }
                }
                KeyboardUtils.hideSoftInput(_mActivity);

                // Only the md5 returned by each upload is sent, not the local file path.
                JSONArray jaPhoto = new JSONArray();
                for (ReportPhotoBean bean : photoList) {
                    jaPhoto.put(bean.getMd5());
                }

                JSONObject submit = new JSONObject();
                try {
                    submit.put("content", content);
                    submit.put("tel", contact);
                    // An empty array has no index 0, so isNull(0) is true and the pictures key is
                    // left out when no photo was added.
                    if (!jaPhoto.isNull(0)) {
                        submit.put("pictures", jaPhoto);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reads the flag stored by newInstance to choose the endpoint.
                boolean isLoginPage = getArguments().getBoolean("isLoginPage");
                if (isLoginPage) {
                    touristsSubmit(submit);
                } else {
                    submit(submit);
                }
                break;
        }
    }

    /**
     * 提交 - 登录后
     *
     * @param submit 提交内容
     */
    private void submit(JSONObject submit) {
        // Goes through the error-handling helper; on success the list is cleared and both fields
        // reset so the form starts over.
        HttpPostUtils.postErrorHandling(true, _mActivity, this, this, ConstantUtils.Url.QUESTION_FEEDBACK,
                submit, new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String responseString) {
                        photoList.clear();
                        photoAdapter.notifyDataSetChanged();
                        etPhoneNumber.setText("");
                        etContent.setText("");
                        ToastUtil.show(R.string.thank_for_feedback);
                    }

                    @Override
                    public void onError(int code, String msgString) {

                    }
                });
    }

    /**
     * 提交 - 登录前（游客）
     *
     * @param submit 提交内容
     */
    private void touristsSubmit(JSONObject submit) {
        // Sends the JSON as a string to the feedback endpoint used before login; on error the
        // server message is shown.
        HttpPost.postJson(this, ConstantUtils.Url.FEEDBACK, submit.toString(), new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String responseString) {
                photoList.clear();
                photoAdapter.notifyDataSetChanged();
                etPhoneNumber.setText("");
                etContent.setText("");
                ToastUtil.show(R.string.thank_for_feedback);
            }

            @Override
            public void onError(int code, String msgString) {
                ToastUtil.show(msgString);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the photo-picker request is handled here.
        if (requestCode == REQUEST_BACKGROUND) {
            if (resultCode == RESULT_CHANGE_PORTRAITS_CODE) {//返回值
                String photoPath = data.getStringExtra(RESULT_PHOTO_PATH);
                // The photo is uploaded at once; it joins photoList only when the server replies
                // with its md5 and path.
                postContactUpload(photoPath);
            } else {
                ToastUtil.show(R.string.failed_to_get_photo);
            }
        }
    }

    private void postContactUpload(String photoPath) {
        File file = FileUtils.getFileByPath(photoPath);
        HttpParams params = new HttpParams();
        params.put("file", file);
        HttpPost.postFile(activity, ConstantUtils.Url.UPLOAD_PHOTO, params, new HttpPost.JsonCallBack() {
            @Override
            public void onSuccess(String response) {
                // The reply gives the server md5 and path; the md5 is what a later submit sends,
                // while the local path is kept as resultPhotoPath.
                ContactUploadBean bean = GsonUtils.fromJson(response, ContactUploadBean.class);
                ContactUploadBean.DataBean data = bean.getData();

                ReportPhotoBean item = new ReportPhotoBean();
                item.setMd5(data.getMd5());
                item.setPath(data.getPath());
                item.setResultPhotoPath(photoPath);

                photoList.add(item);
                photoAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                //默认调用了toast弹窗
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back pops this fragment and reports the event as handled.
        pop();
        return true;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_help_submit_feedback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the keyboard before the bound views are released.
        KeyboardUtils.hideSoftInput(_mActivity);
        // After this the bound view fields are null and must not be used.
        unbinder.unbind();
    }
}
