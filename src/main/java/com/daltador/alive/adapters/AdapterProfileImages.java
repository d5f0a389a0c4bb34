/*
 * Feeds an adapter-backed view with profile avatars. Each row is drawn by a controller that
 * inflates its own view, stores itself as the view's tag and receives the thumbnail asynchronously
 * as a file listener. In edit mode one add item is kept after the avatars, so a count of 2 means
 * exactly one avatar, which then gets an edit button instead of a delete button. Taps are routed
 * by mode and item type to the listener, to selecting an avatar, or to a confirmed deletion. A
 * hidden user's avatars are masked unless developer mode is on.
 */
package com.daltador.alive.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPStaticContent;
import com.daltador.alive.help_classes.ProfileAddImageModel;
import com.daltador.alive.help_classes.ProfileImageModel;
import com.daltador.alive.help_classes.ProfileImageModelBase;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;

import java.util.ArrayList;
import java.util.List;

public class AdapterProfileImages extends BaseAdapter {

    private final IHPAccountEnvironment _environment;
    /**
     * Avatar entries in order, followed by one SYSTEM_ADD entry while edit mode is on.
     */
    private List<ProfileImageModelBase> _items = new ArrayList<>();
    private boolean _isEditMode;
    /**
     * URL of the highlighted avatar. Rows compare against it when bound, and deleting the selected
     * avatar moves the selection to the first entry.
     */
    private String _selectedAvatar;
    private IAdapterProfileImagesListener _listener;
    private final Context _context;
    /**
     * Position given to the add item's controller, so the selection loop, which matches child
     * index to position, never highlights it.
     */
    private static final int EDIT_ITEM_TAG = (-1);
    /**
     * When set, avatar thumbnails show a banned image and taps do not open avatars; developer mode
     * overrides both.
     */
    private boolean _isUserHidden;

