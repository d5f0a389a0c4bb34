package com.daltador.alive.adapters;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.utils.TimeFormatUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A helper message without its payload is shown in the plain text row, with its date.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterMessageHelpTest {

    @Test
    public void plainTextRowShowsItsDate() {
        MessageData message = new MessageData();
        message.setType(101);
        message.setDateline("2024-05-06");
        List<MessageData> data = new ArrayList<>();
        data.add(message);
        AdapterMessageHelp adapter = new AdapterMessageHelp(data);
        assertEquals(AdapterMessageHelp.TYPE_TEXT, adapter.getItemViewType(0));

        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), AdapterMessageHelp.TYPE_TEXT);
        adapter.bindViewHolder(holder, 0);

        assertEquals(TimeFormatUtils.getLocalTime("2024-05-06"), ((TextView) holder.getView(R.id.tvDateline)).getText().toString());
    }
}
