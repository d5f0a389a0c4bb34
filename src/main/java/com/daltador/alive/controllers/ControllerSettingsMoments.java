/*
 * Drives a profile panel of three counters (followers, following and moments), each an inner
 * ControllerItem that wraps a root view with a number, a name and a progress indicator. Every item
 * starts with an empty number and its progress showing. setInfo fills all three counts at once and
 * swaps the progress indicators for the numbers. A tap on an item's root view reaches onClick,
 * which matches the view id against each item and calls the matching IProfileMomentPanelCallBack
 * method. The callback can be given in the constructor or replaced later with setListener.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerSettingsMoments extends ControllerSettingsBase implements View.OnClickListener {
    private ControllerItem _itemFollowers;
    private ControllerItem _itemFollowing;
    private ControllerItem _itemMoments;
    /**
     * May be null, in which case onClick returns without doing anything.
     */
    private IProfileMomentPanelCallBack _callBack;

    public ControllerSettingsMoments(View view, IProfileMomentPanelCallBack callBack) {
        super(view);
        _callBack = callBack;
        init();
    }

    public void setListener(IProfileMomentPanelCallBack callBack) {
        _callBack = callBack;
    }

    private void init() {
        _itemFollowers = new ControllerItem(_view.findViewById(R.id.pnlFollowers));
        _itemFollowing = new ControllerItem(_view.findViewById(R.id.pnlFollowing));
        // Each panel needs the txtNumber, txtName and progress ids that ControllerItem looks up
        // inside it.
        _itemMoments = new ControllerItem(_view.findViewById(R.id.pnlMoments));

        _itemFollowers.setName(ContextHelper.getString(R.string.followers));
        _itemMoments.setName(ContextHelper.getString(R.string.moments));
        _itemFollowing.setName(ContextHelper.getString(R.string.following));

        _itemFollowers.setOnClickListener(this);
        _itemMoments.setOnClickListener(this);
        _itemFollowing.setOnClickListener(this);
    }

    /**
     * The argument order differs from the item order: fans goes to followers and follows goes to
     * following. For example, setInfo(10, 3, 7) shows 10 followers, 3 moments and 7 following.
     */
    public void setInfo(int fans, int moments, int follows) {
        _itemFollowers.setNumber(String.valueOf(fans));
        _itemMoments.setNumber(String.valueOf(moments));
        _itemFollowing.setNumber(String.valueOf(follows));

        // Progress is hidden only here, so until setInfo is called each item keeps its indicator
        // and an empty number.
        _itemFollowers.showProgress(false);
        _itemMoments.showProgress(false);
        _itemFollowing.showProgress(false);
    }

    public void showHeader(boolean isShow) {
        getView().findViewById(R.id.pnlHeader).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showDivider(boolean isShow) {
        getView().findViewById(R.id.divider).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setDynamicHeight(boolean isDynamicHeight) {
        // The height is written into the existing layout params. WRAP_CONTENT lets the content
        // grow; otherwise the height is fixed to the settings_min_height_52 dimension in pixels.
        getView().findViewById(R.id.pnlContent).getLayoutParams().height = isDynamicHeight
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : ContextHelper.getApplicationContext().getResources()
                .getDimensionPixelSize(R.dimen.settings_min_height_52);
    }

    @Override
    public void onClick(View v) {
        if(_callBack ==null){
            return;
        }
        // Items are told apart by their root view ids, so the three panels need distinct ids for
        // the right callback to fire.
        if (v.getId() == _itemFollowers.getViewId()) {
            _callBack.onClickFollowers();
        } else if (v.getId() == _itemFollowing.getViewId()) {
            _callBack.onClickFollowing();
        } else if (v.getId() == _itemMoments.getViewId()) {
            _callBack.onClickMoments();
        }
    }

    private class ControllerItem {

        private final View _rootView;
        private TextView _txtNumber;
        private TextView _txtName;
        private View _progress;

        private ControllerItem(View rootView) {
            _rootView = rootView;
            _txtNumber = (TextView) rootView.findViewById(R.id.txtNumber);
            _txtName = (TextView) rootView.findViewById(R.id.txtName);
            _progress = rootView.findViewById(R.id.progress);
            setNumber("");
            showProgress(true);
        }

        /**
         * Number and progress are kept mutually exclusive: after each call exactly one of them is
         * visible.
         */
        private void showProgress(boolean isShowProgress) {
            if (isShowProgress) {
                _progress.setVisibility(View.VISIBLE);
                _txtNumber.setVisibility(View.GONE);
            } else {
                _progress.setVisibility(View.GONE);
                _txtNumber.setVisibility(View.VISIBLE);
            }
        }

        private void setNumber(String number) {
            _txtNumber.setText(number);
        }

        private void setName(String name) {
            _txtName.setText(name);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            _rootView.setOnClickListener(listener);
        }

        public int getViewId() {
            return _rootView.getId();
        }
    }

    public interface IProfileMomentPanelCallBack {
        void onClickFollowers();

        void onClickFollowing();

        void onClickMoments();
    }
}
