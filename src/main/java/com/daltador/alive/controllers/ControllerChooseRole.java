/*
 * Builds and drives a role card view. getView inflates the layout once and wires clicks, setData
 * fills in the role-type icon and one bulleted line per role, and taps go to the listener. Tapping
 * the top panel toggles the bottom button panel, and the listener is told before that panel is
 * shown. getView must be called before setData or setVisibilityButtonsPanel, because the child
 * views are only looked up during inflation.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.web.entities.JScriptInfo;

public class ControllerChooseRole implements View.OnClickListener {

    /**
     * Callbacks for the two buttons and for the moment the button panel is about to appear.
     */
    public interface IControllerChooseRoleListener {
        void onClickLesson();

        void onClickStart();

        void onStartShowBottomPanel();
    }

    private Context _context;
    private JScriptInfo.JScriptInfoPerson _person;
    private View _view;

    private View _pnlTop;
    private View _btnLesson;
    private View _btnStart;
    private ImageView _imgRoleType;
    private LinearLayout _pnlRoles;
    private View _pnlButtons;

    private JScriptInfo.JScriptInfoPerson _data;
    private IControllerChooseRoleListener _listener;
    private LayoutInflater _inflater;

    public ControllerChooseRole(Context context) {
        super();
        _context = context;
        _inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates on the first call and returns the same view afterwards. The tag lets code that
     * holds only the view get back to this controller.
     */
    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.control_chooserole, null);
            _view.setTag(this);
            loadControls();
            initControls();
        }
        return _view;
    }

    private void loadControls() {
        _pnlButtons = _view.findViewById(R.id.pnlButtons);
        _btnLesson = _view.findViewById(R.id.btnLesson);
        _btnStart = _view.findViewById(R.id.btnStart);
        _imgRoleType = (ImageView) _view.findViewById(R.id.imgRoleType);
        _pnlRoles = (LinearLayout) _view.findViewById(R.id.pnlRoles);
        _pnlTop = _view.findViewById(R.id.pnlTop);
    }

    private void initControls() {
        // The button panel starts hidden and is shown only through setVisibilityButtonsPanel.
        _pnlButtons.setVisibility(View.GONE);
        _pnlTop.setOnClickListener(this);
        _btnStart.setOnClickListener(this);
        _btnLesson.setOnClickListener(this);
    }

    public void setData(JScriptInfo.JScriptInfoPerson person) {
        _person = person;
        showData();
    }

    private void showData() {
        // Person type PERSON_A selects the first icon, and every other type gets the second.
        _imgRoleType.setImageBitmap(UILHelper.loadImage(_person.getPersonType() == Common.EPersonType.PERSON_A ? R.drawable.ic_person_a
                : R.drawable.ic_person_b));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Each role adds one inflated TextView to the panel, with the centered-dot string and a
        // space before it. For example, roles "Host" and "Guest" give two lines, "· Host" and "·
        // Guest", if the string is a dot.
        for (String role : _person.getRoles()) {
            TextView txt = (TextView) _inflater.inflate(R.layout.layout_textrole, null);
            txt.setText(ContextHelper.getString(R.string.centered_dot) + " " + role);
            _pnlRoles.addView(txt, params);
        }
    }

    public void setVisibilityButtonsPanel(boolean b) {
        // onStartShowBottomPanel fires on every show request, even when the panel is already
        // visible. Hiding sends no callback.
        if (b) {
            if (_listener != null) {
                _listener.onStartShowBottomPanel();
            }

            _pnlButtons.setVisibility(View.VISIBLE);
        } else {
            _pnlButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id, so the three views need distinct ids in the layout. A
        // visible panel is hidden, and a gone or invisible panel is shown.
        if (v.getId() == _pnlTop.getId()) {
            setVisibilityButtonsPanel(_pnlButtons.getVisibility() != View.VISIBLE);

        } else if (v.getId() == _btnLesson.getId()) {
            if (_listener != null) {
                _listener.onClickLesson();
            }

        } else if (v.getId() == _btnStart.getId()) {
            if (_listener != null) {
                _listener.onClickStart();
            }
        } 
    }

    public void setListener(IControllerChooseRoleListener listener) {
        _listener = listener;
    }
}
