/*
 * Shows the signed-in user's medal screen: a header with avatar, first name and up to three worn
 * medal images, above a tabbed pager whose tab titles come from MedalPagerAdapter. onInitialize
 * binds the views, wires the clicks, attaches the tabs to the pager and fills the header from
 * HPAccountManager. It then asks MedalViewModel for the user's medals, and initObserve turns each
 * result into the three medal slots. Clicking the wear row opens a dialog whose callback requests
 * the medals again and posts FlushedMedalEvent, so the header and other subscribers can refresh
 * after a change.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.MedalPagerAdapter;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.MedalViewModel;
import com.daltador.alive.ui.dialogs.DialogMedalTip;
import com.daltador.alive.ui.dialogs.DialogMedalWear;
import com.daltador.chat.helpers.FlushedMedalEvent;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ActivityMedal extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Scoped to this activity; its medalWearListModuleMutableLiveData feeds the three worn-medal
     * slots, and getUserMedal requests that data again.
     */
    private MedalViewModel medalViewModel;
    private ViewPager2 mViewPager;
    private MedalPagerAdapter mAdapter;
    private TabLayout mTabs;
    private ImageView ivRules;
    private LinearLayout llWear;
    private CircleImageView ivAvatar;
    private TextView tvName;
    private ImageView ivMedal1;
    private ImageView ivMedal2;
    private ImageView ivMedal3;

    /**
     * Read from the "LiveUid" extra and 0 when the extra is absent; it is passed unchanged to
     * DialogMedalWear.
     */
    private int liveUId = 0;
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_medal);
        // With a transparent status bar the content starts behind it, which is why viewTop gets
        // the extra margin below.
        StatusBarUtil.from( this )
                .setLightStatusBar( true )
                .setTransparentStatusbar( true )
                .process();
        View viewTop = findViewById(R.id.viewTop);
        // push the top bar below the transparent status bar
        ConstraintLayout.LayoutParams linearParams = (ConstraintLayout.LayoutParams) viewTop.getLayoutParams();
        linearParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        View ivBack= findViewById(R.id.ivBack);
        mViewPager = (ViewPager2) findViewById(R.id.viewPager);
        mTabs = (TabLayout) findViewById(R.id.tabs);
        llWear = (LinearLayout)findViewById(R.id.llWear);
        ivRules = (ImageView)findViewById(R.id.ivRules);
        ivAvatar = (CircleImageView)findViewById(R.id.ivAvatar);
        tvName = (TextView)findViewById(R.id.tvName);
        ivMedal1 = (ImageView)findViewById(R.id.ivMedal1);
        ivMedal2 = (ImageView)findViewById(R.id.ivMedal2);
        ivMedal3 = (ImageView)findViewById(R.id.ivMedal3);

        // All three clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        llWear.setOnClickListener( this );
        ivBack.setOnClickListener(this);
        ivRules.setOnClickListener(this);

        // ViewModelProvider(this) ties the view model to this activity, so it outlives
        // configuration changes and initObserve observes the same instance that getUserMedal is
        // called on.
        medalViewModel = new ViewModelProvider(this).get(MedalViewModel.class);
        liveUId = getIntent().getIntExtra("LiveUid",0);
        mAdapter = new MedalPagerAdapter(ActivityMedal.this);
        mViewPager.setAdapter(mAdapter);
        // Each tab label is read from mAdapter.getTitle for its position; attach() needs the pager
        // to have an adapter already, which the line before sets.
        new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> tab.setText(mAdapter.getTitle(position))).attach();

        // The header is filled only when both the account and its profile exist; otherwise the
        // avatar and name keep what the layout shows.
        if(HPAccountManager.getHPAccount()!=null && HPAccountManager.getHPAccount().getProfile()!=null) {
            // Glide loads the avatar as a bitmap into the circular view and shows the same
            // placeholder drawable while loading and on failure.
            Glide.with(this).asBitmap()
                    .load(HPAccountManager.getHPAccount().getProfile().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure).into(new BitmapImageViewTarget(ivAvatar));
            tvName.setText(HPAccountManager.getHPAccount().getProfile().getFirstName());
        }

        // The request goes out before the observer is attached; a LiveData observer still gets the
        // latest value once this activity is active, so a result that arrives in between is not
        // lost.
        medalViewModel.getUserMedal();
        initObserve();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initObserve() {
        medalViewModel.medalWearListModuleMutableLiveData.observe(this, medalWearListModule -> {
            if(medalWearListModule!=null){
                // Only a ret of 0 touches the slots; a null result or any other ret leaves the
                // medals shown before as they were.
                if(medalWearListModule.getRet() == 0) {
                    // All three slots are hidden first, so a list shorter than the last one clears
                    // the extra slots; going from 3 worn medals to 1 leaves only ivMedal1 visible.
                    ivMedal1.setVisibility(View.GONE);
                    ivMedal2.setVisibility(View.GONE);
                    ivMedal3.setVisibility(View.GONE);
                    // With ret 0 but no data or no list, all three slots stay hidden.
                    if(medalWearListModule.getData()!=null && medalWearListModule.getData().getList()!=null) {
                        if (medalWearListModule.getData().getList().size() > 0) {
                            ivMedal1.setVisibility(View.VISIBLE);
                            Glide.with(this).asBitmap()
                                    .load(medalWearListModule.getData().getList().get(0).getImage())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(new BitmapImageViewTarget(ivMedal1));
                        }
                        // Slot i is shown only when the list has more than i entries, so a
                        // two-item list shows ivMedal1 and ivMedal2, and entries after the third
                        // are ignored.
                        if (medalWearListModule.getData().getList().size() > 1) {
                            ivMedal2.setVisibility(View.VISIBLE);
                            Glide.with(this).asBitmap()
                                    .load(medalWearListModule.getData().getList().get(1).getImage())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(new BitmapImageViewTarget(ivMedal2));
                        }
                        if (medalWearListModule.getData().getList().size() > 2) {
                            ivMedal3.setVisibility(View.VISIBLE);
                            Glide.with(this).asBitmap()
                                    .load(medalWearListModule.getData().getList().get(2).getImage())
                                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                                    .into(new BitmapImageViewTarget(ivMedal3));
                        }
                    }
                }
            }
        });
    }

    /**
     * The "LiveUid" key here must match the key read in onInitialize.
     */
    public static Intent createIntent(Context context, int liveUid){
        Intent intent=new Intent(context, ActivityMedal.class);
        intent.putExtra("LiveUid",liveUid);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ivBack){
            finishWithTransition();
        }else if( v.getId() == R.id.ivRules ){
            // The tag lookup stops repeated taps from adding a second tip dialog while one is
            // already attached.
            DialogMedalTip dialogMedalTip =(DialogMedalTip) FragmentAddUtils.findFragmentByTag( getSupportFragmentManager(), "dialog_medal_tip" );
            if ( dialogMedalTip == null )
            {
                dialogMedalTip = DialogMedalTip.newInstance();
                FragmentAddUtils.addFragmentDialog( getSupportFragmentManager(), dialogMedalTip, "dialog_medal_tip" );
            }
        }else if ( v.getId() == R.id.llWear ){
            // Same guard for the wear dialog under "dialog_medal_info"; the listener is set only
            // when a new dialog is created.
            DialogMedalWear dialogMedalWear = (DialogMedalWear)FragmentAddUtils.findFragmentByTag( getSupportFragmentManager(), "dialog_medal_info" );
            if ( dialogMedalWear == null )
            {
                dialogMedalWear = DialogMedalWear.newInstance(liveUId);
                dialogMedalWear.onMedalWear( new DialogMedalWear.OnMedalWearListener()
                {
                    @Override
                    public void onMedalWear()
                    {
                        // After a medal is worn, the medals are requested again so the observer
                        // redraws the slots, and FlushedMedalEvent is posted on the default
                        // EventBus for other subscribers.
                        medalViewModel.getUserMedal();
                        EventBus.getDefault().post(new FlushedMedalEvent());
                    }
                } );
                FragmentAddUtils.addFragmentDialog( getSupportFragmentManager(), dialogMedalWear, "dialog_medal_info" );
            }
        }
    }
}
