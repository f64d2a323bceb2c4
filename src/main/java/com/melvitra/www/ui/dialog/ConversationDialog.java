/*
 * Centered, wrap-content menu for one conversation with three actions: top, mark read and delete.
 * Each action calls its callback if one is set, then always dismisses. setTopClickEvent sets the
 * label of the top item, and it must be called before the dialog is created, because
 * createThisDialog copies topClickEventHint into the TextView only once.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class ConversationDialog extends CommonBaseDialog2 {
    private TopClickEvent topClickEvent;
    private String topClickEventHint;
    private ReadClickEvent readClickEvent;
    private DeleteClickEvent deleteClickEvent;

    private TextView tvTopConversation;

    /**
     * dismiss runs after every branch, including the default branch and actions with no callback,
     * so any tap closes the menu.
     */
    private View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.tv_top_conversation:
                if (ObjectUtils.isNotEmpty(topClickEvent)) {
                    topClickEvent.topClickEvent();
                }
                break;
            case R.id.tv_read_conversation:
                if (ObjectUtils.isNotEmpty(readClickEvent)) {
                    readClickEvent.readClickEvent();
                }
                break;
            case R.id.tv_delete_conversation:
                if (ObjectUtils.isNotEmpty(deleteClickEvent)) {
                    deleteClickEvent.deleteClickEvent();
                }
                break;
            default:
                break;
        }
        dismiss();
    };

    public ConversationDialog(Context context) {
        super(context);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_conversation_list;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void createThisDialog() {
        bindViews();
        tvTopConversation.setText(topClickEventHint);
    }

    private void bindViews() {
        tvTopConversation = findViewById(R.id.tv_top_conversation);
        // applySingleDebouncing ignores quick repeat clicks on a view, so a double tap cannot fire
        // an action twice before dismiss.
        ClickUtils.applySingleDebouncing(findViewById(R.id.tv_delete_conversation), clickListener);
        ClickUtils.applySingleDebouncing(findViewById(R.id.tv_read_conversation), clickListener);
        ClickUtils.applySingleDebouncing(tvTopConversation, clickListener);
    }


    public interface ReadClickEvent {
        void readClickEvent();
    }


    public interface DeleteClickEvent {
        void deleteClickEvent();
    }

    public void setDeleteClickEvent(DeleteClickEvent deleteClickEvent) {
        this.deleteClickEvent = deleteClickEvent;
    }

    public void setReadClickEvent(ReadClickEvent readClickEvent) {
        this.readClickEvent = readClickEvent;
    }

    public interface TopClickEvent {
        void topClickEvent();
    }

    /**
     * The label and the top callback are set together; the string becomes the text of the top
     * item.
     */
    public void setTopClickEvent(String str, TopClickEvent topClickEvent) {
        topClickEventHint = str;
        this.topClickEvent = topClickEvent;
    }

}
