/*
 * Shows the anchor earnings screen: a header with avatar, nickname, ID, club, credits and level,
 * above a tabbed ViewPager2 whose selected page chooses one of three background images.
 * onInitialize binds the views, reads the launch extras and builds the pager and tabs. It then
 * requests a level change and registers the LiveData observers. onStart asks the view model for
 * the current month's earnings, and the earnings observer fills the header and stores uid and
 * familyId for the club click. Both observers reset their LiveData to null after handling a
 * result, so each result is acted on once.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.StreamsCenterPagerAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.AnchorEarningsModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvvm.AnchorEarningsViewModel;
import com.daltador.alive.ui.dialogs.DialogAnchorLevelTip;
import com.daltador.alive.ui.view.live_view.LiveItemStreamerLevelViewNoBg;
import com.daltador.alive.utils.IntentUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Date;

public class ActivityStreamsCenter extends HPLifecycleActivityBase implements View.OnClickListener {
    private TabLayout mTabs;
    private ViewPager2 mViewPager;
    private StreamsCenterPagerAdapter mAdapter;
    private LinearLayout llLevel;
    private ControlTextView tvId;
    private ControlTextView tvNickname;
    private ControlTextView tvCredits;
    private ControlTextView tvLevel;
    private LiveItemStreamerLevelViewNoBg ivAnchorLevel;
    private ControlTextView tvExchange;
    private ControlTextView tvWD;
    private ConstraintLayout viewClub;
private ControlTextView club_id;
private ControlTextView club_name;
    private CircleImageView ivAvatar;
    private ImageView ivBgLeft;
    private ImageView ivBgRight;
    private ImageView ivBgMiddle;
    /**
     * Both are copied from the earnings response and stay 0 until a successful response arrives,
     * so a club tap before then passes zeros.
     */
    private int uid;
    private int familyId;
    private int userRole;
    /**
     * Set from the "IsShowWithdraw" extra and used only to decide whether the withdraw button is
     * visible.
     */
    private boolean isShowWithdraw=false;
    private TextView tvExpenseDetails;
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_streams_center);
        StatusBarUtil.from(this). setLightStatusBar(true)
                .setTransparentStatusbar(true).process();
        // The model must exist before initObserve and onStart use it; onStart returns early while
        // it is still null.
        model = new ViewModelProvider(this).get(AnchorEarningsViewModel.class);
        final View viewTop = findViewById(R.id.viewTop);
        final View ivBack = findViewById(R.id.ivBack);
        // Keys match those written by createIntent; a launch without them gets 0 and false.
        userRole = getIntent().getIntExtra("UserRole", 0);
        isShowWithdraw = getIntent().getBooleanExtra("IsShowWithdraw",false);
        llLevel = (LinearLayout) findViewById(R.id.llLevel);
        mViewPager = (ViewPager2) findViewById(R.id.viewPager);
        ivAvatar = (CircleImageView) findViewById(R.id.ivAvatar);
        tvNickname = (ControlTextView) findViewById(R.id.tvNickname);
        tvId = (ControlTextView) findViewById(R.id.tvUserId);
