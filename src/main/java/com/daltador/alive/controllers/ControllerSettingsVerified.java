/*
 * Shows how far a profile is verified as an icon and a word. updateWithProfile checks one
 * profile-type flag first; if it is set, the row shows the top result straight away. Otherwise the
 * profile's trust score is compared with three thresholds read from remote configuration.
 * getVerifyImage and getVerifyText apply the same comparisons, so the icon and the word always
 * come from the same band.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LinkVariablesHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.AppServices;

public class ControllerSettingsVerified extends ControllerSettingsBase {
    private LinearLayout _pnlValue;
    private ImageView _img;
    private TextView _txtValue;
    private ControllerSettingsViewTextHeader _txtHeader;

    public ControllerSettingsViewTextHeader getTxtHeader(){
        if(_txtHeader == null) _txtHeader = new ControllerSettingsViewTextHeader(_view);
        return _txtHeader;
    }

    public ControllerSettingsVerified(View view){
        super(view);

        init();
    }

    private void init(){
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);

        LayoutInflater layoutInflater = LayoutInflater.from(_pnlValue.getContext());
        View layoutValue = layoutInflater.inflate(R.layout.layout_settings_value_verified, null);

        _img = (ImageView)layoutValue.findViewById(R.id.img);
        _txtValue = (TextView)layoutValue.findViewById(R.id.txtValue);

        _pnlValue.addView(layoutValue, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public void setImageResource(int id){ _img.setImageBitmap(UILHelper.loadImage(id)); }
    public void setTextHeader(String str){ getTxtHeader().setText(str); }
    public void setTypefaceTextHeader(Typeface typeFace){ getTxtHeader().setTypeFace(typeFace); }
    public void setTextValue(String str){ _txtValue.setText(str); }

    public void updateWithProfile(IPublicProfile profile) {
        // profile type flag that marks the profile as fully verified
        if(ProfileExtensions.hasProfileType(profile, 64)){
            setImageResource(R.drawable.ic_verify_profile_verified_green);
            setTextValue(ContextHelper.getString(R.string.perfect));
        }else{
            // Only profiles without the flag reach the score-based path.
            int trustScores = ProfileExtensions.getTrustScores(profile);

            setImageResource(getVerifyImage(trustScores));
            setTextValue(getVerifyText(trustScores, profile));
        }
    }

    /**
     * Thresholds are read again on every call. A score at or below tsDefault is red. Above it,
     * reaching tsGood or tsPerfect gives green and anything lower gives yellow. With default 10,
     * good 50 and perfect 80: a score of 60 is green, 30 is yellow, and 10 is red because the
     * first test is a strict greater-than.
     */
    private int getVerifyImage(int trustScores){
        LinkVariablesHelper.LinkVariables.Values linkVariableValues = AppServices.getRemoteConfigService().getLinkVariables().getValues();
        int tsDefault = linkVariableValues.getTSDefault();
        int tsPerfect = linkVariableValues.getTSPerfect();
        int tsGood = linkVariableValues.getTSGood();

        if(trustScores > tsDefault) {
            if (trustScores >= tsPerfect) {
                return R.drawable.ic_verify_profile_verified_green;
            } else if (trustScores >= tsGood) {
                return R.drawable.ic_verify_profile_verified_green;
            } else
                return R.drawable.ic_verify_profile_verified_yellow;

        }else
            return R.drawable.ic_verify_profile_unverified_red;
    }
    /**
     * Uses the same bands as getVerifyImage, with a separate word for the top band. With default
     * 10, good 50 and perfect 80: 85 gives perfect, 60 good, 30 low and 10 none. The profile
     * argument is not read.
     */
    private String getVerifyText(int trustScores, IPublicProfile profile){
        LinkVariablesHelper.LinkVariables.Values linkVariableValues = AppServices.getRemoteConfigService().getLinkVariables().getValues();
        int tsDefault = linkVariableValues.getTSDefault();
        int tsPerfect = linkVariableValues.getTSPerfect();
        int tsGood = linkVariableValues.getTSGood();

        if(trustScores > tsDefault) {
            if (trustScores >= tsPerfect) {
                return ContextHelper.getString(R.string.perfect);
            } else if (trustScores >= tsGood) {
                return ContextHelper.getString(R.string.good);
            } else
                return ContextHelper.getString(R.string.low);

        }else
            return ContextHelper.getString(R.string.none);
    }
}
