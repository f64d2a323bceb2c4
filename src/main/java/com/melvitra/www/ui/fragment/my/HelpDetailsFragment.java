/*
 * Shows one help question and its answer. newInstance stores the question id in the arguments.
 * onCreateThisFragment binds the views, sets the title, reads the id and requests the details. On
 * success the question and answer are read from the response's "data" object into two text views.
 * A failed request leaves the screen unchanged.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.melvitra.www.R;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助详情
 */
public class HelpDetailsFragment extends CommonBaseFragment {
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * Read from the arguments in onCreateThisFragment and sent as the request's id parameter.
     */
    private int id;

    public static HelpDetailsFragment newInstance(int id) {
        Bundle args = new Bundle();
        // The key must match the one read in onCreateThisFragment.
        args.putInt("id", id);
        HelpDetailsFragment fragment = new HelpDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_help_details;
    }

    Unbinder unbinder;
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(R.string.help_center);
        initTitleBarBack(rlGoback);

        // A Bundle returns 0 when the key is absent, so a fragment built without newInstance's id
        // requests id 0.
        id = getArguments().getInt("id");
        request();
    }

    private void request() {
        try {
            JSONObject params = new JSONObject();
            // The id is sent as a string, in the same way as the list request's paging values.
            params.put("id", String.valueOf(id));
            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.HELP_DETAILS, params, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String bean) {
                    try {
                        JSONObject object = new JSONObject(bean);
                        JSONObject jsonObject = object.optJSONObject("data");
                        // If "data" is missing or is not an object, the text views keep their
                        // layout defaults.
                        if (jsonObject == null) {
                            return;
                        }
                        // optString yields an empty string when a key is absent, so a missing
                        // question or answer shows as blank.
                        tvQuestion.setText(jsonObject.optString("question"));
                        tvAnswer.setText(jsonObject.optString("answer"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int code, String errorInfo) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }
}
