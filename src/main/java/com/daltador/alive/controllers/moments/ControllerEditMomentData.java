package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsCreate;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.moment.interfaces.IMomentDataCounter;

/**
 * Attached content of the moment being written (pictures, videos, audios, phrases): a vertical
 * list in the data panel, filled from and written back to the activity data.
 */
public class ControllerEditMomentData extends HPContext {

    private final AdapterEditMomentsData _adapter;

    public ControllerEditMomentData(Context context, IHPAccountEnvironment environment, View pnlMomentData) {
        super(environment);
        _adapter = new AdapterEditMomentsData(context, environment, pnlMomentData);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The list sits inside the page's scroll, so it does not scroll by itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(_adapter);
        ((ViewGroup) pnlMomentData).addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void initByData(DataActivityMomentsCreate data) {
        _adapter.readData(data);
    }

    public void saveToData(DataActivityMomentsCreate data) {
        _adapter.writeData(data);
    }

    public IMomentDataCounter getDataCounter() {
        return _adapter;
    }
}
