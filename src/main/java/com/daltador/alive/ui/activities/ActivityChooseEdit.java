/*
 * Hosts one selection page for editing a user field, picked by the int "Type" extra: 1 gender, 2
 * national, 3 birthday. The presenter registers through setPresenter and can switch pages via
 * changePanel, optionally passing a type in the page arguments. Back goes to the current page
 * first.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.mvp.contract.ChooseEditUserContract;
import com.daltador.alive.mvp.presenter.ChooseEditUserPresenter;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterChooseEdit;

public class ActivityChooseEdit extends HPLifecycleActivityBase implements ChooseEditUserContract.View {

    private ChooseEditUserContract.Presenter mPresenter;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title_tab);
        new ChooseEditUserPresenter(this);
        // A missing extra reads as 0; 0 and any value outside 1 to 3, e.g. 5, fall to the gender
        // page.
        int type = getIntent().getIntExtra("Type", 0);
        if (type == 1) {
            selectTab("choose_gender_fragment");
        } else if (type == 2) {
            selectTab("choose_national_fragment");
        } else if (type == 3) {
            selectTab("choose_birthday_fragment");
        } else {
            selectTab("choose_gender_fragment");
        }
    }

    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ActivityChooseEdit.class);
        intent.putExtra("Type", type);
        return intent;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterChooseEdit(getSupportFragmentManager());
    }

    @Override
    public void onBackPressed() {
        // The page gets first chance at back; only when it returns false does the activity close.
        if (!getCurrentTab().onBackPressed()) {
            finish();
        }
    }

    @Override
    public void setPresenter(ChooseEditUserContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void changePanel(String tag, int type) {
        Bundle args = new Bundle();
        // The type reaches the new page under the same "Type" key the intent uses.
        args.putInt("Type", type);
        selectTab(tag, args);
    }

    @Override
    public void changePanel(String tag) {
        selectTab(tag);
    }
}
