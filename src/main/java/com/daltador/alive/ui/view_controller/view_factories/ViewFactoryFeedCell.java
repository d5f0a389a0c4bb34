/*
 * Builds feed post cells and the actions menu for one feed entry. It extends the base factory,
 * which handles view-type encoding and content views, and adds the post cell controller and the
 * account environment needed for the supervisor check. createActionsMenu inflates the menu layout
 * and binds only the items the model allows. Every bound item shares one listener that first
 * cancels the menu dialog and then reports the item's action together with the model to the
 * callback.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.ViewControllerFeedCell;

public class ViewFactoryFeedCell extends ViewFactoryFeedCellBase {

    private final IHPAccountEnvironment      _environment;
    /**
     * Kept here with its concrete cell callback type, because the base class stores the same
     * object only as IViewFeedCellCallback and the menu listener needs cancelMenuDialog and
     * onActionMenu.
     */
    private ViewControllerFeedCell.IViewCellCallback _callback;

    public ViewFactoryFeedCell(IHPAccountEnvironment environment, ViewControllerFeedCell.IViewCellCallback callback) {
        super(callback);
        _environment = environment;
        _callback = callback;
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    protected IViewFeedEntry createFeedCell(ViewGroup parent, int viewType) {
        // The viewType is not used here, so every post cell gets the same layout whatever content
        // flags it carries.
        return new ViewControllerFeedCell(parent, R.layout.layout_feed_cell, this, true);
    }

    public View createActionsMenu(Context context, final ModelFeedCell model) {

        // The tag is cast to EMenuAction, so every view this listener is attached to must carry an
        // EMenuAction tag. The dialog is cancelled before the action is reported.
        View.OnClickListener onClickListener = (View.OnClickListener) v -> {
            _callback.cancelMenuDialog();
            EMenuAction id = (EMenuAction) v.getTag();
            _callback.onActionMenu(id, model);
        };

        View result = View.inflate(context, R.layout.layout_feed_actions_menu, null);
        // The supervisor block is made visible, and its four items bound, only when the account
        // passes the supervisor check. Otherwise the block keeps the visibility the layout gives
        // it.
        if (ProfileExtensions.hasSupervisor(_environment.getAccount(), 4)) {
            result.findViewById(R.id.supervisorMomentMenu).setVisibility(View.VISIBLE);
            MenuUtil.bindItem(result, R.id.supervisorVerify, EMenuAction.SUPERVISOR_VERIFY, R.string.verify_admin_moment, onClickListener);
            MenuUtil.bindItem(result, R.id.supervisorReport, EMenuAction.SUPERVISOR_REPORT, R.string.report_admin_moment, onClickListener);
            MenuUtil.bindItem(result, R.id.supervisorDelete, EMenuAction.SUPERVISOR_DELETE, R.string.delete_admin_moment, onClickListener);
            MenuUtil.bindItem(result, R.id.supervisorBan, EMenuAction.SUPERVISOR_BAN, R.string.ban_admin_moment, onClickListener);
        }

        // Translate is offered only while the translation is not already expanded.
        if (!model.isExpandedTranslation())
            MenuUtil.bindItem(result, R.id.momentTranslate, EMenuAction.MOMENT_TRANSLATE, R.string.translate, onClickListener);

        if (model.supportDelete())
            MenuUtil.bindItem(result, R.id.momentDelete, EMenuAction.MOMENT_DELETE, R.string.delete, onClickListener);

        if (model.supportReply())
            MenuUtil.bindItem(result, R.id.momentReply, EMenuAction.MOMENT_REPLY, R.string.reply, onClickListener);

        // The profile link is left out for relative entries and for entries that are removed or
        // banned.
        if (!model.isRelative() && !model.isRemovedOrBanned())
            MenuUtil.bindItem(result, R.id.momentProfileDetails, EMenuAction.MOMENT_PROFILE_DETAILS, R.string.view_profile, onClickListener);


        if (model.supportReport())
            MenuUtil.bindItem(result, R.id.momentReport, EMenuAction.MOMENT_PROFILE_REPORT, R.string.report, onClickListener);


        // Items whose condition failed are never bound, so they keep whatever state the layout
        // declares.
        return result;
    }

}
