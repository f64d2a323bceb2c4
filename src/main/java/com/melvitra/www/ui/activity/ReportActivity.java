/*
 * Screen for reporting whoever is identified by the "id" intent extra: the user picks one or more
 * reasons from the configured list, writes a description, attaches photos and may choose to also
 * blacklist. Each photo is chosen through ChangePhotoActivity and uploaded right away. It is kept
 * as a ReportPhotoBean whose md5 is later sent as the picture reference. The confirm button
 * requires at least one reason, non-empty text and at least one photo, then posts everything as
 * one JSON body and closes the screen on success. reportList and reportPhotoList back the two
 * adapters, so every change to them is followed by a refresh.
 */
package com.melvitra.www.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseActivity;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsPermission;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.okgo.model.HttpParams;
import com.melvitra.www.R;
import com.melvitra.www.adapter.ReportAdapter;
import com.melvitra.www.adapter.ReportPhotoAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.ChooseItemBean;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.entity.response.ReportPhotoBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.utils.ConstantUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 举报界面
 */
public class ReportActivity extends CommonBaseActivity {

    @BindView(R.id.rv_report_reasons)
    RecyclerView rvReportReasons;
    @BindView(R.id.et_report_that)
    EditText etReportThat;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;
    @BindView(R.id.rv_img)
    RecyclerView rvImg;
    @BindView(R.id.iv_blacklist)
    ImageView ivBlacklist;

    /**
     * Count of uploaded photos shown in tvPhotoNum; it is reassigned from reportPhotoList.size()
     * after each add or delete, so it stays equal to the list size.
     */
    private int photoNum = 0;
    private ReportAdapter reasonsAdapter;
    /**
     * Backing list of reasonsAdapter; each entry carries a reason string and its selection flag.
     */
    private ArrayList<ChooseItemBean> reportList;
    private ReportPhotoAdapter photoAdapter;
    /**
     * Backing list of photoAdapter; it holds only photos whose upload succeeded.
     */
    private ArrayList<ReportPhotoBean> reportPhotoList;
    /**
     * Identifier received in the "id" extra and sent unchanged as the report's "id" field.
     */
    private String id;
    /**
     * Selected reasons, rebuilt on every confirm click and then read by report().
     */
    private JSONArray reasonList;

    @Override
    protected int bindLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreateThisActivity() {
        ButterKnife.bind(this);

        reportList = new ArrayList<>();
        reportPhotoList = new ArrayList<>();
        id = getIntent().getStringExtra("id");

        // Shows the starting count of 0; photoNum is substituted as argument 0 of the string
        // resource's pattern.
        tvPhotoNum.setText(MessageFormat.format(getString(R.string.ten_images), photoNum));

        // Builds one item per configured reason string, in the order the config returns them.
        for (String itemStr : ChuYuOlGlobal.getConfigData().getReport_reason()) {
            ChooseItemBean itemBean = new ChooseItemBean();
            itemBean.setStr(itemStr);
            reportList.add(itemBean);
        }

        // A wrapping row layout lets reason tags of different widths flow left to right onto as
        // many rows as needed.
        FlexboxLayoutManager reasonsFlexboxLayoutManager = new FlexboxLayoutManager(this);
        reasonsFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        reasonsFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        reasonsFlexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rvReportReasons.setLayoutManager(reasonsFlexboxLayoutManager);
        reasonsAdapter = new ReportAdapter(this, R.layout.item_report_tag, reportList);
        rvReportReasons.setAdapter(reasonsAdapter);

        // Photos scroll in a single horizontal row.
        LinearLayoutManager photosLayoutManager = new LinearLayoutManager(this);
        photosLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(photosLayoutManager);
        photoAdapter = new ReportPhotoAdapter(this, R.layout.item_report_upload, reportPhotoList);
        rvImg.setAdapter(photoAdapter);

        initListener();
    }

