/*
 * Drives a beauty-filter preview screen: it turns on custom video capture in a TRTC cloud
 * instance, starts a camera sender whose FURenderer receives every beauty adjustment, renders
 * local frames into a TextureView, and enters a room numbered after the current user's id. Beauty
 * state lives in three places: the live FURenderer fields, the matching fields of the
 * BeautyControlView panel, and the persisted ChuYuOlBeautyData singleton. Setup runs
 * onCreateThisFragment, then bindViews, bindViewData, bindViewsClick and finally openCustomView,
 * which applies the saved on/off flag. Closing zeroes the renderer after copying its values into
 * the last* fields, opening writes that copy back and then lays the saved values over it, and
 * saving copies the renderer fields into storage. onDestroy stops capture and rendering, leaves
 * the room and destroys the shared TRTC instance.
 */
package com.melvitra.www.ui.fragment.rtc;

import android.app.Activity;
import android.view.TextureView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.ui.BeautyControlView;
import com.melvitra.www.R;
import com.melvitra.www.app.customCapture.TestRenderVideoFrame;
import com.melvitra.www.app.customCapture.TestSendCustomCameraData;
import com.melvitra.www.user.ChuYuOlBeautyData;
import com.melvitra.www.user.ChuYuOlUserData;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class BeautyFragment extends CommonBaseFragment {

    private CheckBox cbSwitchCamera;//切换摄像头
    private CheckBox cbIsCheck;//是否开启美颜
    private View llSettingLayout;//美颜设置布局
    private View llIsOpen;//开启/关闭美颜布局
    private BeautyControlView fuBeautyView;//美颜设置布局
    private TXCloudVideoView txcVvThis;//美颜预览布局
    private TextView tvIsOpen;//美颜是否开启

    /**
     * Taken from sendCustomCameraData rather than built here, so changes made through this field
     * and through fuBeautyView act on the renderer that the capture object owns.
     */
    private FURenderer fuRenderer;//美颜render
    private TestSendCustomCameraData sendCustomCameraData;//自定义推流视频事件
    private TestRenderVideoFrame renderVideoFrame;//自定义预览渲染事件
    /**
     * Shared singleton obtained in bindViewData and released with destroySharedInstance in
     * onDestroy, after which this field is set to null.
     */
    private TRTCCloud rtcCloud;//TRTC rtcCloud

    //关闭美颜前FURenderer的值，开启时恢复
    private boolean beautyClosed;
    /**
     * These fields hold the renderer values captured by closeBeauty and written back by
     * openBeauty. beautyClosed is true between a close and the next open, and it guards both
     * methods so the copy is taken once per close.
     */
    private String lastFilterName;
    private int lastSkinDetect, lastSkinType, lastFaceShapeType;
    private float lastFilterLevel, lastBlurLevel, lastColorLevel, lastRedLevel, lastBrightEyesLevel, lastBeautyTeethLevel;
    private float lastEnlargeEyeLevel, lastCheekThinLevel, lastChinLevel, lastForeheadLevel, lastThinNoseLevel, lastMouthShapeLevel;


    /**
     * Takes no arguments; all setup happens later in onCreateThisFragment.
     */
    public static BeautyFragment newInstance() {
        return new BeautyFragment();
    }

    @Override
    protected void onCreateThisFragment() {
        // Entry point of setup. bindViews chains into bindViewData, so the view fields are
        // assigned before anything touches cbIsCheck or fuBeautyView.
        bindViews();
    }

    private void bindViews() {
        cbSwitchCamera = (CheckBox) findViewById(R.id.cb_switch_camera);
        cbIsCheck = (CheckBox) findViewById(R.id.cb_is_check);
        llSettingLayout = findViewById(R.id.ll_setting_layout);
        llIsOpen = findViewById(R.id.ll_is_open);
        fuBeautyView = (BeautyControlView) findViewById(R.id.fu_beauty_view);
        txcVvThis = (TXCloudVideoView) findViewById(R.id.txc_vv_this);
        tvIsOpen = (TextView) findViewById(R.id.tv_is_open);
        // Called last so that the data setup, which uses cbIsCheck, llIsOpen, fuBeautyView and
        // txcVvThis, finds them already bound.
        bindViewData();
    }


    /**
     * Every click target shares onClickListener, which dispatches on view id, so a new clickable
     * view needs both a registration here and a case there. Single debouncing drops rapid repeated
     * taps. The CheckBox listeners are attached here, before openCustomView calls
     * cbIsCheck.setChecked, so that call can reach checkedChangeListener.
     */
    private void bindViewsClick() {
        //切换摄像头
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_switch_camera), onClickListener);
        //退出
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_back), onClickListener);
        //美颜自定义设置
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_setting), onClickListener);
        //保存
        ClickUtils.applySingleDebouncing(findViewById(R.id.ll_save), onClickListener);
        //隐藏自定义美颜设置布局
        ClickUtils.applySingleDebouncing(findViewById(R.id.view_null), onClickListener);
        //开启/关闭美颜事件
        ClickUtils.applySingleDebouncing(llIsOpen, onClickListener);
        //切换摄像头CheckBox按钮事件监听
        cbSwitchCamera.setOnCheckedChangeListener(checkedChangeListener);
        //开启/关闭美颜CheckBox按钮事件监听
        cbIsCheck.setOnCheckedChangeListener(checkedChangeListener);
    }


    /**
     * Custom capture is enabled on the TRTC instance before the camera sender is created, and the
     * FURenderer is read from that sender so the beauty panel and the capture share one renderer.
     * bindViewsClick must run before openCustomView so that the restored on/off state can flow
     * through the CheckBox listener.
     */
    private void bindViewData() {
        //初始化rtcCloud实例
        rtcCloud = TRTCCloud.sharedInstance(context);
        //开启自定义采集管理
        rtcCloud.enableCustomVideoCapture(true);

        //创建Camera管理类对象
        sendCustomCameraData = new TestSendCustomCameraData(_mActivity);
        //获取FURenderer对象，用于美颜属性设置
        fuRenderer = sendCustomCameraData.getFURenderer();

        //渲染数据管理类
        renderVideoFrame = new TestRenderVideoFrame();

        //点击事件
        bindViewsClick();
        // Starts capture, preview and room entry, then applies the saved beauty state.
        openCustomView();
    }


    //开启自定义美颜等设置
    private void openCustomView() {
        //设置FaceUnity控件的回调
        fuBeautyView.setOnFaceUnityControlListener(fuRenderer);
        // The panel listener is set just above, so panel changes already reach the renderer when
        // capture starts.
        if (ObjectUtils.isNotEmpty(sendCustomCameraData)) {
            //开始自定义视频采集
            sendCustomCameraData.start();
        }


        //自定义预览源
        rtcCloud.setLocalVideoRenderListener(2, 3, renderVideoFrame);

        // The TextureView is attached to txcVvThis and then handed to renderVideoFrame.start. The
        // render listener registered on rtcCloud just above routes local frames from TRTC to
        // renderVideoFrame.
        if (ObjectUtils.isNotEmpty(renderVideoFrame)) {
            //创建TextureView
            TextureView textureView = new TextureView(_mActivity);

            //添加预览视图
            txcVvThis.addVideoView(textureView);

            //开启帧监听
            renderVideoFrame.start(textureView);
        }


        //加入房间
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        //用户唯一标识
        params.userId = String.valueOf(ChuYuOlUserData.newInstance().getUserId());
        //用户身份凭证
        params.userSig = ChuYuOlUserData.newInstance().getUserSig();
        //由控制台内获取sdkAppId(必须设置)
        params.sdkAppId = Integer.valueOf("0");
        //房间号与userId一样
        params.roomId = ChuYuOlUserData.newInstance().getUserId();
        // roomId is the user's own id, so each user enters a room named after themselves; id,
        // signature and room all come from the ChuYuOlUserData singleton. After entering, the
        // saved flag is applied directly through isOpenFaceUnityControl and again through
        // checkedChangeListener, but the second call happens only if setChecked actually changes
        // the box.
        rtcCloud.enterRoom(params, 0);


        //恢复美颜设置状态
        boolean isOpenBeauty = ChuYuOlBeautyData.getInstance().isOpenBeauty();
        //执行美颜方法
        isOpenFaceUnityControl(isOpenBeauty);
        //开启/关闭美颜按钮图片
        cbIsCheck.setChecked(isOpenBeauty);
    }


    //关闭美颜效果
    private void closeBeauty() {
        // The copy is skipped when beauty is already closed; otherwise a second close would
        // overwrite the stored values with the zeros set below, and openBeauty could not bring
        // them back. Example: blur is 0.7 and close runs, so lastBlurLevel becomes 0.7 and blur
        // becomes 0; if close runs again, lastBlurLevel stays 0.7.
        if (!beautyClosed) {
            lastFilterName = fuRenderer.mFilterName;
            lastFilterLevel = fuRenderer.mFilterLevel;
            lastSkinDetect = fuRenderer.mSkinDetect;
            lastSkinType = fuRenderer.mSkinType;
            lastBlurLevel = fuRenderer.mBlurLevel;
            lastColorLevel = fuRenderer.mColorLevel;
            lastRedLevel = fuRenderer.mRedLevel;
            lastBrightEyesLevel = fuRenderer.mBrightEyesLevel;
            lastBeautyTeethLevel = fuRenderer.mBeautyTeethLevel;
            lastFaceShapeType = fuRenderer.mFaceShapeType;
            lastEnlargeEyeLevel = fuRenderer.mEnlargeEyeLevel;
            lastCheekThinLevel = fuRenderer.mCheekThinLevel;
            lastChinLevel = fuRenderer.mChinLevel;
            lastForeheadLevel = fuRenderer.mForeheadLevel;
            lastThinNoseLevel = fuRenderer.mThinNoseLevel;
            lastMouthShapeLevel = fuRenderer.mMouthShapeLevel;
        }
        // Each setting below is written twice: to the renderer through its on...Selected call, and
        // to the matching fuBeautyView field, so the panel shows the neutral values that are now
        // in effect.
        beautyClosed = true;
        //滤镜
        fuRenderer.onFilterNameSelected("ziran");
        fuBeautyView.mFilterName = "ziran";
        fuRenderer.onFilterLevelSelected(0);
        fuBeautyView.mFilterLevel = 0;
        //皮肤检测、皮肤类型
        fuRenderer.onSkinDetectSelected(0);
        fuBeautyView.mSkinDetect = 0;
        fuRenderer.onSkinTypeSelected(0);
        fuBeautyView.mSkinType = 0;

        //磨皮、美白、红润、亮眼、美牙
        fuRenderer.onBlurLevelSelected(0.0F);
        fuBeautyView.mBlurLevel = 0.0F;
        fuRenderer.onColorLevelSelected(0.0F);
        fuBeautyView.mColorLevel = 0.0F;
        fuRenderer.onRedLevelSelected(0.0F);
        fuBeautyView.mRedLevel = 0.0F;
        fuRenderer.onBrightEyesSelected(0.0F);
        fuBeautyView.mBrightEyesLevel = 0.0F;
        fuRenderer.onBeautyTeethSelected(0.0F);
        fuBeautyView.mBeautyTeethLevel = 0.0F;
        //脸型
        fuRenderer.onFaceShapeTypeSelected(4);
        // Face shape is set to 4 rather than 0. Its panel field is mBeautyShapeType while the
        // renderer field is mFaceShapeType, and openBeauty uses the same pairing.
        fuBeautyView.mBeautyShapeType = 4;

        fuRenderer.onEnlargeEyeSelected(0.0F);
        fuBeautyView.mFaceBeautyEnlargeEye = 0.0F;
        fuRenderer.onCheekThinSelected(0.0F);
        fuBeautyView.mFaceBeautyCheekThin = 0.0F;

        fuRenderer.onChinLevelSelected(0.0F);
        fuBeautyView.mChinLevel = 0.0F;
        fuRenderer.onForeheadLevelSelected(0.0F);
        fuBeautyView.mForeheadLevel = 0.0F;
        fuRenderer.onThinNoseLevelSelected(0.0F);
        fuBeautyView.mThinNoseLevel = 0.0F;
        fuRenderer.onMouthShapeSelected(0.0F);
        fuBeautyView.mMouthShapeLevel = 0.0F;
    }


    //开启美颜效果，未保存的项使用FURenderer的当前值
    private void openBeauty() {
        // Writes the copy taken by closeBeauty back into the renderer only, not into fuBeautyView;
        // the overlay below then updates both. Clearing beautyClosed here lets the next
        // closeBeauty take a fresh copy.
        if (beautyClosed) {
            fuRenderer.onFilterNameSelected(lastFilterName);
            fuRenderer.onFilterLevelSelected(lastFilterLevel);
            fuRenderer.onSkinDetectSelected(lastSkinDetect);
            fuRenderer.onSkinTypeSelected(lastSkinType);
            fuRenderer.onBlurLevelSelected(lastBlurLevel);
            fuRenderer.onColorLevelSelected(lastColorLevel);
            fuRenderer.onRedLevelSelected(lastRedLevel);
            fuRenderer.onBrightEyesSelected(lastBrightEyesLevel);
            fuRenderer.onBeautyTeethSelected(lastBeautyTeethLevel);
            fuRenderer.onFaceShapeTypeSelected(lastFaceShapeType);
            fuRenderer.onEnlargeEyeSelected(lastEnlargeEyeLevel);
            fuRenderer.onCheekThinSelected(lastCheekThinLevel);
            fuRenderer.onChinLevelSelected(lastChinLevel);
            fuRenderer.onForeheadLevelSelected(lastForeheadLevel);
            fuRenderer.onThinNoseLevelSelected(lastThinNoseLevel);
            fuRenderer.onMouthShapeSelected(lastMouthShapeLevel);
            beautyClosed = false;
        }
        // Each stored value overrides the renderer only when it is non-empty or non-zero. An empty
        // name or a stored 0 means the renderer keeps its current value, which the branch
        // re-applies and copies into fuBeautyView. Example: a stored blur of 0.0 with a restored
        // renderer blur of 0.7 gives 0.7 in both places, while a stored 0.5 gives 0.5. A setting
        // saved as 0 therefore comes back as whatever the renderer currently holds.
        String filterName = ChuYuOlBeautyData.getInstance().getFilterName();
        if (ObjectUtils.isEmpty(filterName)) {
            //滤镜
            fuRenderer.onFilterNameSelected(fuRenderer.mFilterName);
            fuBeautyView.mFilterName = fuRenderer.mFilterName;
        } else {
            //滤镜
            fuRenderer.onFilterNameSelected(filterName);
            fuBeautyView.mFilterName = filterName;
        }

        float filterLevel = ChuYuOlBeautyData.getInstance().getFilterLevel();
        // This is an exact float test, so any stored level other than exactly 0.0F, however small,
        // replaces the renderer value.
        if (0.0F == filterLevel) {
            fuRenderer.onFilterLevelSelected(fuRenderer.mFilterLevel);
            fuBeautyView.mFilterLevel = fuRenderer.mFilterLevel;
        } else {
            fuRenderer.onFilterLevelSelected(filterLevel);
            fuBeautyView.mFilterLevel = filterLevel;
        }

        int skinDetect = ChuYuOlBeautyData.getInstance().getSkinDetect();
        if (0 == skinDetect) {
            //皮肤检测
            fuRenderer.onSkinDetectSelected(fuRenderer.mSkinDetect);
            fuBeautyView.mSkinDetect = fuRenderer.mSkinDetect;
        } else {
            //皮肤检测
            fuRenderer.onSkinDetectSelected(skinDetect);
            fuBeautyView.mSkinDetect = skinDetect;
        }

        int skinType = ChuYuOlBeautyData.getInstance().getSkinType();
        if (0 == skinType) {
            fuRenderer.onSkinTypeSelected(fuRenderer.mSkinType);
            fuBeautyView.mSkinType = fuRenderer.mSkinType;
        } else {
            //皮肤类型
            fuRenderer.onSkinTypeSelected(skinType);
            fuBeautyView.mSkinType = skinType;
        }

        float blurLevel = ChuYuOlBeautyData.getInstance().getBlurLevel();
        if (0.0F == blurLevel) {
            fuRenderer.onBlurLevelSelected(fuRenderer.mBlurLevel);
            fuBeautyView.mBlurLevel = fuRenderer.mBlurLevel;
        } else {
            fuRenderer.onBlurLevelSelected(blurLevel);
            fuBeautyView.mBlurLevel = blurLevel;
        }

        float colorLevel = ChuYuOlBeautyData.getInstance().getColorLevel();
        if (0.0F == colorLevel) {
            fuRenderer.onColorLevelSelected(fuRenderer.mColorLevel);
            fuBeautyView.mColorLevel = fuRenderer.mColorLevel;
        } else {
            fuRenderer.onColorLevelSelected(colorLevel);
            fuBeautyView.mColorLevel = colorLevel;
        }

        float redLevel = ChuYuOlBeautyData.getInstance().getRedLevel();
        if (0.0F == redLevel) {
            fuRenderer.onRedLevelSelected(fuRenderer.mRedLevel);
            fuBeautyView.mRedLevel = fuRenderer.mRedLevel;
        } else {
            fuRenderer.onRedLevelSelected(redLevel);
            fuBeautyView.mRedLevel = redLevel;
        }

        float brightEyesLevel = ChuYuOlBeautyData.getInstance().getBrightEyesLevel();
        if (0.0F == brightEyesLevel) {
            fuRenderer.onBrightEyesSelected(fuRenderer.mBrightEyesLevel);
            fuBeautyView.mBrightEyesLevel = fuRenderer.mBrightEyesLevel;
        } else {
            fuRenderer.onBrightEyesSelected(brightEyesLevel);
            fuBeautyView.mBrightEyesLevel = brightEyesLevel;
        }

        float beautyTeethLevel = ChuYuOlBeautyData.getInstance().getBeautyTeethLevel();
        if (0.0F == beautyTeethLevel) {
            fuRenderer.onBeautyTeethSelected(fuRenderer.mBeautyTeethLevel);
            fuBeautyView.mBeautyTeethLevel = fuRenderer.mBeautyTeethLevel;
        } else {
            fuRenderer.onBeautyTeethSelected(beautyTeethLevel);
            fuBeautyView.mBeautyTeethLevel = beautyTeethLevel;
        }

        //脸型
        int beautyShapeType = ChuYuOlBeautyData.getInstance().getBeautyShapeType();
        if (0 == beautyShapeType) {
            fuRenderer.onFaceShapeTypeSelected(fuRenderer.mFaceShapeType);
            fuBeautyView.mBeautyShapeType = fuRenderer.mFaceShapeType;
        } else {
            fuRenderer.onFaceShapeTypeSelected(beautyShapeType);
            fuBeautyView.mBeautyShapeType = beautyShapeType;
        }

        float faceBeautyEnlargeEye = ChuYuOlBeautyData.getInstance().getFaceBeautyEnlargeEye();
        if (0.0F == faceBeautyEnlargeEye) {
            fuRenderer.onEnlargeEyeSelected(fuRenderer.mEnlargeEyeLevel);
            fuBeautyView.mFaceBeautyEnlargeEye = fuRenderer.mEnlargeEyeLevel;
        } else {
            fuRenderer.onEnlargeEyeSelected(faceBeautyEnlargeEye);
            fuBeautyView.mFaceBeautyEnlargeEye = faceBeautyEnlargeEye;
        }

        float faceBeautyCheekThin = ChuYuOlBeautyData.getInstance().getFaceBeautyCheekThin();
        if (0.0F == faceBeautyCheekThin) {
            fuRenderer.onCheekThinSelected(fuRenderer.mCheekThinLevel);
            fuBeautyView.mFaceBeautyCheekThin = fuRenderer.mCheekThinLevel;
        } else {
            fuRenderer.onCheekThinSelected(faceBeautyCheekThin);
            fuBeautyView.mFaceBeautyCheekThin = faceBeautyCheekThin;
        }

        float chinLevel = ChuYuOlBeautyData.getInstance().getChinLevel();
        if (0.0F == chinLevel) {
            fuRenderer.onChinLevelSelected(fuRenderer.mChinLevel);
            fuBeautyView.mChinLevel = fuRenderer.mChinLevel;
        } else {
            fuRenderer.onChinLevelSelected(chinLevel);
            fuBeautyView.mChinLevel = chinLevel;
        }

        float foreheadLevel = ChuYuOlBeautyData.getInstance().getForeheadLevel();
        if (0.0F == foreheadLevel) {
            fuRenderer.onForeheadLevelSelected(fuRenderer.mForeheadLevel);
            fuBeautyView.mForeheadLevel = fuRenderer.mForeheadLevel;
        } else {
            fuRenderer.onForeheadLevelSelected(foreheadLevel);
            fuBeautyView.mForeheadLevel = foreheadLevel;
        }

        float thinNoseLevel = ChuYuOlBeautyData.getInstance().getThinNoseLevel();
        if (0.0F == thinNoseLevel) {
            fuRenderer.onThinNoseLevelSelected(fuRenderer.mThinNoseLevel);
            fuBeautyView.mThinNoseLevel = fuRenderer.mThinNoseLevel;
        } else {
            fuRenderer.onThinNoseLevelSelected(thinNoseLevel);
            fuBeautyView.mThinNoseLevel = thinNoseLevel;
        }

        float mouthShapeLevel = ChuYuOlBeautyData.getInstance().getMouthShapeLevel();
        if (0.0F == mouthShapeLevel) {
            fuRenderer.onMouthShapeSelected(fuRenderer.mMouthShapeLevel);
            fuBeautyView.mMouthShapeLevel = fuRenderer.mMouthShapeLevel;
        } else {
            fuRenderer.onMouthShapeSelected(mouthShapeLevel);
            fuBeautyView.mMouthShapeLevel = mouthShapeLevel;
        }
    }


    //保存美颜设置
    private void saveBeauty() {
        // With the box unchecked, only the off flag is written and saved, and the previously
        // stored levels stay unchanged. Those levels are what openBeauty lays over the renderer
        // the next time beauty is turned on. While beauty is closed the renderer holds the zeros
        // from closeBeauty, so skipping the copy here keeps those zeros out of storage.
        if (!cbIsCheck.isChecked()) {
            ChuYuOlBeautyData.getInstance().setOpenBeauty(false);
            ChuYuOlBeautyData.getInstance().saveData();
            return;
        }
        //滤镜
        ChuYuOlBeautyData.getInstance().setFilterLevel(fuRenderer.mFilterLevel);
        // Values are read from the live renderer fields, not from fuBeautyView.
        ChuYuOlBeautyData.getInstance().setFilterName(fuRenderer.mFilterName);

        //皮肤质量
        ChuYuOlBeautyData.getInstance().setSkinDetect(fuRenderer.mSkinDetect);
        //皮肤类型
        ChuYuOlBeautyData.getInstance().setSkinType(fuRenderer.mSkinType);

        //基础美颜：磨皮、美白
        //磨皮
        ChuYuOlBeautyData.getInstance().setBlurLevel(fuRenderer.mBlurLevel);
        //美白
        ChuYuOlBeautyData.getInstance().setColorLevel(fuRenderer.mColorLevel);
        //红润
        ChuYuOlBeautyData.getInstance().setRedLevel(fuRenderer.mRedLevel);
        //亮眼
        ChuYuOlBeautyData.getInstance().setBrightEyesLevel(fuRenderer.mBrightEyesLevel);
        //美牙
        ChuYuOlBeautyData.getInstance().setBeautyTeethLevel(fuRenderer.mBeautyTeethLevel);

        //脸型设置
        ChuYuOlBeautyData.getInstance().setBeautyShapeType(fuRenderer.mFaceShapeType);//脸型
        ChuYuOlBeautyData.getInstance().setFaceBeautyEnlargeEye(fuRenderer.mEnlargeEyeLevel);//大眼
        ChuYuOlBeautyData.getInstance().setFaceBeautyCheekThin(fuRenderer.mCheekThinLevel);//瘦脸
        ChuYuOlBeautyData.getInstance().setChinLevel(fuRenderer.mChinLevel);//下巴
        ChuYuOlBeautyData.getInstance().setForeheadLevel(fuRenderer.mForeheadLevel);//额头
        ChuYuOlBeautyData.getInstance().setThinNoseLevel(fuRenderer.mThinNoseLevel);//鼻子
        ChuYuOlBeautyData.getInstance().setMouthShapeLevel(fuRenderer.mMouthShapeLevel);//嘴型

        // The value is always true at this point, because the unchecked case returned above.
        ChuYuOlBeautyData.getInstance().setOpenBeauty(cbIsCheck.isChecked());
        ChuYuOlBeautyData.getInstance().saveData();
    }


    //控制美颜或关闭美颜
    private void isOpenFaceUnityControl(boolean isOpen) {
        // Called both directly by openCustomView and from checkedChangeListener. The beautyClosed
        // flag keeps repeated calls in the same direction from losing the copied values.
        if (isOpen) {//开启美颜
            openBeauty();
        } else {//关闭美颜
            closeBeauty();
        }
    }


    /**
     * Only taps arrive here; checked-state changes go through checkedChangeListener.
     */
    private View.OnClickListener onClickListener = view -> {
        switch (view.getId()) {
            case R.id.ll_back:
                pop();
                break;
            case R.id.ll_switch_camera:
                // Flips the CheckBox instead of switching the camera directly, so the switch
                // itself happens in checkedChangeListener, the same place a tap on the box
                // reaches.
                cbSwitchCamera.setChecked(!cbSwitchCamera.isChecked());
                break;
            // Opening the panel also checks cbIsCheck, which turns beauty on through
            // checkedChangeListener if it was off, so adjustments take effect right away.
            case R.id.ll_setting:
                //隐藏美颜设置布局
                llSettingLayout.setVisibility(View.GONE);
                //显示自定义美颜控件
                fuBeautyView.setVisibility(View.VISIBLE);
                //开启美颜
                cbIsCheck.setChecked(true);
                break;
            // Reverses ll_setting by showing the setting layout and hiding the panel, without
            // changing whether beauty is on or off.
            case R.id.view_null:
                llSettingLayout.setVisibility(View.VISIBLE);
                fuBeautyView.setVisibility(View.GONE);
                break;
            case R.id.ll_is_open:
                //手动切换美颜CheckBox状态
                cbIsCheck.setChecked(!cbIsCheck.isChecked());
                break;
            case R.id.ll_save:
                // The toast is shown before saveBeauty runs, whatever saveBeauty then does.
                ToastUtil.show("保存成功");
                saveBeauty();
                break;
            default:
                break;
        }
    };


    /**
     * Android calls this only when the checked state actually changes, whether through a user tap
     * or a setChecked call.
     */
    private CompoundButton.OnCheckedChangeListener checkedChangeListener = (compoundButton, isChecked) -> {
        switch (compoundButton.getId()) {
            case R.id.cb_switch_camera:
                // Every change switches the camera, and isChecked is not read, so the box's value
                // does not say which camera is active.
                sendCustomCameraData.changeCamera();
                break;
            case R.id.cb_is_check:
                // compoundButton.isChecked() and isChecked hold the same value here. Both branches
                // pass that value on, and they differ only in background and label.
                if (compoundButton.isChecked()) {
                    //开启美颜框
                    llIsOpen.setBackgroundResource(R.drawable.main_button_bg);
                    //控制美颜
                    isOpenFaceUnityControl(isChecked);
                    tvIsOpen.setText("美颜已开启");
                } else {
                    llIsOpen.setBackgroundResource(R.drawable.shape_66000000_50);
                    //控制美颜
                    isOpenFaceUnityControl(isChecked);
                    tvIsOpen.setText("美颜已关闭");
                }
                break;
        }
    };

    /**
     * Returns the host activity held by the base class.
     */
    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    /**
     * super.onDestroy runs first. Capture and local rendering are stopped only when rtcCloud
     * exists, and this happens before leaving the room; destroySharedInstance runs in either case.
     * The fields are then set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ObjectUtils.isNotEmpty(rtcCloud)) {
            if (ObjectUtils.isNotEmpty(sendCustomCameraData)) {
                //停止自定义视频采集
                sendCustomCameraData.stop();
            }
            if (ObjectUtils.isNotEmpty(renderVideoFrame)) {
                //停止本地视频数据预览
                renderVideoFrame.stop();
            }
            //停止本地视频采集渲染
            rtcCloud.stopLocalPreview();
            //退出房间
            rtcCloud.exitRoom();
        }
        //销毁TRTCCloud实例
        TRTCCloud.destroySharedInstance();

        //清空销毁
        sendCustomCameraData = null;
        renderVideoFrame = null;
        rtcCloud = null;
    }

    /**
     * Layout in which bindViews and bindViewsClick look up every view id.
     */
    @Override
    public int getLayout() {
        return R.layout.fragment_beauty;
    }
}
