package com.obsanix.phone.tools;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obsanix.phone.tools.adapter.MyAppListAdapter;
import com.obsanix.phone.tools.base.BaseFragment;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.view.ButtomDialogView;
import com.obsanix.phone.tools.view.FlowGroupView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * The home page holds a banner, recommended app chips, and a two-column grid of saved apps. The
 * grid reloads when the refresh broadcast arrives.
 */
public class HomeFragment extends BaseFragment implements OnBannerListener {


    @BindView(R.id.banner_top)
    Banner banner_top;
    @BindView(R.id.tj_flow_view_group)
    FlowGroupView tjFlowView;
    @BindView(R.id.collect_recyclerview)
    RecyclerView collect_recyclerview;
    MyAppListAdapter myAppListAdapter;
    GridLayoutManager gridLayoutManager;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private ArrayList<AppData> tjList;
    ButtomDialogView buttomDialogView;

    @BindView(R.id.tv_title)
    TextView tv_title;


    private class MyLoader extends ImageLoader{
        @Override
        public void displayImage(Context context, Object o, ImageView imageView) {
            // Banner entries are strings, either android.resource URIs or URLs, which Glide loads
            // directly.
            Glide.with(context).load((String) o).into(imageView);
        }
    }

    @Override
    protected void initData(View rootView) {

        mList = new ArrayList<>();

        tv_title.setText("首页");
        // The receiver registered here is unregistered in onDestroy. The two calls must stay
        // paired, or the receiver stays attached to the activity.
        registerBroadCast();
        initBanner();
        setTjFlowView();
        // The grid of saved apps shows two columns.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        load();

    }

    private List<AppData> mList;

    private void initBanner() {
        //放图片地址的集合
        List<String> list = new ArrayList<>();

        list.add(getStringFromDrawableRes(getActivity(),R.mipmap.banner1));
        list.add(getStringFromDrawableRes(getActivity(),R.mipmap.banner2));
        list.add(getStringFromDrawableRes(getActivity(),R.mipmap.banner3));
        list.add(getStringFromDrawableRes(getActivity(),R.mipmap.banner4));

        //放标题的集合
        List<String> listTitle = new ArrayList<>();
        listTitle.add("图片1");
        listTitle.add("图片2");
        listTitle.add("图片3");
        listTitle.add("图片4");
        //设置banner样式
        banner_top.setBannerStyle(1);
        //图片加载器
        banner_top.setImageLoader(new MyLoader());
        //图片地址的集合
        banner_top.setImages(list);
        //轮播的动画效果
        banner_top.setBannerAnimation(Transformer.Default);
        //放轮播标题的集合
        banner_top.setBannerTitles(listTitle);
        //轮播图的播放间隔时间
        banner_top.setDelayTime(3000);
        //是否为自动轮播
        banner_top.isAutoPlay(true);
        //指示器的位置
        banner_top.setIndicatorGravity(6);
        banner_top.setOnBannerListener(this);
        //开始轮播
        banner_top.start();

    }

    @Override protected int getLayoutRes() {
        return R.layout.frag_home;
    }

    @Override protected void initListener() {

    }

    @Override
    public void OnBannerClick(int position) {


    }



    public static String getStringFromDrawableRes(Context context, int id) {
        Resources resources = context.getResources();
        return ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://"+ resources.getResourcePackageName(id)
                +"/" + resources.getResourceTypeName(id)
                +"/" + resources.getResourceEntryName(id) ;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Playback restarts on resume and stops in onStop, so the banner does not run while
        // hidden.
        banner_top.start();
    }


    @Override
    public void onStop() {
        super.onStop();
        banner_top.stopAutoPlay();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        unregisterBroadCast();
    }

    /**
     * 设置推荐数据
     */
    private void setTjFlowView() {
        // The recommended list is loaded once and reused if initData runs again.
        if (tjList == null) {
            tjList = AddAppData.getTjList();
        }
        for (int i = 0; i < tjList.size(); i++) {

            addTextView(tjList.get(i).getName(), tjList.get(i).getRawId(), tjList.get(i));

        }
    }

