/*
 * Shows the outcome of a document upload: a success or failure image with matching header and
 * text, chosen from DataActivityVerifyDocument, plus a finish button that notifies the listener.
 * setData may arrive before or after the view exists, because initByData runs in both places and
 * fills the views only once both data and views are present.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.activity_data.DataActivityVerifyDocument;

public class FragmentVerifyDocResult extends HPFragment
                                     implements View.OnClickListener
{
    /**
     * Receives the finish-button tap.
     */
    public interface IListener
    {
        public void onFinish();
    }

    private ImageView _imgResult;
    private TextView  _txtHeader;
    private TextView  _txtInfo;
    private View      _btnFinish;

    private IListener _listener;
    private DataActivityVerifyDocument _data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_verifydocresult, null);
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
        _imgResult = (ImageView)view.findViewById(R.id.imgResult);
        _txtHeader = (TextView)view.findViewById(R.id.txtHeader);
        _txtInfo = (TextView)view.findViewById(R.id.txtInfo);
        _btnFinish = view.findViewById(R.id.btnFinish);
    }

    private void initControls()
    {
        _btnFinish.setOnClickListener(this);
        initByData();
    }
    public void setData(DataActivityVerifyDocument data)
    {
        _data = data;
        initByData();
    }
    public void setListener(IListener listener)
    {
        _listener = listener;
    }

    private void initByData()
    {
        // Before onViewCreated the views are null, so data set early is shown later when
        // initControls calls initByData.
        if (_data != null && _txtHeader != null)
        {
            // Success selects the success graphic and texts; any other result selects the failure
            // set.
            if (_data.isSuccess())
            {
                _imgResult.setImageBitmap(UILHelper.loadImage(R.drawable.ic_verify_graphic_success));
                _txtHeader.setText(ContextHelper.getString(R.string.upload_successful));
                _txtInfo.setText(ContextHelper.getString(R.string.about_upload_doc_successful));
            }
            else
            {
                _imgResult.setImageBitmap(UILHelper.loadImage(R.drawable.ic_verify_graphic_fail));
                _txtHeader.setText(ContextHelper.getString(R.string.sorry_upload_failed));
                _txtInfo.setText(ContextHelper.getString(R.string.about_upload_doc_failed));
            }
        }
    }

    @Override
    public void onClick(View v)
    {
        // The tap is forwarded only when a listener is set.
        if (v.getId() == _btnFinish.getId())
        {
            if (_listener != null)
            {
                _listener.onFinish();
            }
        }
    }
}
