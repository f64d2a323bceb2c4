/*
 * Edits the signed-in member's profile: it loads the current profile from the base-info endpoint,
 * fills the screen, then collects changes from picker popups, child fragments and media-capture
 * activities into private fields. Avatar, background photo and background video are uploaded as
 * soon as they are picked, and the upload responses supply md5 values that stand in for the files.
 * submit() sends only the fields that hold a value to the save endpoint, so a media change reaches
 * the server only if its upload succeeded before the button was pressed. Both the load and the
 * save responses drive the same review-status icons and audit hint through statusShow and
 * statusHint.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsImage;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.BatchUploadBean;
import com.melvitra.www.entity.response.ContactUploadBean;
import com.melvitra.www.entity.response.MemberInfoBean;
import com.melvitra.www.http.HttpPost;
import com.melvitra.www.ui.activity.AccessVideoActivity;
import com.melvitra.www.ui.activity.ChangeAvatarPhotoActivity;
import com.melvitra.www.ui.activity.ChangePhotoActivity;
import com.melvitra.www.ui.popup.SelectAddressPopup;
import com.melvitra.www.ui.popup.SelectorPopup;
import com.melvitra.www.user.ChuYuOlUserData;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;
import com.melvitra.www.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑资料
 */
public class EditDataFragment extends CommonBaseFragment {

