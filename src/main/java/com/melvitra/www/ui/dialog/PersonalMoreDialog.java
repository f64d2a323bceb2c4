/*
 * Shows a full-width bottom sheet on another user's profile, with options to block or unblock,
 * report, or cancel. The block state lives in is_black, where 1 means blocked; initData and
 * setIs_black set the toggle's label from that value. Tapping the toggle either sends an unblock
 * request right away or opens a HintDialog that asks for confirmation before sending a block
 * request. When a request succeeds, the new state is stored and passed to the OnIsBlackResponce
 * listener, which must be set by then because it is called without a null check. The report option
 * opens ReportActivity with the user id.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.melvitra.www.R;
import com.melvitra.www.ui.activity.ReportActivity;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.text.MessageFormat;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 个人页面更多点击弹出
 */
public class PersonalMoreDialog extends CommonBaseDialog {

    /**
     * Filled in by ButterKnife.bind in initView, so setIs_black and initData can only touch it
     * after binding.
     */
    @BindView(R.id.tv_blacklist)
    TextView tvBlacklist;

    /**
     * Sent as "id" in both block requests and in the report intent.
     */
    private String id;
    private String nickname;
    /**
     * 1 means blocked; any other value is treated as not blocked.
     */
    private int is_black;

    private Activity activity;
    /**
     * Only passed through to HttpPostUtils; the short constructor leaves both null.
     */
    private SupportFragment tagFragment, jumpFragment;

    /**
     * Kept as a field so the block success callback can close the confirmation it opened.
     */
    private HintDialog hintDialog;

    private OnIsBlackResponce onIsBlackResponce;

    public PersonalMoreDialog(Activity context, SupportFragment tagFragment, SupportFragment jumpFragment, String id, String nickname, int is_black) {
        super(context);
        this.activity = context;
        this.tagFragment = tagFragment;
        this.jumpFragment = jumpFragment;
        this.id = id;
        this.nickname = nickname;
        this.is_black = is_black;
    }

    /**
     * Leaves is_black at 0, so the toggle reads as defriend and the first tap asks to block.
     */
    public PersonalMoreDialog(Activity context, String id, String nickname) {
        super(context);
        this.activity = context;
        this.id = id;
        this.nickname = nickname;
    }

    @Override
    public void setWindowManager() {
        super.setWindowManager();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // Bottom gravity, a transparent background, zero decor padding and full width make the
        // dialog sit flush along the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(android.R.color.transparent); // 设置Window背景色透明
        window.getDecorView().setPadding(0, 0, 0, 0);   // 消除边距
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, // 设置布局
                WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initView() {
        // Binds tvBlacklist and sends clicks on the three option views to onViewClicked through
        // PersonalMoreDialog_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Keeps the stored state and the label in step, for example after the listener reports a
     * change.
     */
    public void setIs_black(int is_black) {
        this.is_black = is_black;
        if (is_black == 1) {
            tvBlacklist.setText(R.string.cancel_defriend);
        } else {
            tvBlacklist.setText(R.string.defriend);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        if (is_black == 1) {
            tvBlacklist.setText(R.string.cancel_defriend);
        } else {
            tvBlacklist.setText(R.string.defriend);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_personal_more;
    }

    @OnClick({R.id.tv_blacklist, R.id.tv_report, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Every branch dismisses this dialog, so the request callbacks and HintDialog outlive it.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_blacklist:
                // Unblocking runs with no confirmation; blocking goes through HintDialog first.
                if (is_black == 1) {
                    remove();
                } else {
                    blacklist();
                }
                dismiss();
                break;
            case R.id.tv_report:
                dismiss();

                // Only the user id is passed to the report screen.
                Intent intent = new Intent(activity, ReportActivity.class);
                intent.putExtra("id", id);
                ActivityUtils.startActivity(intent);
                break;
        }
    }

    /**
     * 用户从黑名单中移除
     */
    private void remove() {
        try {
            // If put throws, the exception is printed and no request is sent.
            JSONObject object = new JSONObject();
            object.put("id", id);

            // On success, is_black becomes 0, the listener is told, and a toast is shown; on
            // error, the only action is dismiss.
            HttpPostUtils.Invite.postRemoveBlack(activity, tagFragment, jumpFragment, object, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onError(int code, String error) {
                    dismiss();
                }

                @Override
                public void onSuccess(String result) {
                    is_black = 0;
                    onIsBlackResponce.isBlackStatus(is_black);
                    ToastUtil.show(R.string.remove_success);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户加入黑名单
     */
    private void blacklist() {
        // MessageFormat inserts nickname into the placeholders of the string resource.
        hintDialog = new HintDialog(activity, MessageFormat.format(activity.getString(R.string.sure_to_join_blacklist), nickname));
        hintDialog.show();
        // The block request is sent only when the confirm button is clicked, and hintDialog stays
        // open until that request succeeds.
        hintDialog.setDetermineClick(new HintDialog.HintCallBack() {
            @Override
            public void determineClick() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", id);

                    HttpPostUtils.postErrorHandling(activity, tagFragment, jumpFragment, ConstantUtils.Url.PULL_BLACK, jsonObject,
                            new HttpPostUtils.HttpCallBack<String>() {
                                @Override
                                public void onError(int code, String error) {
                                    dismiss();
                                }

                                @Override
                                public void onSuccess(String result) {
                                    // State and listener are updated before the response is
                                    // parsed, so a non-JSON reply still leaves is_black at 1 and
                                    // skips only the toast and closing hintDialog.
                                    is_black = 1;
                                    onIsBlackResponce.isBlackStatus(is_black);
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        // optString gives an empty string when "msg" is missing.
                                        ToastUtil.show(object.optString("msg"));
                                        hintDialog.dismiss();
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setOnBlackResponce(OnIsBlackResponce onBlackResponce) {
        this.onIsBlackResponce = onBlackResponce;
    }

    /**
     * Receives the new state: 1 after blocking, 0 after unblocking.
     */
    public interface OnIsBlackResponce {
        public void isBlackStatus(int is_black);
    }
}
