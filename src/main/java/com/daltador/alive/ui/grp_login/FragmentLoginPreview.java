/*
 * First step of the login flow: it shows the get-started pager with sign-in and register buttons,
 * and hands the chosen sign method to ActivityLogin's Preview listener. It takes the shared state,
 * HPLogin and that listener from the hosting ActivityLogin when its view is created, so it works
 * only inside that activity. Before handing on the choice it asks for storage permission, and it
 * re-initialises HPLogin's container state when that permission is granted.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.controllers.ControllerPagerGetStarted;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.login.ESignMethod;
import com.daltador.alive.help_classes.login.HPLogin;
import com.daltador.alive.services.FlurryService;

public class FragmentLoginPreview extends Fragment implements View.OnClickListener, IKeyDownHandler {
    public interface IListener extends IListenerBase {
        void onClickNext(ESignMethod method);
    }

    private StateActivityLogin _state;
    private HPLogin _hpLogin;
    private IListener _listener;
    private ControllerPagerGetStarted _controllerPagerGetStarted;
    private TextView _btnSignIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginpreview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActivityLogin activity = (ActivityLogin) getActivity();
        _state = activity.getState();
        _hpLogin = activity.getHpLogin();
        _listener = (IListener) activity.getListener(ActivityLogin.EFragment.Preview);
        // Container state is initialised on every view creation, and again in nextStep after a
        // storage permission grant.
        _hpLogin.getContainer().initState();
        initViews(view);
    }

    private void initViews(View view) {
        _btnSignIn = (TextView) view.findViewById(R.id.btnSignIn);
        // Sign in stays invisible, keeping its space, until the get-started pager has been
        // completed once; the pager callback then shows it and stores the flag, so later creations
        // show it at once.
        _btnSignIn.setVisibility(AppConfig.getInstance().isGetStartedComplete() ? View.VISIBLE : View.INVISIBLE);
        _controllerPagerGetStarted = new ControllerPagerGetStarted(view.findViewById(R.id.pagerGetStarted), AppConfig.getInstance().isGetStartedComplete());
        _controllerPagerGetStarted.setListener(() -> {
            _btnSignIn.setVisibility(View.VISIBLE);
            AppConfig.getInstance().setGetStartedComplete(true);
        });

        _btnSignIn.setOnClickListener(this);
        view.findViewById(R.id.btnRegister).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSignIn) {
            nextStep(ESignMethod.Login);
        } else if (id == R.id.btnRegister) {
            nextStep(ESignMethod.Register);
        }
    }

    private void nextStep(final ESignMethod method) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The choice is passed on whatever the permission outcome; only a granted and checked
            // result also re-initialises the container. Without an attached activity, the
            // permission step is skipped.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(activity, EPermission.STORAGE, (permission, isGranted, isChecked) -> {
                if (_listener != null) {
                    if (isGranted && isChecked) {
                        _hpLogin.getContainer().initState();
                    }
                    _listener.onClickNext(method);
                }
            });
        } else {
            if (_listener != null) {
                _listener.onClickNext(method);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-swipe runs only while the fragment is resumed; pausing stops it and ends the timed
        // analytics event named Show Get Started.
        _controllerPagerGetStarted.startAutoSwipe();
    }

    @Override
    public void onPause() {
        super.onPause();
        _controllerPagerGetStarted.stopAutoSwipe();
        FlurryService.endTimedEvent("Show Get Started");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

}
