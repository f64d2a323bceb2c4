/*
 * Lets the user pick up to four personality tags from a configured list that depends on sex, and
 * returns the chosen tags to the caller. onCreateThisFragment reads sex and any chosen tags from
 * the arguments, and takes tag_1 for sex 1 or tag_2 otherwise from the global config. It builds
 * one ChooseItemBean per offered tag, marked selected when the tag is already in the list. Taps
 * toggle an item and keep tagList in step. The confirm button returns tagList as the fragment
 * result and closes the screen.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.melvitra.www.R;
import com.melvitra.www.adapter.PersonalityLabelAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.ChooseItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 个性化标签
 */
public class PersonalityLabelFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_labels)
    RecyclerView rvLabels;
    Unbinder unbinder;

    public PersonalityLabelFragment() {
    }

    public static PersonalityLabelFragment newInstance(int sex, ArrayList<String> tag) {
        Bundle args = new Bundle();
        args.putInt("sex", sex);
        args.putStringArrayList("tag", tag);
        PersonalityLabelFragment fragment = new PersonalityLabelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The chosen tag strings, in the order they were added. Tags passed in that are not offered in
     * the grid stay here and count toward the limit of four.
     */
    private ArrayList<String> tagList;
    private ArrayList<ChooseItemBean> chooseList;
    private PersonalityLabelAdapter adapter;

    @Override
    protected void onCreateThisFragment() {
        unbinder = ButterKnife.bind(this, viewInflater);

        tvTitle.setText(R.string.personality_label);
        initTitleBarBack(rlGoback);

        int sex = getArguments().getInt("sex");
        tagList = getArguments().getStringArrayList("tag");
        // A missing "tag" argument starts with nothing selected.
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        chooseList = new ArrayList<>();


        List<String> tag;
        if (sex == 1) {
            tag = ChuYuOlGlobal.getConfigData().getTag_1();
        } else {
            tag = ChuYuOlGlobal.getConfigData().getTag_2();
        }

        // A null or empty configured list leaves the grid empty, so only tags passed in can be
        // confirmed.
        if (tag != null && !tag.isEmpty()) {
            for (String item : tag) {
                if (tagList.contains(item)) {
                    chooseList.add(new ChooseItemBean(item, true));
                } else {
                    chooseList.add(new ChooseItemBean(item, false));
                }
            }
        }

        adapter = new PersonalityLabelAdapter(_mActivity, R.layout.item_personality_label, chooseList);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        rvLabels.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rvLabels.setLayoutManager(layoutManager);
        //固定大小
        rvLabels.setHasFixedSize(true);
        rvLabels.setAdapter(adapter);
        initListener();
    }

    private void initListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            ChooseItemBean item = (ChooseItemBean) adapter1.getData().get(position);
            if (!item.isIs_select()) {
                // Example: with four tags chosen, tapping a fifth shows the limit toast and
                // changes nothing. Deselecting is always allowed.
                if (tagList.size() >= 4) {
                    ToastUtil.show(R.string.select_max_4_label);
                    return;
                }
                item.setIs_select(!item.isIs_select());
                tagList.add(item.getStr());
            } else {
                item.setIs_select(!item.isIs_select());
                // remove(Object) drops the first entry equal to the tag text.
                tagList.remove(item.getStr());
            }
            adapter.notifyDataSetChanged();
        });
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // At least one tag is required before confirming.
        if (tagList.isEmpty()) {
            ToastUtil.show(R.string.choose_your_label);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("tag", tagList);
        // The caller receives RESULT_OK and the list under the key "tag".
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_personality_label;
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
