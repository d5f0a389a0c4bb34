/*
 * Screen for joining a club by code, watching a pending application and browsing recommended
 * clubs. onInitialize reads the extras written by createIntent: apply 2 opens the audit panel, and
 * any other value opens the join panel. It then requests the user's info. When that arrives, the
 * adapter learns the user's current and applied clubs, and recommendations are fetched. LiveData
 * observers on ClubAddViewModel handle the panel switch after a join, the recommended list and the
 * cancel result. Cancelling goes through a dialog that calls applyCancel with the familyId and
 * applyId held in fields.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubHeat;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.GridSpaingItemDecoration;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.ClubAddViewModel;
import com.daltador.alive.ui.dialogs.DialogClubCancelApplication;
import com.daltador.alive.utils.IntentUtils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public class ActivityAddClub extends HPLifecycleActivityBase implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Screen mode from the Extra extra; 2 means the audit panel.
     */
    private int apply;
    /**
     * familyId, applyId and name start from the intent and are overwritten after a successful
     * join. The cancel dialog uses them.
     */
    private String familyId;
    private String applyId;
    private String name;

    EditText editTextClubCode;
    LinearLayout llAddClub;
    LinearLayout llAuditClub;
    private TextView btnCancel;
    private ClubAddViewModel model;
    private TextView clubName;
    private RecyclerView mRecyclerView;
    private AdapterClubHeat mAdapter;

    /**
     * Filled by the info response; onItemChildClick does nothing until it is set.
     */
    private UserSelfModule.SelfBean mSelf;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_add_clubs);

        View view = findViewById(R.id.viewBack);
        TextView btn = findViewById(R.id.btnJoinClub);
        final TextView btnRoger = findViewById(R.id.btnRoger);
        editTextClubCode = findViewById(R.id.editTextClubCode);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

        // Moves the app bar down by the status bar height, because the status bar was made
        // transparent above.
        AppBarLayout appBarLayout = findViewById(R.id.viewTop);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) appBarLayout.getLayoutParams();
        linearParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        clubName = findViewById(R.id.clubName);
        llAddClub = findViewById(R.id.llAddClub);
        llAuditClub = findViewById(R.id.llAuditClub);
        btnCancel = findViewById(R.id.btnCancel);

        model = new ViewModelProvider(this).get(ClubAddViewModel.class);
        view.setOnClickListener(this);
        btnRoger.setOnClickListener(this);
        btn.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Observers are registered before model.getInfo() below issues the first request.
        initObserve();
        // apply defaults to 0 (join panel) when the extra is missing. Id and FamilyApplyId arrive
        // as strings because createIntent stores them that way.
        apply = getIntent().getIntExtra(Extra, 0);
        familyId = getIntent().getStringExtra(Id);
        applyId = getIntent().getStringExtra(FamilyApplyId);
        name = getIntent().getStringExtra(Name);
        // Only 2 selects the audit panel; 0 and 1 both show the join panel. The club name line is
        // set only when a name was passed.
        if (apply == 2) {
            llAddClub.setVisibility(View.GONE);
            llAuditClub.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(name)) {
                clubName.setText(ContextHelper.getString(R.string.club_dl) + ":" + name);
            }
        } else {
            llAddClub.setVisibility(View.VISIBLE);
            llAuditClub.setVisibility(View.GONE);
        }

        mRecyclerView = findViewById(R.id.recyclerView);
        // Recommended clubs are laid out in a two-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        int spacing = getResources().getDimensionPixelSize(R.dimen.indent_8);
        mRecyclerView.addItemDecoration(new GridSpaingItemDecoration(spacing, false));

        // The adapter starts empty; the recommendData observer fills it.
        mAdapter = new AdapterClubHeat(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Starts the chain: the infoData observer then calls getRecommend, whose result fills the
        // list.
        model.getInfo();
    }


    private void initObserve() {
        // On ret 0 the screen switches to the audit panel. It stores the club name, takes familyId
        // from the typed code and takes applyId from the response, so a later cancel targets this
        // application. Setting the value back to null stops LiveData from replaying the same
        // result to an observer that re-attaches; the null check makes that replay a no-op.
        model.addClubData.observe(this, data -> {
            if (null != data) {
                if (data.getRet() == 0) {
                    llAuditClub.setVisibility(View.VISIBLE);
                    llAddClub.setVisibility(View.GONE);
                    name = data.getFamily_name();
                    familyId = editTextClubCode.getText().toString();
                    applyId = "" + data.getFamily_apply_id();
                    clubName.setText(ContextHelper.getString(R.string.club_dl) + ":" + data.getFamily_name());
                } else {
                    ContextHelper.showToast(data.getMsg(), Toast.LENGTH_LONG);
                }
                model.addClubData.setValue(null);
            }
        });

        // Only a successful response replaces the list; a failure leaves the current items.
        model.recommendData.observe(this, data -> {
            if (null != data) {
                if (data.getRet() == 0) {
                    mAdapter.setNewData(data.getList());
                }
            }
        });

        // Stores the user's data for onItemChildClick and hands the settings to
        // ShareSettingHelper. It marks the joined and applied clubs in the adapter, and only then
        // asks for recommendations, so the list loads only after info succeeds.
        model.infoData.observe(this, data -> {
            if (null != data) {
                if (data.getRet() == 0) {
                    mSelf = data.getSelf();
                    ShareSettingHelper.getInstance().setSetting(data.getSetting());
                    mAdapter.setFamily(data.getSelf().getParent_family(), data.getSelf().getApply_family());
                    model.getRecommend();
                }
            }
        });

        // The screen closes either way; on failure the server message is shown first.
        model.cancelClubData.observe(this, data ->{
            if(null != data){
                if(data.getRet() == 0){
                    ContextHelper.showToast(R.string.cancel_success, Toast.LENGTH_LONG);
                    finishWithTransition();
                }else {
                    ContextHelper.showToast(data.getMsg(), Toast.LENGTH_LONG);
                    finishWithTransition();
                }
            }
        });
    }

    /**
     * Extra keys shared by createIntent and onInitialize.
     */
    private static final String Extra = "Extra";
    private static final String Name = "Name";
    private static final String Id = "Id";
    private static final String FamilyApplyId = "FamilyApplyId";

    /**
     * id and applyId are turned into strings, so onInitialize reads them with getStringExtra. For
     * example, id 15 is stored as "15".
     */
    public static Intent createIntent(Context context, int apply, String name, int id, int applyId) {
        Intent intent = new Intent(context, ActivityAddClub.class);
        intent.putExtra(Extra, apply);
        intent.putExtra(Name, name);
        intent.putExtra(Id, "" + id);
        intent.putExtra(FamilyApplyId, "" + applyId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewBack || v.getId() == R.id.btnRoger) {
            finishWithTransition();
        } else if (v.getId() == R.id.btnJoinClub) {
            // Only an empty code is rejected here; any other text, including spaces, is sent to
            // addClub.
            if (!editTextClubCode.getText().toString().isEmpty()) {
                model.addClub(getBaseContext(), editTextClubCode.getText().toString());
            } else {
                ContextHelper.showToast(R.string.club_code_empty, Toast.LENGTH_LONG);
            }
        } else if (v.getId() == R.id.btnCancel) {

            // Looks for an existing dialog by tag first, so repeated taps do not stack dialogs.
            DialogClubCancelApplication mDialog = (DialogClubCancelApplication) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "DialogClubCancelApplication");
            if (mDialog == null) {
                DialogClubCancelApplication mApplication = DialogClubCancelApplication.newInstance(name,familyId);
                mApplication.setObserver(new DialogClubCancelApplication.IObserver() {
                    @Override
                    public void applyCancel() {
                        // Reads the fields when the user confirms, so values updated by a
                        // successful join in the meantime are used.
                        model.applyCancel(familyId,applyId);
                    }
                });
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(),mApplication,"DialogClubCancelApplication");
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ClubRecommendModule.ListBean item = mAdapter.getItem(position);
        if (item == null || mSelf == null) {
            return;
        }

        // The user already belongs to a club, so only a toast is shown: "already joined" for this
        // club, "declined" for any other.
        if (mSelf.getParent_family() != null && mSelf.getParent_family().getId() > 0) {
            if (mSelf.getParent_family().getId() == item.getId()) {
                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.club_already_join, Toast.LENGTH_LONG);
            } else {
                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.club_join_decline, Toast.LENGTH_LONG);
            }
        } else if (mSelf.getApply_family() != null && mSelf.getApply_family().getId() > 0) {

            // && binds tighter than ||. Status 1 opens the audit screen only for the applied club
            // itself, while status 2 or 3 opens it from any tapped club. Example: with an
            // application to club 7 in status 2, tapping club 9 opens the audit screen for club 7.
            // Anything else shows the decline toast.
            if ((mSelf.getApply_family().getId() == item.getId() && mSelf.getApply_family().getApply().getStatus() == 1) || mSelf.getApply_family().getApply().getStatus() == 2 || mSelf.getApply_family().getApply().getStatus() == 3) {
                startActivityWithTransition(i -> createIntent(i, 2, mSelf.getApply_family().getName(), mSelf.getApply_family().getId(), mSelf.getApply_family().getApply().getId()));
            }else {
                com.daltador.alive.help_classes.ContextHelper.showToast(R.string.club_join_decline, Toast.LENGTH_LONG);
            }

        } else {
            // With no club and no application, this screen opens again in join mode (apply 1) with
            // ids 0.
            startActivityWithTransition(i -> createIntent(i, 1, name, 0, 0));
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hands the tapped item's uid and id, the signed-in user's ID and PowerConfig's family id
        // to IntentUtils.startActivity.
        IntentUtils.startActivity(this, mAdapter.getItem(position).getUid(), getAccount().getProfile().getUserID(),
                mAdapter.getItem(position).getId(), PowerConfig.getInstance().getFamilyId());
    }
}
