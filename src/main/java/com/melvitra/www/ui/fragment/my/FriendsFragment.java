/*
 * Shows one of four paged user lists (visitors, fans, follows and friends), chosen by the type
 * argument or by tapping a tab. From a row the user can unfollow, follow back, delete a friend or
 * open a profile. The current type picks both the highlighted tab and the endpoint that request
 * posts to. Each reply replaces or extends friendsList, which the adapter shares, and each change
 * is followed by notifyDataSetChanged. Page and type are the shared state: a tab tap resets page
 * to 1, load-more increments it, and callbacks compare their captured type with the current one to
 * drop stale replies. For a member with sex code 1 and VIP level 0, fan and visitor lists are cut
 * to four entries and profile taps open an upgrade dialog instead.
 */
package com.melvitra.www.ui.fragment.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dalverix.common.app.CommonBaseFragment;
import com.dalverix.common.tools.ToastUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.melvitra.www.R;
import com.melvitra.www.adapter.FriendsAdapter;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.response.FollowBean;
import com.melvitra.www.entity.response.FriendsBean;
import com.melvitra.www.ui.dialog.HintDialog;
import com.melvitra.www.ui.dialog.OpenVipDialog;
import com.melvitra.www.ui.fragment.MainFragment;
import com.melvitra.www.ui.fragment.main.dating.SearchFragment;
import com.melvitra.www.ui.fragment.main.dating.personal.PersonalInfoFragment;
import com.melvitra.www.utils.ConstantUtils;
import com.melvitra.www.utils.HttpPostUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 访客、粉丝、关注、好友
 */
public class FriendsFragment extends CommonBaseFragment {

