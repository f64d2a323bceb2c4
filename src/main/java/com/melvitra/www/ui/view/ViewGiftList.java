/*
 * A compound view that inflates the gift-list layout into itself and wires up its quantity picker,
 * send button and top-up button. Preset quantity rows and the free-text field both write the
 * chosen count into tvGiftNum, which the host reads back through getGiftNum(). The quick-pick
 * panel llQuantity is shown and hidden by the selector row, by picking a preset, or by tapping the
 * panel. The gift and indicator RecyclerViews and the diamond balance label are handed out for the
 * host to fill. Send and top-up clicks are forwarded to a ViewGiftListClickCallBack, and those
 * buttons do nothing until one is set.
 */
package com.melvitra.www.ui.view;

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

import com.dalverix.common.tools.ToolsKeyboard;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.melvitra.www.R;

public class ViewGiftList extends LinearLayout{

    private View viewGiftList;

    /**
     * Mirrors every edit of etInputGiftNum straight into tvGiftNum, so the typed text, even an
     * empty one, becomes the shown count exactly as typed.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) { tvGiftNum.setText(String.valueOf(s)); }

        @Override
        public void afterTextChanged(Editable editable) { }
    };

    private View llSelectorNumber;
    private RecyclerView rvGiftList;
    private TextView tvGiftNum;
    private TextView tvBalanceOfDiamond;
    private RecyclerView rvIndicator;
    private EditText etInputGiftNum;
    private LinearLayout llFee;
    /**
     * Quick-pick panel of preset counts; its visibility is the only state the click handler
     * toggles.
     */
    private View llQuantity;

    /**
     * Each constructor inflates first and binds second, because bindViews looks up children that
     * exist only after inflation.
     */
    public ViewGiftList(Context context) {
        super(context);
        initViews(context);
        bindViews();
    }

