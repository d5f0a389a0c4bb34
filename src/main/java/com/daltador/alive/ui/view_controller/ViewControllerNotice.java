/*
 * Shows one notice in a feed: an avatar, a date, and a single line of text joining the user name,
 * the notice text and, unless the notice is a mention, the parent message. The name and parent
 * parts are coloured, and smile masks become spans. When a model is set, the incoming model first
 * gets compareAndResetView; after the base class stores it, the model is bound to this view and
 * the text and date are redrawn. Taps on the cell or the avatar go to the callback as a profile or
 * post preview. A time payload redraws only the date.
 */
package com.daltador.alive.ui.view_controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellCallback;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedEntry;

import java.util.List;

public class ViewControllerNotice extends ViewControllerBase<IFeedEntry> implements IViewFeedEntry<ModelNotice>, IViewMomentUser, View.OnClickListener {

    private ImageView _imgAva;
    private TextView _txtUserName;
    private TextView _txtDate;
    private TextView _txtMessage;
    private TextView _txtPost;
    private IViewFeedCellFactory _factory;

    public ViewControllerNotice(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    protected void loadControls(View view) {
        super.loadControls(view);

        _imgAva = (ImageView) view.findViewById(R.id.imgAva);
        _txtUserName = (TextView) view.findViewById(R.id.txtUserName);
        _txtDate = (TextView) view.findViewById(R.id.txtDate);
        _txtMessage = (TextView) view.findViewById(R.id.txtMessage);
        _txtPost = (TextView) view.findViewById(R.id.txtPost);
    }

    @Override
    protected void initControls(View view) {
        super.initControls(view);
        // The whole cell and the avatar share this listener, and onClick tells them apart by
        // comparing view ids.
        view.setOnClickListener(this);
        _imgAva.setOnClickListener(this);
    }

    @Override
    protected void beforeSetModel(IFeedEntry newModel) {
        super.beforeSetModel(newModel);
        // The cast requires every entry given to this controller to be a ModelNotice or null; any
        // other IFeedEntry throws ClassCastException here.
        ModelNotice modelNotice = (ModelNotice) newModel;
        if (modelNotice != null)
        {
            modelNotice.compareAndResetView(this);
        }
    }

    @Override
    protected void afterSetModel(IFeedEntry newModel) {
        super.afterSetModel(newModel);
        // Unlike updateNoticeInfo, this path has no null check, so newModel must be non-null or
        // setView throws.
        ModelNotice newModelNotice = (ModelNotice) newModel;
        newModelNotice.setView(this);
        updateNoticeInfo(newModelNotice);
        updatePostTime(newModelNotice);
    }

    private void updateNoticeInfo(ModelNotice model){
        if (model == null){
            return;
        }

        String userName = model.getProfileName();
        CharSequence notice = model.getNoticeText();
        // For a mention the parent part is the empty string, so the text ends with a trailing
        // space.
        CharSequence parent = (model.isMention() ? "" : model.getParentMessage());

        // For example, userName "Ann", notice "liked your post" and parent "Hello" give "Ann liked
        // your post Hello".
        String text = userName + " " + notice + " " + parent;

        Spannable spannableText = new SpannableString(text);

        // indexOf finds the first match, which is the start because the name leads the text; for
        // "Ann" the span covers 0 to 3.
        spannableText.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.text_black)),
                text.indexOf(userName), text.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With an empty parent, indexOf("") returns 0 and the span is 0 to 0, so nothing is
        // coloured. Otherwise the colour lands on the first place the parent text appears in the
        // joined string.
        spannableText.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.text_black)),
                text.indexOf(String.valueOf(parent)), text.indexOf(String.valueOf(parent)) + parent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Smile masks are replaced after the colour spans are set, on the same Spannable.
        TextFormatter.format(spannableText, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        // The whole joined line, name included, goes into the user name field.
        _txtUserName.setText(spannableText, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void receivePayloads(List<Object> payloads) {
        // Only the first payload is checked, so the list must not be empty. Any other first
        // payload is ignored.
        if (ViewControllerFeedCellBase.PAYLOAD_TIME.equals(payloads.get(0)))
        {
            updatePostTime(getModel());
            return;
        }
    }

    @Override
    public ModelNotice getModel()
    {
        return (ModelNotice) super.getModel();
    }

    /**
     * Redraws only the joined text from the current model; the date is left unchanged.
     */
    public void onProfileChanged()
    {
        ModelNotice notice = getModel();
        updateNoticeInfo(notice);
    }

    @Override
    public ImageView getImageView()
    {
        return _imgAva;
    }

    @Override
    public void onReset() {

    }

    @Override
    public IViewControllerNoticeCallback getCallback()
    {
        return (IViewControllerNoticeCallback) super.getCallback();
    }

    @Override
    public void onClick(View v)
    {
        IViewControllerNoticeCallback callback = getCallback();
        if (callback == null)
        {
            return;
        }

        ModelNotice model = getModel();
        if (model == null)
        {
            return;
        }

        // This is evaluated on every click that reaches this point, so a removed or banned user
        // causes a toast even when the tap ends in a post preview.
        boolean isActive = !isRemovedOrBanned(model);

        if (v.getId() == getView().getId())
        {
            // Action type 1 opens the profile, only if the user is active. Every other type opens
            // the post, whatever the user's state.
            if (model.getModel().getActionType() == 1)
            {//preview profile if active
                if (isActive)
                {
                    callback.onPreviewProfile(model.getProxy());
                }
            }
            else
            {//otherwise preview the post
                callback.onPreviewPost(model);
            }
        }
        else if (v.getId() == _imgAva.getId())
        {
            if (isActive)
            {
                callback.onPreviewProfile(model.getProxy());
            }
        }
    }

    /**
     * Reports the model's flag and, as a side effect, shows a short toast when it is set.
     */
    private boolean isRemovedOrBanned (ModelNotice model)
    {
        if (model.isRemovedOrBanned()){
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    private void updatePostTime(ModelNotice model){
        if (model == null) {
            return;
        }

        _txtDate.setText(model.getLastSeen());
    }

    @Override
    public void setViewFactory(IViewFeedCellFactory factory) {
        _factory = factory;
    }

    /**
     * The state argument is not read; rebinding the model reruns beforeSetModel and afterSetModel,
     * which redraws the text and date.
     */
    @Override
    public void applyOngoingState(ModelNotice model, PostOngoingState state) {
        if (model != null) {
            setModel(model);
        }
    }

    @Override
    public void resetOngoingState() {

    }

    /**
     * Implemented by the host to receive preview requests from onClick.
     */
    public interface IViewControllerNoticeCallback extends IViewFeedCellCallback
    {
        void onPreviewPost(ModelNotice notice);
        void onPreviewProfile(IUserProfileProxy userProfileProxy);
    }
}