    @BindView(R.id.rl_goback)
    RelativeLayout rlGoback;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_visitors)
    TextView tvVisitors;
    @BindView(R.id.view_line_visitors)
    View viewLineVisitors;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.view_line_fans)
    View viewLineFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.view_line_follow)
    View viewLineFollow;
    @BindView(R.id.tv_friends)
    TextView tvFriends;
    @BindView(R.id.view_line_friends)
    View viewLineFriends;
    @BindView(R.id.rv_friends)
    RecyclerView rvFriends;
    /**
     * Placeholder shown when the current list has no entries; its text names the list.
     */
    @BindView(R.id.ll_without_friend)
    LinearLayout llWithoutFriend;
    @BindView(R.id.tv_without_friend)
    TextView tvWithoutFriend;
    @BindView(R.id.ll_immediately_opened)
    LinearLayout llImmediatelyOpened;

    /**
     * Current list: "friends", "follow", "fans", or any other value, which is handled as visitors
     * for the tab and the endpoint. Response callbacks read it to discard replies for a list no
     * longer shown.
     */
    private String type;
    /**
     * Backing list handed to FriendsAdapter, so changes here appear after notifyDataSetChanged;
     * page-1 replies clear it and later pages append to it.
     */
    private List<FriendsBean.DataBean.friends> friendsList;
    private FriendsAdapter adapter;
    /**
     * 1-based page requested next, sent as a string together with limit.
     */
    private int page = 1;
    private String limit = "20";
    /**
     * A single confirm dialog reused for both delete and unfollow; its text and callback are reset
     * before each show.
     */
    private HintDialog hintDialog;
    private OpenVipDialog openVipDialog;
    Unbinder unbinder;

    /**
     * onCreateThisFragment reads the type back from these arguments, so the fragment is meant to
     * be created through this method.
     */
    public static FriendsFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_friends;
    }

    @Override
    protected void onCreateThisFragment() {
        // Binding must come first, because every @BindView field used below stays null until this
        // returns; onDestroyView later unbinds through the stored Unbinder.
        unbinder = ButterKnife.bind(this, viewInflater);
        type = getArguments().getString("type");
        // Tab indexes are 0 visitors, 1 fans, 2 follow and 3 friends; any other type falls to the
        // visitors tab.
        if ("friends".equals(type)) {
            tvTitle.setText(R.string.friends);
            selectPager(3);
        } else if ("follow".equals(type)) {
            tvTitle.setText(R.string.follow);
            selectPager(2);
        } else if ("fans".equals(type)) {
            tvTitle.setText(R.string.fans);
            selectPager(1);
        } else {
            tvTitle.setText(R.string.visitors);
            selectPager(0);
        }
        initTitleBarBack(rlGoback);
        ivMore.setImageResource(R.mipmap.search);
        friendsList = new ArrayList<>();
        // The adapter gets this same list instance, so later edits to friendsList are what it
        // displays.
        adapter = new FriendsAdapter(this, R.layout.item_friends, friendsList);
        adapter.setAnimationEnable(true);
        rvFriends.setLayoutManager(new LinearLayoutManager(_mActivity));
        rvFriends.setOverScrollMode(View.OVER_SCROLL_NEVER);
        adapter.setType(type);
        rvFriends.setAdapter(adapter);
        // The first load uses page 1; initListener then attaches the paging and click handlers.
        request();
        initListener();
    }

    private void initListener() {
        // Advances page before requesting; if that request fails, onError steps page back so the
        // next scroll asks for the same page again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            request();
        });
        //取消关注与删除好友
        adapter.addChildClickViewIds(R.id.tv_button, R.id.iv_delete_friend);
        adapter.setOnItemChildClickListener(((adapter, view, position) -> {
            FriendsBean.DataBean.friends friend = (FriendsBean.DataBean.friends) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.iv_delete_friend:
                    // The dialog is built once and later taps only change its text. The confirm
                    // callback is replaced on every tap so that it acts on the friend just tapped,
                    // not one captured earlier.
                    if (hintDialog == null) {
                        hintDialog = new HintDialog(_mActivity, MessageFormat.format(getString(R.string.delete_friend_hint), friend.getNickname()));
                    } else {
                        hintDialog.setHint(MessageFormat.format(getString(R.string.delete_friend_hint), friend.getNickname()));
                    }
                    hintDialog.setDetermineClick(new HintDialog.HintCallBack() {
                        @Override
                        public void determineClick() {
                            deleteFriend(friend);
                        }
                    });
                    hintDialog.show();
                    break;
                case R.id.tv_button:
                    // The row button means unfollow on the follow list and follow back on the fans
                    // list; on other lists this handler does nothing.
                    if ("follow".equals(type)) {
                        if (hintDialog == null) {
                            hintDialog = new HintDialog(_mActivity, MessageFormat.format(getString(R.string.cancel_follow_hint), friend.getNickname()));
                        } else {
                            hintDialog.setHint(MessageFormat.format(getString(R.string.cancel_follow_hint), friend.getNickname()));
                        }
                        hintDialog.setDetermineClick(new HintDialog.HintCallBack() {
                            @Override
                            public void determineClick() {
                                cancelFollow(friend);
                            }
                        });
                        hintDialog.show();
                    } else if ("fans".equals(type)) {
                        // Members with sex code 1 and VIP level 0 get an upgrade dialog instead of
                        // following back. The upgrade callback is reassigned because the same
                        // dialog serves several prompts.
                        if (ChuYuOlGlobal.memberBean.getData().getSex() == 1 &&
                                ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                            if (openVipDialog == null) {
                                openVipDialog = new OpenVipDialog(_mActivity, getString(R.string.goddess_who_follow_you));
                            } else {
                                openVipDialog.setContent(getString(R.string.goddess_who_follow_you));
                            }
                            openVipDialog.setOnUpgradeClick(new OpenVipDialog.OnUpgradeCallBack() {
                                @Override
                                public void onUpgradeClick() {
                                    start(MemberCenterFragment.newInstance("vip"));
                                }
                            });
                            openVipDialog.show();
                        } else {
                            // Follows back only when the fan is not already followed, so a tap on
                            // an already followed fan is ignored.
                            if (friend.getIs_follow() == 0) {
                                follow(friend);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }));
        //跳转用户详情
        adapter.setOnItemClickListener((adapter, view, position) -> {
            FriendsBean.DataBean.friends friend = (FriendsBean.DataBean.friends) adapter.getData().get(position);
            // Created up front but started only when this member may open the profile.
            PersonalInfoFragment fragment = PersonalInfoFragment.newInstance();
            // For sex code 1 and VIP level 0, fan and visitor profiles are held behind the upgrade
            // dialog, while follow and friend profiles open normally.
            if (ChuYuOlGlobal.memberBean.getData().getSex() == 1 &&
                    ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                if ("fans".equals(type) || "visitors".equals(type)) {
                    if (openVipDialog == null) {
                        openVipDialog = new OpenVipDialog(_mActivity, getString(R.string.goddess_who_wants_to_see_you));
                    } else {
                        openVipDialog.setContent(getString(R.string.goddess_who_wants_to_see_you));
                    }
                    openVipDialog.setOnUpgradeClick(() -> start(MemberCenterFragment.newInstance("vip")));
                    openVipDialog.show();
                } else {
                    fragment.bindUserSex(friend.getSex());
                    fragment.bindUserId(friend.getId());
                    start(fragment);
                }
            } else {
                fragment.bindUserSex(friend.getSex());
                fragment.bindUserId(friend.getId());
                start(fragment);
            }
        });
    }

    @OnClick({R.id.rl_visitors, R.id.rl_fans, R.id.rl_follow, R.id.rl_friends, R.id.ll_more, R.id.bt_immediately_opened, R.id.bt_seek_immediate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each tab case sets type, adapter type, title and highlight, then resets page to 1.
            // The old rows stay until the page-1 reply clears them, and replies for the previous
            // tab are dropped by the type check in request.
            case R.id.rl_visitors:
                type = "visitors";
                adapter.setType("visitors");
                tvTitle.setText(R.string.visitors);
                selectPager(0);
                page = 1;
                request();
                break;
            case R.id.rl_fans:
                type = "fans";
                adapter.setType("fans");
                tvTitle.setText(R.string.fans);
                selectPager(1);
                page = 1;
                request();
                break;
            case R.id.rl_follow:
                type = "follow";
                adapter.setType("follow");
                tvTitle.setText(R.string.follow);
                selectPager(2);
                page = 1;
                request();
                break;
            case R.id.rl_friends:
                type = "friends";
                adapter.setType("friends");
                tvTitle.setText(R.string.friends);
                selectPager(3);
                page = 1;
                request();
                break;
            case R.id.ll_more:
                start(SearchFragment.newInstance());
                break;
            case R.id.bt_seek_immediate:
                // Finds MainFragment on the back stack, switches it to its first pager, then pops
                // everything above it while keeping MainFragment itself.
                MainFragment fragment = findFragment(MainFragment.class);
                fragment.showPager(0);
                popTo(fragment.getClass(), false);
                break;
            case R.id.bt_immediately_opened:
                // The source tag is set only for non-VIP members, before the member center opens.
                if (ChuYuOlGlobal.memberBean.getData().getVip_level() == 0) {
                    ChuYuOlGlobal.sourceContent = "非会员访客";
                }
                start(MemberCenterFragment.newInstance("vip"));
                break;
            default:
                break;
        }
    }

    private void request() {
        // The endpoint follows type: friends, follow and fans each have their own URL, and any
        // other value uses the visitor URL.
        String url;
        if ("friends".equals(type)) {
            url = ConstantUtils.Url.GET_FRIENDS;
        } else if ("follow".equals(type)) {
            url = ConstantUtils.Url.GET_FOLLOW;
        } else if ("fans".equals(type)) {
            url = ConstantUtils.Url.GET_FANS;
        } else {
            url = ConstantUtils.Url.GET_VISITOR;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("page", "" + page);
            jsonObject.put("limit", limit);
            // Type and page are captured at send time. Callbacks use them to ignore replies once
            // the user has switched tabs, and onError uses requestPage to undo only its own
            // increment.
            final String requestType = type;
            final int requestPage = page;
            HttpPostUtils.postErrorHandling(_mActivity, this, this, url, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
                @Override
                public void onSuccess(String json) {
                    if (!TextUtils.equals(requestType, type)) {
                        return;
                    }
                    FriendsBean friendsBean = GsonUtils.fromJson(json, FriendsBean.class);
                    List<FriendsBean.DataBean.friends> temporaryList = friendsBean.getData().getList();
                    // The page number comes from the response, not from the local counter. An
                    // empty first page shows the placeholder naming the current list.
                    if (friendsBean.getData().getPage() == 1 && temporaryList.isEmpty()) {
                        llWithoutFriend.setVisibility(View.VISIBLE);
                        String typeText;
                        if ("fans".equals(type)) {
                            typeText = getString(R.string.fans);
                        } else if ("visitors".equals(type)) {
                            typeText = getString(R.string.visitors);
                        } else if ("friends".equals(type)) {
                            typeText = getString(R.string.friends);
                        } else {
                            typeText = getString(R.string.follow);
                        }
                        tvWithoutFriend.setText(MessageFormat.format(getString(R.string.without_friend), typeText));
                    } else {
                        llWithoutFriend.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the list; later pages append to it.
                    if (friendsBean.getData().getPage() == 1) {
                        friendsList.clear();
                        //非会员看访客与粉丝
                        if ("fans".equals(type) || "visitors".equals(type)) {
                            // For sex code 1 below VIP level 1 on fans or visitors, at most four
                            // entries are kept (20 returned become 4), the upgrade panel shows and
                            // paging is turned off.
                            if (ChuYuOlGlobal.memberBean.getData().getSex() == 1
                                    && ChuYuOlGlobal.memberBean.getData().getVip_level() < 1) {
                                if (temporaryList.size() > 4) {
                                    for (int index = 0; index < 4; index++) {
                                        friendsList.add(temporaryList.get(index));
                                    }
                                } else {
                                    friendsList.addAll(temporaryList);
                                }
                                llImmediatelyOpened.setVisibility(View.VISIBLE);
                                adapter.getLoadMoreModule().setEnableLoadMore(false);
                            } else {
                                friendsList.addAll(temporaryList);
                                llImmediatelyOpened.setVisibility(View.GONE);
                                adapter.getLoadMoreModule().setEnableLoadMore(true);
                            }
                        } else {
                            friendsList.addAll(temporaryList);
                            llImmediatelyOpened.setVisibility(View.GONE);
                            adapter.getLoadMoreModule().setEnableLoadMore(true);
                        }
                    } else {
                        friendsList.addAll(temporaryList);
                        llImmediatelyOpened.setVisibility(View.GONE);
                        adapter.getLoadMoreModule().setEnableLoadMore(true);
                    }
                    // More pages are expected while the server count exceeds the rows held. With
                    // count 45 and limit 20, pages 1 and 2 leave 20 and 40 rows and call
                    // loadMoreComplete, then page 3 reaches 45 and ends. An empty later page also
                    // ends loading.
                    if (friendsBean.getData().getPage() == 1 || !temporaryList.isEmpty()) {
                        if (friendsBean.getData().getCount() > friendsList.size()) {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd(true);
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd(true);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    if (!TextUtils.equals(requestType, type)) {
                        return;
                    }
                    // Only a failed load-more page is rolled back, and only if page has not moved
                    // since. If page 3 fails, page goes back to 2 and the next scroll retries 3; a
                    // failed page 1 leaves page at 1.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to unfollow and goes by the returned is_follow: 1 means the unfollow failed
     * and a toast shows, any other value removes the row. onError does nothing, so the row stays.
     */
    final void cancelFollow(FriendsBean.DataBean.friends friend) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("id", friend.getId());
            HttpPostUtils.Invite.postFollowStatus(_mActivity, this, this, ConstantUtils.Url.UN_FOLLOW, jsonObject, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
                @Override
                public void onSuccess(FollowBean.DataBean data) {
                    if (data.getIs_follow() == 1) {
                        ToastUtil.show(R.string.cancel_follow_failed);
                    } else {
                        friendsList.remove(friend);
                        adapter.notifyDataSetChanged();
                    }
                    // Runs after either outcome, so the placeholder appears once the last row is
                    // gone.
                    if (friendsList.isEmpty()) {
                        llWithoutFriend.setVisibility(View.VISIBLE);
                        String typeText;
                        if ("fans".equals(type)) {
                            typeText = getString(R.string.fans);
                        } else if ("visitors".equals(type)) {
                            typeText = getString(R.string.visitors);
                        } else if ("friends".equals(type)) {
                            typeText = getString(R.string.friends);
                        } else {
                            typeText = getString(R.string.follow);
                        }
                        tvWithoutFriend.setText(MessageFormat.format(getString(R.string.without_friend), typeText));
                    }
                }

                @Override
                public void onError(int errorCode, String errorInfo) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the fan back; on confirmation (is_follow 1) the row's flag is set in place so the
     * adapter redraws its button, otherwise a failure toast shows.
     */
    private void follow(FriendsBean.DataBean.friends friend) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", friend.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postAddFollow(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<FollowBean.DataBean>() {
            @Override
            public void onSuccess(FollowBean.DataBean data) {
                if (data.getIs_follow() == 1) {
                    friend.setIs_follow(1);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.show(R.string.follow_failed);
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
    }

    /**
     * Removes the friend from the list once the server call succeeds, then toasts the msg field of
     * the reply.
     */
    final void deleteFriend(FriendsBean.DataBean.friends friend) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", friend.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpPostUtils.Invite.postDelFriends(_mActivity, this, this, jsonObject, new HttpPostUtils.HttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                friendsList.remove(friend);
                adapter.notifyDataSetChanged();
                // The row is already removed by this point, so a reply that is not a JSON object
                // only skips the toast.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    ToastUtil.show(jsonObject.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {

            }
        });
    }

    /**
     * Highlights one of the four tabs: the chosen label gets the larger size and its underline,
     * and the other three get the normal size with underlines hidden. Values outside 0 to 3 change
     * nothing.
     */
    private void selectPager(int select) {
        //正常字体 14sp
        int normal = getResources().getDimensionPixelSize(R.dimen.sp_14);
        //选中字体 17sp
        int tall = getResources().getDimensionPixelSize(R.dimen.sp_17);
        switch (select) {
            case 0:
                tvVisitors.setTextSize(TypedValue.COMPLEX_UNIT_PX, tall);
                viewLineVisitors.setVisibility(View.VISIBLE);
                tvFans.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFans.setVisibility(View.GONE);
                tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFollow.setVisibility(View.GONE);
                tvFriends.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFriends.setVisibility(View.GONE);
                break;
            case 1:
                tvVisitors.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineVisitors.setVisibility(View.GONE);
                tvFans.setTextSize(TypedValue.COMPLEX_UNIT_PX, tall);
                viewLineFans.setVisibility(View.VISIBLE);
                tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFollow.setVisibility(View.GONE);
                tvFriends.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFriends.setVisibility(View.GONE);
                break;
            case 2:
                tvVisitors.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineVisitors.setVisibility(View.GONE);
                tvFans.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFans.setVisibility(View.GONE);
                tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, tall);
                viewLineFollow.setVisibility(View.VISIBLE);
                tvFriends.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFriends.setVisibility(View.GONE);
                break;
            case 3:
                tvVisitors.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineVisitors.setVisibility(View.GONE);
                tvFans.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFans.setVisibility(View.GONE);
                tvFollow.setTextSize(TypedValue.COMPLEX_UNIT_PX, normal);
                viewLineFollow.setVisibility(View.GONE);
                tvFriends.setTextSize(TypedValue.COMPLEX_UNIT_PX, tall);
                viewLineFriends.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public Activity getThisActivity() {
        return _mActivity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dialogs are dismissed and cleared so none stays showing after the view is gone; the next
        // view creates new ones on first use.
        if (hintDialog != null) {
            hintDialog.cancel();
            hintDialog = null;
        }
        if (openVipDialog != null) {
            openVipDialog.cancel();
            openVipDialog = null;
        }
        // Releases the @BindView fields; unbinder is set in onCreateThisFragment, which must have
        // run before this.
        unbinder.unbind();
    }
}
