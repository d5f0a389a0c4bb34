/*
 * Shows the last registration screen, which offers to do a follow-up step now or skip it. A notice
 * appears when the account's trust score is below the remote-config "good" threshold. Both buttons
 * forward to the parent callback, which is cast to the nested interface.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.servers.AppServices;

public class FragmentRegistrationCompleteLowTs extends HPFragment implements View.OnClickListener {
    private View _btnSkip, _btnNext;
    private View _txtLowTSInfo;

    /**
     * Implemented by the parent. The next button calls onClickDoNow and the skip button calls
     * onClickSkip.
     */
    public interface IFragmentRegistrationCompleteLowTsCallback extends IListenerBase {
        void onClickDoNow();

        void onClickSkip();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_regcompletelowts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadViews(view);
        initViews();
    }

    private void loadViews(View view) {
        _btnSkip = view.findViewById(R.id.btnSkip);
        _btnNext = view.findViewById(R.id.btnNext);
        
        _txtLowTSInfo = view.findViewById(R.id.txtLowTSInfo);
    }

    private void initViews() {
        _btnSkip.setOnClickListener(this);
        _btnNext.setOnClickListener(this);
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountEnvironment) {
        super.onResumeWithAccount(accountEnvironment);

        double ts = ProfileExtensions.getTrustScores(accountEnvironment.getAccount());
        // The notice is only ever made visible here and never hidden on a later resume. For
        // example, a score of 0.4 against a threshold of 0.6 shows it.
        if (ts < AppServices.getRemoteConfigService().getTSGood()) {
            _txtLowTSInfo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A parent that is not this interface throws on the cast; with no parent, the click is
        // ignored.
        IFragmentRegistrationCompleteLowTsCallback callback = (IFragmentRegistrationCompleteLowTsCallback)getParentCallback();
        if (callback == null) {
            return;
        }

        // Compares against the ids of the views held, so the ids come from the layout.
        if (v.getId() == _btnNext.getId()) {
            callback.onClickDoNow();
        }
        else if (v.getId() == _btnSkip.getId()) {
            callback.onClickSkip();
        }
    }
}
