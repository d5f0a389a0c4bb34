/*
 * Binds the profile button of a settings screen: it looks up its child views once in the
 * constructor, then lets callers fill in the user name, the id value, the avatar, a list of icon
 * urls and a privilege badge. The rounded image view is the only avatar target; the square one is
 * hidden at start-up and not touched again.
 */
package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view_controller.view_context.ViewAvatarBinder;

import java.util.List;

public class ControllerSettingsBtnProfile extends ControllerSettingsBtnNext
{
    private TextView _txtUserName, _txtUserId, _txtUserIdValue;
    private ImageView _imgProfile;
    private ImageView _imgPrivilege;
    private ImageView _imgProfileRounded;
    private LiveIcoLayout _viewIco;
    private IHPAccountEnvironment _environment;

    public ControllerSettingsBtnProfile (View view)
    {
        super (view);
        init ();
    }

    private void init ()
    {
        // Views are looked up once here, and each setter below writes straight to these fields, so
        // the layout must contain every id used.
        _viewIco = (LiveIcoLayout) getView ().findViewById (R.id.viewIco);
        _imgPrivilege = (ImageView) getView ().findViewById (R.id.imgPrivilege);
        _imgProfile = (ImageView) _view.findViewById (R.id.imgProfile);
        _imgProfileRounded = (ImageView) _view.findViewById (R.id.imgProfileRounded);
        _txtUserName = (TextView) _view.findViewById (R.id.txtUserName);
        _txtUserId = (TextView) _view.findViewById (R.id.txtUserId);
        _txtUserIdValue = (TextView) _view.findViewById (R.id.txtUserIdValue);

        _imgProfile.setVisibility (View.GONE);
        _imgProfileRounded.setVisibility (View.VISIBLE);
        // The label is the localized id string plus a colon, so only the value view needs updating
        // per user.
        _txtUserId.setText (_view.getContext ().getString (R.string.id) + ":");
        _txtUserId.setTypeface (Typeface.DEFAULT_BOLD);
        _txtUserIdValue.setTextColor (ContextHelper.getColor (R.color.sp_primary));
        _txtUserName.setTypeface (Typeface.DEFAULT_BOLD);
    }

    public void setUserName (String value)
    {
        _txtUserName.setText (value);
    }

    public void setUserIdValue (String value)
    {
        _txtUserIdValue.setText (value);
    }

    public ImageView getAvatarView ()
    {
        return _imgProfileRounded;
    }

    public void showAvatar (String url)
    {
        // A new binder is made on each call and pointed at the rounded view before the url is
        // bound.
        ViewAvatarBinder viewAvatarBinder = new ViewAvatarBinder ();

        viewAvatarBinder.setView (_imgProfileRounded);
        viewAvatarBinder.bindImage (url);
    }

    public void setUserIco (List <String> icoUrls)
    {
        _viewIco.bindData (icoUrls);
    }

    public void withPrivileges (boolean value)
    {
        // True shows the star badge, and false removes it from layout with GONE rather than
        // leaving empty space.
        if (value == true)
        {
            _imgPrivilege.setImageResource (R.drawable.ic_staruser_meda);
            _imgPrivilege.setVisibility (View.VISIBLE);
        } else
            _imgPrivilege.setVisibility (View.GONE);
    }

}
