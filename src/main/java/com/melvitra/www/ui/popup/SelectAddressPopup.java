/*
 * Full-screen three-column picker for province, city and district that reports the chosen names
 * through OnSureListener. The constructor fills three static lists from the global city tree,
 * padding each one with two empty entries at both ends. It then inflates the layout, wires
 * dismiss, confirm and cancel, and gives each column a PickerLayoutManager whose selection
 * listener updates the chosen name. Picking a province rebuilds the city column and, through
 * refreshCity, the district column; picking a city rebuilds only the district column. The window
 * actually shown is the inner mPopupWindow, opened by showPopup, not this PopupWindow subclass
 * itself.
 */
package com.melvitra.www.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.entity.city.CityBean;
import com.melvitra.www.entity.city.DistrictBean;
import com.melvitra.www.entity.city.ProvinceBean;
import com.melvitra.www.ui.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述：选择地址的弹出层
 */
public class SelectAddressPopup extends PopupWindow {
    /**
     * The window that is really displayed and dismissed; every button and showPopup act on it.
     */
    private PopupWindow mPopupWindow;
    private RecyclerView mRecyclerView1, mRecyclerView2, mRecyclerView3;
    private PickerLayoutManager mPickerLayoutManager1, mPickerLayoutManager2, mPickerLayoutManager3;
    private final Context mContext;
    private View view;
    /**
     * Static, so all instances share these three lists. They also back the adapters, which reflect
     * changes after notifyDataSetChanged.
     */
    private static List<ProvinceBean> mProvinceList = new ArrayList<>();
    private static List<CityBean> mCityList = new ArrayList<>();
    private static List<DistrictBean> mAreaList = new ArrayList<>();

    private OnSureListener listener;
    /**
     * Preset names reported if the user confirms without moving any column; each selection or
     * rebuild overwrites them.
     */
    private String propvince = "北京市";
    private String city = "北京市";
    private String area = "东城区";


