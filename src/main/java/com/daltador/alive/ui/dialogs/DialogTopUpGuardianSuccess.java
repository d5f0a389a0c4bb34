/*
 * Shows a bottom-sheet dialog about guardian status for one live host. Each time it resumes it
 * picks one of two layouts from the shared HPChatContextHelper guardian info: in() shows the
 * current guard, expiry and perks with a renew button, while out() asks the presenter for
 * purchasable tiers, listed horizontally, with the perk list following the selected tier.
 * Arguments from newInstance feed initControls, and init builds both adapters before onResume
 * runs. Purchase goes through a DialogContainer confirmation to mPresenter.topUp, and bindAdd then
 * posts update events, stores the new guardian info and closes the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterGuardianPower;
import com.daltador.alive.adapters.AdapterTopUpGuardian;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.GuardianTopUpListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.ShowRechargeDialogEvent;
import com.daltador.alive.entities.event.ShowWebDialogEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateGuardianEvent;
import com.daltador.alive.entities.event.UpdateLiveModuleEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.mvp.contract.TopUpGuardianSuccessContract;
import com.daltador.alive.mvp.presenter.TopUpGuardianSuccessPresenter;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class DialogTopUpGuardianSuccess extends BaseLifecycleDialog implements TopUpGuardianSuccessContract.View, View.OnClickListener {
    /**
     * Fragment tag for this dialog, kept public so callers can look it up in a FragmentManager.
     */
    public static final String TAG = "top_up_guardian_success_dialog";

    private ImageView mIvGuardianAvatar, mIvSelfAvatar;
    private GuardianIcoView mViewGuardian;
    private RecyclerView mRecyclerViewTopUp, mRecyclerViewPower;
    private TextView mTvDateline, mTvGuardianTo, mTvPurchase, mTvPowerNum;
    private AdapterTopUpGuardian mAdapterTopUP;
    private AdapterGuardianPower mAdapterPower;
    private View mViewPayTitle;

    /**
     * Host uid from the arguments, passed to the presenter and reused when opening
     * DialogTopUpGuardian for a renewal.
     */
    private int liveUid;
    private String liveNickname;

    private TopUpGuardianSuccessContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_guardian_success;
    }

    @Override
    protected void initControls(View view) {
        // Defaults stay in place when the dialog was created without arguments, so liveUid is 0
        // and both strings are empty.
        liveUid = 0;
        String avatar = "";
        liveNickname = "";
        if (getArguments() != null) {
            liveUid = getArguments().getInt("LiveUid");
            avatar = getArguments().getString("LiveAvatar");
            liveNickname = getArguments().getString("Name");
        }
        // The reference is not kept here; mPresenter is assigned only in setPresenter, which must
        // have run before onResume reaches out() or tvPurchase is clicked.
        new TopUpGuardianSuccessPresenter(this, liveUid);
        mTvPowerNum = view.findViewById(R.id.tvGuardianPowerTitle);
        mIvGuardianAvatar = view.findViewById(R.id.ivGuardianAvatar);
        mIvSelfAvatar = view.findViewById(R.id.ivSelfAvatar);
        mViewGuardian = view.findViewById(R.id.viewGuardian);
        mTvDateline = view.findViewById(R.id.tvDateline);
        mRecyclerViewTopUp = view.findViewById(R.id.recyclerViewPay);
        mViewPayTitle = view.findViewById(R.id.viewGuardianPayTitle);
        mTvGuardianTo = view.findViewById(R.id.tvGuardianTo);
        mTvPurchase = view.findViewById(R.id.tvPurchase);
        view.findViewById(R.id.ivAction).setOnClickListener(this);
        mRecyclerViewTopUp.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerViewPower = view.findViewById(R.id.recyclerViewPower);
        // This three-column grid is only a starting point; in() and out() each install their own
        // layout manager and height.
        mRecyclerViewPower.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // An empty avatar skips loading, so mIvGuardianAvatar keeps whatever image the layout
        // gives it.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mIvGuardianAvatar);
        }
        // The viewer's own avatar always loads from the account profile, falling back to the
        // placeholder on error.
        Glide.with(this)
                .load(HPAccountManager.getHPAccount().getProfile().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(mIvSelfAvatar);
    }

    @Override
    protected void init() {
        mAdapterTopUP = new AdapterTopUpGuardian(new ArrayList<>());
        mAdapterTopUP.setType(2);
        mAdapterPower = new AdapterGuardianPower(new ArrayList<>());
        // Both adapters start empty and get data later from bindList, in() or a tier click.
        mAdapterTopUP.bindToRecyclerView(mRecyclerViewTopUp);
        mAdapterPower.bindToRecyclerView(mRecyclerViewPower);
        mAdapterTopUP.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the tier that is already selected does nothing, so the perk list is
                // rebuilt only when the selection changes.
                if (mAdapterTopUP.getSelect() != position) {
                    mAdapterTopUP.setSelect(position);
                    // The perk count fills the format, and the span colours the first place its
                    // digits appear in the result; with 12 perks the span covers indexOf("12") up
                    // to that index plus 2. If the same digits appear earlier in the translated
                    // text, the span lands there instead.
                    String text = String.format(ContextHelper.getString(R.string.unlock_perks_format), mAdapterTopUP.getSelectInfo().getPrivilege_list().size());
                    SpannableStringBuilder ssb = new SpannableStringBuilder(text);
                    ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_purple10)), text.indexOf(String.valueOf(mAdapterTopUP.getSelectInfo().getPrivilege_list().size())), text.indexOf(String.valueOf(mAdapterTopUP.getSelectInfo().getPrivilege_list().size())) + (String.valueOf(mAdapterTopUP.getSelectInfo().getPrivilege_list().size())).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvPowerNum.setText(ssb);
                    mAdapterPower.setPrivilegeBg(mAdapterTopUP.getSelectInfo().getPrivilege_color());
                    mAdapterPower.setNewData(mAdapterTopUP.getSelectInfo().getPrivilege_list());
                }
            }
        });
        // Selection starts at index 0 before any data exists, so bindList can read getSelectInfo
        // for the first tier once the list arrives.
        mAdapterTopUP.setSelect(0);
    }

    /**
     * The Bundle keys here must match those read in initControls: "LiveUid", "LiveAvatar" and
     * "Name".
     */
    public static DialogTopUpGuardianSuccess newInstance(int liveUid, String liveAvatar, String liveNickname) {

        Bundle args = new Bundle();
        DialogTopUpGuardianSuccess fragment = new DialogTopUpGuardianSuccess();
        args.putInt("LiveUid", liveUid);
        args.putString("LiveAvatar", liveAvatar);
        args.putString("Name", liveNickname);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling the window needs a live dialog window, so if either is missing the default
        // window settings stay.
        if (getDialog() == null || getDialog().getWindow() == null) return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        // A transparent window background leaves the layout's own drawing as the only visible
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Full width and wrap-content height, together with bottom gravity, make the dialog sit as
        // a sheet along the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so after a purchase sets guardian info the dialog
        // switches from the tier list to the current-guard view.
        if (HPChatContextHelper.getInstance().getGuardianInfo() != null && HPChatContextHelper.getInstance().getGuardianInfo().getGuard() != null) {
            in();
        } else {
            out();
        }
    }

    private void in() {
        mTvGuardianTo.setText(ContextHelper.getString(R.string.guardian_success));
        mViewPayTitle.setVisibility(View.GONE);
        mRecyclerViewTopUp.setVisibility(View.GONE);
        mTvDateline.setVisibility(View.VISIBLE);
        mViewGuardian.setVisibility(View.VISIBLE);
        mViewGuardian.bindData(HPChatContextHelper.getInstance().getGuardianInfo());
        // Expiry comes from getExpire, formatted by DateTimeHelper and placed into the "valid
        // till" format string.
        mTvDateline.setText(String.format(ContextHelper.getString(R.string.valid_till_format), DateTimeHelper.formatTimeToString(HPChatContextHelper.getInstance().getGuardianInfo().getExpire())));
        mAdapterPower.setPrivilegeBg(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_color());
        // The perk list goes to the adapter even when it is null; only the count text below is
        // skipped in that case.
        mAdapterPower.setNewData(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list());
        if (HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list() != null) {
            String text = String.format(ContextHelper.getString(R.string.guardian_unlocked_perks_format), HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size());
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_purple10)), text.indexOf(String.valueOf(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size())), text.indexOf(String.valueOf(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size())) + (String.valueOf(HPChatContextHelper.getInstance().getGuardianInfo().getGuard().getPrivilege_list().size())).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPowerNum.setText(ssb);
        }
        mTvPurchase.setText(ContextHelper.getString(R.string.renew));
        mTvPurchase.setOnClickListener(this);
        // Height fits two grid rows, with cell width (screen width minus 80dp) divided by 3 plus
        // 50dp. On a 1080px screen at 3x density: (1080 − 240) / 3 = 280, plus 150 gives 430,
        // times 2 gives 860px.
        mRecyclerViewPower.getLayoutParams().height = (int) (((My.Device.getDisplayWidthPx() - My.Device.dpToPx(80)) / 3.0F + My.Device.dpToPx(50)) * 2.0F);
        // The grid is installed again because out() may have switched this list to a horizontal
        // linear layout earlier.
        mRecyclerViewPower.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    private void out() {
        // The tier list arrives later through bindList; until then the top-up list shows whatever
        // the adapter holds.
        mPresenter.getList();
        // The host nickname is shortened inside the formatted title so the title fits a width of
        // 120dp.
        mTvGuardianTo.setText(TextEllipsizeHelper.ellipsizeText(mTvGuardianTo, String.format(ContextHelper.getString(R.string.guardian_to_format), liveNickname), liveNickname, (int) My.Device.dpToPx(120)));
        mRecyclerViewTopUp.setVisibility(View.VISIBLE);
        mTvDateline.setVisibility(View.GONE);
        mViewPayTitle.setVisibility(View.VISIBLE);
        mViewGuardian.setVisibility(View.GONE);
        // Same cell formula as in(), but for a single horizontal row: 430px in the 1080px example.
        mRecyclerViewPower.getLayoutParams().height = (int) (((My.Device.getDisplayWidthPx() - My.Device.dpToPx(80)) / 3.0F + My.Device.dpToPx(50)) * 1.0F);
        mRecyclerViewPower.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void setPresenter(TopUpGuardianSuccessContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer lets the presenter receive this dialog's lifecycle
        // callbacks.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindList(GuardianTopUpListModule module) {
        // New data keeps the selection index set earlier (0 from init unless the user clicked),
        // and getSelectInfo resolves that index against the new list.
        mAdapterTopUP.setNewData(module.getList());
        if (mAdapterTopUP.getSelectInfo() != null) {
            mAdapterPower.setPrivilegeBg(mAdapterTopUP.getSelectInfo().getPrivilege_color());
            mAdapterPower.setNewData(mAdapterTopUP.getSelectInfo().getPrivilege_list());
            // Same digit-colouring as the click handler, so the first load shows the count for the
            // tier that is selected by default.
            String text = String.format(ContextHelper.getString(R.string.unlock_perks_format), mAdapterTopUP.getSelectInfo().getPrivilege_list().size());
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ssb.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_purple10)), text.indexOf(String.valueOf(mAdapterTopUP.getSelectInfo().getPrivilege_list().size())), text.indexOf(String.valueOf(mAdapterTopUP.getSelectInfo().getPrivilege_list().size())) + (String.valueOf(mAdapterTopUP.getSelectInfo().getPrivilege_list().size())).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPowerNum.setText(ssb);
            // The purchase button is relabelled and made clickable only once a tier can be
            // resolved, so an empty list leaves it unset.
            mTvPurchase.setText(ContextHelper.getString(R.string.activate_guardian));
            mTvPurchase.setOnClickListener(this);
        }
    }

    @Override
    public void bindAdd(UserSelfModule module) {
        // Four events carry the refreshed self data (guard, noble packs, gold, live module) to
        // other screens before the shared state is updated.
        EventBus.getDefault().post(new UpdateGuardianEvent(module.getSelf().getUser_guard()));
        EventBus.getDefault().post(new NobleUpdateEvent(module.getSelf(), module.getSelf().getUser_pack_list()));
        EventBus.getDefault().post(new UpdateGoldEvent(module.getSelf().getGold()));
        EventBus.getDefault().post(new UpdateLiveModuleEvent(module.getSelf()));
        // Storing the new guard in HPChatContextHelper is what makes the next onResume of this or
        // another instance take the in() branch.
        HPChatContextHelper.getInstance().setGuardianInfo(module.getSelf().getUser_guard());
        HPChatContextHelper.getInstance().setChatBgInfo(module.getSelf().getUser_chat_bg());
        // A toast appears only when the response includes renewal details, naming the renewed
        // guard and its level.
        if (module.getSelf().getUser_guard().getUser_guard_renew() != null && module.getSelf().getUser_guard().getUser_guard_renew().getGuard() != null) {
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.guardian_update_tip), module.getSelf().getUser_guard().getUser_guard_renew().getGuard().getName(), module.getSelf().getUser_guard().getUser_guard_renew().getLevel()), Toast.LENGTH_LONG);
        }
        // The purchase result can arrive after the host's state was saved, so dismissing must
        // allow state loss to avoid throwing.
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAction) {
            // The info icon asks for a web dialog with the guard page setting from
            // ShareSettingHelper.
            EventBus.getDefault().post(new ShowWebDialogEvent(ShareSettingHelper.getInstance().getGuard()));
        } else if (id == R.id.tvPurchase) {
            // Official-invisible mode blocks both renewal and purchase with a toast.
            if (HPChatContextHelper.getInstance().isOfficialInvisible()) {
                ContextHelper.showToast(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }
            // An existing guardian means renewal: this dialog closes and hands off to
            // DialogTopUpGuardian, reusing an instance already added under its tag so no duplicate
            // appears.
            if (HPChatContextHelper.getInstance().getGuardianInfo() != null && HPChatContextHelper.getInstance().getGuardianInfo().getGuard() != null) {
                if (getActivity() == null) return;
                dismiss();
                DialogTopUpGuardian dialog = (DialogTopUpGuardian) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "top_up_guardian_dialog");
                if (dialog == null) {
                    dialog = DialogTopUpGuardian.newInstance(liveUid);
                    FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog, "top_up_guardian_dialog");
                }
            } else {
                // Without a resolved tier, for example before bindList delivers data, the click is
                // ignored.
                if (mAdapterTopUP.getSelectInfo() == null) return;
                // Gold is compared only when a live channel is known; with channel gold 100 and a
                // tier costing 300, the dialog closes and recharge opens. A null channel skips the
                // check and goes straight to confirmation.
                if (HPChatContextHelper.getInstance().getLiveChannel() != null && HPChatContextHelper.getInstance().getLiveChannel().getGold() < mAdapterTopUP.getSelectInfo().getGold()) {
                    dismiss();
                    ContextHelper.showToast(R.string.guardian_gold_not_enough, Toast.LENGTH_SHORT);
                    // The recharge path depends on the build channel: an activity for the Google
                    // build, otherwise an event asking for the recharge dialog.
                    if (ChannelUtil.isGoogle()) {
                        startActivity(ActivityRecharge.createIntent(getContext()));
                    } else {
                        EventBus.getDefault().post(new ShowRechargeDialogEvent());
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                // The confirmation message names the selected tier and how long it lasts.
                bundle.putString("Message", String.format(ContextHelper.getString(R.string.sure_activate_guardian_format), mAdapterTopUP.getSelectInfo().getName(), mAdapterTopUP.getSelectInfo().getIndate()));
                bundle.putString("Sure", ContextHelper.getString(R.string.yes));
                DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        // The tier id is read when the user confirms, not when the confirmation
                        // opened; both happen inside this dialog, so the selection cannot change
                        // in between.
                        mPresenter.topUp(mAdapterTopUP.getSelectInfo().getId());
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                // The confirmation is added to the child fragment manager, which ties its lifetime
                // to this dialog.
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            }
        }
    }
}
