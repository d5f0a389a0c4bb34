/*
 * Backs the moment feed, where a factory creates each row's MomentListView. A view type is derived
 * from the moment's content so rows of different shapes are not reused for each other. Binding
 * forwards the model and the click observer to the row view once an observer has been set. The
 * adapter also stores the positions of the row playing video and of the live row, with -1 meaning
 * none; the owner reads and writes them.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.daltador.alive.adapters.simpleinterface.IFactory;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.sort_view.MomentListView;

/**
 * 时刻列表适配器
 */
public class AdapterMomentList
        extends SimpleQueuedAdapter<MomentListView, MomentListModel,
        IFactory<MomentListModel, MomentListView>> {

    private int videoItem = -1;//正在播放视频的位置
    private int liveItem = -1;
    private String uid;//用户id

    public AdapterMomentList(String uid) {
        super();
        this.uid = uid;
    }

    @Override
    IFactory<MomentListModel, MomentListView> getFactory() {
        // The constructor reference serves as the factory, so each new row view is built from the
        // MomentListView constructor.
        return MomentListView::new;
    }

    @Override
    public int getItemViewType(int position) {

        // The model is expected to carry a moment; the checks below run in priority order, so a
        // topic row with a video is still type 32.
        MomentInfo info = getItem(position).getMoment();
        //如果是话题
        if (info.getMoment_tag_highlight() != null) {
            return 32;
        }

        //如果有视频
        if (!TextUtils.isEmpty(info.getVideo_url())) {
            // A video takes precedence over images: a moment with both is type 16.
            return 16;
        }
        else
        //如果有图片：单张为2，多张为4
        if (info.getMoment_image_list() != null && info.getMoment_image_list().size() != 0) {

            // A single image gives type 2 and two or more give type 4; a moment with no topic
            // highlight, video or images is type 8.
            return info.getMoment_image_list().size() == 1 ? 2 : 4;

        }
        else {
            //什么都没有
            return 8;
        }

    }

    /**
     * While no observer is set, rows are bound without click handling.
     */
    private IClickObserver<MomentListModel> observer;

    public void setClickObserver(IClickObserver<MomentListModel> observer) {
        this.observer = observer;
    }


    @Override
    protected void onBind(MomentListView view, MomentListModel model) {
        // The base binding runs first; the view receives the observer only when one is present.
        super.onBind(view, model);
        if (observer != null) {
            view.onBind(model, observer);
        }
    }

    public int getVideoItem() {
        return videoItem;
    }

    public int getLiveItem() {
        return liveItem;
    }

    /**
     * The adapter only stores this position; redraws and playback are left to the caller.
     */
    public void setVideoItem(int videoItem) {
        this.videoItem = videoItem;
    }

    public void setLiveItem(int liveItem) {
        this.liveItem = liveItem;
    }
}
