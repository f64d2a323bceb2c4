/*
 * Shows the settlement screen after a video call and collects the caller's rating. newInstance
 * stores the call as JSON in the arguments, and onCreateThisFragment reads it back, binds views,
 * sets up a wrapping tag list, then starts two asynchronous loads: the peer's profile from the IM
 * SDK and the call summary from the server. The summary fills the fee, duration and selectable
 * tags, while the rating bar and tag clicks update rating and commentArray. Any bound click then
 * sends those two values with postCallComment. onDestroyView unbinds, which nulls the views that
 * late callbacks check.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvAdapterEvaluateTag;
import com.melvitra.www.entity.chat.BeanCallOver;
import com.melvitra.www.entity.message.MessageRtcAnswerBean;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.tencent_im.TimManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话 - 结算
 */
public class RtcFragmentManClearing extends CommonBaseFragment {
    @BindView(R.id.iv_avatar_bg)
    ImageView ivAvatarBg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_time)
    TextView tvTime;


    @BindView(R.id.tv_call_fee)
    TextView tvCallFee;
    @BindView(R.id.rb_evaluate)
    RatingBar rbEvaluate;
    @BindView(R.id.rv_evaluate_tag)
    RecyclerView rvEvaluateTag;

    Unbinder unbinder;

    /**
     * newInstance puts it into the arguments as JSON and onCreateThisFragment reads it back, so
     * each instance keeps its own call, also when it is recreated.
     */
    private MessageRtcAnswerBean answerBean;

    /**
     * Gson serialization lets the bean live in a Bundle without being Parcelable; the key must
     * match the one read in onCreateThisFragment.
     */
    public static RtcFragmentManClearing newInstance(MessageRtcAnswerBean answerBean) {
        Bundle bundle = new Bundle();
        bundle.putString("answerBean", GsonUtils.toJson(answerBean));
        RtcFragmentManClearing fragment = new RtcFragmentManClearing();
        fragment.setArguments(bundle);
        return fragment;
    }

    private RvAdapterEvaluateTag rvAdapterEvaluateTag;

    /**
     * Tags the user has ticked, added and removed one at a time by itemClickListener and joined by
     * postCallComment.
     */
    private List<String> commentArray = new ArrayList<>();
    /**
     * Sent as the score if the user never moves the rating bar.
     */
    private float rating = 3f;

    @Override
    protected void onCreateThisFragment() {
        // Must run first, since every later step touches bound views.
        unbinder = ButterKnife.bind(this, viewInflater);
        answerBean = GsonUtils.fromJson(getArguments().getString("answerBean"), MessageRtcAnswerBean.class);
        // Missing or unparsable arguments close the screen before any listener or request is set
        // up.
        if (answerBean == null) {
            pop();
            return;
        }

        rvAdapterEvaluateTag = new RvAdapterEvaluateTag(R.layout.item_rv_evaluate, new ArrayList<>());
        FlexboxLayoutManager manager = new FlexboxLayoutManager(_mActivity);
        //主轴排列方式
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setFlexDirection(FlexDirection.ROW);
        //flexWrap需要设置成WRAP，flex_wrap是决定flex容器内的item如果放不下，该如何换行 WRAP = 直接换行
        manager.setFlexWrap(FlexWrap.WRAP);
        rvEvaluateTag.setLayoutManager(manager);
        rvEvaluateTag.setAdapter(rvAdapterEvaluateTag);
        setUsersProfile();
        postCallOver();
    }

    private RatingBar.OnRatingBarChangeListener ratingBarChangeListener = (ratingBar, ratings, fromUser) -> rating = ratings;

    private OnItemClickListener itemClickListener = (adapter, view, position) -> {
        // The adapter's check flag is read after setCheckPosition, so the add or remove follows
        // the item's state after the click; remove drops only the first equal tag.
        BeanCallOver.DataBean.Comment item = rvAdapterEvaluateTag.getData().get(position);
        rvAdapterEvaluateTag.setCheckPosition(position);
        if (!item.isCheck()) {
            commentArray.remove(item.getTag());
        } else {
            commentArray.add(item.getTag());
        }
    };

    private void postCallComment() {

        JSONObject jsonObject = new JSONObject();
        // Each tag gets a trailing comma, so tags "A" and "B" give "A,B," and no tags give an
        // empty string.
        StringBuffer arr = new StringBuffer();
        for (String s : commentArray) {
            arr.append(s).append(",");
        }
        try {
            jsonObject.put("call_id", answerBean.getCallId());
            // Sent as text, so the default 3f becomes "3.0".
            jsonObject.put("score", String.valueOf(rating));
            // The buffer object itself is stored; it reaches the request as its text when the JSON
            // is written out.
            jsonObject.put("comment", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a failure is shown to the user; a successful post changes nothing on screen.
        HttpPostUtils.Chat.postCallComment(_mActivity, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }


    private void postCallOver() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("call_id", answerBean.getCallId());
            HttpPostUtils.Chat.postCallOver(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<BeanCallOver.DataBean>() {
                @Override
                public void onSuccess(BeanCallOver.DataBean data) {
                    // A diamond_fee of 20 shows as "-20个钻石"; the tags returned here replace the
                    // adapter's empty starting list.
                    tvCallFee.setText("-" + data.getDiamond_fee() + "个钻石");
                    tvTime.setText("聊天时长:" + data.getCall_time());
                    rvAdapterEvaluateTag.setNewData(data.getComments());
                }

                @Override
                public void onError(int code, String msg) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setUsersProfile() {
        TimManager.getUsersInfo(new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // tvNickname is null once onDestroyView has unbound, so a reply that comes after
                // the view is gone is ignored.
                if (tvNickname == null) {
                    return;
                }
                // Each entry overwrites the same views, so with more than one profile the last one
                // wins.
                for (V2TIMUserFullInfo fullInfoBean : v2TIMUserFullInfos) {
                    // A null entry or null field becomes an empty string, leaving the placeholder
                    // image and a blank name.
                    String imgAvatarUrl = fullInfoBean != null && fullInfoBean.getFaceUrl() != null ? fullInfoBean.getFaceUrl() : "";
                    String nickName = fullInfoBean != null && fullInfoBean.getNickName() != null ? fullInfoBean.getNickName() : "";
                    // The placeholder depends on the local user's sex value: 2 picks the madam
                    // head, any other value the man head.
                    if (ChuYuOlUserData.newInstance().getSex() != 2) {
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_man_head, imgAvatarUrl);
                    } else {
                        ToolsImage.loadDefaultRadiusImage(ivAvatar, R.mipmap.icon_madam_head, imgAvatarUrl);
                    }
                    ToolsImage.loadImage(ivAvatarBg, imgAvatarUrl);
                    tvNickname.setText(nickName);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onProgress(int progress) {
            }
        }, answerBean.getPeerUserId());
        // These listeners are attached right after the request starts, not in its callback, so
        // rating and tag picks work even if the profile never loads.
        rbEvaluate.setOnRatingBarChangeListener(ratingBarChangeListener);
        rvAdapterEvaluateTag.setOnItemClickListener(itemClickListener);

    }



    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @OnClick({R.id.ll_back, R.id.iv_avatar, R.id.tv_send_message, R.id.tv_again_friend})
    public void onViewClicked(View view) {
        // ll_back and tv_send_message just close the screen; iv_avatar falls to default and does
        // nothing here.
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.tv_again_friend:
                // Shows pager 1 on MainFragment and returns to it, but only if that fragment is
                // found.
                MainFragment fragment =findFragment(MainFragment.class);
                if (ObjectUtils.isNotEmpty(fragment)){
                    fragment.showPager(1);
                    popTo(fragment.getClass(), false);
                }
                break;
            case R.id.tv_send_message:
                pop();
                break;
            default:
                break;
        }
        //补一发通话评价
        postCallComment();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is what the null check in setUsersProfile depends on.
        unbinder.unbind();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_rtc_clearing_man;
    }
}
