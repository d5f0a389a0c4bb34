/*
 * Shows FragmentUserEarningsRoom in a layout with no title bar, under the light and transparent
 * status bar options. A RoomUserCenterInfoPresenter is attached with the account. The int index
 * from createIntent travels under the "Extra" key.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.RoomUserCenterInfoPresenter;
import com.daltador.alive.ui.fragments.FragmentUserEarningsRoom;

public class ActivityRoomUserCenterInfo extends HPLifecycleActivityBase implements View.OnClickListener{

    @Override
    protected void onInitialize(final Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title);
        // process() applies the two options collected before it, so it ends the chain.
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        FragmentUserEarningsRoom fragment =
                (FragmentUserEarningsRoom) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Unlike the other screens, a missing "Extra" here defaults to 1, not 0. The value
            // reaches only a newly built fragment, never a restored one.
            fragment = FragmentUserEarningsRoom.newInstance(getIntent().getIntExtra("Extra", 1));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // Built on every initialization for whichever fragment instance sits in flContainer.
        RoomUserCenterInfoPresenter presenter = new RoomUserCenterInfoPresenter(fragment, getAccount());
    }

    public static Intent createIntent(Context context, int index) {
        Intent intent = new Intent(context, ActivityRoomUserCenterInfo.class);
        intent.putExtra("Extra", index);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Only the viewBack id closes the screen, through the base class's transition helper.
        switch (v.getId()) {
            case R.id.viewBack:
                finishWithTransition();
                break;
        }
    }
}
