/*
 * Lets the user edit one text value in a FragmentTextEdit and hands the result back by posting an
 * UpdateRoomEditEvent on the default EventBus, not through an activity result. createIntent packs
 * a title, the starting text, a type code and an input limit as extras. onInitialize reads them,
 * keeps the type and passes the text and limit to the fragment. The toolbar save action reads the
 * fragment's input and, if it is non-empty, posts the event tagged with the stored type and closes
 * the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.UpdateRoomEditEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentTextEdit;

import org.greenrobot.eventbus.EventBus;

public class ActivityTextEdit
        extends HPLifecycleActivityBase
        implements View.OnClickListener
{
    /**
     * Kept so onClick can read the input. It refers either to the fragment restored after
     * recreation or to the one just added.
     */
    private FragmentTextEdit fragment;
    /**
     * Sent back in the posted event so subscribers can tell which field was edited; it is 0 when
     * the extra is missing.
     */
    private int type;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account)
    {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Name"));
        TextView save = findViewById(R.id.tvAction);
        save.setText(ContextHelper.getString(R.string.save));
        save.setOnClickListener(this);
        type = getIntent().getIntExtra("Type",0);
        fragment = (FragmentTextEdit) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A fragment already in the container is reused. Only otherwise is a new one built from
        // the "Extra" text and the "Max" limit, which defaults to 0.
        if (fragment == null)
        {
            fragment = FragmentTextEdit.newInstance(getIntent().getStringExtra("Extra"),getIntent().getIntExtra("Max",0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context, String name, String desc, int type,int maxInput)
    {
        Intent i = new Intent(context, ActivityTextEdit.class);
        i.putExtra("Type",type);
        i.putExtra("Name", name);
        i.putExtra("Extra", desc);
        i.putExtra("Max", maxInput);
        return i;
    }

    @Override
    public void onClick(View v)
    {
        int id= v.getId();
        if(id==R.id.viewBack){
            ActivityCompat.finishAfterTransition(this);

        }else if(id==R.id.tvAction){
            String desc=fragment.getInput();
            // An empty or null input shows a toast and keeps the screen open, so an empty value is
            // never posted.
            if(!TextUtils.isEmpty(desc)) {
                // Subscribers receive the type code from the launching intent together with the
                // entered text.
                EventBus.getDefault().post(new UpdateRoomEditEvent(type,fragment.getInput()));
                ActivityCompat.finishAfterTransition(this);
            }else{
                ContextHelper.showToast(R.string.live_chat_input_hint, Toast.LENGTH_LONG);
            }
        }
    }
}
