/*
 * Long-press menu for a chat message, offering revoke and delete. The constructor inflates the
 * menu into a focusable wrap-content PopupWindow and gives both options one debounced click
 * handler. That handler calls the matching listener and then dismisses the window.
 * bindConversationMessage hides revoke for messages older than two minutes, and show anchors the
 * window under the pressed view. Both listeners must be set before an option can be tapped.
 */
package com.melvitra.www.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ClickUtils;
import com.melvitra.www.R;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * @功能描述：会话消息长按弹出层
 */
public class ConversationLongClickPopup {
    private PopupWindow popupWindow;
    private View popupConversationLongClick, tvRevocation, tvDelete;
    private RevocationClickListener revocationClickListener;
    private DeleteClickListener deleteClickListener;


    public ConversationLongClickPopup(Context mContext) {
        // Runs after the clickListener field initializer, so the handler passed to the debouncing
        // helper is already non-null.
        bindPopupLayout(mContext);
    }

    //绑定布局
    private void bindPopupLayout(Context context) {
        popupConversationLongClick = LayoutInflater.from(context).inflate(R.layout.popup_conversation_long_click, null);
        popupWindow = new PopupWindow(popupConversationLongClick, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tvRevocation = popupConversationLongClick.findViewById(R.id.tv_revocation);
        tvDelete = popupConversationLongClick.findViewById(R.id.tv_delete);
        ClickUtils.applySingleDebouncing(tvRevocation, clickListener);
        ClickUtils.applySingleDebouncing(tvDelete, clickListener);
    }

    public void bindConversationMessage(V2TIMMessage message) {
        long time = System.currentTimeMillis() / 1000;//当前时间
        long messageTime = message.getTimestamp();//消息时间
        // Compares in seconds, with the current milliseconds divided by 1000. A message sent 150
        // seconds ago gives 150 > 120 and loses revoke; one sent 90 seconds ago keeps it.
        if (time - messageTime > 120) {//超过2分钟的消息不能撤回
            tvRevocation.setVisibility(View.GONE);
        }
    }


    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_revocation://撤回
                revocationClickListener.revocationClick();
                break;

            case R.id.tv_delete://删除
                deleteClickListener.deleteClick();
                break;
        }
        // Runs after either option, and after a click on any other id as well.
        popupWindow.dismiss();
    };


    public void show(View v) {
        // The transparent background is set before showing. The -20, -20 offset shifts the menu
        // left and up from the anchor's lower-left corner.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.showAsDropDown(v, -20, -20);//第二个参数代表水平位移，可以自己调整使其居中
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // 设置可触
        popupWindow.setTouchable(true);
        //获得焦点设置
        popupWindow.setFocusable(true);
    }

    //撤回监听
    public interface RevocationClickListener {
        void revocationClick();
    }

    //删除监听
    public interface DeleteClickListener {
        void deleteClick();
    }

    public void setRevocationClickListener(RevocationClickListener revocationClickListener) {
        this.revocationClickListener = revocationClickListener;
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }
}
