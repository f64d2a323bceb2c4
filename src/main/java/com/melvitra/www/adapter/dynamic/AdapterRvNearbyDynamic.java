/*
 * Binds nearby-feed posts into a paged list: header, badges, like state, body text with an expand
 * toggle, and a nested attachment grid. convert runs bindAdvertisingData, bindAttachmentData and
 * bindUserData in that order. The first and last both fill the avatar, nickname and time.
 * is_official 1 gets the advertising layout in bindAdvertisingData, and 0 gets the user badge
 * layout in bindUserData. Row child clicks go to one callback's clickChildView and nested
 * attachment taps go to its clickAttachmentList, but only after bindAdapterRvNearbyDynamicCallback
 * has set it.
 */
package com.melvitra.www.adapter.dynamic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvitra.www.R;
import com.melvitra.www.entity.dynamic.IndexBean;

import java.util.List;

public class AdapterRvNearbyDynamic extends BaseQuickAdapter<IndexBean.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public AdapterRvNearbyDynamic(int layout, List<IndexBean.DataBean.ListBean> data) {
        super(layout, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, IndexBean.DataBean.ListBean a_topic) {
        //广告
        bindAdvertisingData(baseViewHolder, a_topic);

        //附件数据
        bindAttachmentData(baseViewHolder, a_topic);

        //加载用户详情和详细内容
        bindUserData(baseViewHolder, a_topic);
    }

