/*
 * Shows a deposit refund log screen. On creation it binds the layout through a
 * ViewRefundDepositLog whose back action pops this fragment, then posts one request for page 1
 * with a limit of 20. A request error is passed to HttpInterface.handlingErrorCode together with
 * this fragment.
 */
package com.melvitra.www.ui.fragment.my.wallet;

import com.dalverix.common.app.BaseCommonFragment;
import com.melvitra.www.R;
import com.melvitra.www.http.HttpInterface;
import com.melvitra.www.http.InterfaceMember;
import com.melvitra.www.ui.view.mine.ViewRefundDepositLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退款保证金记录
 */
public class RefundDepositLogFragment extends BaseCommonFragment {

    /**
     * Kept so the anonymous HTTP callback can pass this fragment to the shared error handler.
     */
    private RefundDepositLogFragment thisFragment;

    /**
     * Page numbers start at 1, so the first request asks for page 1.
     */
    private int page = 1;


    public static RefundDepositLogFragment newInstance() {
        return new RefundDepositLogFragment();
    }

    @Override
    protected void onCreateThisFragment() {
        this.thisFragment = this;

        // The field initializer below runs at construction, before onCreateThisFragment, so
        // viewRefundDepositLog is already set here.
        viewRefundDepositLog.bindViews(viewInflater);

        //请求数据
        postRefundDepositLog(page);
    }

    /**
     * 请求保证金退款记录数据
     */
    private void postRefundDepositLog(int page) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Both paging values go to the server as strings, not numbers.
            jsonObject.put("page", String.valueOf(page));
            jsonObject.put("limit", "20");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InterfaceMember.postRefundDepositLog(jsonObject, new HttpInterface.HttpInterfaceCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onError(int code, String msg) {
                HttpInterface.handlingErrorCode(thisFragment, code, msg);
            }
        });
    }

    /**
     * Anonymous subclass whose only override maps the back control to popping this fragment.
     */
    private ViewRefundDepositLog viewRefundDepositLog = new ViewRefundDepositLog() {
        @Override
        public void clickLlBack() {
            pop();
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_refund_deposit_log;
    }


}
