/*
 * Renders the compose screen for a new post: a text box with a live length counter and a grid of
 * attachments that ends in an add tile while more images fit. Taps on items, deletes, publishing
 * and going back are not handled here but forwarded to a ViewPublishDynamicCallback set with
 * bindViewPublishDynamicCallback. The host then feeds the resulting list back through
 * bindRvPublishAttachment or removePosition, which both apply the same add-tile rule before
 * handing the list to the adapter.
 */
package com.melvitra.www.ui.view.dynamic;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvitra.www.R;
import com.melvitra.www.adapter.dynamic.AdapterRvPublishAttachment;
import com.melvitra.www.entity.dynamic.AttachmentBean;
import com.melvitra.www.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPublishDynamic extends LinearLayout {

    private EditText editPublishText;
    private TextView tvMaxTextNum;
    private RecyclerView rvAttachment;

    /**
     * Starts empty; bindViews puts the first add tile in it, and later lists replace its data
     * through setNewInstance.
     */
    private AdapterRvPublishAttachment adapterRvPublishAttachment = new AdapterRvPublishAttachment(R.layout.item_rv_publish_attachment, new ArrayList<>());

    /**
     * Path marker that tells the add tile apart from real attachments; every tile check in this
     * class compares getPath against it.
     */
    public static final String ADD_IMAGE = "ADD_IMAGE";

    public ViewPublishDynamic(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_publish_dynamic, this);
        bindViews();
    }

    public ViewPublishDynamic(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_publish_dynamic, this);
        bindViews();
    }

    public ViewPublishDynamic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_publish_dynamic, this);
        bindViews();
    }

    /**
     * Debounced clicks on the publish and back bars both go to clickListener, which branches on
     * the view id.
     */
    private void bindViews() {

        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_publish), clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_back), clickListener);

        editPublishText = findViewById(R.id.edit_publish_text);
        tvMaxTextNum = findViewById(R.id.tv_max_text_num);
        rvAttachment = findViewById(R.id.rv_attachment);

        // An empty grid still needs one add tile so the user has something to tap before any media
        // exists.
        AttachmentBean bean = new AttachmentBean();
        bean.setPath(ADD_IMAGE);
        adapterRvPublishAttachment.addData(bean);

        adapterRvPublishAttachment.addChildClickViewIds(R.id.iv_delete_photo);
        adapterRvPublishAttachment.setOnItemChildClickListener(itemChildClickListener);
        adapterRvPublishAttachment.setOnItemClickListener(itemClickListener);

        rvAttachment.setAdapter(adapterRvPublishAttachment);

        editPublishText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over a fixed 240, so 12 typed characters display as
                // 12/240; the counter only reports the length and nothing here cuts the text.
                tvMaxTextNum.setText(s.length() + "/240");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Appends an add tile to the caller's list only when its last item is not already the tile, is
     * an IMAGE, and the list holds fewer than 9 items. For example 3 images become 4 items, 9
     * images stay 9, and a list ending in a video gets no tile. An empty list becomes a lone tile.
     */
    public void bindRvPublishAttachment(List<AttachmentBean> list) {
        if (ObjectUtils.isNotEmpty(list)) {
            String mediaType = list.get(list.size() - 1).getMediaType();
            if (!StringUtils.equals(ADD_IMAGE,list.get(list.size() - 1).getPath()) && mediaType.equals("IMAGE") && list.size() < 9) {
                AttachmentBean bean = new AttachmentBean();
                bean.setPath(ADD_IMAGE);
                list.add(bean);
            }
        } else {
           AttachmentBean bean = new AttachmentBean();
            bean.setPath(ADD_IMAGE);
            list.add(bean);
        }
        // The same list object, tile included, becomes the adapter's data.
        adapterRvPublishAttachment.setNewInstance(list);
    }
    /**
     * Removes the item at position and then applies the bindRvPublishAttachment tile rule to what
     * remains. Deleting one of 9 images leaves 8 plus a tile, and deleting the last real item
     * leaves only a tile.
     */
    public void removePosition(int position){
        adapterRvPublishAttachment.removeAt(position);
        List<AttachmentBean> list = adapterRvPublishAttachment.getData();
        if (ObjectUtils.isNotEmpty(list)) {
            String mediaType = list.get(list.size() - 1).getMediaType();
            if (!StringUtils.equals(ADD_IMAGE,list.get(list.size() - 1).getPath()) && StringUtils.equals(mediaType, "IMAGE") && list.size() < 9) {
                AttachmentBean bean = new AttachmentBean();
                bean.setPath(ADD_IMAGE);
                list.add(bean);
            }
        } else {
            AttachmentBean bean = new AttachmentBean();
            bean.setPath(ADD_IMAGE);
            list.add(bean);
        }
        adapterRvPublishAttachment.setNewInstance(list);
    }

    /**
     * Fires for the delete icon registered in bindViews; the removal itself is left to the
     * callback, which can call removePosition.
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (ObjectUtils.isNotEmpty(viewPublishDynamicCallback)) {
                viewPublishDynamicCallback.clickDeleteImage(position);
            }
        }
    };

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Tapping the add tile asks for storage permission first and raises
            // clickPublishDynamic only once it is granted.
            if (StringUtils.equals(adapterRvPublishAttachment.getData().get(position).getPath(), ADD_IMAGE)) {
                    PermissionUtils.requestStoragePermission(new PermissionUtils.RequestStatusCallBack() {
                        @Override
                        public void onGranted() {
                            if (ObjectUtils.isNotEmpty(viewPublishDynamicCallback)) {
                                viewPublishDynamicCallback.clickPublishDynamic();
                            }
                        }
                    });
            } else {
                // Every non-tile attachment is wrapped as an image LocalMedia for the viewer.
                // Because the tile can only sit at the end, the adapter position of a real item is
                // also its index in this list.
                List<AttachmentBean> attachmentBeanList = adapterRvPublishAttachment.getData();
                List<LocalMedia> localMediaList = new ArrayList<>();
                for (AttachmentBean attachmentBean : attachmentBeanList) {
                    if (!StringUtils.equals(ADD_IMAGE,attachmentBean.getPath())) {
                        LocalMedia localMedia = new LocalMedia(attachmentBean.getPath(), 0, false, position, attachmentBeanList.size(), PictureMimeType.ofImage());
                        localMediaList.add(localMedia);
                    }

                }

                // Branches on the tapped item's own type: a video opens by its path, and an image
                // opens with the whole list and the tapped index; any other type does nothing.
                switch (adapterRvPublishAttachment.getData().get(position).getMediaType()) {
                    case "VIDEO":
                        String path = adapterRvPublishAttachment.getData().get(position).getPath();
                        viewPublishDynamicCallback.clickAttachmentVideo(path);
                        break;
                    case "IMAGE":
                        viewPublishDynamicCallback.clickAttachmentImage(localMediaList,position);
                        break;
                }
            }
        }
    };

    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_publish:
                    if (ObjectUtils.isNotEmpty(viewPublishDynamicCallback)) {
                        // Publish sends the trimmed text, so leading and trailing spaces never
                        // reach the callback; an empty box still sends an empty string.
                        String s = editPublishText.getText().toString().trim();
                        viewPublishDynamicCallback.clickPublish(s);
                    }
                    break;
                case R.id.ll_back:
                    if (ObjectUtils.isNotEmpty(viewPublishDynamicCallback)) {
                        viewPublishDynamicCallback.clickBack();
                    }
                    break;
            }
        }
    };

    /**
     * Null until bindViewPublishDynamicCallback runs; until then the null-checked handlers do
     * nothing.
     */
    private ViewPublishDynamicCallback viewPublishDynamicCallback;

    public void bindViewPublishDynamicCallback(ViewPublishDynamicCallback callback) {
        viewPublishDynamicCallback = callback;
    }

    /**
     * Host-side actions raised by this view; clickPublishDynamic comes only after storage
     * permission is granted from the add tile.
     */
    public interface ViewPublishDynamicCallback {
        //发布图文
        void clickPublish(String text);

        void clickPublishDynamic();

        //查看附件图片
        void clickAttachmentImage(List<LocalMedia> list,int position);

        // 查看附件视频
        void clickAttachmentVideo(String path);

        //删除图片
        void clickDeleteImage(int position);

        //退出
        void clickBack();
    }
}