    /**
     * Only official posts (is_official 1) are changed here: grey badge background, look-details
     * and advertising label shown, report, level, sex and age hidden. Ordinary posts are laid out
     * in bindUserData.
     */
    private void bindAdvertisingData(BaseViewHolder baseViewHolder, IndexBean.DataBean.ListBean a_topic) {
        //加载头像
        ToolsImage.loadRadiusImage((ImageView) baseViewHolder.getView(R.id.iv_avatar), a_topic.getAvatar());

        //加载昵称
        ((TextView) baseViewHolder.getView(R.id.tv_nickname)).setText(String.valueOf(a_topic.getNickname()));

        //加载时间
        ((TextView) baseViewHolder.getView(R.id.tv_create_time)).setText(a_topic.getCreate_time());

        //显示等级
        ImageView iv_level = baseViewHolder.getView(R.id.iv_level);
        ImageView iv_sex = baseViewHolder.getView(R.id.iv_sex);
        View tv_advertising = baseViewHolder.getView(R.id.tv_advertising);
        View ll_look_details = baseViewHolder.getView(R.id.ll_look_details);
        View ll_is_official = baseViewHolder.getView(R.id.ll_is_official);
        ImageView iv_report = baseViewHolder.getView(R.id.iv_report);
        TextView tv_age = baseViewHolder.getView(R.id.tv_age);

        if (a_topic.getIs_official()==1){
            ll_is_official.setBackgroundResource(R.drawable.gray_radius_bg2);
            ll_look_details.setVisibility(View.VISIBLE);
            tv_advertising.setVisibility(View.VISIBLE);
            iv_report.setVisibility(View.GONE);
            iv_level.setVisibility(View.GONE);
            iv_sex.setVisibility(View.GONE);
            tv_age.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the header again, then the like icon, the user badges for ordinary posts and the body
     * text.
     */
    private void bindUserData(BaseViewHolder baseViewHolder, IndexBean.DataBean.ListBean a_topic) {
        //加载头像
        ToolsImage.loadRadiusImage((ImageView) baseViewHolder.getView(R.id.iv_avatar), a_topic.getAvatar());

        //加载昵称
        ((TextView) baseViewHolder.getView(R.id.tv_nickname)).setText(String.valueOf(a_topic.getNickname()));

        //加载时间
        ((TextView) baseViewHolder.getView(R.id.tv_create_time)).setText(a_topic.getCreate_time());

        //显示等级
        ImageView iv_level = baseViewHolder.getView(R.id.iv_level);
        ImageView iv_sex = baseViewHolder.getView(R.id.iv_sex);
        View tv_advertising = baseViewHolder.getView(R.id.tv_advertising);
        View ll_look_details = baseViewHolder.getView(R.id.ll_look_details);
        View ll_is_official = baseViewHolder.getView(R.id.ll_is_official);
        ImageView iv_report = baseViewHolder.getView(R.id.iv_report);
        TextView tv_age = baseViewHolder.getView(R.id.tv_age);

        //显示喜欢
        ImageView iv_like = baseViewHolder.getView(R.id.iv_like);
        // 0 shows the outline icon and 1 the filled icon; other values keep the previous image.
        int like = a_topic.getLike();
        switch (like){
            case 0:
                iv_like.setImageResource(R.mipmap.icon_like_un);
                break;
            case 1:
                iv_like.setImageResource(R.mipmap.icon_like_on);
                break;
        }

        // Only ordinary posts get user badges. getSex and getIs_real must hold decimal integer
        // strings, or parseInt throws NumberFormatException. Sex 2 is treated as female and any
        // other number as male.
        if (a_topic.getIs_official() == 0){
            //展示用户数据
            //判断男女
            if (Integer.parseInt(a_topic.getSex()) == 2){
                //女
                //判断是否实名
                if (Integer.parseInt(a_topic.getIs_real())==1){
                    // A verified woman gets the reality badge; setImageResource(0) clears the
                    // level image otherwise.
                    iv_level.setImageResource(R.mipmap.icon_reality_appearance2);
                }else {
                    iv_level.setImageResource(0);
                }
                iv_sex.setImageResource(R.mipmap.girl);
                ll_is_official.setBackgroundResource(R.drawable.pink_radius_bg);
            }else {
                //男
                switch (a_topic.getVip_level()){
                    // Men get a badge by VIP level: 1 or 2 gives vip, 3 or 4 gives svip, and 0 or
                    // any other level clears it.
                    case 1:
                    case 2:
                        iv_level.setImageResource(R.mipmap.vip);
                        break;
                    case 3:
                    case 4:
                        iv_level.setImageResource(R.mipmap.svip);
                        break;
                    case 0://无会员
                    default:
                        iv_level.setImageResource(0);
                        break;
                }
                iv_sex.setImageResource(R.mipmap.boy);
                ll_is_official.setBackgroundResource(R.drawable.blue_radius_bg);
            }

            //加载年龄
            tv_age.setText(String.valueOf(a_topic.getAge()));

            // The reverse of the official layout, so a recycled official row is fully reset for an
            // ordinary post.
            ll_look_details.setVisibility(View.GONE);
            tv_advertising.setVisibility(View.GONE);
            iv_report.setVisibility(View.VISIBLE);
            iv_level.setVisibility(View.VISIBLE);
            iv_sex.setVisibility(View.VISIBLE);
            tv_age.setVisibility(View.VISIBLE);
        }



        TextView tv_text_detailed = baseViewHolder.getView(R.id.tv_text_detailed);//详细文章内容
        TextView tv_text_simple = baseViewHolder.getView(R.id.tv_text_simple);//简单文章内容（文字个数大于60显示简介，下面显示全文）
        TextView tv_full_text = baseViewHolder.getView(R.id.tv_full_text);//全文
        // Same collapse rule as the own-post list: more than 60 chars shows the toggle, and
        // is_full_text 0 shows the short view while 1 shows the detailed view.
        String text = a_topic.getText() == null ? null : String.valueOf(a_topic.getText());
        //显示文章正文
        if (ObjectUtils.isNotEmpty(text)) {
            tv_text_detailed.setVisibility(View.GONE);
            tv_text_simple.setVisibility(View.VISIBLE);
            tv_text_detailed.setText(text);
            tv_text_simple.setText(text);

            //判断是否需要全文按钮
            if (text.length() > 60) {
                tv_full_text.setVisibility(View.VISIBLE);
            } else {
                tv_full_text.setVisibility(View.GONE);
            }

            //是否显示全文
            int is_full_text = a_topic.getIs_full_text();
            switch (is_full_text) {
                case 0:
                    tv_full_text.setText(StringUtils.getString(R.string.full_text));
                    tv_text_detailed.setVisibility(View.GONE);
                    tv_text_simple.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    tv_full_text.setText(StringUtils.getString(R.string.pack_up));
                    tv_text_detailed.setVisibility(View.VISIBLE);
                    tv_text_simple.setVisibility(View.GONE);
                    break;
            }
        } else {
            tv_text_detailed.setVisibility(View.GONE);
            tv_text_simple.setVisibility(View.GONE);
            tv_full_text.setVisibility(View.GONE);
        }
    }

    /**
     * Each bind builds a new child adapter for the post's URL list; a card tap passes that list
     * and the tapped index to the callback.
     */
    private void bindAttachmentData(BaseViewHolder baseViewHolder, IndexBean.DataBean.ListBean a_topic) {
        //加载图片等附件
        AdapterRvAttachmentType adapterRvAttachmentType = new AdapterRvAttachmentType(R.layout.item_rv_attachment_type, a_topic.getAttachment());
        adapterRvAttachmentType.addChildClickViewIds(R.id.cv_attachment_advertising, R.id.cv_attachment_video, R.id.cv_attachment_image);
        adapterRvAttachmentType.setOnItemChildClickListener((adapter, view, position) -> {
            if (ObjectUtils.isNotEmpty(adapterRvNearbyDynamicCallback)) {
                List<String> data = adapterRvAttachmentType.getData();
                adapterRvNearbyDynamicCallback.clickAttachmentList(view, data, position);
            }
        });
        //根据动态类型加载动态详情
        adapterRvAttachmentType.bindIndexDataListBean(a_topic);
        // Type 1 hides the list, 2 uses a three-column grid and 3 a single column; other types
        // leave the list as recycled.
        RecyclerView rv_attachment_type = baseViewHolder.getView(R.id.rv_attachment_type);
        //动态类型
        int attachment_type = a_topic.getAttachment_type();
        //判断动态类型
        switch (attachment_type) {
            case 1:
                //文字
                rv_attachment_type.setVisibility(View.GONE);
                break;

            case 2:
                //图片
                rv_attachment_type.setLayoutManager(new GridLayoutManager(rv_attachment_type.getContext(), 3));
                rv_attachment_type.setAdapter(adapterRvAttachmentType);
                rv_attachment_type.setVisibility(View.VISIBLE);
                break;

            case 3:
                //视频
                rv_attachment_type.setLayoutManager(new GridLayoutManager(rv_attachment_type.getContext(), 1));
                rv_attachment_type.setAdapter(adapterRvAttachmentType);
                rv_attachment_type.setVisibility(View.VISIBLE);
                break;
        }
    }



    /**
     * Receiver for all clicks; null until bindAdapterRvNearbyDynamicCallback sets it, and each
     * forward checks it first.
     */
    public AdapterRvNearbyDynamicCallback adapterRvNearbyDynamicCallback;

    /**
     * Registers the clickable view ids and stores the callback; calling it again replaces the
     * callback.
     */
    public void bindAdapterRvNearbyDynamicCallback(AdapterRvNearbyDynamicCallback adapterRvNearbyDynamicCallback) {
        addChildClickViewIds(R.id.ll_user_details,R.id.ll_look_details,R.id.iv_like,R.id.tv_full_text, R.id.cv_attachment_advertising, R.id.cv_attachment_video,R.id.iv_like,R.id.iv_report);
        this.adapterRvNearbyDynamicCallback = adapterRvNearbyDynamicCallback;
        setOnItemChildClickListener(itemChildClickListener);
    }

    /**
     * Forwards every registered child click unchanged, so the callback must branch on
     * view.getId().
     */
    private OnItemChildClickListener itemChildClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (ObjectUtils.isNotEmpty(adapterRvNearbyDynamicCallback)){
                adapterRvNearbyDynamicCallback.clickChildView(view,position);
            }
        }
    };

    public interface AdapterRvNearbyDynamicCallback {
        /**
         * Receives the tapped row view and its adapter position.
         */
        void clickChildView(View view, int position);

        /**
         * Receives the tapped attachment view, the post's URL list and the index within it.
         */
        void clickAttachmentList(View view, List<String> dataList, int position);
    }
}