    public SelectAddressPopup(Context mContext) {
        this.mContext = mContext;
        // 列表是静态共享的，重新创建时先清空，避免数据重复
        mProvinceList.clear();
        mCityList.clear();
        mAreaList.clear();
        // Two blank entries lead every list, so the first real entry sits at index 2, and picker
        // positions index the padded list.
        mProvinceList.add(new ProvinceBean());
        mProvinceList.add(new ProvinceBean());
        mCityList.add(new CityBean());
        mCityList.add(new CityBean());
        mAreaList.add(new DistrictBean());
        mAreaList.add(new DistrictBean());

        // The global list is read as provinces holding cities holding districts. The city and
        // district columns start from the first province's first city, and they hold only padding
        // when the global list is empty.
        mProvinceList.addAll(ChuYuOlGlobal.getChinaCity());
        if (ChuYuOlGlobal.getChinaCity().size() > 0) {
            mCityList.addAll(ChuYuOlGlobal.getChinaCity().get(0).getCityList());
            if (ChuYuOlGlobal.getChinaCity().get(0).getCityList().size() > 0) {
                mAreaList.addAll(ChuYuOlGlobal.getChinaCity().get(0).getCityList().get(0).getCityList());
            }
        }
        // Two more blank entries close each list, so three provinces give 7 items, with the real
        // ones at indexes 2 to 4.
        mProvinceList.add(new ProvinceBean());
        mProvinceList.add(new ProvinceBean());
        mCityList.add(new CityBean());
        mCityList.add(new CityBean());
        mAreaList.add(new DistrictBean());
        mAreaList.add(new DistrictBean());


        view = LayoutInflater.from(mContext).inflate(R.layout.popup_address_select, null);

        // Taps on this background area close the picker without reporting anything.
        RelativeLayout popupUntouchRl = view.findViewById(R.id.popup_untouch_rl);
        popupUntouchRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        TextView TvConfirm = view.findViewById(R.id.tv_confirm);
        TvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm reports the current three names only if showPopup was given a listener,
                // and it closes the window either way.
                if (listener != null) {
                    listener.onSure(propvince, city, area);
                }
                mPopupWindow.dismiss();
            }
        });
        TextView TvCancel = view.findViewById(R.id.tv_cancel);
        TvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });

        mRecyclerView1 = view.findViewById(R.id.recycler1);
        mPickerLayoutManager1 = new PickerLayoutManager(mContext, mRecyclerView1, 1, false, 0, 0.5f, true);
        mRecyclerView1.setLayoutManager(mPickerLayoutManager1);
        mRecyclerView1.setAdapter(new MyAdapter(mProvinceList));
        mPickerLayoutManager1.setOnSelectedViewListener(new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                // The size check ignores positions beyond the end of the list.
                if (mProvinceList.size() > position) {
                    propvince = mProvinceList.get(position).getName();
                    refreshCity(mProvinceList.get(position).getCityList());
                }
            }
        });

        mRecyclerView2 = view.findViewById(R.id.recycler2);
        mPickerLayoutManager2 = new PickerLayoutManager(mContext, mRecyclerView2, 1, false, 0, 0.5f, true);
        mRecyclerView2.setLayoutManager(mPickerLayoutManager2);
        mRecyclerView2.setAdapter(new MyAdapter("", mCityList));
        mPickerLayoutManager2.setOnSelectedViewListener(new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                if (mCityList.size() > position) {
                    city = mCityList.get(position).getName();
                    refreshArea(mCityList.get(position).getCityList());
                }
            }
        });

        mRecyclerView3 = view.findViewById(R.id.recycler3);
        mPickerLayoutManager3 = new PickerLayoutManager(mContext, mRecyclerView3, 1, false, 0, 0.5f, true);
        mRecyclerView3.setLayoutManager(mPickerLayoutManager3);
        mRecyclerView3.setAdapter(new MyAdapter("", "", mAreaList));
        mPickerLayoutManager3.setOnSelectedViewListener(new PickerLayoutManager.OnSelectedViewListener() {
            @Override
            public void onSelectedView(View view, int position) {
                if (mAreaList.size() > position) {
                    area = mAreaList.get(position).getName();
                }
            }
        });

        // Full-screen and unclipped, so the inflated layout, including the area whose taps dismiss
        // it, covers the whole window.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//必须设置为这个，才显示键盘布局
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//防止虚拟软键盘被弹出菜单遮住
        mPopupWindow.setFocusable(true);//获取焦点，
        mPopupWindow.setOutsideTouchable(true);
        //为了弹出菜单取得焦点之后，点击Activity的其他组件没有响应
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Rebuilds the city column in place from cityList with the same padding, refreshes it and
     * scrolls it to the top. It then resets city to the first real city and passes the same reset
     * on to the district column. A null list is treated as empty, which leaves a column of only
     * the four blank entries and an empty city name.
     */
    private void refreshCity(ArrayList<CityBean> cityList) {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        if (mCityList == null) {
            mCityList = new ArrayList<>();
        }
        mCityList.clear();
        mCityList.add(new CityBean());
        mCityList.add(new CityBean());
        mCityList.addAll(cityList);
        mCityList.add(new CityBean());
        mCityList.add(new CityBean());
        mRecyclerView2.getAdapter().notifyDataSetChanged();
        mRecyclerView2.scrollToPosition(0);
        // With cities present, the district column follows the first city; otherwise it is reduced
        // to padding only.
        if (cityList.size() > 0) {
            city = cityList.get(0).getName();
            refreshArea(cityList.get(0).getCityList());
        } else {
            city = "";
            refreshArea(new ArrayList<DistrictBean>());
        }
    }

    /**
     * Applies refreshCity's pattern one level down: clears and re-pads the district list,
     * refreshes and scrolls the third column, and sets area to the first district.
     */
    private void refreshArea(ArrayList<DistrictBean> areaList) {
        if (areaList == null) {
            areaList = new ArrayList<>();
        }
        if (mAreaList == null) {
            mAreaList = new ArrayList<>();
        }
        mAreaList.clear();
        mAreaList.add(new DistrictBean());
        mAreaList.add(new DistrictBean());
        mAreaList.addAll(areaList);
        mAreaList.add(new DistrictBean());
        mAreaList.add(new DistrictBean());
        mRecyclerView3.getAdapter().notifyDataSetChanged();
        mRecyclerView3.scrollToPosition(0);
        // area is overwritten only when the new list has districts; otherwise it keeps its earlier
        // value.
        if (areaList.size() > 0) {
            area = areaList.get(0).getName();
        }
    }

    /**
     * Stores the listener that the confirm button will call, then shows the full-screen window
     * centered.
     */
    public void showPopup(OnSureListener listener) {
        this.listener = listener;
        mPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }


    /**
     * One adapter class serves all three columns. The constructor used sets type, and type picks
     * the list that onBindViewHolder and getItemCount read.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        private int type = 0;
        private List<ProvinceBean> mPList;
        private List<CityBean> mCList;
        private List<DistrictBean> mAList;

        public MyAdapter(List<ProvinceBean> pList) {
            type = 0;
            this.mPList = pList;
        }

        public MyAdapter(String name, List<CityBean> cList) {
            type = 1;
            this.mCList = cList;
        }

        public MyAdapter(String name, String cityName, List<DistrictBean> AList) {
            type = 2;
            this.mAList = AList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (type == 0) {
                holder.tvText.setText(mPList.get(position).getName());
                // Names longer than six characters drop to 13sp and the rest use 17sp, so a
                // seven-character name gets 13.
                if (mPList.get(position).getName().length() > 6) {
                    holder.tvText.setTextSize(13);
                } else {
                    holder.tvText.setTextSize(17);
                }
            } else if (type == 1) {
                holder.tvText.setText(mCList.get(position).getName());
                if (mCList.get(position).getName().length() > 6) {
                    holder.tvText.setTextSize(13);
                } else {
                    holder.tvText.setTextSize(17);
                }
            } else if (type == 2) {
                holder.tvText.setText(mAList.get(position).getName());
                if (mAList.get(position).getName().length() > 6) {
                    holder.tvText.setTextSize(13);
                } else {
                    holder.tvText.setTextSize(17);
                }
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero items; type 2, or any other value, falls through to the
            // district list.
            if (type == 0) {
                return mPList != null ? mPList.size() : 0;
            } else if (type == 1) {
                return mCList != null ? mCList.size() : 0;
            }
            return mAList != null ? mAList.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvText;

            public ViewHolder(View view) {
                super(view);
                tvText = view.findViewById(R.id.tv_text);
            }
        }
    }

    public interface OnSureListener {
        void onSure(String propvince, String city, String area);
    }
}