    public AdapterProfileImages(Context context,
                                IHPAccountEnvironment environment) {
        _context = context;
        _environment = environment;
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    public String getSelectedAvatar() {
        return _selectedAvatar;
    }

    public void setSelectedAvatar(String selectedAvatar) {
        _selectedAvatar = selectedAvatar;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the list from scratch: in edit mode the trailing add item is appended again, in
     * view mode none is added.
     */
    public void setItems(List<Avatar> items) {
        _items.clear();
        for (Avatar avatar : items) {
            _items.add(new ProfileImageModel(avatar));
        }
        if (_isEditMode) {
            _items.add(new ProfileAddImageModel());
        }
        notifyDataSetChanged();
    }
    /**
     * Inserts at the caller's index with no regard for the add item, so an index past it places an
     * avatar after the add slot.
     */
    public void addItem(int position, ProfileImageModelBase item){
        _items.add(position, item);
        notifyDataSetChanged();
    }

    public void addItem(ProfileImageModelBase item){
        _items.add(item);
        notifyDataSetChanged();
    }

    public void setListener(IAdapterProfileImagesListener listener) {
        _listener = listener;
    }

    public void setEditMode(boolean isEditMode) {
        // Returning early keeps repeated calls from appending a second add item.
        if (isEditMode == _isEditMode) {
            return;
        }
        _isEditMode = isEditMode;
        if (!isEditMode) {
            // Leaving edit mode removes only the first SYSTEM_ADD entry found, then stops.
            for (int i = 0; i < _items.size(); i++) {
                if (_items.get(i).getType() == ProfileImageModelBase.EType.SYSTEM_ADD) {
                    _items.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
            return;
        }
        // Entering edit mode appends the add item after the avatars; this path does not call
        // notifyDataSetChanged.
        _items.add(new ProfileAddImageModel());
    }

    @Override
    public ProfileImageModelBase getItem(int position) {
        // Positions beyond the list return null instead of throwing.
        if (_items.size() > position) {
            return _items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new controller and view are built on every call, and convertView is not reused.
        ProfileImageModelBase data = getItem(position);
        ControllerImageProfile controller = new ControllerImageProfile(_context);
        View view = controller.getView();
        controller.setPosition(position);
        controller.setData(data);
        // Only avatar entries can be selected; the add item, and every entry while nothing is
        // chosen, render unselected.
        if (_selectedAvatar != null && data.getType() == ProfileImageModelBase.EType.AVATAR) {
            // A compareTo result of 0 means the two strings are equal, so only an exact URL match
            // is selected.
            boolean result = ((ProfileImageModel) data).getAvatar().getUrl().compareTo(_selectedAvatar)
                    == 0;
            controller.setSelection(result);
        } else {
            controller.setSelection(false);
        }
        return view;
    }

    private void onItemClicked(ControllerImageProfile controller) {
        // The add item always goes to the listener, whatever the mode.
        if (controller.getData().getType() == ProfileImageModelBase.EType.SYSTEM_ADD) {
            if (_listener != null) {
                _listener.onItemAddClicked();
            }
        } else {
            if (!_isEditMode) {
                if (_listener != null) {
                    // Developer mode skips the hidden-user check and always opens the avatar.
                    if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
                        _listener.onItemClicked(((ProfileImageModel) controller.getData())
                                .getAvatar().getUrl(), controller._position);
                        return;
                    }
                    //未隐藏时
                    if (!_isUserHidden) {
                        _listener.onItemClicked(((ProfileImageModel) controller.getData())
                                .getAvatar().getUrl(), controller._position);
                    }
                }
            } else {
                // In edit mode a tap selects the avatar only if the listener allows choosing.
                if (_listener == null || !_listener.isCanChooseAvatar()) {
                    return;
                }
                _selectedAvatar = ((ProfileImageModel) controller.getData())
                        .getAvatar().getUrl();
                // Instead of rebinding, sibling rows are updated in place through their controller
                // tags. The child whose index equals this position is marked, so tapping position
                // 1 highlights child 1 and clears the others.
                ViewParent parent = controller.getView().getParent();
                if (parent != null) {
                    ViewGroup group = (ViewGroup) parent;
                    for (int i = 0; i < group.getChildCount(); i++) {
                        Object tag = group.getChildAt(i).getTag();
                        if (tag instanceof ControllerImageProfile) {
                            ((ControllerImageProfile) tag).setSelection(
                                    i == controller._position);
                        }
                    }
                }
            }
        }
    }

    private void onItemLongClicked(ControllerImageProfile controller) {
        // Long press opens an avatar only in edit mode, with the same developer-mode and
        // hidden-user rules as a view-mode tap.
        if (_isEditMode  && _listener != null) {
            if (controller.getData().getType() == ProfileImageModelBase.EType.AVATAR) {
                if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {//开发者模式
                    _listener.onItemClicked(((ProfileImageModel) controller.getData())
                            .getAvatar().getUrl(), controller._position);
                    return;
                }
                //未隐藏时
                if (!_isUserHidden) {
                    _listener.onItemClicked(((ProfileImageModel) controller.getData())
                            .getAvatar().getUrl(), controller._position);
                }

            }
        }
    }

    private void onItemDeleteClicked(final ControllerImageProfile controller) {
        if (!_isEditMode) {
            return;
        }
        // Size 2 in edit mode is one avatar plus the add item, so the last avatar cannot be
        // deleted.
        if (_items.size() == 2) {
            ContextHelper.makeToast(_context,
                    ContextHelper.getString(R.string.you_cant_remove_last_item), Toast.LENGTH_SHORT).show();
        } else if (_items.size() > 2) {
            // The confirmation needs a current activity; without one, nothing happens.
            Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
            if (currentActivity == null) {
                return;
            }
            Dialogs.showAlertDialog(currentActivity, null,
                    ContextHelper.getString(R.string.delete_avatar_confirmation),
                    ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // If the removed avatar was the selected one, selection falls back to
                            // the first remaining entry; for example, deleting the selected second
                            // of three avatars selects the first.
                            if (!TextUtils.isEmpty(_selectedAvatar) && _selectedAvatar.compareTo(((ProfileImageModel) controller.getData())
                                    .getAvatar().getUrl()) == 0) {
                                _items.remove(controller.getData());
                                _selectedAvatar = ((ProfileImageModel) _items.get(0)).getAvatar().getUrl();
                            } else {
                                _items.remove(controller.getData());
                            }
                            notifyDataSetChanged();
                        }
                    }, ContextHelper.getString(R.string.no),
                    null, null, null);
        }
    }


    private void onItemEditClicked(ControllerImageProfile controller) {
        if (!_isEditMode) {
            return;
        }
        // Editing runs only when a single avatar remains, the state in which the edit icon is
        // shown.
        if (_items.size() == 2 && _listener != null) {
            _listener.onItemEditClicked(((ProfileImageModel) controller.getData())
                    .getAvatar().getUrl());
        }
    }

    /**
     * Returns avatars in list order and skips the add item.
     */
    public List<Avatar> getAvatars() {
        List<Avatar> result = new ArrayList<>();
        for (ProfileImageModelBase item : _items) {
            if (item.getType() == ProfileImageModelBase.EType.AVATAR) {
                result.add(((ProfileImageModel) item).getAvatar());
            }
        }
        return result;
    }

    /**
     * Counts only avatar entries, so in edit mode this is one less than getCount.
     */
    public int getAvatarsCount() {
        int count = 0;
        for (ProfileImageModelBase item : _items) {
            if (item.getType() == ProfileImageModelBase.EType.AVATAR) {
                count++;
            }
        }
        return count;
    }

    /**
     * Each avatar becomes a gallery item that pairs its original image URL with its thumbnail URL,
     * both resolved through the environment's getters.
     */
    public List<IGalleryImage> getPreviewAvatars() {
        List<IGalleryImage> result = new ArrayList<>();
        for (ProfileImageModelBase item : _items) {
            if (item.getType() == ProfileImageModelBase.EType.AVATAR) {
                Avatar avatar = ((ProfileImageModel) item).getAvatar();
                //image, preview
                result.add(GalleryImageItem.fromImage(
                        _environment.getters().avatarOriginal(avatar.getUrl()).getUrl(),
                        _environment.getters().avatarThumb(avatar.getUrl()).getUrl()));
                // These lookups repeat the ones above only so the original, thumbnail and raw URLs
                // can be logged.
                String url1 = _environment.getters().avatarOriginal(avatar.getUrl()).getUrl();
                TagCont.TagLog.v(" ", AdapterProfileImages.class, "url:yuan"+url1);
                String url2 = _environment.getters().avatarThumb(avatar.getUrl()).getUrl();
                TagCont.TagLog.v(" ", AdapterProfileImages.class, "url:xiao"+url2);
                String url = avatar.getUrl();
                TagCont.TagLog.i(" ", AdapterProfileImages.class, "url："+url);
            }
        }
        return result;
    }

    public interface IAdapterProfileImagesListener {
        void onItemClicked(String url, int position);

        void onItemEditClicked(String url);

        boolean isCanChooseAvatar();

        void onItemAddClicked();
    }

    /**
     * Binds one row: it holds the row's data and position, handles taps on the row and on its
     * action icon, and receives thumbnail download callbacks as a FileImageListener.
     */
    private class ControllerImageProfile extends FileImageListener implements View.OnClickListener {

        private View _view;
        private ImageView _img;
        private ImageView _imgAction;
        private ImageView _imgSelection;
        private ProfileImageModelBase _data;
        private final Context _context;
        private int _position;

        private ControllerImageProfile(Context context) {
            _context = context;
        }

        public void setPosition(int id) {
            _position = id;
        }

        public void setData(ProfileImageModelBase data) {
            _data = data;
            updateByData();
        }

        /**
         * Uses the image views set by loadControls, so getView must already have run; the
         * adapter's getView calls it before setData.
         */
        private void updateByData() {
            if (_data.getType() == ProfileImageModelBase.EType.SYSTEM_ADD) {
                // Replacing the position with EDIT_ITEM_TAG keeps the add item out of selection
                // matching.
                _position = EDIT_ITEM_TAG;
                _img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                UILHelper.displayImage(_img, R.drawable.ic_plus_gray);
                _imgAction.setVisibility(View.GONE);
            } else {
                _img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (_isUserHidden && !AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
                    UILHelper.displayImage(_img, R.drawable.ic_user_avatar_banned);
                } else {
                    // The thumbnail arrives later through onDownloaded or onShowDefault on this
                    // controller.
                    _environment.staticContent().avatars()
                            .getAvatarThumb(((ProfileImageModel) _data).getAvatar().getUrl(), this);
                }

                // The action icon is edit when only one avatar remains (count 2 including the add
                // item) and delete otherwise, matching the branch taken in onClick.
                if (_isEditMode) {
                    _imgAction.setVisibility(View.VISIBLE);
                    _imgAction.setOnClickListener(ControllerImageProfile.this);
                    if (getCount() == 2) {
                        UILHelper.displayImage(_imgAction, R.drawable.btn_edit_angle_normal);
                    } else {
                        UILHelper.displayImage(_imgAction, R.drawable.btn_delete_angle_normal);
                    }
                } else {
                    _imgAction.setVisibility(View.GONE);
                    _imgAction.setOnClickListener(null);
                }
            }

        }


        public ProfileImageModelBase getData() {
            return _data;
        }

        /**
         * Inflates once, on first call. Tagging the view with its controller lets onItemClicked
         * reach sibling rows through their tags.
         */
        public View getView() {
            if (_view == null) {
                _view = LayoutInflater.from(_context)
                        .inflate(R.layout.layout_settings_profile_image, null);
                _view.setTag(this);
                loadControls();
                initControls();
            }
            return _view;
        }

        private void loadControls() {
            _img = _view.findViewById(R.id.imgProfile);
            _imgAction = _view.findViewById(R.id.imgAction);
            _imgSelection = _view.findViewById(R.id.imgSelection);
        }

        private void initControls() {
            _view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicked(ControllerImageProfile.this);
                }
            });
            // The long-press listener is attached only if edit mode is already on when the view is
            // first created.
            if (_isEditMode) {
                _view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        onItemLongClicked(ControllerImageProfile.this);
                        return true;
                    }
                });
            }
        }

        @Override
        public void onClick(View v) {
            // Only the action icon uses this listener; the row itself has its own click listener.
            if (_imgAction.getId() == v.getId()) {
                if (_isEditMode) {
                    // A count above 2 means at least two avatars plus the add item, so the tap
                    // deletes; otherwise it edits.
                    if (getCount() > 2) {
                        onItemDeleteClicked(this);
                    } else {
                        onItemEditClicked(this);
                    }
                }
            }
        }

        public void setSelection(boolean isSelected) {
            getView().setBackgroundColor(
                    ContextHelper.getColor(isSelected ? R.color.lrp_green4 : R.color.lrp_gray7));
            if (isSelected) {
                _imgSelection.setVisibility(View.VISIBLE);
            } else {
                _imgSelection.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowDefault() {
            super.onShowDefault();
            // Shows the standard avatar placeholder when no thumbnail is available.
            UILHelper.displayImage(_img, HPStaticContent.Avatars.AVATAR_PLACEHOLDER);
        }

        @Override
        public void onDownloaded(RemoteFileArgs args) {
            super.onDownloaded(args);
            // A download that did not yield a valid file falls back to the placeholder.
            if (args.isValidFile()) {
                UILHelper.displayImage(args.getFile(), _img);
            } else {
                onShowDefault();
            }
        }
    }

    /**
     * Takes effect at the next bind, because no refresh is triggered here.
     */
    public void setUserHidden(boolean is) {
        this._isUserHidden = is;
    }

}