    private void initListener() {
        // Tapping a reason flips its selection, so any number of reasons can be chosen; the whole
        // list is then redrawn.
        reasonsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChooseItemBean itemBean = (ChooseItemBean) adapter.getData().get(position);
            itemBean.setIs_select(!itemBean.isIs_select());
            adapter.notifyDataSetChanged();
        });
        // Only the delete icon inside a photo item is registered for child clicks.
        photoAdapter.addChildClickViewIds(R.id.iv_delete);
        photoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ReportPhotoBean itemBean = (ReportPhotoBean) adapter.getData().get(position);
            if (view.getId() == R.id.iv_delete) {
                // Removes the tapped bean, then redraws and recounts so the counter text matches
                // the list.
                reportPhotoList.remove(itemBean);
                photoAdapter.notifyDataSetChanged();
                photoNum = reportPhotoList.size();
                tvPhotoNum.setText(MessageFormat.format(getString(R.string.ten_images), photoNum));
            }
        });
    }

    @Override
    protected SupportActivity getActivity() {
        return null;
    }

    @OnClick({R.id.iv_add_photo, R.id.iv_blacklist, R.id.tv_cancel, R.id.tv_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_photo:
                //添加举报图片
                requestAddPicPermission();
                break;
            case R.id.iv_blacklist:
                // The image view's tag holds the blacklist choice as "0" or "1" and is sent as
                // is_pull_black; any tag other than "0", including none, becomes "0" on click.
                if ("0".equals(ivBlacklist.getTag())) {
                    ivBlacklist.setTag("1");
                    ivBlacklist.setImageResource(R.mipmap.selected);
                } else {
                    ivBlacklist.setTag("0");
                    ivBlacklist.setImageResource(R.mipmap.no_choose);
                }
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_determine:
                // Collects the text of every selected reason, in list order.
                reasonList = new JSONArray();
                for (ChooseItemBean itemBean : reportList) {
                    if (itemBean.isIs_select()) {
                        reasonList.put(itemBean.getStr());
                    }
                }
                // An empty array has no index 0, so isNull(0) is true exactly when no reason was
                // selected.
                if (reasonList.isNull(0)) {
                    ToastUtil.show(R.string.select_report_reasons);
                    return;
                }
                // Trimming means a description made only of spaces counts as empty.
                String that = etReportThat.getText().toString().trim();
                if (TextUtils.isEmpty(that)) {
                    ToastUtil.show(R.string.enter_report_that);
                    return;
                }
                // Each check stops at the first missing input and shows its own message; report()
                // runs only when all three pass.
                if (reportPhotoList.isEmpty()) {
                    ToastUtil.show(R.string.upload_report_picture);
                    return;
                }
                report(that);
                break;
        }
    }

    /**
     * 请求添加图片
     */
    private void requestAddPicPermission() {

        // Storage and camera permissions are requested together; the photo picker opens only if
        // they are granted.
        ToolsPermission.requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA},
                new ToolsPermission.OnGrantedCallBack() {
                    @Override
                    public void onGranted() {
                        // Caps attachments at 10: with 10 photos already uploaded the picker is
                        // not opened and a message is shown instead.
                        if (reportPhotoList.size() < 10){
                            Intent intent = new Intent(ReportActivity.this, ChangePhotoActivity.class);
                            intent.putExtra("type", "compress");
                            startActivityForResult(intent, REQUEST_CHANGE_PORTRAITS_CODE);
                        } else {
                            ToastUtil.show(R.string.only_upload_10_photos);
                        }
                    }

                    @Override
                    public void onDenied() {
                        ToastUtil.show("授权失败");
                    }
                });
    }

    /**
     * Marks the picker result in onActivityResult; the picker must finish with
     * RESULT_CHANGE_PORTRAITS_CODE and put the file path in the RESULT_PHOTO_PATH extra for the
     * photo to be used.
     */
    public static final int REQUEST_CHANGE_PORTRAITS_CODE = 1;
    public static final int RESULT_CHANGE_PORTRAITS_CODE = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result code, such as a cancelled pick, is ignored.
        if (requestCode == REQUEST_CHANGE_PORTRAITS_CODE && resultCode == RESULT_CHANGE_PORTRAITS_CODE) {
            String resultPhotoPath = data.getStringExtra(RESULT_PHOTO_PATH);
            postContactUpload(resultPhotoPath);
        }
    }

    public static final String RESULT_PHOTO_PATH = "RESULT_PHOTO_PATH";

    /**
     * 上传图片
     */
    private void postContactUpload(String resultPhotoPath) {
        // The local file is uploaded as the "file" form part; the photo joins the list only after
        // the server answers successfully.
        File file = FileUtils.getFileByPath(resultPhotoPath);
        HttpParams params = new HttpParams();
        params.put("file", file);
        HttpPost.postFile(activity, ConstantUtils.Url.UPLOAD_PHOTO, params, new HttpPost.JsonCallBack() {
            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }

            @Override
            public void onSuccess(String data) {
                // The response is parsed into ContactUploadBean; its md5 and server path are
                // stored together with the local path in a new list entry.
                ContactUploadBean contactUploadBean = GsonUtils.fromJson(data, ContactUploadBean.class);
                ContactUploadBean.DataBean dataBean = contactUploadBean.getData();

                ReportPhotoBean photoBean = new ReportPhotoBean();
                photoBean.setMd5(dataBean.getMd5());
                photoBean.setPath(dataBean.getPath());
                photoBean.setResultPhotoPath(resultPhotoPath);

                reportPhotoList.add(photoBean);
                photoAdapter.notifyDataSetChanged();
                photoNum = reportPhotoList.size();
                tvPhotoNum.setText(MessageFormat.format(getString(R.string.ten_images), photoNum));
            }
        });
    }

    /**
     * 举报提交
     *
     * @param that 举报内容
     */
    private void report(String that) {

        // Pictures are referenced by the md5 values returned from their uploads, in the order they
        // were added.
        JSONArray photos = new JSONArray();
        for (ReportPhotoBean itemBean : reportPhotoList) {
            photos.put(itemBean.getMd5());
        }

        // If building the body throws, the exception is printed and nothing is sent.
        try {
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("type", reasonList);
            json.put("content", that);
            json.put("pictures", photos);
            json.put("is_pull_black", ivBlacklist.getTag());
            HttpPost.postJson(this, ConstantUtils.Url.REPORT, json.toString(), new HttpPost.JsonCallBack() {
                @Override
                public void onError(int code, String msg) {
                    ToastUtil.show(msg);
                }

                @Override
                public void onSuccess(String data) {
                    // The screen closes only if the response parses as JSON; its "msg" text, or an
                    // empty string when absent, is shown first.
                    try {
                        JSONObject reportJSON = new JSONObject(data);
                        ToastUtil.show(reportJSON.optString("msg"));
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
