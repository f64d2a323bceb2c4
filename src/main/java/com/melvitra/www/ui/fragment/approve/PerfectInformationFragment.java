/*
 * Loads the member's basic profile and lets the user edit it before submitting.
 * onCreateThisFragment binds the views and calls postMemberBase, whose response fills both the
 * labels and a set of backing string fields. Pickers, child fragments and the avatar activity each
 * update one label together with its matching field. These fields, not the labels, are what
 * postSaveBase validates and sends. The age, height, weight, emotion and occupation pickers share
 * one selectorPopup, each reloading it with its own list, and a successful save refreshes the
 * avatar review badge and starts UpLoadPhotoFragment.
 */
package com.melvitra.www.ui.fragment.approve;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.entity.response.EditBaseBean;
import com.melvitra.www.entity.response.MemberInfoBean;
import com.melvitra.www.ui.activity.ChangeAvatarPhotoActivity;
import com.melvitra.www.ui.fragment.my.ChangeNicknameFragment;
import com.melvitra.www.ui.fragment.my.EnterSoliloquyFragment;
import com.melvitra.www.ui.fragment.my.PersonalityLabelFragment;
import com.melvitra.www.ui.popup.SelectAddressPopup;
import com.melvitra.www.ui.popup.SelectorPopup;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInformationFragment extends CommonBaseFragment {


    Unbinder unbinder;
    @BindView(R.id.iv_avatar_apply_status)
    ImageView ivAvatarApplyStatus;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_emotion)
    TextView tvEmotion;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_soliloquy)
    TextView tvSoliloquy;
    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Request codes for child fragments opened with startForResult and matched in
     * onFragmentResult; if two of them were equal, a result would land in the wrong branch of that
     * if chain.
     */
    private int REQUEST_CHANGE_NICKNAME = 0;
    private int REQUEST_ENTER_SOLILOQUY = 1;
    private int REQUEST_CHOOSE_TAG = 3;

    private SelectAddressPopup selectAddressPopup;
    private SelectorPopup selectorPopup;
    /**
     * Picker lists, filled on first use and then kept, so each list is built only once per
     * fragment instance.
     */
    private ArrayList<String> ageList = new ArrayList<>();
    private ArrayList<String> heightList = new ArrayList<>();
    private ArrayList<String> weightList = new ArrayList<>();
    private ArrayList<String> emotionList = new ArrayList<>();
    private ArrayList<String> occupationList = new ArrayList<>();
    /**
     * Tags from the server or from PersonalityLabelFragment; postSaveBase refuses to submit while
     * this is null or empty.
     */
    private ArrayList<String> tagList;
    /**
     * Value sent as "avatar" on save. It starts as the avatar URL from postMemberBase and becomes
     * the upload's md5 after a new photo is uploaded, while avatar holds the path.
     */
    private String avatarMd5;
    private String avatar;
    private String nickname;
    /**
     * Backing fields for postSaveBase; a null or empty value in any of them stops submission with
     * a prompt.
     */
    private String age;
    private String province;
    private String city;
    private String area;
    private String height;
    private String weight;
    private String emotion;
    private String occupation;
    private String soliloquy;
    /**
     * Avatar review states from the server. switchAvatarStatus shows a badge for reviewIng and
     * reviewError and hides it for reviewSuccess or any other value.
     */
    private static final int reviewSuccess = 1;
    private static final int reviewIng = 2;
    private static final int reviewError = 3;
    private static final int REQUEST_CHANGE_AVATAR = 2;// 启动“修改头像”请求码
    /**
     * Result code the avatar activity must return along with RESULT_PHOTO_PATH; onActivityResult
     * ignores any other result code for REQUEST_CHANGE_AVATAR.
     */
    private static final int RESULT_CHANGE_PORTRAITS_CODE = 2;

    public static PerfectInformationFragment newInstance() {
        return new PerfectInformationFragment();
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_perfect_information_1;
    }

    @Override
    protected void onCreateThisFragment() {

        // Binding has to come before any view access, including the postMemberBase callbacks that
        // write into the labels.
        unbinder = ButterKnife.bind(this, viewInflater);
        tvTitle.setText(getString(R.string.perfect_information));
        postMemberBase();
    }

    /**
     * 获取会员基本资料
     */
    private void postMemberBase() {
        // On success, fills each label and its backing field together and stores nickname, avatar
        // URL and sex in ChuYuOlUserData; errors are ignored, so the fields stay null and the
        // submit checks report them.
        HttpPostUtils.Member.postBase(activity, this, this, new HttpPostUtils.HttpCallBack<MemberInfoBean.DataBean>() {
            @Override
            public void onSuccess(MemberInfoBean.DataBean info) {
                avatar = info.getAvatar();
                ToolsImage.loadRadiusImage(ivAvatar,avatar);
                // The server URL doubles as the submit value until onActivityResult replaces it
                // with an uploaded md5, so an unchanged avatar is resubmitted as its URL.
                avatarMd5 = avatar;
                int avatar_apply_status = info.getAvatar_apply_status();
                switchAvatarStatus(avatar_apply_status, ivAvatarApplyStatus);
                //保存本地用户数据
                ChuYuOlUserData userData = ChuYuOlUserData.newInstance();
                userData.setNickname(info.getNickname());
                userData.setAvatarUrl(info.getAvatar());
                userData.setSex(info.getSex());
                userData.saveData();

                // Sex is read back from the user data just saved; 2 shows the girl label, and
                // every other value, including 0, shows the boy label.
                if (ChuYuOlUserData.newInstance().getSex() != 2) {
                    tvSex.setText(R.string.boy);
                } else {
                    tvSex.setText(R.string.girl);
                }

                nickname = info.getNickname();
                tvNickname.setText(info.getNickname());

                // A 0 age leaves the field null while the label shows "0", so submitting stops at
                // the age prompt; age 25 sets both the label and the field to "25". Height and
                // weight below follow the same rule.
                if (info.getAge()!=0){
                    age = info.getAge() + "";
                }
                tvAge.setText(info.getAge() + "");

                if (info.getHeight()!=0){
                    height = info.getHeight() + "";
                }
                tvHeight.setText(info.getHeight() + "");

                if (info.getWeight()!=0){
                    weight = info.getWeight() + "";
                }
                // The label gets a "kg" suffix, but the field holds the bare number.
                tvWeight.setText(info.getWeight() + "kg");

                // A null from the bean stays null, so postSaveBase asks for the location.
                province = info.getProvince();
                city = info.getCity();
                area = info.getArea();
                // Null parts print as "null" in this label, because string concatenation converts
                // null that way.
                tvCity.setText(info.getProvince() + " "
                        + info.getCity() + " "
                        + info.getArea());

                emotion = info.getEmotion();
                tvEmotion.setText(info.getEmotion());

                occupation = info.getOccupation();
                tvOccupation.setText(info.getOccupation());

                soliloquy = info.getSoliloquy();
                tvSoliloquy.setText(info.getSoliloquy());

                tagList = info.getTag();

                // Shows up to four non-null tags and never hides a view, unlike onFragmentResult,
                // which hides unused slots.
                if (!tagList.isEmpty()) {
                    if (tagList.get(0) != null) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tagList.get(0));
                    }
                    if (tagList.size() > 1 && tagList.get(1) != null) {
                        tvTag2.setVisibility(View.VISIBLE);
                        tvTag2.setText(tagList.get(1));
                    }
                    if (tagList.size() > 2 && tagList.get(2) != null) {
                        tvTag3.setVisibility(View.VISIBLE);
                        tvTag3.setText(tagList.get(2));
                    }
                    if (tagList.size() > 3 && tagList.get(3) != null) {
                        tvTag4.setVisibility(View.VISIBLE);
                        tvTag4.setText(tagList.get(3));
                    }
                }

            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        });
    }

    /*审核状态*/
    private void switchAvatarStatus(int status, ImageView view) {
        switch (status) {
            case reviewIng:
                view.setImageResource(R.mipmap.in_review);
                view.setVisibility(View.VISIBLE);
                break;
            case reviewError:
                view.setImageResource(R.mipmap.audit_failure);
                view.setVisibility(View.VISIBLE);
                break;
            default:
                view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 修改头像
        if (requestCode == REQUEST_CHANGE_AVATAR && resultCode == RESULT_CHANGE_PORTRAITS_CODE) {
            // Path of the cropped photo. It is uploaded first, and the fields change only when the
            // upload succeeds, so a failed upload leaves the old avatar and avatarMd5 in place.
            String photoPath = data.getStringExtra("RESULT_PHOTO_PATH");
            HttpPostUtils.Upload.postUpload(activity, photoPath, new HttpPostUtils.HttpCallBack<ContactUploadBean.DataBean>() {
                @Override
                public void onSuccess(ContactUploadBean.DataBean data) {
                    // The preview loads the local file rather than the returned path; avatarMd5
                    // becomes the md5 that postSaveBase sends, and avatar becomes the returned
                    // path.
                    ToolsImage.loadRadiusImage(ivAvatar,new File(photoPath));
                    avatarMd5 = data.getMd5();
                    avatar = data.getPath();
                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });
        }
    }

    @OnClick({R.id.rl_nickname, R.id.rl_age,R.id.rl_height, R.id.rl_weight,
            R.id.rl_emotion, R.id.rl_occupation, R.id.rl_tag, R.id.rl_soliloquy, R.id.rl_city,
            R.id.bt_submit, R.id.rl_change_avatar, R.id.rl_goback})
    public void onViewClicked(View view) {
        // An Intent is created on every click, but only the avatar branch uses it, inside the
        // permission callback.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_change_avatar://修改头像
                // The activity launch sits in the callback given to requestCameraPermission, so it
                // runs from there rather than directly in this click.
                PermissionUtils.requestCameraPermission(() -> {
                    intent.setClass(_mActivity, ChangeAvatarPhotoActivity.class);
                    intent.putExtra("type", "cropping");
                    startActivityForResult(intent, REQUEST_CHANGE_AVATAR);
                });
                break;
            case R.id.bt_submit:
                // While avatar equals ConstantUtils.MEMBER_GIRL_AVATAR, submit is refused with a
                // toast and postSaveBase is not called; uploading a new avatar changes avatar and
                // clears this check.
                if (ConstantUtils.MEMBER_GIRL_AVATAR.equals(avatar)) {
                    ToastUtil.show(R.string.modify_avatar);
                    return;
                }
                postSaveBase();
                break;
            case R.id.rl_nickname:// 修改昵称
                // The nickname screen is seeded with the label's current text, and its result
                // comes back through onFragmentResult under REQUEST_CHANGE_NICKNAME.
                startForResult(ChangeNicknameFragment.newInstance(tvNickname.getText().toString()), REQUEST_CHANGE_NICKNAME);
                break;
            case R.id.rl_age:// 年龄选择
                selectAge();
                break;
            case R.id.rl_height:// 身高选择
                selectHeight();
                break;
            case R.id.rl_weight://体重选择
                selectWeight();
                break;
            case R.id.rl_city://地区选择
                selectCity();
                break;
            case R.id.rl_emotion://情感选择
                selectEmotion();
                break;
            case R.id.rl_occupation://职业选择
                selectOccupation();
                break;
            case R.id.rl_tag:// 修改标签
                // Passes the stored sex and the current tagList so the label screen can start from
                // the existing tags; the new list returns as "tag" in onFragmentResult.
                startForResult(
                        PersonalityLabelFragment.newInstance(ChuYuOlUserData.newInstance().getSex(), tagList),
                        REQUEST_CHOOSE_TAG);
                break;
            case R.id.rl_soliloquy:// 修改独白
                startForResult(EnterSoliloquyFragment.newInstance(tvSoliloquy.getText().toString()), REQUEST_ENTER_SOLILOQUY);
                break;
            case R.id.rl_goback:
                pop();
                break;
            default:
                break;
        }
    }


    /*选择年龄*/
    private void selectAge() {
        // Built once as a blank entry, ages 16 to 99, and another blank entry, 86 entries in all.
        if (ageList.isEmpty()) {
            ageList.add("");
            for (int i = 16; i <= 99; i++) {
                ageList.add(i + "");
            }
            ageList.add("");
        }
        // The popup is shared with the other selectors. It is created with whichever list is shown
        // first and reloaded through setSelectorData on every later call.
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, ageList);
        } else {
            selectorPopup.setSelectorData(ageList, 1);
        }

        selectorPopup.showPopup(age -> {
            // Choosing a blank entry shows "0" but stores the empty string, so postSaveBase stops
            // at the age check; choosing "30" shows and stores "30".
            if (!StringUtils.isEmpty(age)) {
                tvAge.setText(age);
            } else {
                tvAge.setText("0");
            }
            this.age = age;
        });
    }

    /*选择身高*/
    private void selectHeight() {
        // A blank entry, heights 150 to 200 (51 values) and another blank entry, 53 entries in
        // all.
        if (heightList.isEmpty()) {
            heightList.add("");
            for (int i = 150; i <= 200; i++) {
                heightList.add(i + "");
            }
            heightList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, heightList);
        } else {
            selectorPopup.setSelectorData(heightList, 1);
        }

        selectorPopup.showPopup(height -> {
            if (!StringUtils.isEmpty(height)) {
                tvHeight.setText(height);
            } else {
                tvHeight.setText("0");
            }
            this.height = height;
        });
    }

    /*选择体重*/
    private void selectWeight() {
        // A blank entry, weights 35 to 100 (66 values) and another blank entry, 68 entries;
        // choosing 60 shows "60kg" and stores "60".
        if (weightList.isEmpty()) {
            weightList.add("");
            for (int i = 35; i <= 100; i++) {
                weightList.add(i + "");
            }
            weightList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, weightList);
        } else {
            selectorPopup.setSelectorData(weightList, 1);
        }

        selectorPopup.showPopup(weight -> {
            if (!StringUtils.isEmpty(weight)) {
                tvWeight.setText(weight + "kg");
            } else {
                tvWeight.setText("0" + "kg");
            }
            this.weight = weight;
        });
    }

    /*选择地区*/
    private void selectCity() {
        // Created on first use and reused afterwards, so it keeps its own state between openings.
        if (selectAddressPopup == null) {
            selectAddressPopup = new SelectAddressPopup(getContext());
        }
        selectAddressPopup.showPopup((provincePickerView, citypickerView, countypickerView) -> {
            // The 保密 entry stores empty strings in all three parts and shows 保密 alone; any other
            // choice stores the three picked names and shows them joined by spaces.
            if ("保密".equals(provincePickerView)) {
                province = "";
                city = "";
                area = "";
                tvCity.setText("保密");
            } else {
                province = provincePickerView;
                city = citypickerView;
                area = countypickerView;
                tvCity.setText(provincePickerView + " " + citypickerView + " " + countypickerView);
            }

        });
    }

    /*选择情感*/
    private void selectEmotion() {
        // The config list is copied once between two blank entries. Because the list is only built
        // while empty, later changes to ChuYuOlGlobal's config do not reach this picker.
        if (emotionList.isEmpty()) {
            emotionList.add("");
            emotionList.addAll(ChuYuOlGlobal.getConfigData().getEmotion());
            emotionList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, emotionList);
        } else {
            selectorPopup.setSelectorData(emotionList, 1);
        }

        // Unlike age, a blank entry is stored and shown as is, so the label goes empty and
        // postSaveBase stops at the emotion check.
        selectorPopup.showPopup(s -> {
            tvEmotion.setText(s);
            emotion = s;
        });
    }

    /*选择职业*/
    private void selectOccupation() {
        // Built the same way as emotionList, from the occupation entries of the config.
        if (occupationList.isEmpty()) {
            occupationList.add("");
            occupationList.addAll(ChuYuOlGlobal.getConfigData().getOccupation());
            occupationList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, occupationList);
        } else {
            selectorPopup.setSelectorData(occupationList, 1);
        }

        selectorPopup.showPopup(s -> {
            tvOccupation.setText(s);
            occupation = s;
        });
    }

    //保存基础资料
    private void postSaveBase() {
        // Checks run in field order; the first missing field shows its toast and returns, so no
        // request is sent and later fields go unchecked. For example, with the nickname set but
        // age null, only the age prompt appears.
        try {
            JSONObject jsonObject = new JSONObject();

            if (StringUtils.isEmpty(avatarMd5)){
                ToastUtil.show("请上传头像");
                return;
            }
            jsonObject.put("avatar", avatarMd5);

            if (StringUtils.isEmpty(nickname)){
                ToastUtil.show("请填写昵称");
                return;
            }
            jsonObject.put("nickname", nickname);

            if (StringUtils.isEmpty(age)){
                ToastUtil.show("请填写年龄");
                return;
            }
            jsonObject.put("age", age);
            // Location parts are only tested for null, not emptiness, so a "保密" choice passes.
            if (province == null) {
                ToastUtil.show("请填写省份");
                return;
            }
            jsonObject.put("province", province);

            if (city==null){
                ToastUtil.show("请填写城市");
                return;
            }
            jsonObject.put("city", city);

            if (area==null){
                ToastUtil.show("请填写地区");
                return;
            }
            jsonObject.put("area", area);

            if (StringUtils.isEmpty(height)){
                ToastUtil.show("请填写身高");
                return;
            }
            jsonObject.put("height", height);

            if (StringUtils.isEmpty(weight)){
                ToastUtil.show("请填写体重");
                return;
            }
            jsonObject.put("weight", weight);
            if (StringUtils.isEmpty(emotion)){
                ToastUtil.show("请填写情感");
                return;
            }
            jsonObject.put("emotion", emotion);
            if (StringUtils.isEmpty(occupation)){
                ToastUtil.show("请填写职业");
                return;
            }
            jsonObject.put("occupation", occupation);

            // isEmpty covers both a null and an empty list; each tag is then copied in order into
            // a JSON array under "tag".
            if (ObjectUtils.isEmpty(tagList)){
                ToastUtil.show("请填写标签");
                return;
            }
            JSONArray jsonArray = new JSONArray();
            for (String s : tagList) {
                jsonArray.put(s);
            }
            jsonObject.put("tag", jsonArray);

            if (StringUtils.isEmpty(soliloquy)){
                ToastUtil.show("请填写独白");
                return;
            }
            jsonObject.put("soliloquy", soliloquy);

            // Every value in the body is a string except tag. On success, the badge shows the
            // returned review status and UpLoadPhotoFragment is started; errors are ignored and
            // leave the screen as it is.
            HttpPostUtils.Member.postSaveBase(activity, this, this, jsonObject.toString(), new HttpPostUtils.HttpCallBack<EditBaseBean.DataBean>() {
                @Override
                public void onSuccess(EditBaseBean.DataBean dataBean) {
                    switchAvatarStatus(dataBean.getAvatar_apply_status(), ivAvatarApplyStatus);
                    start(UpLoadPhotoFragment.newInstance());
                }

                @Override
                public void onError(int errorCode, String msg) {

                }
            });

        } catch (JSONException e) {
            // A JSONException leaves the request unsent, and it is only printed.
            e.printStackTrace();
        }

    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a null or empty bundle leaves the nickname unchanged.
        if ((requestCode == REQUEST_CHANGE_NICKNAME) && (resultCode == -1)) {// 修改昵称
            if (!ObjectUtils.isEmpty(data)) {
                nickname = data.getString("nickname");
                tvNickname.setText(nickname);
            }
        } else if ((requestCode == REQUEST_CHOOSE_TAG) && (resultCode == -1)) {// 修改标签
            if (!ObjectUtils.isEmpty(data)) {
                // The returned list replaces tagList and is what postSaveBase will send.
                tagList = data.getStringArrayList("tag");
                // An empty list leaves the four tag views as they were. One to four tags fill that
                // many slots in order and hide the rest, so three tags show tvTag1 to tvTag3 and
                // hide tvTag4; five or more tags hide all four.
                if (!tagList.isEmpty()) {
                    if (tagList.size() < 2) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tagList.get(0));
                        tvTag2.setVisibility(View.GONE);
                        tvTag3.setVisibility(View.GONE);
                        tvTag4.setVisibility(View.GONE);
                    } else if (tagList.size() < 3) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tagList.get(0));
                        tvTag2.setVisibility(View.VISIBLE);
                        tvTag2.setText(tagList.get(1));
                        tvTag3.setVisibility(View.GONE);
                        tvTag4.setVisibility(View.GONE);
                    } else if (tagList.size() < 4) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tagList.get(0));
                        tvTag2.setVisibility(View.VISIBLE);
                        tvTag2.setText(tagList.get(1));
                        tvTag3.setVisibility(View.VISIBLE);
                        tvTag3.setText(tagList.get(2));
                        tvTag4.setVisibility(View.GONE);
                    } else if (tagList.size() < 5) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tagList.get(0));
                        tvTag2.setVisibility(View.VISIBLE);
                        tvTag2.setText(tagList.get(1));
                        tvTag3.setVisibility(View.VISIBLE);
                        tvTag3.setText(tagList.get(2));
                        tvTag4.setVisibility(View.VISIBLE);
                        tvTag4.setText(tagList.get(3));
                    } else {
                        tvTag1.setVisibility(View.GONE);
                        tvTag2.setVisibility(View.GONE);
                        tvTag3.setVisibility(View.GONE);
                        tvTag4.setVisibility(View.GONE);
                    }
                }
            }
        } else if ((requestCode == REQUEST_ENTER_SOLILOQUY) && (resultCode == -1)) {// 修改独白
            if (!ObjectUtils.isEmpty(data)) {
                // Updates the field as well as the label, because postSaveBase reads the field.
                soliloquy = data.getString("soliloquy");
                tvSoliloquy.setText(soliloquy);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Pops this fragment and returns true so the back press goes no further, matching the
        // title bar's back button.
        pop();
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateThisFragment.
        unbinder.unbind();
    }
}