    private void addTextView(String text, int src, AppData appdata) {
        LinearLayout ly_rl = new LinearLayout(getActivity());
        ly_rl.setOrientation(LinearLayout.HORIZONTAL);
        ly_rl.setGravity(Gravity.CENTER);
        ly_rl.setBackgroundResource(R.drawable.btn_text_style);
        ViewGroup.MarginLayoutParams params =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(15, 20, 15, 20);
        ly_rl.setLayoutParams(params);

        ImageView img = new ImageView(getActivity());
        img.setLayoutParams(new ViewGroup.MarginLayoutParams(35, 35));
        img.setImageResource(src);

        TextView tv = new TextView(getActivity());
        ViewGroup.MarginLayoutParams params1 =
                new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(5, 5, 5, 5);
        tv.setLayoutParams(params1);
        tv.setText(text);
        tv.setTextSize(12);
        tv.setPadding(5, 5, 5, 5);
        tv.setTextColor(Color.parseColor("#5d5d5d"));
        initEvents(ly_rl, appdata);
        ly_rl.addView(img);
        ly_rl.addView(tv);
        tjFlowView.addView(ly_rl);
    }


    private void initEvents(View view, final AppData appdata) {
        view.setOnClickListener(v -> {
            AddAppData.turnEvent(getActivity(), appdata.getAppId());
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View view) {

                buttomDialogView = new ButtomDialogView(getActivity(), appdata);
                buttomDialogView.show();
                return true;
            }
        });
    }


    private void load() {

        // Saved apps are listed newest first, ordered by descending id.
        mList = DataSupport.order("id desc").find(AppData.class);

        // With no saved apps, only the empty layout is shown and the current adapter is left as it
        // is.
        if (mList == null || mList.size() == 0) {

            collect_recyclerview.setVisibility(View.GONE);
            ll_nodata.setVisibility(View.VISIBLE);

            return;
        } else {

            collect_recyclerview.setVisibility(View.VISIBLE);
            ll_nodata.setVisibility(View.GONE);
        }
        collect_recyclerview.setLayoutManager(gridLayoutManager);
        // A new adapter is created on every load, so a refresh replaces the grid contents.
        myAppListAdapter = new MyAppListAdapter(getActivity(), mList);
        collect_recyclerview.setAdapter(myAppListAdapter);

        // Nested scrolling is off so that the grid scrolls with its parent rather than on its own.
        collect_recyclerview.setNestedScrollingEnabled(false);

        myAppListAdapter.setItemClickListener(new MyAppListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes the mList that load most recently assigned.
                AddAppData.turnEvent(getActivity(), mList.get(position).getAppId());
            }

            @Override
            public void onItemLongClick(int position) {
                buttomDialogView = new ButtomDialogView(getActivity(), mList.get(position));
                buttomDialogView.show();
            }
        });
    }


    MyBroadCast myBroadCast;

    /**
     * Holds the fragment through a WeakReference, so the registration does not keep the fragment
     * reachable.
     */
    private class MyBroadCast extends BroadcastReceiver {
        private final WeakReference<HomeFragment> mWeakParent;

        public MyBroadCast(HomeFragment fragment) {
            this.mWeakParent = new WeakReference<>(fragment);

        }

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the refresh action triggers a reload of the saved-app grid.
            if ("com.obsanix.tool.refrecollectdata".equals(intent.getAction())) {
                mWeakParent.get().load();
            }

        }
    }


    private void registerBroadCast() {
        myBroadCast = new MyBroadCast(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.obsanix.tool.refrecollectdata");
        getActivity().registerReceiver(myBroadCast, intentFilter);
    }

    private void unregisterBroadCast() {
        // The null check covers an unregister call made before registerBroadCast has run.
        if (myBroadCast != null) {
            getActivity().unregisterReceiver(myBroadCast);
        }

    }
}
