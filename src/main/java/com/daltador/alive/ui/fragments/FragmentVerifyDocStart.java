/*
 * First step of document verification: cancel and "why verify" pass directly to the listener,
 * while upload opens a bottom sheet of document types. The chosen item's event is written into the
 * shared data object as its document type, and that same object is handed to onUploadDocument. The
 * selection handler writes into _data without a null check, so setData needs to have run before a
 * type is picked. Only one sheet can be open at a time, tracked by _menuSheetDialog.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyDocument;

public class FragmentVerifyDocStart extends HPFragment implements View.OnClickListener
{
    public interface IListener
    {
        public void onClickWhyVerify();
        /**
         * Receives the same data object that setData supplied, with its document type already set.
         */
        public void onUploadDocument(DataActivityVerifyDocument data);
        public void onCancel();
    }

    private View _btnUploadDocument;
    private View _btnWhyVerify;
    private View _btnCancel;
    private DataActivityVerifyDocument _data;
    private IListener _listener;
    /**
     * Non-null while a sheet is open or being shown; it is cleared when the sheet closes or fails
     * to show.
     */
    private BottomSheetMenuDialog _menuSheetDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_verifydocstart, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initControls();
    }

    private void loadControls(View view)
    {
        _btnUploadDocument = view.findViewById(R.id.btnUploadDocument);
        _btnWhyVerify = view.findViewById(R.id.txtWhyVerify);
        _btnCancel = view.findViewById(R.id.btnCancel);
    }

    private void initControls()
    {
        _btnCancel.setOnClickListener(this);
        _btnUploadDocument.setOnClickListener(this);
        _btnWhyVerify.setOnClickListener(this);
        initByData();
    }

    public void setListener(IListener listener)
    {
        _listener = listener;
    }

    public void setData(DataActivityVerifyDocument data)
    {
        _data = data;
        initByData();
    }

    private void initByData()
    {

    }

    @Override
    public void onClick(View v)
    {
        // Buttons are told apart by view id; cancel and "why verify" are ignored when no listener
        // is set.
        if (v.getId() == _btnCancel.getId())
        {
            if (_listener != null)
                _listener.onCancel();
        }
        else
        if (v.getId() == _btnUploadDocument.getId())
        {
            showUploadMenu();
        }
        else
        if (v.getId() == _btnWhyVerify.getId())
        {
            if (_listener != null)
                _listener.onClickWhyVerify();
        }
    }

    private void showUploadMenu()
    {
        // The sheet is shown over the application's current activity; without one, the tap does
        // nothing.
        Activity currentActivity = ContextHelper.getApplication().getCurrentActivity();
        if (currentActivity != null)
        {
            // Taps while a sheet is already open are ignored.
            if (_menuSheetDialog == null)
            {
                _menuSheetDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
                    @Override
                    public void onMenuItemSelected(int event) {
                        // The event is stored as the document type unchanged, then the listener
                        // gets the data.
                        _data.setDocType(event);
                        if (_listener != null) {
                            _listener.onUploadDocument(_data);
                        }
                    }

                    @Override
                    public void onMenuClosed() {
                        // Clearing the field lets the next upload tap build a fresh sheet.
                        _menuSheetDialog = null;
                    }
                });
                _menuSheetDialog.setHeader(ContextHelper.getString(R.string.choose_one_dots));
                // Each document type is added with its own code, icon and label.
                _menuSheetDialog.addMenuItem(1, R.drawable.ic_verify_bottom_sheet_identity_card,
                        ContextHelper.getString(R.string.identity_card));
                _menuSheetDialog.addMenuItem(2, R.drawable.ic_verify_bottom_sheet_passport,
                        ContextHelper.getString(R.string.passport));
                _menuSheetDialog.addMenuItem(4, R.drawable.ic_verify_bottom_sheet_driver_license,
                        ContextHelper.getString(R.string.driver_license));
                _menuSheetDialog.addMenuItem(8, R.drawable.ic_verify_bottom_sheet_document,
                        ContextHelper.getString(R.string.others));
                // If showing fails, the field is reset so a later tap can try again, and the error
                // is logged.
                try
                {
                    _menuSheetDialog.show(currentActivity);
                }
                catch (Exception err)
                {
                    _menuSheetDialog = null;
                    LogWriter.e(err);
                }
            }
        }
    }
}
