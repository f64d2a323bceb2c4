/*
 * Bottom sheet for sending a typed chat message or one of up to six saved quick replies, which are
 * stored as a string set in preferences under "fastReplySet". Typed and saved texts both go
 * through getInputMessage. It rejects a text that contains a configured filtered word or more than
 * three ASCII letters and digits, so the SendClick callback never receives it. A typed message
 * that passes is also saved as a quick reply. The list shows the stored set when the dialog is
 * created and whenever refreshRvFastReply is called. A delete updates both the adapter and the
 * stored set.
 */
package com.melvitra.www.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverix.common.app.CommonBaseDialog2;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsEditText;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melvitra.www.R;
import com.melvitra.www.adapter.RvFastReplyAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FastReplyDialog extends CommonBaseDialog2 {

    private EditText etInputMessage;
    private RecyclerView rvFastReply;
    /**
     * Upper limit on saved quick replies; putEtInputMessageStr adds nothing once the stored set
     * holds this many.
     */
    private static final int fastReplyLength = 6;
    private SendClick sendClick;


    /**
     * Only the send view uses this listener. After the checks pass, the text goes to the callback
     * and is then saved. The input is not cleared here; refreshRvFastReply clears it.
     */
    private View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.tv_send_message) {
            String toastMessage = getInputMessage(ToolsEditText.getText(etInputMessage));
            if (ObjectUtils.isNotEmpty(toastMessage)) {
                sendClick.onClick(toastMessage);
                //发送成功后将内容存入sp中
                putEtInputMessageStr();
            }

        }
    };

    private OnItemChildClickListener itemChildClickListener = (baseQuickAdapter, view, i) -> {
        switch (view.getId()) {
            case R.id.iv_delete_fast_reply_content:
                // Edits a copy, because the set returned by SharedPreferences getStringSet must
                // not be changed in place. The item text is read at position i before removeAt, so
                // the set loses the same text the list loses.
                Set<String> removeSet = new HashSet<>(SPStaticUtils.getStringSet("fastReplySet", new HashSet<>()));
                removeSet.remove(baseQuickAdapter.getData().get(i));
                baseQuickAdapter.removeAt(i);
                SPStaticUtils.put("fastReplySet", removeSet);
                break;
            case R.id.tv_send_fast_reply_content:
                // A saved reply goes through the same checks and is sent as it is. It is not saved
                // again and the list does not change.
                String inputStr=getInputMessage((String) baseQuickAdapter.getData().get(i));
                if(ObjectUtils.isNotEmpty(inputStr)) {
                    sendClick.onClick(inputStr);
                }
                break;
            default:
                break;
        }
    };


    public FastReplyDialog(Context context) {
        super(context);
    }

    @Override
    protected int bindLayoutId() {
        return R.layout.dialog_fast_reply;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void createThisDialog() {

        findViewById(R.id.tv_send_message).setOnClickListener(clickListener);
        etInputMessage = findViewById(R.id.et_input_message);
        rvFastReply = findViewById(R.id.rv_fast_reply);
        initRvFastReply();
    }

    /**
     * 将输入框内容存入快速回复，已满时不添加
     */
    private void putEtInputMessageStr() {
        // Works on a copy for the same reason as the delete path.
        Set<String> strTagSet = new HashSet<>(SPStaticUtils.getStringSet("fastReplySet", new HashSet<>()));
        String inputMessage = ToolsEditText.getText(etInputMessage);
        // Compares the size for equality: at six entries the toast says six is the limit and
        // nothing is added. Adding text that is already stored leaves the size unchanged, because
        // the set drops duplicates. The saved text is read again from the input field.
        if (strTagSet.size() == fastReplyLength) {
            ToastUtil.show("最多只能添加六条快捷回复");
            return;
        }

        strTagSet.add(inputMessage);
        SPStaticUtils.put("fastReplySet", strTagSet);

    }

    /**
     * Rebuilds the list from the stored set only when both views are bound, that is after
     * createThisDialog; before that it does nothing. Items follow the set's iteration order, so
     * the order is not fixed.
     */
    public void refreshRvFastReply() {
        if (ObjectUtils.isNotEmpty(rvFastReply) && ObjectUtils.isNotEmpty(etInputMessage)) {
            Set<String> strTagSet = SPStaticUtils.getStringSet("fastReplySet", new HashSet<>());
            List<String> fastReply = new ArrayList<>();
            for (String temp : strTagSet) {
                fastReply.add(temp);
            }
            // Builds a new adapter each time and attaches the child click ids and the listener
            // again, then clears the input.
            RvFastReplyAdapter rvFastReplyAdapter = new RvFastReplyAdapter(R.layout.item_fast_reply, fastReply);
            rvFastReplyAdapter.addChildClickViewIds(R.id.iv_delete_fast_reply_content, R.id.tv_send_fast_reply_content);
            rvFastReplyAdapter.setOnItemChildClickListener(itemChildClickListener);
            rvFastReply.setAdapter(rvFastReplyAdapter);
            etInputMessage.setText("");
        }
    }

    /**
     * Same steps as refreshRvFastReply but without the null guard, so it may run only after
     * createThisDialog has found the views.
     */
    private void initRvFastReply() {
        Set<String> strTagSet = SPStaticUtils.getStringSet("fastReplySet", new HashSet<>());
        List<String> fastReply = new ArrayList<>();
        for (String temp : strTagSet) {
            fastReply.add(temp);
        }
        RvFastReplyAdapter rvFastReplyAdapter = new RvFastReplyAdapter(R.layout.item_fast_reply, fastReply);
        rvFastReplyAdapter.addChildClickViewIds(R.id.iv_delete_fast_reply_content, R.id.tv_send_fast_reply_content);
        rvFastReplyAdapter.setOnItemChildClickListener(itemChildClickListener);
        rvFastReply.setAdapter(rvFastReplyAdapter);
        etInputMessage.setText("");
    }

    public interface SendClick {
        void onClick(String message);
    }

    public void sendClick(SendClick sendClick) {
        this.sendClick = sendClick;
    }

    /**
     * Returns the input unchanged, or null after showing a toast. First, any configured filtered
     * word found as a substring rejects the text. Then each character matching [a-zA-Z0-9] is
     * counted anywhere in the text, not just in runs: "hi 1" counts 3 and passes, while "ok 12"
     * counts 4 and is rejected.
     */
    private String getInputMessage(String inputMessage) {
        for (String string : ChuYuOlGlobal.getConfigData().getChat_filtration()) {
            if (inputMessage.contains(string)) {
                ToastUtil.show("不允许发送敏感词");
                return null;
            }
        }

        Pattern p = Pattern.compile("[a-zA-Z0-9]");
        int length = 0;
        for (int i = 0; i < inputMessage.length(); i++) {
            String str = Character.toString(inputMessage.charAt(i));
            Matcher m = p.matcher(str);
            if (m.find()) {
                length++;
            }
        }
        // More than three such characters rejects the text; spaces, punctuation and other scripts
        // are not counted.
        if (length > 3) {
            ToastUtil.show("为双方隐私安全，请勿直接发送联系方式，请通过合理方式购买联系方式。");
            return null;
        }

        return inputMessage;
    }
}
