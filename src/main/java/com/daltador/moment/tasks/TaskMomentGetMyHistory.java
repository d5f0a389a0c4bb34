/*
 * Fetches the account's history-for-me count through the AbstractMomentTask flow, in which the
 * base class executes buildRequest's request and hands the data body to callTask. If the body
 * holds a positive count and a last view date, callTask passes the history items to the pieces
 * handler. It then sends a second request carrying that date. Both return paths of callTask give
 * null, so the task produces no list for its caller.
 */
package com.daltador.moment.tasks;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.jemodels.JEMomentBody;
import com.daltador.moment.jemodels.JEMomentHistoryForMe;
import com.daltador.moment.main.interfaces.IMEnvironment;
import com.daltador.moment.main.interfaces.request.IRequestMomentAbstracts;
import com.daltador.moment.tasks.v2.AbstractMomentTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TaskMomentGetMyHistory extends AbstractMomentTask<JEMomentHistoryForMe> {

    public TaskMomentGetMyHistory(IMEnvironment environment) {
        super(environment);
    }

    /**
     * Left empty, so starting without a chat token only queues the task.
     */
    @Override
    protected void byDefault() {

    }

    @Override
    protected IRequestMomentAbstracts buildRequest() {
        // Called once by the base class and again by callTask for the follow-up request that
        // carries the last view date.
        return getEnvironment().request().countHistoryForMe();
    }

    @Override
    protected List<JEMomentHistoryForMe> callTask(JEMomentBody body) {
        String lastViewDate = body.getLastViewDate();

        // The whole body object is wrapped here, before the count and date check below.
        JEMomentHistoryForMe history = new JEMomentHistoryForMe(body.toJObject());

        // A count of zero or less, or an empty date, ends the task without handing over items or
        // sending anything.
        if (body.getCount() <= 0 || StringHelper.isEmpty(lastViewDate)) {
            return null;
        }

        getEnvironment().pieces().receiveMoments(history.getItems());

        IRequestMomentAbstracts request = buildRequest();

        request.addLastViewDate(lastViewDate);

        // A failure of the follow-up request is logged and reported, not thrown, so the task still
        // completes normally. Its response is not read.
        try {
            request.execute();
        } catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }

        return null;
    }

    /**
     * Lets parse build history objects from a JSON array; each entry's key is ignored.
     */
    protected JsonEntry.IListCreator<JEMomentHistoryForMe> getCreator() {
        return new JsonEntry.IListCreator<JEMomentHistoryForMe>() {
            @Override
            public List<JEMomentHistoryForMe> newList() {
                return new ArrayList<JEMomentHistoryForMe>();
            }

            @Override
            public JEMomentHistoryForMe newItem(String key, JSONObject jObject) {
                return new JEMomentHistoryForMe(jObject);
            }
        };
    }
}