club_name = (ControlTextView) findViewById(R.id.club_name);
    club_id = (ControlTextView) findViewById(R.id.club_id);
        tvCredits = (ControlTextView) findViewById(R.id.tvCredits);
        ivAnchorLevel =  findViewById(R.id.ivAnchorLevel);
        tvLevel = (ControlTextView) findViewById(R.id.tvLevel);
        tvExchange = (ControlTextView) findViewById(R.id.tvExchange);
        tvWD = (ControlTextView) findViewById(R.id.tvWd);
        final String strWd = ContextHelper.getString(R.string.new_wd);
        // The same string resource, passed through getPlainString, is the browser title when
        // withdraw is tapped, so the label and the page title match.
        tvWD.setText(StringHelper.getPlainString(strWd));
        viewClub = (ConstraintLayout) findViewById(R.id.viewClub);
        ivBgLeft = (ImageView) findViewById(R.id.ivBgLeft);
        ivBgRight = (ImageView) findViewById(R.id.ivBgRight);
        ivBgMiddle = (ImageView) findViewById(R.id.ivBgMiddle);
        mTabs = (TabLayout) findViewById(R.id.tabs);
        tvExpenseDetails=(TextView)findViewById(R.id.tvExpenseDetails);
        ivBack.setOnClickListener(this);
        tvExchange.setOnClickListener(this);
        viewClub.setOnClickListener(this);
        tvWD.setOnClickListener(this);


        if(isShowWithdraw){
            tvWD.setVisibility(View.VISIBLE);
        }else{
            tvWD.setVisibility(View.GONE);
        }

        /**
         * Set the virtual currency expense details link.
         */
        if (TextUtils.isEmpty(ShareSettingHelper.getInstance().getPageUrl9_1())) {
            tvExpenseDetails.setVisibility(View.GONE);

        } else {
            tvExpenseDetails.setVisibility(View.VISIBLE);
        }
        // The listener is attached either way; while the link is hidden the view is GONE and
        // receives no taps.
        tvExpenseDetails.setOnClickListener(this);



            mAdapter = new StreamsCenterPagerAdapter(this);
            mViewPager.setAdapter(mAdapter);
            // Setting the limit to the item count keeps every page alive, so switching tabs does
            // not recreate their fragments.
            mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
            mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Page 0 shows the left background and page 1 the middle one; any other index
                    // falls to the else branch, so with three pages index 2 shows the right
                    // background.
                    if(position == 0){
                        ivBgLeft.setVisibility(View.VISIBLE);
                        ivBgRight.setVisibility(View.GONE);
                        ivBgMiddle.setVisibility(View.GONE);
                    }else if(position == 1){
                        ivBgLeft.setVisibility(View.GONE);
                        ivBgRight.setVisibility(View.GONE);
                        ivBgMiddle.setVisibility(View.VISIBLE);
                    }else {
                        ivBgLeft.setVisibility(View.GONE);
                        ivBgRight.setVisibility(View.VISIBLE);
                        ivBgMiddle.setVisibility(View.GONE);
                    }
                }
            });

        /** Must bind  TabLayout and ViewPager2*/
        new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> {
            // Each tab's text comes from the adapter title at the same index as the page.
            tab.setText(mAdapter.getTitle(position));
        }).attach();
        // The result arrives through anchorLevelModuleMutableLiveData. LiveData gives an observer
        // the value it already holds once the activity is started, so registering the observer on
        // the next line still catches an early result.
        model.getLevelChange();
        initObserve();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Guards against onStart running before the model is created.
        if(model == null){
            return;
        }
        // If building the month or issuing the request throws, the activity closes.
        try{
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The month key is formatted by DateTimeHelper from the current time; the earnings
            // request is repeated on every onStart, so returning to the screen refreshes the data.
            final String month = DateTimeHelper.dateToStringUS(calendar.getTime());
            model.earning(month);
        }catch (Exception e){
            //handle any exceptions
            ActivityCompat.finishAfterTransition(this);
        }
    }

    private void initObserve(){
        model.userEarningsStatisModuleMutableLiveData.observe(this, module -> {
            if(module == null){
                return;
            }
            // A ret of 0 means success and fills the header; any other value only shows the server
            // message in a long toast.
            if(module.getRet() == 0){
                if (module.getInfoBean() != null) {
                    AnchorEarningsModule.InfoBean info = module.getInfoBean();
                    // An empty level hides the whole level row. getAnchor_level is dereferenced
                    // without a null check, so it must not be null.
                    if (info.getAnchor_level().isEmpty()) {
                        llLevel.setVisibility(View.GONE);

                    } else {
                        llLevel.setVisibility(View.VISIBLE);
                        // The level is upper-cased before the view receives it, e.g. "a1" is
                        // passed as "A1".
                        String level = info.getAnchor_level().toUpperCase();
                        ivAnchorLevel.setLevel(level);
                    }
                    // Glide loads the avatar as a bitmap; the same placeholder drawable shows
                    // while loading and if loading fails.
                    Glide.with(this).asBitmap()
                            .load(info.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new BitmapImageViewTarget((ivAvatar)));

                    tvNickname.setText(info.getNickname());

                    tvId.setText(("ID:"+info.getUid()));

club_name.setText(info.getFamily_name());
// Converting the int to text avoids setText(int), which would treat the number as a string
// resource id.
club_id.setText(""+info.getFamily_id());

                    tvCredits.setText(StringUtils.formatNumberSplitDot(info.getCredits()));
                    // The club target uid comes from getFamilyUId, not from getUid shown in the ID
                    // line.
                    uid = info.getFamilyUId();
                    familyId = info.getFamily_id();


                }


            }else{
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }
            // Clearing the value means a re-delivery to this or a later observer yields null,
            // which the guard above ignores, so the toast or header update does not repeat.
            model.userEarningsStatisModuleMutableLiveData.setValue(null);
        });

        model.anchorLevelModuleMutableLiveData.observe(this, module -> {
            if(module == null){
                return;
            }

            if(module.getRet() == 0) {
                if(module.getInfoBean() != null) {
                    // A level-change result is shown as a dialog only when its info bean is
                    // present; a failure shows the server message instead.
                    showAnchorLeverTip(module.getInfoBean().getLevel());
                }
            }else{
                ContextHelper.showToast(module.getMsg(), Toast.LENGTH_LONG);
            }
            // Reset for the same reason as the earnings result, so the dialog is not shown twice.
            model.anchorLevelModuleMutableLiveData.setValue(null);
        });

    }

    /**
     * 显示anchor的等级提示
     */
    private void showAnchorLeverTip(String level){
        // The dialog gets the new level and a localized message and is added to the fragment
        // manager under a fixed tag.
        String content = ContextHelper.getString(R.string.anchor_level_update);
        DialogAnchorLevelTip dialog = DialogAnchorLevelTip.newInstance(level, content, null, false);
        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_anchor_level_tip");
    }

    /**
     * The extra keys must stay identical to those read in onInitialize.
     */
    public static Intent createIntent(Context context, int userRole,boolean isShowWithdraw) {
Intent intent=new Intent(context, ActivityStreamsCenter.class);
intent.putExtra("UserRole", userRole);
intent.putExtra("IsShowWithdraw", isShowWithdraw);
    return intent;
    }


    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.ivBack){
            finishWithTransition();
        }else if (v.getId() == R.id.tvExpenseDetails) {
            // Uses the same page URL whose emptiness decided above whether this link is visible;
            // getThirdUrlParam turns it into the final link.
            final String link = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl9_1());
            startActivityWithTransition(context -> ActivitySimpleBrowser.createIntent(ActivityStreamsCenter.this, link, ContextHelper.getString(R.string.charm_details)));
        }else if(v.getId()==R.id.tvExchange){
            startActivityWithTransition(ActivityEarnings::createIntent);
        }else if(v.getId()==R.id.viewClub){
            // Passes the club's uid, the signed-in user's ID, the club id from the response and
            // the family id from PowerConfig.
            IntentUtils.startActivity(
                    this,
                    uid,
                    getAccount().getProfile().getUserID(),
familyId,
                    PowerConfig.getInstance().getFamilyId()
            );
        }else if (v.getId() == R.id.tvWd) {
            // The withdraw page URL and a channel value are both taken from share settings through
            // getThirdUrlParam and opened in the in-app browser.
            final String strLinkUrl = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl3());
            final String channelID = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl3_1());
            final String strWd = com.daltador.alive.help_classes.ContextHelper.getString(R.string.new_wd);
            startActivityWithTransition(context -> ActivitySimpleBrowser.createIntent(ActivityStreamsCenter.this, strLinkUrl,  StringHelper.getPlainString(strWd),channelID));
        }




    }

    /**
     * Assigned in onInitialize and read by onStart, the observers and nothing else.
     */
    private AnchorEarningsViewModel model;

}
