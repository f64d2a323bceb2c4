/*
 * Shows a list of sign-in reward entries fetched from the server and lets the user sign in for
 * today. initView builds the adapter over an empty list, and initData starts the first fetch. The
 * sign-in button posts a sign-in request and closes the dialog whether it succeeds or fails.
 * refreshData hides the button and fetches again. It and getContinuity_day are public, and the
 * adapter is handed this dialog, which gives it a way to reach them.
 */
package com.melvitra.www.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalverix.common.app.CommonBaseDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.SignInAdapter;
import com.melvitra.www.entity.response.SignInBean;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

public class SignInDialog extends CommonBaseDialog {
    @BindView(R.id.rv_check_details)
    RecyclerView rvCheckDetails;
    @BindView(R.id.bt_sign_in)
    Button btSignIn;
    /**
     * Replaced wholesale by the server's list on each successful fetch rather than updated in
     * place.
     */
    private List<SignInBean.DataBean.SignInConfigBean> signInList;
    private SignInAdapter adapter;
    /**
     * Streak length taken from the last successful fetch; it stays 0 until one succeeds.
     */
    private int continuity_day;
    private Activity activity;
    /**
     * tag and jump are passed unchanged to both HttpPostUtils calls this dialog makes.
     */
    private SupportFragment tag;
    private SupportFragment jump;

    public SignInDialog(@NonNull Activity context, SupportFragment tag, SupportFragment jump) {
        super(context);
        this.activity = context;
        this.tag = tag;
        this.jump = jump;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_sign_in;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        signInList = new ArrayList<>();
        rvCheckDetails.setLayoutManager(new LinearLayoutManager(activity));
        rvCheckDetails.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Any sex value other than 2 gets the boy item layout; only 2 selects the girl layout.
        if (ChuYuOlUserData.newInstance().getSex() != 2) {
            adapter = new SignInAdapter(activity, this, R.layout.item_sign_in_boy, signInList);
        } else {
            adapter = new SignInAdapter(activity, this, R.layout.item_sign_in_girl, signInList);
        }
        rvCheckDetails.setAdapter(adapter);
    }

    @Override
    public void initData() {
        request();
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.bt_sign_in, R.id.ll_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sign_in:
                // An empty JSON object is the request body, and both outcomes only dismiss; the
                // list is not reloaded from here.
                HttpPostUtils.postErrorHandling(activity,tag,jump,ConstantUtils.Url.SIGN_IN, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
                    @Override
                    public void onError(int code, String msg) {
                        dismiss();
                    }

                    @Override
                    public void onSuccess(String var) {
                        dismiss();
                    }
                });
                break;
            case R.id.ll_close:
                dismiss();
                break;
        }
    }

    public void refreshData() {
        // The button stays hidden while the fetch runs; a successful fetch whose today status is
        // not 1 shows it again.
        btSignIn.setVisibility(View.GONE);
        request();
    }

    public int getContinuity_day() {
        return continuity_day;
    }

    private void request() {
        HttpPostUtils.postErrorHandling(activity, tag, jump, ConstantUtils.Url.SIGN_INFO, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onError(int code, String msg) {
                // A failed fetch closes the dialog instead of leaving the empty list on screen.
                dismiss();
            }

            @Override
            public void onSuccess(String var) {
                SignInBean data = GsonUtils.fromJson(var, SignInBean.class);
                SignInBean.DataBean dataX = data.getData();
                continuity_day = dataX.getContinuity_day();
                signInList = dataX.getSign_in_config();
                // When today's status is 1 the button hides and the entry at continuity_day - 1 is
                // marked signed; a streak of 3, for example, marks index 2, the third entry.
                if (dataX.getToday_sign_in_status() == 1) {
                    btSignIn.setVisibility(View.GONE);
                    signInList.get(dataX.getContinuity_day() - 1).setSignIn(true);
                }else {
                    btSignIn.setVisibility(View.VISIBLE);
                }
                // The adapter receives the new list reference and is then told to redraw every
                // row.
                adapter.setNewData(signInList);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
