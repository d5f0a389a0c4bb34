/*
 * Shows the outcome of phone verification as an image, a title and a message, all taken from the
 * phone session level in the account environment. The views are filled on each resume with an
 * account, and again whenever the host calls updateFragment. The Finish button reports to the
 * listener.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.attach_phone.SessionPhone;

public class FragmentVerifyPhoneResult extends HPFragment implements View.OnClickListener {

    private ImageView _imgResult;
    private TextView _txtHeader;
    private TextView _txtInfo;
    private View _btnFinish;

    private IListener _listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verifyphoneresult, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadControls(view);
        initControls();
    }

    private void loadControls(View rootView) {
        _imgResult = (ImageView) rootView.findViewById(R.id.imgResult);
        _txtHeader = (TextView) rootView.findViewById(R.id.txtHeader);
        _txtInfo = (TextView) rootView.findViewById(R.id.txtInfo);
        _btnFinish = rootView.findViewById(R.id.btnFinish);
    }

    private void initControls() {
        _btnFinish.setOnClickListener(this);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        initByData(environment);
    }

    public void updateFragment() {
        initByData(getEnvironment());

    }

    public void setListener(IListener value) {
        _listener = value;
    }

    private void initByData(IHPAccountEnvironment environment) {
        // Before the views are bound this returns at once, so updateFragment called before
        // onViewCreated has no effect.
        if (_txtHeader == null) return;

        String title;
        String message;
        Boolean isSuccess;

        // With no environment, all three values stay null and the views are cleared below.
        if (environment != null) {
            SessionPhone.Level level = environment.attachProfileManager().attachPhone().getSession().getLevel();
            isSuccess = level.isResultCodeSuccess();
            title = level.getTitle();
            message = level.getMessage();
        } else {
            isSuccess = null;
            title = null;
            message = null;
        }

        // The Boolean has three states: null clears the image and texts, true shows the success
        // graphic and false shows the failure graphic.
        if (isSuccess == null) {
            _imgResult.setImageBitmap(null);
            _txtHeader.setText("");
            _txtInfo.setText("");

        } else {
            if (isSuccess)
                _imgResult.setImageBitmap(UILHelper.loadImage(R.drawable.ic_verify_graphic_success));
            else
                _imgResult.setImageBitmap(UILHelper.loadImage(R.drawable.ic_verify_graphic_fail));

            _txtHeader.setText(title);
            _txtInfo.setText(message);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener the Finish click is ignored.
        if (v.getId() == _btnFinish.getId()) {
            if (_listener != null)
                _listener.onFinish();
        }
    }

    public interface IListener {
        void onFinish();
    }
}
