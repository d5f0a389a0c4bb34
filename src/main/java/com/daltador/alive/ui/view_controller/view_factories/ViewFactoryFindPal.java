/*
 * Creates list rows for profile search results and, on the favorites screen only, an actions menu
 * for a profile. The view type comes straight from the model: 1 gives a progress row, 100 gives a
 * profile item, and any other value gives null. The factory holds the callback, environment and
 * show place, and each row it creates is given the factory so the row can read them back.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelFindProfile;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.ui.view_controller.ViewControllerProfileItem;
import com.daltador.alive.ui.view_controller.ViewControllerProgress;

public class ViewFactoryFindPal implements IViewFindPallFactory {

    public static final int VIEW_TYPE_PROGRESS       = 1;
    public static final int VIEW_TYPE_PUBLIC_PROFILE = 100;

    private final Common.EShowPlace _showPlace;
    private final IViewFindPallCallback _callback;
    private final IHPAccountEnvironment _environment;

    public ViewFactoryFindPal(IHPAccountEnvironment environment, IViewFindPallCallback callback, Common.EShowPlace showPlace) {
        _callback = callback;
        _environment = environment;
        _showPlace = showPlace;
    }

    @Override
    public IViewFindPallCallback getCallback() {
        return _callback;
    }

    @Override
    public Common.EShowPlace getShowPlace() {
        return _showPlace;
    }

    @Override
    public int getParentLayout() {
        return R.layout.control_profile_expandable;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    @Override
    public IViewFindPalEntry create(ViewGroup parent, int viewType) {

        IViewFindPalEntry iViewFindPalEntry = null;


        switch (viewType) {
            case VIEW_TYPE_PROGRESS:
                iViewFindPalEntry = new ViewControllerProgress.ViewControllerProgressFindPal(parent, R.layout.layout_li_progress);
                break;
            case VIEW_TYPE_PUBLIC_PROFILE:
                // Profile rows take their layout from getParentLayout, so changing that method
                // changes the row layout.
                iViewFindPalEntry = new ViewControllerProfileItem(parent, getParentLayout());
                break;
        }
        if (iViewFindPalEntry != null)
            iViewFindPalEntry.setViewFactory(this);

        return iViewFindPalEntry;
    }

    @Override
    public int getViewType(IFindPalModel entry) {
        return entry.getViewType();
    }

    @Override
    public View createActionsMenu(Context context, final ModelFindProfile model) {
        // Only the Favorites place gets a menu. Every other place returns null, so callers must
        // handle a missing menu.
        if (_showPlace == Common.EShowPlace.Favorites) {
            // The menu is also withheld when there is no current activity, or when the application
            // reports offline mode.
            if (ContextHelper.getApplication().getCurrentActivity() == null)
                return null;

            if (ContextHelper.getApplication().isOfflineMode(true))
                return null;

            // The action is read from the clicked view's tag, and the dialog is cancelled before
            // the action is reported with the model.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    _callback.cancelMenuDialog();
                    EMenuAction id = (EMenuAction) v.getTag();
                    _callback.onActionMenu(id, model);
                }
            };

            // Inflated without a parent and not attached, so the caller decides where the menu
            // view goes.
            View result = LayoutInflater.from(context).inflate(R.layout.layout_favorite_action_menu, null, false);
            MenuUtil.bindItem(result, R.id.itemRemoveFromFavorites, EMenuAction.FAVORITE_ACTION_REMOVE, R.string.remove_from_favorites,
                    onClickListener);
            return result;
        }
        return null;
    }

}
