/*
 * One VIP level page: it shows the level number, privilege counts and a grid of privileges, the
 * user's experience progress, and a looping MP4 animation. init reads the level data and the
 * user's role info from arguments, fills the views, starts the animation, and subscribes to a view
 * model that controls the sign-in reward button. The animation file is played from a local cache
 * named after the URL's MD5, and it is downloaded first when not yet cached. Tapping a privilege
 * opens a dialog positioned at that privilege, and tapping the reward button opens the task
 * center.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNewVipPower;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.retrofit.module.UserVipListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.helper.BaseDownloadVodeoResourceHelper;
import com.daltador.alive.helper.GiftVideoMp4EffectResourceHelper;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.mvvm.VipContentViewModel;
import com.daltador.alive.task.ThreadPool;
import com.daltador.alive.ui.activities.ActivityTaskCenterNew;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogNewVipPower;
import com.daltador.alive.utils.AppDirUtils;
import com.daltador.alive.utils.ViewUtils;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.util.ArrayList;

public class FragmentVipItem extends HPLifecycleFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private ImageView ivVip;
    private RecyclerView mRecyclerView;
    private TextView tvLevel, mTvVipSign;
    private ControlTextView tvExpire, tvPrivilege, tvData, tvIsActivation;
    private ProgressBar progress;
    private UserVipListModule.ListBean data;
    /**
     * Number of privileges marked available for this level; init rebuilds it from zero.
     */
    private int power = 0;
    /**
     * The user's current role, or null when none was passed, in which case the level is shown as
     * not activated with zero progress.
     */
    private  UserVipListModule.RoleInfoBean roleInfoBean;
    private AnimView ivVipMp4;
    private View mViewVipSign;

    private VipContentViewModel mViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vip_item;
    }

    @Override
    protected void initControls(View view){
        ivVip = view.findViewById(R.id.ivVip);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        tvLevel = view.findViewById(R.id.tvLevel);
        tvExpire = view.findViewById(R.id.tvExpire);
        tvPrivilege = view.findViewById(R.id.tvPrivilege);
        progress = view.findViewById(R.id.progress);
        tvData = view.findViewById(R.id.tvData);
        tvIsActivation = view.findViewById(R.id.tvIsActivation);
        ivVipMp4 = view.findViewById(R.id.playeVip);

        mViewVipSign = view.findViewById(R.id.viewVipSign);
        mTvVipSign = view.findViewById(R.id.tvVipSign);

        // Three privileges per grid row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // INVISIBLE rather than GONE keeps the row's space in the layout until the view model
        // reports a status.
        mViewVipSign.setVisibility(View.INVISIBLE);
        mTvVipSign.setOnClickListener(this);
        ivVipMp4.setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    protected void init(){
        if (getArguments() != null) {
            // Keys match those written by newInstance.
            data = (UserVipListModule.ListBean) getArguments().getSerializable("Extra");
            roleInfoBean = (UserVipListModule.RoleInfoBean) getArguments().getSerializable("RoleInfo");
        }
        // With no level data the page stays blank.
        if (data == null) return;
        // Reset so a second run of init does not add onto an earlier count.
        power = 0;

        tvLevel.setText(ContextHelper.getString(R.string.vip_level)+ " " +
                data.getId());

        // Three colour stops for the level title's gradient, applied from top to bottom by
        // ViewUtils.
        int[] colors = new int[]{
                Color.parseColor("#FCE79D"),
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#FDE385")
        };
        ViewUtils.setGradientColorTop(tvLevel, colors);

        if (data.getRole_privilege_list() != null) {
            for (UserVipListModule.ListBean.RolePrivilege bean : data.getRole_privilege_list()) {
                // With 5 privileges of which 3 are available, power becomes 3 and the label reads
                // "(3/ 5)".
                if (bean.getIs_available()) power++;
            }
        }

        // The bar's full length is the experience needed for this level.
        progress.setMax(data.getUpgrade_exp());

        tvPrivilege.setText(ContextHelper.getString(R.string.vip_privilege) + "(" + power + "/ "
                + (data.getRole_privilege_list() == null ? 0 : data.getRole_privilege_list().size()) + ")");
        AdapterNewVipPower mAdapter = new AdapterNewVipPower(data.getRole_privilege_list());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);

        if (roleInfoBean != null){
            // A level counts as activated when the user's role id is at or above it: role 3 on the
            // level 2 page shows the expiration date, and on the level 4 page shows not activated.
            if (roleInfoBean.getRole_id() >= data.getId()) {
                tvData.setText(ContextHelper.getString(R.string.vip_expiration_date) + " " + roleInfoBean.getExpire());
                tvIsActivation.setText(ContextHelper.getString(R.string.vip_level_activated));
            }else{
                tvData.setText(ContextHelper.getString(R.string.vip_not_activated));
                tvIsActivation.setText(ContextHelper.getString(R.string.vip_level_not_activated));
            }

            // Progress shows the user's current experience whether or not this level is activated.
            progress.setProgress(roleInfoBean.getCurrent_exp());
            tvExpire.setText(roleInfoBean.getCurrent_exp() + "/ " + data.getUpgrade_exp());
        }else{
            progress.setProgress(0);
            tvExpire.setText("0" + "/ " + data.getUpgrade_exp());
            tvData.setText(ContextHelper.getString(R.string.vip_not_activated));
            tvIsActivation.setText(ContextHelper.getString(R.string.vip_level_not_activated));
        }

        playMp4(data.getLoop_mp4_url());

        initObserve();
    }

    private void initObserve(){
        // The view model comes from ViewModelHelper rather than from a per-fragment provider.
        mViewModel = ViewModelHelper.getInstance().get(VipContentViewModel.class);
        // The observer is tied to this fragment's lifecycle, and null values are ignored.
        mViewModel.vipSignData.observe(this, signDataBean -> {
            if (signDataBean != null) {
                int status = signDataBean.getStatus();
                if (status == -1) {//不显示
                    mViewVipSign.setVisibility(View.GONE);
                } else if (status == 0) {//领取
                    mViewVipSign.setVisibility(View.VISIBLE);
                    mTvVipSign.setText(ContextHelper.getString(R.string.vip_reward_receive));
                    mTvVipSign.setBackgroundResource(R.drawable.shape_btn_bg_vip_sign_normal);
                } else {//已领取
                    mViewVipSign.setVisibility(View.VISIBLE);
                    mTvVipSign.setText(ContextHelper.getString(R.string.vip_reward_over));
                    mTvVipSign.setBackgroundResource(R.drawable.shape_btn_bg_vip_sign_disable);
                }
            }
        });
    }

    private void playMp4(String url){
        // The cache name depends only on the URL, so pages with the same animation URL share one
        // file.
        String resourceName = AppDirUtils.getMD5(url) + ".mp4";
        if(GiftVideoMp4EffectResourceHelper.getInstance().isResourceReady(resourceName)){
            playVoide(GiftVideoMp4EffectResourceHelper.getInstance().getResourceFile(resourceName));
        }else{
            // The file is played once the download finishes; on failure nothing is played and the
            // view stays empty.
            GiftVideoMp4EffectResourceHelper.getInstance().downloadResource(resourceName, url, new BaseDownloadVodeoResourceHelper.OnVideoPrepareListener() {
                @Override
                public void prepared(File resourceFile) {
                    playVoide(resourceFile);
                }

                @Override
                public void onFail() {

                }
            });
        }
    }

    private void playVoide(File file){
        // playVoide is reached both directly and from the download callback, so all AnimView calls
        // are posted to the UI thread.
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A very large loop count keeps the animation repeating for as long as the page is
                // shown.
                ivVipMp4.setLoop(99999);
                ivVipMp4.setAnimListener(new IAnimListener() {
                    @Override
                    public boolean onVideoConfigReady(AnimConfig animConfig) {
                        return true;
                    }

                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoRender(int i, AnimConfig animConfig) {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoDestroy() {

                    }

                    @Override
                    public void onFailed(int i, String s) {
                        // Playback errors are logged with the error code as the tag and the
                        // message after it.
                        Log.e(i+"","====566666=="+s);
                    }
                });
                ivVipMp4.startPlay(file);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the looping animation; the null check covers a fragment whose views were never
        // found.
        if (ivVipMp4 != null){
            ivVipMp4.stopPlay();
            ivVipMp4.clearAnimation();
        }
    }

    /**
     * Both objects travel as Serializable arguments, so the fragment can rebuild its page after
     * being recreated.
     */
    public static FragmentVipItem newInstance(UserVipListModule.ListBean data, UserVipListModule.RoleInfoBean roleInfoBean) {

        Bundle args = new Bundle();
        args.putSerializable("Extra", data);
        args.putSerializable("RoleInfo", roleInfoBean);
        FragmentVipItem fragment = new FragmentVipItem();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the same list that was given to the adapter in init.
        UserVipListModule.ListBean.RolePrivilege rolePrivilege = data.getRole_privilege_list().get(position);
        if (rolePrivilege==null) return;
        DialogNewVipPower fragmentVipPower = (DialogNewVipPower) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_vip_power");
        ArrayList<UserVipListModule.ListBean.RolePrivilege> list = new ArrayList<>();
        int selectPosition = 0;
        // The copy keeps the original order, and selectPosition ends up at the last entry whose id
        // matches the tapped one; for example, tapping id 7 at index 2 in a list with unique ids
        // gives 2.
        for (UserVipListModule.ListBean.RolePrivilege listBean:data.getRole_privilege_list()) {
            if(listBean.getId() == rolePrivilege.getId()){
                selectPosition = list.size();
            }
            list.add(listBean);
        }
        fragmentVipPower = DialogNewVipPower.newInstance(list,selectPosition);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragmentVipPower, "dialog_vip_power");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvVipSign) {
            // While checkCd reports the 1000 ms cooldown for this button as active, the tap is
            // dropped.
            if (CheckDoubleClickUtil.getInstance().checkCd(R.id.tvVipSign, 1000)){
                return;
            }
            // Opens the task center, passing 0 to its intent factory.
            startActivityWithTransition(activity -> ActivityTaskCenterNew.createIntent(activity, 0));
        }
    }
}
