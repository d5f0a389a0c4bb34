/*
 * Shows the signed-in host's own club header and an earnings list built from ClubsLiveViewModel
 * data. init sets up the policy link, click listeners and list, creates the view model and starts
 * observing it, and onStart requests today's earnings each time the fragment starts. A response
 * with ret 0 fills the header and list and caches the club info and nickname for later clicks. Any
 * other ret posts UpdateClubListEvent(1), shows a toast and tells the optional IObserver.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteClubsAnchor;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EarningsByFamilyModule;
import com.daltador.alive.entities.event.UpdateClubListEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.mvvm.ClubsLiveViewModel;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityClubUsersList;
import com.daltador.alive.ui.activities.ActivityLiveDetails;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class FragmentClubsAnchor extends HPLifecycleFragment implements View.OnClickListener {

    private ClubsLiveViewModel model;
    private RecyclerView rvClubsLive;
    private RoundedImageView ivImage;
    private TextView tvClubName, tvFollowers, tvCulbId, tvGrounp, tvClubMembers, tvNotice, tvPolicy;
    /**
     * Optional callback set by the host; when it is null a failed response only posts the event
     * and shows the toast.
     */
    private IObserver observer;
    /**
     * Club info from the latest successful response; while it is null, the group and members taps
     * do nothing.
     */
    private EarningsByFamilyModule.ClubFamilyLiveInfoBean mModule;
    private AdapteClubsAnchor mAdapter;

    public void setObserver(IObserver observer) {
        this.observer = observer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clubs_anchor;
    }

    @Override
    protected void initControls(View rootView) {
        rvClubsLive = rootView.findViewById(R.id.rvClubsLive);
        ivImage = rootView.findViewById(R.id.ivImage);
        tvClubName = rootView.findViewById(R.id.tvClubName);

        tvFollowers = rootView.findViewById(R.id.tvFollowers);
        tvCulbId = rootView.findViewById(R.id.tvCulbId);
        tvGrounp = rootView.findViewById(R.id.tvGrounp);
        tvClubMembers = rootView.findViewById(R.id.tvClubMembers);
        tvNotice = rootView.findViewById(R.id.tvNotice);
        tvPolicy = rootView.findViewById(R.id.tvPolicy);
        tvPolicy.setOnClickListener(this);
    }

    public static FragmentClubsAnchor newInstance() {

        Bundle args = new Bundle();

        FragmentClubsAnchor fragment = new FragmentClubsAnchor();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        initPolicy();
        tvClubMembers.setOnClickListener(this);
        tvGrounp.setOnClickListener(this);
        initRecyclerView();
        model = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        initObserve();
    }

    /**
     * The underline and colour run from the first space through the end, so for a value like "Read
     * policy" the span covers " policy".
     */
    private void initPolicy() {
        String value = ContextHelper.getString(R.string.club_read_host_policy);
        SpannableString spannableString = new SpannableString(value);
        int start = value.indexOf(" ");
        int end = value.length();
        // With no space the method returns before setText, leaving the text the layout already
        // holds.
        if (start == -1) {
            return;
        }
        spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6E1CBF")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPolicy.setText(spannableString);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against onStart running before init has created the view model.
        if (model == null) {
            return;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // Any exception here is swallowed, so no request is made for that start.
            model.earning(DateTimeHelper.dateToStringUSDay(calendar.getTime()), 2);
        } catch (Exception e) {

        }
    }

    private void initRecyclerView() {
        rvClubsLive.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapteClubsAnchor(new ArrayList<>());
        mAdapter.bindToRecyclerView(rvClubsLive);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EarningsByFamilyModule.ClubLiveInfoListBean data = mAdapter.getItem(position);
                // Rows missing either end of their date range do nothing when tapped.
                if (data.getDatelineFrom().isEmpty() || data.getDatelineTo().isEmpty()){
                    return;
                }
                // Opens details for the signed-in user's id parsed as an int, with nickName from
                // the latest response, or "" before one arrives.
                startActivityWithTransition(activity -> ActivityLiveDetails.createIntent(activity,
                        Integer.parseInt(HPAccountManager.getHPAccount().getProfile().getUserID()), data.getDatelineFrom(), data.getDatelineTo(), "", nickName));
            }
        });
    }

    /**
     * Nickname from the latest club info, read by the row click handler.
     */
    String nickName = "";

    private void initObserve() {
        if (model != null) {
            // Observed with this fragment as the lifecycle owner, so updates arrive only while it
            // is active.
            model.earningsByFamilyModuleMutableLiveData.observe(this, module -> {
                if (module.getRet() == 0) {
                    // Header fields are filled only when family info is present; otherwise the
                    // previous header stays.
                    if (module.getData() != null && module.getData().getFamilyInfo() != null) {
                        mModule = module.getData().getFamilyInfo();
                        Glide.with(this)
                                .asBitmap()
                                .load(module.getData().getFamilyInfo().getAvatar())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into(new BitmapImageViewTarget(ivImage));

                        nickName = module.getData().getFamilyInfo().getNickName();
                        // Club name and nickname are shown on one line separated by three spaces.
                        tvClubName.setText(module.getData().getFamilyInfo().getFamilyName() + "   " + module.getData().getFamilyInfo().getNickName());
                        tvCulbId.setText(String.format(ContextHelper.getString(R.string.club_id), module.getData().getFamilyInfo().getFamilyId()));
                        tvFollowers.setText(String.format(ContextHelper.getString(R.string.fans_format), module.getData().getFamilyInfo().getSumFans()));

                        tvNotice.setText(String.format(ContextHelper.getString(R.string.announcement_format), module.getData().getFamilyInfo().getNotice()));
                    }
                    if (module.getData() != null && module.getData().getEarningList() != null) {
                        // Replaces the whole list; a response without an earning list leaves the
                        // previous rows in place.
                        mAdapter.setNewData(module.getData().getEarningList());
                    }
                } else {
                    EventBus.getDefault().post(new UpdateClubListEvent(1));
                    ContextHelper.showToast(R.string.club_out_family, Toast.LENGTH_LONG);
                    if (observer != null) {
                        observer.onFinsh();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGrounp: {
                if (mModule != null) {
                    // The team chat id is "group_" followed by the cached team id.
                    startActivityWithTransition(activity -> ActivityChatTeam.createIntent(activity, "group_" + mModule.getTeamId()));
                }
            }
            break;
            case R.id.tvPolicy: {
                String url = ShareSettingHelper.getInstance().getPageUrl10_1();
                String result = HPChatContextHelper.getInstance().getThirdUrlParam(url);
                // The browser intent is built from getContext() rather than the activity the
                // lambda receives.
                startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getContext(),result, ContextHelper.getString(R.string.club_policy)));
            }
            break;
            case R.id.tvClubMembers: {
                if (mModule != null) {
                    // Passes one less than the member count, for example 10 members gives 9.
                    startActivityWithTransition(activity -> ActivityClubUsersList.createIntent(activity, 1, mModule.getFamilyId(),
                            String.valueOf(mModule.getFamilyUid()), mModule.getMembersCount() - 1));
                }
            }
            break;
        }
    }

    /**
     * Implemented by the host to hear about a failed earnings response after the toast is shown.
     */
    public interface IObserver {
        public void onFinsh();
    }
}
