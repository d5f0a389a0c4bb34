/*
 * Lets the user view and change their nationality, showing the current country's flag and name and
 * whether a change is allowed yet. init builds a ChooseEditPresenter from a ControllerAliyunFiles
 * config and reads the country code and end date from the arguments set by newInstance. It then
 * resolves the code against the country catalog and compares the date with now, which picks the
 * tip text and shows or hides the change button. Tapping that button opens a bottom-sheet country
 * picker, and saving a nationality sends the new short name to the presenter. Activity results are
 * forwarded to the presenter, and mPresenter exists only after setPresenter has been called.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerEditLocation;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.event.ChooseEditChangeEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.mvp.contract.ChooseEditContract;
import com.daltador.alive.mvp.presenter.ChooseEditPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class FragmentNationalEdit extends HPLifecycleFragment
        implements ChooseEditContract.View, View.OnClickListener {

    private ChooseEditContract.Presenter mPresenter;

    private ModelCountry mModelCountry;

    private ImageView mIvCountry;
    private TextView mTvCountry;
    private TextView mTvTip;
    private TextView mTvAction;

    private BottomSheetDialog mSheetDialog;

    public static final String TAG = "choose_national_fragment";

    private int fromType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_country_edit;
    }

    @Override
    protected void initControls(View view) {
        mTvAction = view.findViewById(R.id.tvAction);
        mIvCountry = view.findViewById(R.id.ivCountry);
        mTvCountry = view.findViewById(R.id.tvCountry);
        mTvTip = view.findViewById(R.id.tvTip);
        mTvAction.setOnClickListener(this);
    }

    @Override
    protected void init() {
        final ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(ContextHelper.getApplicationContext()).fragment(this).type(1)
                .builder();
        new ChooseEditPresenter(this, config, this.getAccount(), 1);
       String country, end;
        // Missing arguments give empty strings. The country lookup then does nothing, and the date
        // parse below throws and is caught, so the tip keeps its layout text.
        if (getArguments() != null) {
            country = getArguments().getString("Country");
            end = getArguments().getString("Date");
        } else {
            country = "";
            end = "";
        }
        // A null country falls back to the device locale's three-letter country code, and to IDN
        // when the locale has none.
        if (country == null) {
            country = Locale.getDefault().getISO3Country();
            if (TextUtils.isEmpty(country)) {
                country = "IDN";
            }
        }
        updateSelectedCountry(country);
        // java.sql.Date.valueOf needs end in yyyy-[m]m-[d]d form and parses it as local midnight.
        // A null, empty or malformed value throws IllegalArgumentException, which the catch logs.
        try {
            final Date date = new Date();
            // Any moment after midnight of the end day counts as after, so the change is offered
            // from the end day itself. The equals branch matches only that exact millisecond.
            if (date.after(java.sql.Date.valueOf(end))) {
                mTvTip.setText(ContextHelper.getString(R.string.change_country_one_year));
                mTvAction.setVisibility(View.VISIBLE);
            } else if (date.equals(java.sql.Date.valueOf(end))) {
                mTvTip.setText(ContextHelper.getString(R.string.change_country_one_year));
                mTvAction.setVisibility(View.VISIBLE);
            } else {
                // Before the end date, the tip shows the date string and the change button is
                // hidden.
                mTvTip.setText(String.format(
                        ContextHelper.getString(R.string.cannot_change_country), end));
                mTvAction.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private void updateSelectedCountry(CharSequence shortName) {
        // The lowercased, trimmed copy is used only for the emptiness check. The matching below
        // compares the original shortName, case-sensitively, against each country code.
        final CharSequence trimName = shortName.toString().toLowerCase().trim();
        if (!TextUtils.isEmpty(trimName)) {
            // When the catalog is not loaded yet, getReserve supplies it through a callback and
            // the view is updated whenever that arrives. Otherwise the loaded catalog is searched
            // at once.
            if (getLoader().getModel() == null) {
                getLoader().getReserve(new BaseService.ICatalogsCallback() {
                    @Override
                    public void onSuccess(IModelCatalogs model) {
                        if (!model.isEmpty()) {
                            final ModelCountry selectedModel = (ModelCountry) Functions.find(
                                    model.getItems(),
                                    model1 -> ((ModelCountry)model1).getCountryCode().contentEquals(shortName)
                            );
                            // No match leaves the previous flag, name and mModelCountry unchanged.
                            if (selectedModel != null) {
                                mModelCountry = selectedModel;
                                mModelCountry.bindImage(mIvCountry);
                                mTvCountry.setText(mModelCountry.getName());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {

                    }
                });
            } else {
                final ModelCountry selectedModel = (ModelCountry) Functions.find(
                        getLoader().getModel().getItems(),
                        model1 -> ((ModelCountry)model1).getCountryCode().contentEquals(shortName)
                );
                if (selectedModel != null) {
                    mModelCountry = selectedModel;
                    mModelCountry.bindImage(mIvCountry);
                    mTvCountry.setText(mModelCountry.getName());
                }
            }
        }

    }
    /**
     * Looks the service up again on each call instead of keeping it in a field.
     */
    private CountryService getLoader() {
        return CatalogsService.getService(CountryService.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter gets the result after the base class has handled it.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvAction) {
            editLocation(ControllerEditLocation.EditCountryType.NATIONALITY);
        }
    }

    private void editLocation(ControllerEditLocation.EditCountryType editLocationType) {
        // Hides the keyboard before the picker sheet opens.
        hideKeyboard();
        final ControllerEditLocation controllerEditLocation = new ControllerEditLocation(
                getContext(),
                getEnvironment(),
                editLocationType,
                new ControllerEditLocation.IControllerEditLocationCallback() {
            @Override
            public void save(ModelCountry model, ControllerEditLocation.EditCountryType type, View view) {
                                    // Only a NATIONALITY save updates the view and calls
                                    // editNational. Any type still closes the sheet afterwards.
                                    if (type == ControllerEditLocation.EditCountryType.NATIONALITY) {
                        mModelCountry = model;
                        mTvCountry.setText(model.getName());
                        if (mModelCountry == null) return;
                        model.bindImage(mIvCountry);
                        mPresenter.editNational(mModelCountry.getShortName());
                    }
                                close();
            }

            @Override
            public void close() {
                cancelMenuDialog();
            }
        });
        // The two-argument showMenuDialog receives a bundle that asks for the expanded state.
        this.showMenuDialog(controllerEditLocation.getView(), getDialogConfig());
    }

    private Bundle getDialogConfig() {
        final Bundle bundle = new Bundle();
        bundle.putInt("State", BottomSheetBehavior.STATE_EXPANDED);
        return bundle;
    }

    public static FragmentNationalEdit newInstance(String date, String country) {
        final Bundle bundle = new Bundle();
        final FragmentNationalEdit nationalEditFragment = new FragmentNationalEdit();
        bundle.putString("Country", country);
        bundle.putString("Date", date);
        nationalEditFragment.setArguments(bundle);
        return nationalEditFragment;
    }

    @Override
    public void showMenuDialog(View view) {
        // A null view is ignored. Otherwise any open sheet is cancelled first, so mSheetDialog
        // holds only the newest sheet.
        if (view == null) return;
        closeMenuDialog();
        mSheetDialog = new BottomSheetDialog(view.getContext());
        // Expanding on show makes the sheet open at full height instead of the bottom sheet's
        // default collapsed peek height.
        mSheetDialog.setOnShowListener(dialog -> {
            final View view1 = ((BottomSheetDialog)dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (view1 != null) {
                final BottomSheetBehavior<View> from = BottomSheetBehavior.from(view1);
                from.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        mSheetDialog.setContentView(view);
        mSheetDialog.show();
    }

    private void closeMenuDialog() {
        if (mSheetDialog != null) {
            mSheetDialog.cancel();
        }
    }

    @Override
    public void onChooseAvatar(String url) {

    }

    @Override
    public void onEditComplete() {
        // ProfileEditEvent listeners are told of the change first. If the profile still has no
        // birthday, a ChooseEditChangeEvent(2, 3) is posted instead of closing; otherwise the host
        // activity finishes with its exit transition.
        EventBus.getDefault().post(new ProfileEditEvent());
        if (TextUtils.isEmpty(getAccount().getProfile().getUserBirthday())) {
            EventBus.getDefault().post(new ChooseEditChangeEvent(2, 3));
        } else {
            // getActivity returns null once the fragment is detached, and in that case the finish
            // is skipped.
            if (getActivity() != null) {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

    @Override
    public void setPresenter(ChooseEditContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
