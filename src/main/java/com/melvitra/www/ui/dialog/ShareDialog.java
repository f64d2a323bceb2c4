/*
 * Lets the user share a link to one of two platforms by tapping iv_qq or iv_wechat. The share-URL
 * data is fetched through HttpPostUtils and cached in the static ChuYuOlGlobal.shareUrlBean, and
 * once cached, taps go straight to setShareData. setShareData builds a ShareBean in one of two
 * ways. For shareType 1 it uses a random entry from the configured share texts for the user's sex;
 * for any other type it uses the caller's bean with a built URL. It then dismisses the dialog and
 * passes the bean to a UMeng ShareAction, whose outcome is reported by toast.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.ShareBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.ShareUrlBean;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享
 */
public class ShareDialog extends CommonBaseDialog {

    /**
     * Both fragments are only passed to HttpPostUtils.postErrorHandling. The first constructor
     * leaves them null.
     */
    private SupportFragment tagFragment;
    private SupportFragment jumpFragment;
    /**
     * A value of 1 selects the configured share texts by sex; any other value shares
     * shareUserBean.
     */
    private int shareType;
    private ShareBean shareUserBean;//分享内容
    /**
     * Read only when shareType is 1. A value of 1 picks the share_man list and 2 picks the
     * share_girl list.
     */
    private int sex;
    private Activity activity;

    /**
     * Leaves shareUserBean null, so this form fits shareType 1 unless updateData later supplies a
     * bean.
     */
    public ShareDialog(Activity activity, int shareType, int sex) {
        super(activity);
        this.activity = activity;
        this.shareType = shareType;
        this.sex = sex;
    }

    public ShareDialog(Activity activity, SupportFragment tagFragment, SupportFragment jumpFragment,
                       int shareType, ShareBean shareBean) {
        super(activity);
        this.activity = activity;
        this.shareType = shareType;
        this.shareUserBean = shareBean;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
    }

    /**
     * Both updateData overloads change fields that are read at tap time, so a reused dialog shares
     * with the new values on its next tap.
     */
    public void updateData(int shareType, int sex) {
        this.shareType = shareType;
        this.sex = sex;
    }

    public void updateData(int shareType, ShareBean shareBean) {
        this.shareType = shareType;
        this.shareUserBean = shareBean;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share;
    }

