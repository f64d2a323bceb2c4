/*
 * Abstract helper that binds a report dialog's views and collects a report made of reason tags
 * from configuration, free text, uploaded images and a pull-black flag. Subclasses supply the
 * actions through four abstract hooks. bindViews must be called once with the dialog before
 * bindRvReportImagesData or any click, since it performs every view lookup. Confirm checks that at
 * least one reason, non-blank text and at least one image are present, then packs them into a
 * ReportDetailsBean for clickTvDetermine.
 */
package com.melvitra.www.ui.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.melvitra.www.R;
import com.melvitra.www.adapter.report.AdapterRvReportImage;
import com.melvitra.www.adapter.report.AdapterRvReportTag;
import com.melvitra.www.entity.dynamic.ReportReasonBean;
import com.melvitra.www.entity.report.ReportDetailsBean;
import com.melvitra.www.entity.report.ReportImageBean;
import com.melvitra.www.ui.dialog.dynamic.ReportDynamicDialog;
import com.melvitra.www.user.ChuYuOlConfigData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public abstract class ViewReport {

    /**
     * The dialog that every view lookup goes through, kept from bindViews.
     */
    private ReportDynamicDialog viewInflater;

    private RecyclerView rvReportReasons;
    /**
     * Both adapters are created with empty lists, so they exist before bindViews and their data
     * can be replaced later.
     */
    private AdapterRvReportTag adapterRvReportTag = new AdapterRvReportTag(R.layout.item_report_tag,new ArrayList<>());
    private EditText etReportThat;
    private TextView tvPhotoNum;
    private AdapterRvReportImage adapterRvReportImage = new AdapterRvReportImage(R.layout.item_report_upload,new ArrayList<>());
    private RecyclerView rvReportImages;
    private ImageView ivAddPhoto;
    private ImageView ivBlack;

    /**
     * Pull-black flag, only ever 0 or 1; iv_black flips it and confirm sends it as "0" or "1".
     */
    private int isPullBlack = 0;

    public void bindViews(ReportDynamicDialog inflater){

        viewInflater = inflater;

        //set adapter rvReportReasons
        rvReportReasons = viewInflater.findViewById(R.id.rv_report_reasons);
        // Wrapping left-aligned rows, so reason tags flow onto new lines instead of scrolling.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(inflater.getContext());
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        rvReportReasons.setLayoutManager(layoutManager);

        // Builds one unselected bean per configured reason, keeping their order; an empty list
        // yields no tags.
        List<String> reason = ChuYuOlConfigData.getInstance().getReport_reason();
        ArrayList<ReportReasonBean> tagList = new ArrayList<>();
        for (String bean : reason) {
            ReportReasonBean item = new ReportReasonBean();
            item.setReportReason(bean);
            item.setSelector(false);
            tagList.add(item);
        }

        // Tapping a tag flips its selection in place; notifyDataSetChanged redraws the whole list
        // to show it.
        adapterRvReportTag.setOnItemClickListener((adapter, view, position) -> {

            ReportReasonBean itemData = (ReportReasonBean) adapterRvReportTag.getData().get(position);
            itemData.setSelector(!itemData.isSelector());
            adapterRvReportTag.notifyDataSetChanged();
        });

        adapterRvReportTag.setNewInstance(tagList);

        rvReportReasons.setAdapter(adapterRvReportTag);

        //set data etReportThat
        etReportThat = viewInflater.findViewById(R.id.et_report_that);

        //set number of uploads tvPhotoNum
        tvPhotoNum = viewInflater.findViewById(R.id.tv_photo_num);

        // The current image count is the pattern's only argument; at bind time it is 0, because
        // the image adapter starts empty.
        String string = StringUtils.getString(R.string.ten_images);
        String s = MessageFormat.format(string, adapterRvReportImage.getData().size());
        tvPhotoNum.setText(s);

        //set data rvReportImages
        adapterRvReportImage.addChildClickViewIds(R.id.iv_delete);
        // The subclass is told first, while the item is still at that position, then the item is
        // removed and the counter reformatted. For example, deleting position 1 of three images
        // reports 1, leaves two, and formats the label with 2.
        adapterRvReportImage.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.iv_delete){
                clickDeleteReportImage(position);
                adapterRvReportImage.removeAt(position);
                tvPhotoNum.setText(MessageFormat.format(StringUtils.getString(R.string.ten_images), adapterRvReportImage.getData().size()));
            }
        });

        rvReportImages = viewInflater.findViewById(R.id.rv_report_images);
        rvReportImages.setAdapter(adapterRvReportImage);

        //click
        ivAddPhoto = viewInflater.findViewById(R.id.iv_add_photo);
        ClickUtils.applyGlobalDebouncing(ivAddPhoto,clickListener);

        ivBlack = viewInflater.findViewById(R.id.iv_black);
        ClickUtils.applyGlobalDebouncing(ivBlack,clickListener);
        ClickUtils.applyGlobalDebouncing(inflater.findViewById(R.id.tv_cancel),clickListener);
        ClickUtils.applyGlobalDebouncing(inflater.findViewById(R.id.tv_determine),clickListener);

    }

    /**
     * Replaces the image list with the given data and sets the counter to its size; a list of five
     * formats the label with 5.
     */
    public void bindRvReportImagesData(List<ReportImageBean> data) {

        tvPhotoNum.setText(MessageFormat.format(StringUtils.getString(R.string.ten_images), data.size()));
        adapterRvReportImage.setNewInstance(data);

    }

    public abstract void clickTvCancel();
    public abstract void clickTvDetermine(ReportDetailsBean bean);
    public abstract void clickIvAddPhoto();
    public abstract void clickDeleteReportImage(int position);

    @SuppressLint("NonConstantResourceId")
    private View.OnClickListener clickListener = view -> {

        switch (view.getId()){
            // Checks run in order (reasons, text, images); each failure shows a toast and returns
            // without calling the hook.
            case R.id.tv_determine: {
                JSONArray jsonArray = new JSONArray();
                List<ReportReasonBean> tagData = adapterRvReportTag.getData();
                for (ReportReasonBean reasonBean : tagData) {
                    if (reasonBean.isSelector()) jsonArray.put(reasonBean.getReportReason());
                }

                if (jsonArray.length() <= 0) {
                    ToastUtil.show(R.string.select_report_reasons);
                    return;
                }

                String reportThat = etReportThat.getText().toString().trim();
                if (ObjectUtils.isEmpty(reportThat)){
                    ToastUtil.show(R.string.enter_report_that);
                    return;
                }

                JSONArray pictureJsonArray = new JSONArray();
                List<ReportImageBean> imageData = adapterRvReportImage.getData();
                for (ReportImageBean imageBean : imageData) {
                    // Images are identified only by their md5 values.
                    pictureJsonArray.put(imageBean.getMd5());
                }

                if (pictureJsonArray.length() <= 0) {
                    ToastUtil.show(R.string.upload_report_picture);
                    return;
                }

                String isBlack = String.valueOf(isPullBlack);

                ReportDetailsBean bean = new ReportDetailsBean();
                bean.setTypeJsonArray(jsonArray);
                bean.setIsPullBlack(isBlack);
                bean.setPictureArray(pictureJsonArray);
                bean.setReportThat(reportThat);
                clickTvDetermine(bean);
                break;
            }
            case R.id.iv_black: {
                // The icon and the flag change together, so the picture always matches the value
                // that will be sent.
                switch (isPullBlack){
                    case 0:
                        ivBlack.setImageResource(R.mipmap.selected);
                        isPullBlack = 1;
                        break;
                    case 1:
                        ivBlack.setImageResource(R.mipmap.no_choose);
                        isPullBlack = 0;
                        break;
                }
                break;
            }
            case R.id.iv_add_photo: {
                clickIvAddPhoto();
                break;
            }
            case R.id.tv_cancel:{
                clickTvCancel();
                break;
            }
            default:
                break;
        }
    };
}
