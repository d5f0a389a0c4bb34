/*
 * Lets the user choose a nationality, shown as a flag, and optionally a new avatar, then saves the
 * nationality through a ChooseEditContract presenter. init builds the presenter with an upload
 * config, reads the "Type" argument into fromType, loads the current avatar and preselects a
 * country from the device locale via the country catalog service. Tapping the country panel opens
 * a location picker in a bottom sheet whose save callback replaces mModelCountry. The action
 * button sends mModelCountry's short name, and onEditComplete then either posts a
 * ChooseEditChangeEvent for the birthday step or finishes the activity. A non-zero fromType shows
 * the back button and makes onBackPressed post an event instead of leaving the default handling.
 */
package com.daltador.alive.ui.fragments.live;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerEditLocation;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.ChooseEditChangeEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.mvp.contract.ChooseEditContract;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FragmentChooseNational extends HPLifecycleFragment implements ChooseEditContract.View, View.OnClickListener {
    public static final String TAG = "choose_national_fragment";

    private ImageView mIvAvatar, mIvCountry;
    private View mViewAvatar;
    private TextView mTvAction;
    private ImageView mIvBack;
    private ChooseEditContract.Presenter mPresenter;
    private ModelCountry mModelCountry;
    /**
     * Read from the "Type" argument, defaulting to 0. newInstance passes an empty bundle, so an
     * instance made there keeps 0: the back button is hidden and onBackPressed returns false.
     */
    private int fromType;
    /**
     * Holds the sheet opened by the one-argument showMenuDialog, so that a new sheet can cancel
     * the previous one first.
     */
    private BottomSheetDialog mSheetDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_country;
    }

    @Override
    protected void initControls(View parent) {
        mIvAvatar = (ImageView) parent.findViewById(R.id.ivAvatar);
        mViewAvatar = parent.findViewById(R.id.viewChooseAvatar);
        mTvAction = (TextView) parent.findViewById(R.id.tvAction);
        mIvCountry = parent.findViewById(R.id.ivCountry);
        mIvBack = parent.findViewById(R.id.ivBack);
        mTvAction.setOnClickListener(this);
        mViewAvatar.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        parent.findViewById(R.id.pnlCountry).setOnClickListener(this);
    }

    @Override
    protected void init() {
        // The presenter gets an upload config with type 1 here, unlike the plain constructor, so
        // chooseAvatar and onActivityResult have somewhere to send the picked image.
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(ContextHelper.getApplicationContext())
                .fragment(this)
                .type(1)
                .builder();
        new ChooseEditPresenter(this, config, getAccount(), 0);
        if (getArguments() != null) {
            fromType = getArguments().getInt("Type", 0);
        }
        mIvBack.setVisibility(fromType == 0 ? View.GONE : View.VISIBLE);

        IHPAccount account = getAccount();
        // Birthday is the only field checked, because nationality is the field this screen sets.
        if (!TextUtils.isEmpty(account.getProfile().getUserBirthday())) {
            mTvAction.setText(ContextHelper.getString(R.string.complete));
        } else {
            mTvAction.setText(ContextHelper.getString(R.string.next));
        }
        if (getContext() != null) {
            Glide.with(getContext())
                    .asBitmap()
                    .load(account.getProfile().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .override((int) My.Device.dpToPx(80), (int) My.Device.dpToPx(80))
                    .into(new BitmapImageViewTarget(mIvAvatar));
        }

        // The ISO3 country of the default locale is used as the preselection. "IDN" is used when
        // the locale gives an empty code, and both branches go through the same lookup.
        String countryCode = Locale.getDefault().getISO3Country();
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = "IDN";
            updateSelectedCountry(countryCode);
        } else {
            updateSelectedCountry(countryCode);
        }
    }

    /**
     * Finds the catalog entry whose country code matches the argument and shows its flag. When
     * there is no match, an empty catalog or a load failure, mModelCountry keeps its value, which
     * stays null on first load, and then tapping the action button does nothing.
     */
    private void updateSelectedCountry(CharSequence newNational) {
        // This trimmed lowercase copy only tests for blank input. The lookup compares
        // getCountryCode() with the argument exactly as it was passed.
        String code = newNational.toString().toLowerCase().trim();
        if (!TextUtils.isEmpty(code)) {
            // With no catalog model in memory, the list is fetched through getReserve and matched
            // in the callback. Otherwise the match runs at once on the cached items.
            if (getLoader().getModel() == null) {
                getLoader().getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs model) {
                        if (!model.isEmpty()) {
                            ModelCountry next = (ModelCountry) Functions.find(model.getItems(), m -> ((ModelCountry) m).getCountryCode().contentEquals(newNational));
                            if (next != null) {
                                mModelCountry = next;
                                mModelCountry.bindImage(mIvCountry);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
            } else {
                ModelCountry next = (ModelCountry) Functions.find(getLoader().getModel().getItems(),
                        m -> ((ModelCountry) m).getCountryCode().contentEquals(newNational));
                if (next != null) {
                    mModelCountry = next;
                    mModelCountry.bindImage(mIvCountry);
                }
            }
        }
    }

    /**
     * Both lookup paths in updateSelectedCountry go through this shared CountryService instance.
     */
    private CountryService getLoader() {
        return CatalogsService.getService(CountryService.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the presenter can take the result of the avatar picker that chooseAvatar
        // starts.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            // The boolean result is ignored here. The back button is only visible when fromType is
            // non-zero, so this path always posts the change event.
            onBackPressed();
        } else if (id == R.id.tvAction) {
            // Saving is skipped until a country has been resolved from the locale or picked in the
            // sheet.
            if (mModelCountry == null) {
                return;
            }
            mPresenter.editNational(mModelCountry.getShortName());
        } else if (id == R.id.viewChooseAvatar) {
            mPresenter.chooseAvatar();
        } else if (id == R.id.pnlCountry) {
            editLocation(ControllerEditLocation.EditCountryType.NATIONALITY);
        }
    }

    /**
     * The picker's save callback only applies NATIONALITY results and then cancels the sheet.
     * Other types just close it.
     */
    private void editLocation(ControllerEditLocation.EditCountryType controlType) {
        hideKeyboard();
        showMenuDialog(new ControllerEditLocation(getContext(), getEnvironment(), controlType, new ControllerEditLocation.IControllerEditLocationCallback() {
            @Override
            public void save(ModelCountry modelCountry, ControllerEditLocation.EditCountryType type, View view) {
                if (type == ControllerEditLocation.EditCountryType.NATIONALITY) {
                    mModelCountry = modelCountry;
                    mModelCountry.bindImage(mIvCountry);
                }
                close();
            }

            @Override
            public void close() {
                cancelMenuDialog();
            }
        }).getView(), getDialogConfig());
    }

    /**
     * Carries STATE_EXPANDED under the key "State" to the two-argument showMenuDialog.
     */
    private Bundle getDialogConfig() {
        Bundle bundle = new Bundle();
        bundle.putInt("State", BottomSheetBehavior.STATE_EXPANDED);
        return bundle;
    }

    @Override
    public void onChooseAvatar(String filePath) {
        if (getContext() != null) {
            Glide.with(getContext())
                    .asBitmap()
                    .load("file://" + filePath)
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .override((int) My.Device.dpToPx(80), (int) My.Device.dpToPx(80))
                    .into(new BitmapImageViewTarget(mIvAvatar));
        }
    }

    public static FragmentChooseNational newInstance() {
        Bundle bundle = new Bundle();
        FragmentChooseNational fragment = new FragmentChooseNational();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showMenuDialog(View dialogView) {
        // A null view is ignored. Otherwise any open sheet is cancelled before a new one is built,
        // so only one is on screen.
        if (dialogView == null) return;
        closeMenuDialog();
        mSheetDialog = new BottomSheetDialog(dialogView.getContext());
        // Forces the sheet to fully expanded when it appears, instead of its default collapsed
        // peek height.
        mSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (null != bottomSheet) {
                BottomSheetBehavior.from(bottomSheet)
                        .setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        mSheetDialog.setContentView(dialogView);
        mSheetDialog.show();
    }

    private void closeMenuDialog() {
        // Cancels the sheet but keeps the reference. Cancelling an already cancelled dialog again
        // is harmless.
        if (mSheetDialog != null) mSheetDialog.cancel();
    }

    @Override
    public boolean onBackPressed() {
        // false leaves back handling to the caller. For a non-zero fromType, the event
        // ChooseEditChangeEvent(fromType, 0) is posted and true reports the back press as
        // consumed.
        if (fromType == 0) {
            return false;
        }
        EventBus.getDefault().post(new ChooseEditChangeEvent(fromType, 0));
        return true;
    }

    @Override
    public void setPresenter(ChooseEditContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onEditComplete() {
        // An empty birthday posts ChooseEditChangeEvent(2, 3). Otherwise the flow is over and the
        // activity is finished.
        if (TextUtils.isEmpty(getAccount().getProfile().getUserBirthday())) {
            EventBus.getDefault().post(new ChooseEditChangeEvent(2, 3));
        } else {
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }
}