    /**
     * Request code for the background-video capture activity. onActivityResult also checks the
     * result code, so each branch needs both its request code and the matching result code.
     */
    private static final int REQUEST_VIDEO_CODE = 3;

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_apply_status)
    ImageView ivAvatarApplyStatus;
    @BindView(R.id.iv_home_bg)
    ImageView ivHomeBackground;
    @BindView(R.id.iv_home_bg_status)
    ImageView ivHomeBgStatus;
    @BindView(R.id.iv_home_bg_video)
    ImageView ivHomeBgVideo;
    @BindView(R.id.iv_bg_video_status)
    ImageView ivBgVideoStatus;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_delete_home_bg)
    ImageView ivDeleteBackground;
    @BindView(R.id.iv_delete_bg_video)
    ImageView ivDeleteVideo;
    @BindView(R.id.rl_home_background)
    RelativeLayout rlHomeBackground;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rl_bg_video)
    RelativeLayout rlBgVideo;
    @BindView(R.id.ll_bg_video)
    LinearLayout llHomeBackgroundVideo;
    @BindView(R.id.ll_audit_information)
    LinearLayout llAuditInformation;
    @BindView(R.id.tv_audit_information)
    TextView tvAuditInformation;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_emotion)
    TextView tvEmotion;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.tv_soliloquy)
    TextView tvSoliloquy;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;
    @BindView(R.id.tv_tag4)
    TextView tvTag4;
    @BindView(R.id.tv_modify_header_remark)
    TextView tv_modify_header_remark;
    @BindView(R.id.tv_upload_photo_remark)
    TextView tv_upload_photo_remark;
    @BindView(R.id.tv_upload_video_remark)
    TextView tv_upload_video_remark;
    @BindView(R.id.tv_soliloquy_remark)
    TextView tv_soliloquy_remark;
    @BindView(R.id.tv_base_info_remark)
    TextView tv_base_info_remark;


    /**
     * Set by ButterKnife in onCreateThisFragment and released in onDestroyView; the bound views
     * are only usable between those two calls.
     */
    Unbinder unbinder;

    /**
     * 选择器
     */
    private SelectorPopup selectorPopup;
    /**
     * 选择省市区
     */
    private SelectAddressPopup selectAddressPopup;

    /**
     * Picker lists filled lazily on first use and kept for the fragment's lifetime. Each has an
     * empty string at the start and end, and onSure treats an empty pick as no choice.
     */
    private ArrayList<String> ageList = new ArrayList<>();
    private ArrayList<String> heightList = new ArrayList<>();
    private ArrayList<String> weightList = new ArrayList<>();
    private ArrayList<String> emotionList = new ArrayList<>();
    private ArrayList<String> occupationList = new ArrayList<>();
    /**
     * 标签组
     */
    private ArrayList<String> tagList;

    //更换头像图片md5值
    private String avatarMd5;
    //主页背景图片md5值
    private String bgPhotoMd5;
    //背景介绍视频md5值
    private String bgVideoMd5;
    //视频封面md5值
    private String bgVideoCoverMd5;
    //视频宽
    private String bgVideoWidth;
    //视频高
    private String bgVideoHeight;
    //昵称
    private String nickname;
    //年龄
    private String age;
    //市
    private String city;
    //省
    private String province;
    //区
    private String area;
    //身高
    private String height;
    //体重
    private String weight;
    //情感
    private String emotion;
    //职业
    private String occupation;
    //独白
    private String soliloquy;
    /**
     * 视频
     */
    private String bgVideo;
    /**
     * 背景图
     */
    private String bgPhoto;
    /**
     * Request codes for child fragments (nickname, soliloquy, tags) and for the avatar and
     * background photo activities. onFragmentResult and onActivityResult dispatch on these values.
     */
    private final int REQUEST_CHANGE_NICKNAME = 0;
    private final int REQUEST_ENTER_SOLILOQUY = 1;
    private final int REQUEST_CHOOSE_TAG = 2;
    private final int REQUEST_AVATAR = 3;
    private final int REQUEST_BACKGROUND = 4;

    /**
     * The argument bundle is empty; the fragment loads all of its data from the server in
     * onCreateThisFragment.
     */
    public static EditDataFragment newInstance() {
        Bundle args = new Bundle();

        EditDataFragment fragment = new EditDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first, because initTitleBarBack and the title text use fields that
        // ButterKnife fills.
        unbinder = ButterKnife.bind(this, viewInflater);
        initTitleBarBack(rlGoback);
        tvTitle.setText(R.string.edit_data);
        // Starts the profile load; the views keep their layout defaults until that response
        // arrives.
        request();
    }

    @OnClick({R.id.rl_nickname, R.id.rl_age, R.id.rl_city, R.id.rl_height, R.id.rl_weight, R.id.rl_soliloquy, R.id.rl_occupation, R.id.rl_emotion, R.id.rl_tag, R.id.rl_change_avatar, R.id.rl_home_background, R.id.bt_submit, R.id.rl_bg_video, R.id.iv_add_bg_photo, R.id.iv_add_bg_video, R.id.iv_delete_home_bg, R.id.iv_delete_bg_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_nickname:
                // The current displayed nickname is passed in as the starting value. The edited
                // value returns through onFragmentResult under REQUEST_CHANGE_NICKNAME.
                startForResult(ChangeNicknameFragment.newInstance(tvNickname.getText().toString()), REQUEST_CHANGE_NICKNAME);
                break;
            case R.id.rl_age:
                selectAge();
                break;
            case R.id.rl_city:
                // The address popup is created once and reused on later taps.
                if (selectAddressPopup == null) {
                    selectAddressPopup = new SelectAddressPopup(getContext());
                }
                selectAddressPopup.showPopup(new SelectAddressPopup.OnSureListener() {
                    @Override
                    public void onSure(String province, String city, String area) {
                        // This province value is a sentinel for a hidden location. All three
                        // fields become empty strings rather than null, and submit sends non-null
                        // location fields even when empty, so this choice clears the stored
                        // location on save.
                        if ("保密".equals(province)) {
                            EditDataFragment.this.province = "";
                            EditDataFragment.this.city = "";
                            EditDataFragment.this.area = "";
                            tvCity.setText("保密");
                        } else {
                            EditDataFragment.this.province = province;
                            EditDataFragment.this.city = city;
                            EditDataFragment.this.area = area;
                            // A normal pick shows the parts joined by single spaces, matching the
                            // format request() uses for the server value.
                            tvCity.setText(province + " " + city + " " + area);
                        }
                    }
                });
                break;
            case R.id.rl_height:
                selectHeight();
                break;
            case R.id.rl_weight:
                selectWeight();
                break;
            case R.id.rl_emotion:
                selectEmotion();
                break;
            case R.id.rl_occupation:
                selectOccupation();
                break;
            case R.id.rl_soliloquy:
                startForResult(EnterSoliloquyFragment.newInstance(tvSoliloquy.getText().toString()), REQUEST_ENTER_SOLILOQUY);
                break;
            case R.id.rl_tag:
                // Passes the sex from the global member bean and the current tagList. Before the
                // profile load returns, tagList is still null.
                startForResult(PersonalityLabelFragment.newInstance(ChuYuOlGlobal.memberBean.getData().getSex(), tagList), REQUEST_CHOOSE_TAG);
                break;
            case R.id.rl_change_avatar:
                // The cropping activity starts only after camera permission is granted; its result
                // is handled in onActivityResult under REQUEST_AVATAR.
                PermissionUtils.requestCameraPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(_mActivity, ChangeAvatarPhotoActivity.class);//头像
                        intent.putExtra("type", "cropping");
                        startActivityForResult(intent, REQUEST_AVATAR);
                    }
                });
                break;
            case R.id.rl_home_background:
                // bgPhoto holds either the server URL or, after a new pick, the local file path,
                // so the preview shows whichever is current. Null means no background yet, and the
                // tap does nothing.
                if (bgPhoto != null) {
                    start(ViewPhotoVideoFragment.newInstance("photo", bgPhoto));
                }
                break;
            case R.id.rl_bg_video:
                // Same rule as the photo preview: bgVideo is the server URL or the last captured
                // local path, and null skips the preview.
                if (bgVideo != null) {
                    start(ViewPhotoVideoFragment.newInstance("video", bgVideo));
                }
                break;
            case R.id.bt_submit:
                submit();
                break;
            case R.id.iv_add_bg_photo:
                PermissionUtils.requestCameraPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {
                        // The background photo goes through a compressing activity, while the
                        // avatar goes through cropping; both return a file path under
                        // RESULT_PHOTO_PATH.
                        Intent intent = new Intent(_mActivity, ChangePhotoActivity.class);//主页
                        intent.putExtra("type", "compress");
                        startActivityForResult(intent, REQUEST_BACKGROUND);
                    }
                });
                break;
            case R.id.iv_add_bg_video:
                // Uses the video permission request instead of the camera one; the capture
                // activity returns both a video and a cover image.
                PermissionUtils.requestVideoPermission(new PermissionUtils.RequestStatusCallBack() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(_mActivity, AccessVideoActivity.class);//背景视频组件
                        startActivityForResult(intent, REQUEST_VIDEO_CODE);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * 请求
     */
    private void request() {
        // Posts an empty JSON body to the base-info endpoint and rebuilds the whole screen from
        // the reply. onError is empty, so a failed load leaves the layout defaults in place.
        HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.MY_BASE_INFO, new JSONObject(), new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                MemberInfoBean data = GsonUtils.fromJson(result, MemberInfoBean.class);
                MemberInfoBean.DataBean dateBean = data.getData();
                // Sex 1 hides the whole background-video row and uses the plain background label.
                // Any other value shows the video row and uses the photo label.
                if (dateBean.getSex() == 1) {
                    tvHome.setText(R.string.home_background);
                    llHomeBackgroundVideo.setVisibility(View.GONE);
                    tvSex.setText(R.string.boy);
                } else {
                    tvHome.setText(R.string.home_background_photo);
                    llHomeBackgroundVideo.setVisibility(View.VISIBLE);
                    tvSex.setText(R.string.girl);
                }
                // A null audit description hides the audit box here; an empty one is hidden inside
                // statusHint.
                if (dateBean.getApply_desc() != null) {
                    statusHint(dateBean.getApply_desc());
                } else {
                    llAuditInformation.setVisibility(View.GONE);
                }
                if (dateBean.getAvatar() != null) {
                    Glide.with(EditDataFragment.this).load(dateBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);
                } else {
                    // Without a server avatar, the placeholder is chosen by the sex stored in
                    // local user data, not by the sex in this response.
                    if (1 == ChuYuOlUserData.newInstance().getSex()) {
                        ivAvatar.setImageResource(R.mipmap.icon_man_head);
                    } else {
                        ivAvatar.setImageResource(R.mipmap.icon_madam_head);
                    }
                }
                // bgVideo is set only when the server has a video, so the preview tap stays
                // disabled otherwise.
                if (dateBean.getBg_video() != null && !dateBean.getBg_video().isEmpty()) {
                    bgVideo = dateBean.getBg_video();
                    Glide.with(EditDataFragment.this).load(bgVideo).into(ivHomeBgVideo);
                    rlBgVideo.setVisibility(View.VISIBLE);
                } else {
                    rlBgVideo.setVisibility(View.GONE);
                }
                if (dateBean.getBg_photo() != null && !dateBean.getBg_photo().isEmpty()) {
                    rlHomeBackground.setVisibility(View.VISIBLE);
                    bgPhoto = dateBean.getBg_photo();
                    ToolsImage.loadRadiusImage(ivHomeBackground, bgPhoto, 20);
                } else {
                    rlHomeBackground.setVisibility(View.GONE);
                }
                // Each media item has its own review status, and each is shown on its own icon.
                statusShow(dateBean.getAvatar_apply_status(), ivAvatarApplyStatus);
                statusShow(dateBean.getBg_photo_apply_status(), ivHomeBgStatus);
                statusShow(dateBean.getBg_video_apply_status(), ivBgVideoStatus);
                tvNickname.setText(dateBean.getNickname());
                // age is copied into the field, unlike height and weight. As a result, submit
                // always resends the loaded age even if the user never opens the age picker.
                age = dateBean.getAge() + "";
                tvAge.setText(dateBean.getAge() + "");
                tvHeight.setText(dateBean.getHeight() + "");
                tvWeight.setText(dateBean.getWeight() + "kg");
                // Builds the location text as "province city area". For example, three empty parts
                // give a text of two spaces.
                tvCity.setText(dateBean.getProvince() + " " + dateBean.getCity() + " " + dateBean.getArea());
                tvEmotion.setText(dateBean.getEmotion());
                tvOccupation.setText(dateBean.getOccupation());
                tvSoliloquy.setText(dateBean.getSoliloquy());
                // Each "perfect" hint from the server shows under its section only when it is
                // non-empty, and is hidden otherwise.
                if (!TextUtils.isEmpty(dateBean.getPerfect_avatar())) {
                    tv_modify_header_remark.setVisibility(View.VISIBLE);
                    tv_modify_header_remark.setText(dateBean.getPerfect_avatar());
                } else {
                    tv_modify_header_remark.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dateBean.getPerfect_bg_photo())) {
                    tv_upload_photo_remark.setVisibility(View.VISIBLE);
                    tv_upload_photo_remark.setText(dateBean.getPerfect_bg_photo());
                } else {
                    tv_upload_photo_remark.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dateBean.getPerfect_bg_video())) {
                    tv_upload_video_remark.setVisibility(View.VISIBLE);
                    tv_upload_video_remark.setText(dateBean.getPerfect_bg_video());
                } else {
                    tv_upload_video_remark.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dateBean.getPerfect_solilo())) {
                    tv_soliloquy_remark.setVisibility(View.VISIBLE);
                    tv_soliloquy_remark.setText(dateBean.getPerfect_solilo());
                } else {
                    tv_soliloquy_remark.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dateBean.getPerfect_base_profile())) {
                    tv_base_info_remark.setVisibility(View.VISIBLE);
                    tv_base_info_remark.setText(dateBean.getPerfect_base_profile());
                } else {
                    tv_base_info_remark.setVisibility(View.GONE);
                }
                // The server's tag list becomes the working list that the tag editor receives and
                // submit sends. At most the first four tags are shown, and each view is revealed
                // only for a non-null entry.
                tagList = dateBean.getTag();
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
            public void onError(int error, String message) {

            }
        });
    }

    /**
     * 选择年龄
     */
    private void selectAge() {
        // Builds 86 entries on the first call: a leading empty string, ages 16 through 99 (84
        // values), and a trailing empty string.
        if (ageList.isEmpty()) {
            ageList.add("");
            for (int i = 16; i <= 99; i++) {
                ageList.add("" + i);
            }
            ageList.add("");
        }
        // All four pickers share one SelectorPopup. Later pickers swap in their own list with
        // setSelectorData, so the list shown is always that of the last picker opened.
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, ageList);
        } else {
            selectorPopup.setSelectorData(ageList, 1);
        }
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String value) {
                // Picking a padding entry shows "0" but leaves the age field unchanged, so submit
                // still sends the previous age.
                if (!value.isEmpty()) {
                    age = value;
                    tvAge.setText(value);
                } else {
                    tvAge.setText("0");
                }
            }
        });
    }

    /**
     * 选择身高
     */
    private void selectHeight() {
        // Heights 150 through 200 give 51 values, or 53 entries with the two empty pads.
        if (heightList.isEmpty()) {
            heightList.add("");
            for (int i = 150; i <= 200; i++) {
                heightList.add("" + i);
            }
            heightList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, heightList);
        } else {
            selectorPopup.setSelectorData(heightList, 1);
        }
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String value) {
                // An empty pick shows "0" and keeps height unchanged. Height is null until a real
                // pick, so submit omits it until then.
                if (!value.isEmpty()) {
                    height = value;
                    tvHeight.setText(value);
                } else {
                    tvHeight.setText("0");
                }
            }
        });
    }

    /**
     * 选择体重
     */
    private void selectWeight() {
        // Weights 35 through 100 give 66 values, or 68 entries with the pads.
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
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String value) {
                // The stored weight has no unit, and "kg" is added only for display. An empty pick
                // shows "0kg" and keeps the old weight.
                if (!value.isEmpty()) {
                    weight = value;
                    tvWeight.setText(value + "kg");
                } else {
                    tvWeight.setText("0kg");
                }
            }
        });
    }

    /**
     * 选择情感
     */
    private void selectEmotion() {
        if (emotionList.isEmpty()) {
            emotionList.add("");
            // The emotion choices come from the global config data instead of a fixed range,
            // wrapped in the same empty pads.
            emotionList.addAll(ChuYuOlGlobal.getConfigData().getEmotion());
            emotionList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, emotionList);
        } else {
            selectorPopup.setSelectorData(emotionList, 1);
        }
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String value) {
                // Unlike the numeric pickers, an empty pick is stored and shown as empty. submit
                // skips empty emotion, so the server keeps its previous value.
                emotion = value;
                tvEmotion.setText(value);
            }
        });
    }

    /**
     * 选择职业
     */
    private void selectOccupation() {
        if (occupationList.isEmpty()) {
            occupationList.add("");
            // Same config-backed pattern as emotion, with the same empty-pick behaviour.
            occupationList.addAll(ChuYuOlGlobal.getConfigData().getOccupation());
            occupationList.add("");
        }
        if (selectorPopup == null) {
            selectorPopup = new SelectorPopup(getContext(), 1, occupationList);
        } else {
            selectorPopup.setSelectorData(occupationList, 1);
        }
        selectorPopup.showPopup(new SelectorPopup.OnSureListener() {
            @Override
            public void onSure(String value) {
                // An empty occupation is stored as empty and then omitted by submit.
                occupation = value;
                tvOccupation.setText(value);
            }
        });
    }

    /**
     * 上传图片
     *
     * @param photoPath 图片路径
     */
    private void postContactUpload(final String photoType, final String photoPath) {
        // Sends the single file under the "file" form key. Only the md5 from the response is kept;
        // submit later sends that md5 in place of the image.
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", new File(photoPath));
        HttpPost.postFile(activity, ConstantUtils.Url.UPLOAD_PHOTO, httpParams, new HttpPost.JsonCallBack() {
            @Override
            public void onError(int error, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String result) {
                ContactUploadBean bean = GsonUtils.fromJson(result, ContactUploadBean.class);
                ContactUploadBean.DataBean data = bean.getData();
                // Any type other than "avatar" is treated as the background photo. The local file
                // is shown in place of the placeholder set in onActivityResult.
                if ("avatar".equals(photoType)) {
                    avatarMd5 = data.getMd5();
                    ToolsImage.loadRadiusImage(ivAvatar, new File(photoPath));
                } else {
                    bgPhotoMd5 = data.getMd5();
                    Glide.with(EditDataFragment.this).load(new File(photoPath)).into(ivHomeBackground);
                }
            }
        });
    }

    /**
     * 批量上传图片或视频
     *
     * @param fileList 文件组
     */
    private void batchUpload(ArrayList<File> fileList) {
        // Uploads the captured video and its cover in one request. The response entries are
        // matched by MIME type, so the order of the returned list does not matter.
        HttpPost.postFileList(_mActivity, ConstantUtils.Url.BATCH_UPLOAD, fileList, new HttpPost.JsonCallBack() {
            @Override
            public void onError(int error, String message) {
                ToastUtil.show(message);
            }

            @Override
            public void onSuccess(String result) {
                BatchUploadBean bean = GsonUtils.fromJson(result, BatchUploadBean.class);
                List<BatchUploadBean.DataBean.ListBean> beanList = bean.getData().getList();
                for (BatchUploadBean.DataBean.ListBean beans : beanList) {
                    // An entry whose MIME type contains "video" supplies the video md5 and a
                    // preview loaded from its returned path. Every other entry is taken as the
                    // cover image.
                    if (beans.getMime().contains("video")) {
                        bgVideoMd5 = beans.getMd5();
                        Glide.with(EditDataFragment.this).load(beans.getPath()).into(ivHomeBgVideo);

                    } else {
                        bgVideoCoverMd5 = beans.getMd5();
                    }
                }
            }
        });
    }

    /**
     * 状态
     *
     * @param status    1：隐藏、2：审核中、3：审核失败
     * @param imageView imageview
     */
    private void statusShow(int status, ImageView imageView) {
        // Guard for a missing view; with a null view the status is ignored.
        if (imageView == null) {
            return;
        }
        // Status values other than 1, 2 and 3 leave the icon exactly as it was.
        if (status == 1) {
            imageView.setVisibility(View.GONE);
        } else if (status == 2) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.in_review);
        } else if (status == 3) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.audit_failure);
        }
    }

    /**
     * 状态提示
     *
     * @param state 状态
     */
    private void statusHint(String state) {
        // The caller handles a null description before this point; here an empty string hides the
        // box and anything else is shown as the audit message.
        if (state.isEmpty()) {
            llAuditInformation.setVisibility(View.GONE);
        } else {
            tvAuditInformation.setText(state);
            llAuditInformation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // Builds a partial update: each key is added only when its field holds a usable value, so
        // untouched fields are left out and the server keeps them.
        try {
            JSONObject jsonObject = new JSONObject();
            // Media keys carry upload md5 values. They stay null until the matching upload
            // succeeds, so a file still uploading when the button is pressed is not sent.
            if (avatarMd5 != null && !avatarMd5.isEmpty()) {
                jsonObject.put("avatar", avatarMd5);
            }
            if (bgPhotoMd5 != null && !bgPhotoMd5.isEmpty()) {
                jsonObject.put("bg_photo", bgPhotoMd5);
            }
            if (bgVideoMd5 != null && !bgVideoMd5.isEmpty()) {
                jsonObject.put("bg_video", bgVideoMd5);
            }
            if (bgVideoCoverMd5 != null && !bgVideoCoverMd5.isEmpty()) {
                jsonObject.put("bg_video_cover", bgVideoCoverMd5);
            }
            // Width and height are sent only as a pair. After a capture they are always non-empty:
            // a missing extra becomes "0", and that is sent.
            if (bgVideoWidth != null && !bgVideoWidth.isEmpty() && bgVideoHeight != null && !bgVideoHeight.isEmpty()) {
                jsonObject.put("bg_video_width", bgVideoWidth + "");
                jsonObject.put("bg_video_height", bgVideoHeight + "");
            }
            if (nickname != null && !nickname.isEmpty()) {
                jsonObject.put("nickname", nickname);
            }
            if (age != null && !age.isEmpty()) {
                jsonObject.put("age", age);
            }
            // Location fields are checked for null only, so the empty strings set by the
            // hidden-location choice are sent and clear the location.
            if (province != null) {
                jsonObject.put("province", province);
            }
            if (city != null) {
                jsonObject.put("city", city);
            }
            if (area != null) {
                jsonObject.put("area", area);
            }
            if (height != null && !height.isEmpty()) {
                jsonObject.put("height", height);
            }
            if (weight != null && !weight.isEmpty()) {
                jsonObject.put("weight", weight);
            }
            if (emotion != null && !emotion.isEmpty()) {
                jsonObject.put("emotion", emotion);
            }
            if (occupation != null && !occupation.isEmpty()) {
                jsonObject.put("occupation", occupation);
            }
            // Tags are sent as a JSON array of strings in list order. An empty list omits the key,
            // so the server's existing tags stay.
            if (tagList != null && !tagList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (String s : tagList) {
                    jsonArray.put(s);
                }
                jsonObject.put("tag", jsonArray);
            }
            // Soliloquy is checked for null only, so an empty monologue from the editor is sent
            // and clears the stored one.
            if (soliloquy != null) {
                jsonObject.put("soliloquy", soliloquy);
            }

            HttpPostUtils.postErrorHandling(_mActivity, this, this, ConstantUtils.Url.SAVE_BASE_INFO, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // The save reply has the same shape as the profile load. Only the review
                    // icons, the toast message and the audit hint are refreshed from it.
                    MemberInfoBean bean = GsonUtils.fromJson(result, MemberInfoBean.class);
                    MemberInfoBean.DataBean beans = bean.getData();
                    statusShow(beans.getAvatar_apply_status(), ivAvatarApplyStatus);
                    statusShow(beans.getBg_photo_apply_status(), ivHomeBgStatus);
                    statusShow(beans.getBg_video_apply_status(), ivBgVideoStatus);
                    ToastUtil.show(bean.getMsg());
                    if (beans.getApply_desc() != null) {
                        statusHint(beans.getApply_desc());
                    } else {
                        llAuditInformation.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(int error, String message) {
                }
            });
        } catch (JSONException e) {
            // A failure while building the JSON is only printed, and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Status 1 hides the review icon at once, so the new avatar is not shown with the old
        // review state while it uploads.
        if (requestCode == REQUEST_AVATAR && resultCode == ChangeAvatarPhotoActivity.RESULT_PHOTO_CODE) {//头像
            statusShow(1, ivAvatarApplyStatus);
            postContactUpload("avatar", data.getStringExtra("RESULT_PHOTO_PATH"));
        } else if (requestCode == REQUEST_BACKGROUND && resultCode == ChangePhotoActivity.RESULT_PHOTO_CODE) {//主页
            // Shows a placeholder and reveals the background row before the upload finishes.
            // postContactUpload replaces the placeholder with the local file on success.
            ivHomeBackground.setImageResource(R.mipmap.default_image);
            rlHomeBackground.setVisibility(View.VISIBLE);
            statusShow(1, ivHomeBgStatus);
            postContactUpload("background", data.getStringExtra("RESULT_PHOTO_PATH"));
            // bgPhoto switches to the local path so the preview tap shows the newly picked image,
            // whether or not the upload succeeds.
            bgPhoto = data.getStringExtra("RESULT_PHOTO_PATH");
        } else if (requestCode == REQUEST_VIDEO_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<File> files = new ArrayList<>();
            // The video file comes first and the cover image second. batchUpload sorts them by
            // MIME type, so this order is not relied on.
            files.add(new File(data.getStringExtra("camera_video_path")));
            files.add(new File(data.getStringExtra("camera_image_path")));
            // Missing size extras default to 0 and are stored as "0". For example, a 720 by 1280
            // capture stores "720" and "1280".
            bgVideoWidth = String.valueOf(data.getIntExtra("image_width", 0));
            bgVideoHeight = String.valueOf(data.getIntExtra("image_height", 0));
            statusShow(1, ivBgVideoStatus);
            ivHomeBgVideo.setImageResource(R.mipmap.default_image);
            rlBgVideo.setVisibility(View.VISIBLE);
            batchUpload(files);
            // As with bgPhoto, the preview target becomes the local capture path.
            bgVideo = data.getStringExtra("camera_video_path");
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CHANGE_NICKNAME://昵称
                // An empty bundle is also ignored.
                if (resultCode == RESULT_OK && !data.isEmpty()) {
                    // A non-empty bundle without a "nickname" key yields null here. submit skips a
                    // null nickname, so nothing is sent.
                    nickname = data.getString("nickname");
                    tvNickname.setText(nickname);
                }
                break;
            case REQUEST_ENTER_SOLILOQUY://独白
                if (resultCode == RESULT_OK && !data.isEmpty()) {
                    // A returned empty string is stored and later sent, which clears the
                    // monologue.
                    soliloquy = data.getString("soliloquy");
                    tvSoliloquy.setText(soliloquy);
                }
                break;
            case REQUEST_CHOOSE_TAG://标签
                if (resultCode == RESULT_OK && !data.isEmpty()) {
                    // Replaces the working tag list sent by submit. An empty result skips the view
                    // updates below, so the old tags stay on screen while submit omits the key.
                    tagList = data.getStringArrayList("tag");
                    if (!tagList.isEmpty()) {
                        // Sizes 1 to 4 show that many tag views and hide the rest. For example, 3
                        // tags show tvTag1 to tvTag3 and hide tvTag4.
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
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getThisActivity() {
        // Gives the base class the hosting activity that the fragment holds.
        return this._mActivity;
    }

    @Override
    public int getLayout() {
        // The layout inflated by the base class, whose views ButterKnife binds in
        // onCreateThisFragment.
        return R.layout.fragment_edit_data;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view is destroyed. Callbacks that arrive
        // later still touch the bound fields.
        unbinder.unbind();
    }
}
