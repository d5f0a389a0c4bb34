/*
 * Shows the parts of a moment as RecyclerView rows. setData turns a Data holder into typed
 * ListModel rows, and the RecyclerView callbacks read those rows to pick view types and bind
 * models. Pictures and videos each form one row holding their whole list, while each audio and
 * each assembly or sticker message gets its own row. A final placeholder row marks unsupported
 * content. Audio controllers are told to stop when their view is detached from the window.
 */
package com.daltador.alive.controllers.moments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.controllers.IControllerView;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ListModel;
import com.daltador.alive.models.ModelMessageBase;
import com.daltador.alive.models.moment.ModelMomentDataAudio;
import com.daltador.alive.models.moment.ModelMomentDataVideo;
import com.daltador.alive.models.moment.ModelMomentMultiPicture;

import java.util.ArrayList;
import java.util.List;

public class AdapterMomentsData extends RecyclerView.Adapter
{
    /**
     * Row type codes, stored as each ListModel type and returned by getItemViewType.
     */
    public static final int TYPE_MOMENT_AUDIO = 0;
    public static final int TYPE_MOMENT_PICTURE = 1;
    public static final int TYPE_MESSAGE_PHRASE = 2;
    public static final int TYPE_MESSAGE_STICKER = 3;
    public static final int TYPE_UNSUPPORTED_CONTENT = 4;
    public static final int TYPE_MOMENT_VIDEO = 5;


    private List<ListModel> _models = new ArrayList<>();
    private Context _context;



    public AdapterMomentsData(Context context)
    {
        _context = context;
    }

    /**
     * Clears and rebuilds the rows, and null or empty lists add nothing. It does not call
     * notifyDataSetChanged, so the view is refreshed only by whatever the caller does next.
     */
    public void setData(Data data)
    {
        _models.clear();

        List<ModelMomentMultiPicture> images = data._images;
        if (images != null && !images.isEmpty()) {
            _models.add(new ListModel(TYPE_MOMENT_PICTURE, images));
        }

        List<ModelMomentDataVideo> videos = data._videos;
        if (videos != null && !videos.isEmpty()) {
            _models.add(new ListModel(TYPE_MOMENT_VIDEO, videos));
        }

        List<ModelMomentDataAudio> audios = data._audios;
        if (audios != null && !audios.isEmpty()) {
            for (ModelMomentDataAudio audio : audios) {
                _models.add(new ListModel(TYPE_MOMENT_AUDIO, audio));
            }
        }

        List<ModelMessageBase> messages = data._messages;
        if (messages != null && !messages.isEmpty()) {
            for (ModelMessageBase messageModel : messages) {
                // Only assembly cells become phrase rows and only sticker cells become sticker
                // rows; messages with any other cell layout are left out.
                if (messageModel.getChatCellLayoutId() == Common.EChatCellLayout.CELL_ASSEMBLY_LEFT ||
                        messageModel.getChatCellLayoutId() == Common.EChatCellLayout.CELL_ASSEMBLY_RIGHT) {
                    _models.add(new ListModel(TYPE_MESSAGE_PHRASE, messageModel));
                } else if (messageModel.getChatCellLayoutId() == Common.EChatCellLayout.STICKER_LEFT
                        || messageModel.getChatCellLayoutId() == Common.EChatCellLayout.STICKER_RIGHT) {
                    _models.add(new ListModel(TYPE_MESSAGE_STICKER, messageModel));
                }
            }
        }
        // The unsupported placeholder carries no data and is added last.
        if (data.isHasUnsupportedContent()) {
            _models.add(new ListModel(TYPE_UNSUPPORTED_CONTENT, null));
        }
    }

    /**
     * True when setData built no rows, for instance when all lists are null or empty and the
     * content type is below 256.
     */
    public boolean isEmpty() {
        return _models.isEmpty();
    }




    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        IControllerView controller = createController(viewType);
        View view = controller.getView();
        // Picture and video rows stretch to the list width, while the other rows size to their
        // content.
        if (viewType == TYPE_MOMENT_PICTURE || viewType == TYPE_MOMENT_VIDEO) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Calls stop on an audio controller whenever its row view is detached from the window,
        // such as when it is recycled or the list goes away.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (controller instanceof ControllerMomentDataAudio) {
                    ((ControllerMomentDataAudio) controller).stop();
                }
            }
        });


        return new RecyclerView.ViewHolder(view){};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ListModel item = _models.get(position);
        // The controller is read back from the item view's tag, so each controller's view must
        // carry it there.
        IControllerView controller = (IControllerView) holder.itemView.getTag();
        controller.setModel(item.getData());
    }

    @Override
    public int getItemViewType(int position)
    {
        ListModel item = _models.get(position);
        return item.getType();
    }

    @Override
    public int getItemCount()
    {
        return _models.size();
    }


    private IControllerView createController(int viewType)
    {
        return null;
    }


    /**
     * Carries the lists for setData plus a content type; setData replaces all four lists at once
     * and returns this for chaining.
     */
    public static class Data
    {
        /**
         * Only read by isHasUnsupportedContent.
         */
        private final int _contentType;
        private List<ModelMomentMultiPicture> _images;
        private List<ModelMomentDataVideo> _videos;
        private List<ModelMomentDataAudio> _audios;
        private List<ModelMessageBase> _messages;

        public Data(int contentType)
        {
            _contentType = contentType;
        }

        public Data setData(List<ModelMomentMultiPicture> images,
                            List<ModelMomentDataVideo> videos, List<ModelMomentDataAudio> audios, List<ModelMessageBase> messages)
        {
            _images = images;
            _videos = videos;
            _audios = audios;
            _messages = messages;
            return this;
        }

        /**
         * Any content type of 256 or more counts as unsupported: 256 gives true and 255 gives
         * false.
         */
        private boolean isHasUnsupportedContent()
        {
            return _contentType >= 256;
        }
    }
}