    public ViewGiftList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindViews();
    }

    public ViewGiftList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        bindViews();
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this LinearLayout and
     * returns this, so viewGiftList refers to the view itself.
     */
    private void initViews(Context context){
        viewGiftList = LayoutInflater.from(context).inflate(R.layout.view_gift_list,this);
    }

    /**
     * Must run after initViews; before inflation every lookup here would return null. It finishes
     * by attaching the click and text listeners.
     */
    private void bindViews() {
        llSelectorNumber = findViewById(R.id.ll_selector_number);
        tvGiftNum = findViewById(R.id.tv_gift_num);
        tvBalanceOfDiamond = findViewById(R.id.tv_balance_of_diamond);
        etInputGiftNum = findViewById(R.id.et_input_gift_num);
        llFee = findViewById(R.id.ll_fee);
        llQuantity = findViewById(R.id.ll_quantity);
        rvGiftList = findViewById(R.id.rv_gift_list);
        rvIndicator = findViewById(R.id.rv_indicator);
        bindViewsClick();
    }

    private void bindViewsClick() {
        // All clickable views share one listener, debounced with ClickUtils' global window, so a
        // quick second tap on any of them is dropped.
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_selector_number),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_quantity),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_1314),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_999),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_520),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_230),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_188),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_99),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_66),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_22),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.ll_11),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.bt_send),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.bt_top_up),clickListener);
        ClickUtils.applyGlobalDebouncing(findViewById(R.id.tv_other_number),clickListener);
        // bindViews runs once per constructor, so the watcher is registered exactly once.
        etInputGiftNum.addTextChangedListener(textWatcher);
    }

    /**
     * These getters let the host fill the lists and balance label; tvGiftNum's text is the only
     * record of the chosen quantity.
     */
    public TextView getBalanceOfDiamond() { return tvBalanceOfDiamond; }

    public RecyclerView getGiftList() { return rvGiftList; }

    public RecyclerView getIndicator() { return rvIndicator; }

    public TextView getGiftNum() { return tvGiftNum; };

    public View getQuantity() { return llQuantity; };

    /**
     * Dispatches on the clicked view's id; ids with no case are ignored.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {

            int id = v.getId();
            switch (id) {

                // Switches to free entry: shows and focuses the field, opens the keyboard and
                // hides the quick-pick panel, after which the text watcher drives tvGiftNum.
                case R.id.tv_other_number:
                    etInputGiftNum.setVisibility(VISIBLE);
                    etInputGiftNum.setFocusable(true);
                    etInputGiftNum.requestFocus();
                    ToolsKeyboard.showSoftInput(etInputGiftNum);
                    llQuantity.setVisibility(GONE);
                    break;

                // The nine preset rows share one branch; switchGiftNum maps each id to its number.
                case R.id.ll_1314:
                case R.id.ll_520:
                case R.id.ll_230:
                case R.id.ll_188:
                case R.id.ll_999:
                case R.id.ll_66:
                case R.id.ll_22:
                case R.id.ll_11:
                case R.id.ll_99:
                    switchGiftNum(v);
                    break;

                // The dialog is dismissed before the gift is sent. Without a callback set, the tap
                // has no effect.
                case R.id.bt_send:
                    if (ObjectUtils.isNotEmpty(viewGiftListClickCallBack)) {
                        viewGiftListClickCallBack.dismissThisDialog();
                        viewGiftListClickCallBack.sendGiftMessage();
                    }
                    break;

                case R.id.bt_top_up:
                    if (ObjectUtils.isNotEmpty(viewGiftListClickCallBack)) {
                        viewGiftListClickCallBack.dismissThisDialog();
                        viewGiftListClickCallBack.toTopUp();
                    }
                    break;

                case R.id.fl_bg:
                    if (ObjectUtils.isNotEmpty(viewGiftListClickCallBack)) {
                        viewGiftListClickCallBack.dismissThisDialog();
                    }
                    break;

                // Toggles the quick-pick panel. The keyboard is closed in both cases.
                case R.id.ll_selector_number:
                    if (llQuantity.getVisibility() == GONE) {
                        llQuantity.setVisibility(VISIBLE);
                    } else {
                        llQuantity.setVisibility(GONE);
                    }

                    ToolsKeyboard.hideSoftInput(etInputGiftNum);
                    break;

                // Tapping the panel's own area closes it; this only acts while it is visible.
                case R.id.ll_quantity:
                    if (llQuantity.getVisibility() == VISIBLE) llQuantity.setVisibility(GONE);
                    break;

            }

        }

        // For example, tapping ll_520 sets tvGiftNum to "520" and then hides the panel. The panel
        // is hidden even for an id with no case. etInputGiftNum is left untouched, so an earlier
        // typed value stays in the field until the next edit overwrites tvGiftNum again.
        private void switchGiftNum(View v) {
            switch (v.getId()) {
                case R.id.ll_11:
                    tvGiftNum.setText("11");
                    break;
                case R.id.ll_999:
                    tvGiftNum.setText("999");
                    break;
                case R.id.ll_66:
                    tvGiftNum.setText("66");
                    break;
                case R.id.ll_22:
                    tvGiftNum.setText("22");
                    break;
                case R.id.ll_520:
                    tvGiftNum.setText("520");
                    break;
                case R.id.ll_1314:
                    tvGiftNum.setText("1314");
                    break;
                case R.id.ll_188:
                    tvGiftNum.setText("188");
                    break;
                case R.id.ll_230:
                    tvGiftNum.setText("230");
                    break;
                case R.id.ll_99:
                    tvGiftNum.setText("99");
                    break;
            }
            llQuantity.setVisibility(GONE);
        }
    };


    /**
     * Implemented by the host; in the send and top-up branches, dismissThisDialog is always called
     * before the other method.
     */
    public interface ViewGiftListClickCallBack{

        void dismissThisDialog();

        void toTopUp();

        /**
         * 发送礼物
         * */
        void sendGiftMessage();


    }

    private ViewGiftListClickCallBack viewGiftListClickCallBack;

    /**
     * Passing null turns the send and top-up buttons into no-ops.
     */
    public void setViewGiftListClickCallBack(ViewGiftListClickCallBack viewGiftListClickCallBack) {
        this.viewGiftListClickCallBack = viewGiftListClickCallBack;
    }
}
