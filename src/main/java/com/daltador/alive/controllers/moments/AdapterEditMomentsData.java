/*
 * Holds the editable pieces of a moment being composed as rows of a RecyclerView. readData turns a
 * DataActivityMomentsCreate into typed ListModel rows, and writeData folds the current rows back
 * into it. Pictures and videos each become a single row holding their whole list. Each audio and
 * each phrase gets its own row, wrapped in a removable close container. The _models list is the
 * shared state that the counter methods, the view callbacks and the close listener all read or
 * change, so readData must run before the counts or rows mean anything.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.controllers.ControllerContainerClose;
import com.daltador.alive.controllers.IControllerView;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ListModel;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsCreate;
import com.daltador.alive.models.ModelMomentMultiText;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.servers.JMessage;
import com.daltador.moment.interfaces.IMomentDataCounter;
import com.daltador.moment.jemodels.JEMomentPostAudio;
import com.daltador.moment.jemodels.JEMomentPostPhrase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdapterEditMomentsData extends RecyclerView.Adapter implements IMomentDataCounter
{
    /**
     * View type codes; each value is also stored as a row's ListModel type, so getItemViewType,
     * the counters and writeData all branch on them.
     */
    private static final int TYPE_MOMENT_AUDIO = 0;
    private static final int TYPE_MOMENT_PICTURES = 1;
    private static final int TYPE_MOMENT_VIDEOS = 2;
    private static final int TYPE_MOMENT_PHRASE = 3;

    /**
     * One entry per row, in the order readData builds them: pictures, videos, audios, then
     * phrases, until close buttons remove rows.
     */
    private List<ListModel> _models = new ArrayList<>();

    private Context _context;
    private FactoryControllers _factoryControllers;
    private final View _rootView;
    private final IHPAccountEnvironment _environment;


    public AdapterEditMomentsData(Context ctx, IHPAccountEnvironment environment, View rootView)
    {
        _context = ctx;
        _factoryControllers = new FactoryControllers();
        _environment = environment;
        _rootView = rootView;
    }

    /**
     * Rebuilds all rows from scratch, and null or empty lists add no row. For example 3 images, no
     * videos, 2 audios and 1 phrase give 4 rows: one pictures row holding the 3 images, two audio
     * rows and one phrase row.
     */
    public void readData(DataActivityMomentsCreate data)
    {
        _models.clear();

        List jPictures = data.getImages();
        if (jPictures != null && !jPictures.isEmpty()) {
            _models.add(new ListModel(TYPE_MOMENT_PICTURES, jPictures));
        }

        List jVideos = data.getVideos();
        if (jVideos != null && !jVideos.isEmpty()) {
            _models.add(new ListModel(TYPE_MOMENT_VIDEOS, jVideos));
        }

        List<JEMomentPostAudio> jAudios = data.getAudios();
        if (jAudios != null && !jAudios.isEmpty()) {
            for (JEMomentPostAudio jModel : jAudios) {
                // Each audio entry gets its own model and row so it can be shown and removed on
                // its own.
                _models.add(new ListModel(TYPE_MOMENT_AUDIO, new ModelMomentDataAudio(_environment, jModel)));
            }
        }

        List<JEMomentPostPhrase> jPhrases = data.getPhrases();
        if (jPhrases != null && !jPhrases.isEmpty()) {
            for (JEMomentPostPhrase jModel : jPhrases) {
                ModelMomentMultiText modelMomentMultiText = createPhraseMessageModel(jModel.toJObject());
                // A phrase whose JSON cannot become a chat entry is skipped, so the phrase row
                // count can be lower than the input list size.
                if (modelMomentMultiText == null) {
                    continue;
                }
                _models.add(new ListModel(TYPE_MOMENT_PHRASE, modelMomentMultiText));
            }
        }

        // Full refresh, since the whole row list was replaced.
        notifyDataSetChanged();
    }

    /**
     * Parses the phrase JSON as a chat message; any exception is logged and becomes null, which
     * readData treats as a skip.
     */
    private ModelMomentMultiText createPhraseMessageModel(JSONObject jSON)
    {
        EntryChatMessage entry = null;
        try {
            entry = EntryChatMessage.fromJSON(new JMessage(jSON));
        } catch (Exception e) {
            LogWriter.eL(e);
        }
        if (entry == null) {
            return null;
        }
        return new ModelMomentMultiText(new MessageModel(entry), _environment);
    }

    /**
     * Collects the rows back into four lists by type and hands them to data in one call. Rows of
     * the same type keep their row order, so an audio row removed by its close button is also
     * missing from the saved moment.
     */
    public void writeData(DataActivityMomentsCreate data)
    {
        List jImages = new ArrayList<>();
        List<JEMomentPostAudio> jPostAudios = new ArrayList<>();
        List jPostMomentVideo = new ArrayList<>();
        List<JEMomentPostPhrase> jPostPhrase = new ArrayList<>();

        for (ListModel listModel : _models) {
            if (listModel.getType() == TYPE_MOMENT_PICTURES) {
                // Pictures and videos rows hold whole lists, so their items are added rather than
                // the row itself.
                List jList = (List) listModel.getData();
                jImages.addAll(jList);

            } else if (listModel.getType() == TYPE_MOMENT_AUDIO) {
                ModelMomentDataAudio model = (ModelMomentDataAudio) listModel.getData();
                JEMomentPostAudio jPostModel = model.getEntry();
                jPostAudios.add(jPostModel);

            } else if (listModel.getType() == TYPE_MOMENT_PHRASE) {
                ModelMomentMultiText multiText = (ModelMomentMultiText) listModel.getData();
                JEMomentPostPhrase jPhrase = multiText.getEntry();
                jPostPhrase.add(jPhrase);

            } else if (listModel.getType() == TYPE_MOMENT_VIDEOS) {
                List videos = (List) listModel.getData();
                jPostMomentVideo.addAll(videos);
            }
        }

        data.setMomentData(jImages, jPostAudios, jPostMomentVideo, jPostPhrase);
    }

    /**
     * Counts phrase rows, which equals the number of phrases because each phrase has its own row.
     */
    @Override
    public int getPhrasesCount()
    {
        int count = 0;
        for (ListModel item : _models) {
            if (item.getType() == TYPE_MOMENT_PHRASE) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getAudioCount()
    {
        int count = 0;
        for (ListModel item : _models) {
            if (item.getType() == TYPE_MOMENT_AUDIO) {
                count++;
            }
        }
        return count;
    }

    /**
     * All images sit inside one row, so the size of the first pictures row is the image count; 0
     * when there is no such row.
     */
    @Override
    public int getImagesCount()
    {
        for (ListModel item : _models) {
            if (item.getType() == TYPE_MOMENT_PICTURES) {
                return ((List)item.getData()).size();
            }
        }
        return 0;
    }

    /**
     * Same approach as getImagesCount, applied to the single videos row.
     */
    @Override
    public int getVideosCount()
    {
        for (ListModel item : _models) {
            if (item.getType() == TYPE_MOMENT_VIDEOS) {
                return ((List)item.getData()).size();
            }
        }
        return 0;
    }

    /**
     * Builds the controller for the type; audio and phrase controllers are wrapped in a close
     * container whose listener removes a row and refreshes the whole list.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        IControllerView controller = _factoryControllers.createController(viewType);
        if (isRemovableView(viewType)) {
            ControllerContainerClose container = new ControllerContainerClose(_context);
            container.setInternalController(controller);
            container.setListener(item -> {
                // Removes the row at the position the callback reports; onBindViewHolder passes
                // each bound position to the container through setPosition, and the full notify
                // rebinds every holder so later rows pick up their shifted positions.
                _models.remove(item.getPosition());
                notifyDataSetChanged();
            });
            controller = container;
        }
        // Pictures and videos rows stretch to the list width, while audio and phrase rows size to
        // their content.
        if (viewType == TYPE_MOMENT_PICTURES || viewType == TYPE_MOMENT_VIDEOS) {
            controller.getView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            controller.getView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(controller.getView()) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ListModel listModel = _models.get(position);
        // Reads the controller back from the item view's tag, so the view each controller returns
        // must carry that controller as its tag.
        IControllerView controller = (IControllerView) holder.itemView.getTag();
        controller.setModel(listModel.getData());
        // Only audio and phrase rows were wrapped in onCreateViewHolder, so only they can be cast
        // to ControllerContainerClose here.
        if (isRemovableView(listModel.getType())) {
            ((ControllerContainerClose)controller).setPosition(position);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return _models.get(position).getType();
    }

    @Override
    public int getItemCount()
    {
        return _models.size();
    }

    /**
     * Audio and phrase rows get a close container; pictures and videos rows don't.
     */
    private boolean isRemovableView(int viewType)
    {
        return viewType == TYPE_MOMENT_AUDIO
                || viewType == TYPE_MOMENT_PHRASE;
    }


    /**
     * Maps a view type to its controller, sharing the adapter's context, environment and root
     * view; an unknown type gives null.
     */
    private class FactoryControllers
    {
        IControllerView createController(int viewType)
        {
            switch (viewType) {
                case TYPE_MOMENT_AUDIO:
                    return new ControllerMomentDataAudio((ViewGroup) _rootView);
                case TYPE_MOMENT_PICTURES:
                    return new ControllerEditMomentDataPictures((ViewGroup) _rootView, _environment);
                case TYPE_MOMENT_VIDEOS:
                    return new ControllerEditMomentDataVideos(_context, _environment);
                case TYPE_MOMENT_PHRASE:
                    return new ControllerMessageMomentDataAssembly((ViewGroup)_rootView);
            }
            return null;
        }
    }
}