    @Override
    public void initView() {
        //绑定
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_cancel, R.id.iv_qq, R.id.iv_wechat})
    public void onViewClicked(View view) {
        // The facility string is sent as the request's facility parameter and later compared with
        // "WECHAT" to choose the platform.
        switch (view.getId()) {
            case R.id.iv_qq:
                // The cache is static and shared by every ShareDialog. While it is null each tap
                // sends a request, and once it is set, taps reuse it.
                if (ChuYuOlGlobal.shareUrlBean == null)
                    getShareUrl("QQ");
                else
                    setShareData("QQ");
                break;
            case R.id.iv_wechat:
                if (ChuYuOlGlobal.shareUrlBean == null)
                    getShareUrl("WECHAT");
                else
                    setShareData("WECHAT");
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * 获取分享信息
     *
     * @param facility 分享平台
     */
    public void getShareUrl(String facility) {
        try {
            JSONObject object = new JSONObject();
            object.put("facility", facility);
            // On error the dialog only dismisses. On success the response is parsed and cached
            // before setShareData reads it, so those two lines must stay in that order.
            HttpPostUtils.postErrorHandling(true, activity, tagFragment, jumpFragment, ConstantUtils.Url.SHARE_URL,
                    object, new HttpPostUtils.HttpCallBack<String>() {
                        @Override
                        public void onError(int code, String message) {
                            dismiss();
                        }

                        @Override
                        public void onSuccess(String data) {
                            ChuYuOlGlobal.shareUrlBean = GsonUtils.fromJson(data, ShareUrlBean.class);
                            setShareData(facility);
                        }
                    });
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    private void setShareData(String facility) {
        // Expects the static cache to be filled, which both callers ensure before calling.
        ShareUrlBean.DataBean dataBean = ChuYuOlGlobal.shareUrlBean.getData();
        ShareBean shareBean = null;
        String url = null;
        if (shareType == 1) {
            List<ConfigBean.DataBean.ShareBean> shareBeans = new ArrayList<>();
            switch (this.sex) {
                case 1://男性
                    // An absent or empty list for the chosen sex shows error_share and returns
                    // without dismissing, so the dialog stays open.
                    if (ChuYuOlGlobal.getConfigData().getShare_man() == null || ChuYuOlGlobal.getConfigData().getShare_man().isEmpty()) {
                        ToastUtil.show(R.string.error_share);
                        return;
                    }
                    url = dataBean.getShare_man_url();
                    shareBeans = ChuYuOlGlobal.getConfigData().getShare_man();
                    break;
                case 2://女生
                    if (ChuYuOlGlobal.getConfigData().getShare_girl() == null || ChuYuOlGlobal.getConfigData().getShare_girl().isEmpty()) {
                        ToastUtil.show(R.string.error_share);
                        return;
                    }
                    url = dataBean.getShare_girl_url();
                    shareBeans = ChuYuOlGlobal.getConfigData().getShare_girl();
                    break;
            }
            // Math.random() is in [0,1), so the truncated product is an index from 0 to size-1.
            // For a list of 3, 0.7 gives 2.1, which becomes index 2.
            int randomNum = (int) (Math.random() * shareBeans.size());//随机数
            ConfigBean.DataBean.ShareBean shareBean1 = shareBeans.get(randomNum);
            shareBean = new ShareBean();
            shareBean.setTitle(shareBean1.getShare_title());
            shareBean.setDesc(shareBean1.getShare_desc());
            shareBean.setImg(shareBean1.getShare_img());
            LogUtils.e("\u5206\u4eab\u56fe\u7247\u6570\u636e\uff1a", shareBean1.getShare_img());
            shareBean.setUrl(url);
        } else {
            // Any value other than "image", including null, takes the video branch.
            if ("image".equals(shareUserBean.getImageOrVideo())) {
                if (ChuYuOlGlobal.shareUrlBean.getData().getShare_image() == null || ChuYuOlGlobal.shareUrlBean.getData().getShare_image().isEmpty()) {
                    ToastUtil.show(R.string.error_share);
                    return;
                }
                // The link is the configured base URL with getShareTogether() appended. It is
                // written back into the caller's bean, and that same bean is then shared.
                url = dataBean.getShare_image() + shareUserBean.getShareTogether();
            } else {
                if (ChuYuOlGlobal.shareUrlBean.getData().getShare_video() == null || ChuYuOlGlobal.shareUrlBean.getData().getShare_video().isEmpty()) {
                    ToastUtil.show(R.string.error_share);
                    return;
                }
                url = dataBean.getShare_video() + shareUserBean.getShareTogether();
            }
            shareBean = shareUserBean;
            shareUserBean.setUrl(url);
        }

        // Dismisses before the share starts. Any facility other than "WECHAT" goes to
        // SHARE_MEDIA.QQ.
        dismiss();
        if (TextUtils.equals("WECHAT", facility))
            shared(shareBean, SHARE_MEDIA.WEIXIN);
        else
            shared(shareBean, SHARE_MEDIA.QQ);
    }

    private void shared(ShareBean shareBean, SHARE_MEDIA shareMedia) {

        UMWeb web = new UMWeb(shareBean.getUrl());
        // The bean's title is used both as mText and as the web title.
        web.mText = shareBean.getTitle();
        web.setDescription(shareBean.getDesc());// 描述
        web.setTitle(shareBean.getTitle());// 标题
        new ShareAction(activity).setPlatform(shareMedia)
                .setCallback(shareListener)
                .withMedia(web)
                .share();
    }

    /**
     * Toasts are shown on the stored activity. onStart does nothing, and onError appends the
     * throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "\u5206\u4eab\u6210\u529f", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, "\u5206\u4eab\u5931\u8d25" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "\u5206\u4eab\u53d6\u6d88\u4e86", Toast.LENGTH_LONG).show();
        }
    };
}
