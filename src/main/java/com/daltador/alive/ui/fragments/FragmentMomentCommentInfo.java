/*
 * Shows one moment comment with its replies in a list and lets the viewer reply, like, translate,
 * delete, hide, block, follow or report. The presenter given to setPresenter loads pages of
 * replies, and its results come back through the bind* callbacks, which update the adapter's data
 * and post MomentCommentActionEvent so the screen that opened this one can follow the change. Item
 * 0 of the adapter is always treated as the root comment, with replies after it, and sending,
 * reply counts and deletion all depend on that order. A keyboard detector and two animations move
 * the bottom input bar so the content padding matches either the soft keyboard or the emoji panel
 * shown at the same height. init needs the presenter already set, because it calls the presenter
 * directly.
 */
package com.daltador.alive.ui.fragments;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMomentCommentInfoList;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import com.daltador.alive.common.retrofit.module.MomentCommentAddModule;
import com.daltador.alive.common.retrofit.module.MomentCommentReplyListModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.constant.ChatMessagePanelStatus;
import com.daltador.alive.entities.event.MomentCommentActionEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.help_live.AnimatorHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.MomentCommentInfoContract;
import com.daltador.alive.mvp.presenter.MessageEmojiPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.dialogs.DialogAtContactList;
import com.daltador.alive.ui.dialogs.DialogTranslation;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.alive.utils.UserProfileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the MVP view for the comment screen and as the listener for keyboard state, the
 * input-bar buttons, and row clicks, long presses and child clicks from the adapter.
 */
public class FragmentMomentCommentInfo extends HPLifecycleFragment implements MomentCommentInfoContract.View,
        ControlKeyboardDetector.IControlKeyboardDetectorListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Holds the root comment at index 0 followed by its replies; the position values passed back
     * by the presenter index into this data.
     */
    private AdapterMomentCommentInfoList mAdapter;

    /**
     * Reports when the keyboard is shown or hidden and keeps the last keyboard height, which is
     * also used as the emoji panel's height.
     */
    private ControlKeyboardCacheDetector mKeyboardDetector;
    /**
     * Hosts the emoji fragment; whether it is GONE decides if the content padding is cleared when
     * the keyboard hides.
     */
    private MessageContainerPanel mContainerPanel;
    /**
     * Its height is fixed once in init and then serves as the base value for upAnim and
     * bottomAnim.
     */
    private View mViewPanelRoot;

    private RecyclerView mRecyclerView;
    private AtEditText mEdInput;
    /**
     * Its bottom padding keeps room for whichever of the keyboard or the emoji panel is open.
     */
    private View mViewContent;

    private MomentCommentInfoContract.Presenter mPresenter;

    /**
     * Read from the "UserId" argument; in the ivAction menu, a viewer whose id equals this value
     * is also offered Delete on other people's replies.
     */
    private int uid;
    /**
     * Read from the "CommentId" argument and sent with the event posted after a reply is added.
     */
    private int commentId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_info;
    }

    @Override
    protected void initControls(View view) {

        // With no arguments the method returns before any view is looked up, so none of the view
        // fields get set.
        if (getArguments() == null) return;
        uid = getArguments().getInt("UserId");
        commentId=getArguments().getInt("CommentId");
        mContainerPanel = view.findViewById(R.id.containerPanel);
        mKeyboardDetector = view.findViewById(R.id.keyboardDetector);
        mViewPanelRoot = view.findViewById(R.id.framePanel);
        mViewContent = view.findViewById(R.id.viewContent);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mEdInput = view.findViewById(R.id.edInput);
        view.findViewById(R.id.ivEmoji).setOnClickListener(this);
        view.findViewById(R.id.ivSend).setOnClickListener(this);
        view.findViewById(R.id.ivAt).setOnClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // On each ACTION_DOWN in the list the keyboard is hidden and an open emoji panel slides
        // down; returning false lets the list keep scrolling and rows keep receiving clicks.
        mRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mKeyboardDetector.hideKeyboard();
                    if (mContainerPanel.getVisibility() == View.VISIBLE) {
                        bottomAnim();
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        //自定义适配器类
        mAdapter = new AdapterMomentCommentInfoList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Asks the presenter for the next page with TYPE_LOAD; bindCommentList then appends that
        // page instead of replacing the data.
        mAdapter.setOnLoadMoreListener(() -> {
            mPresenter.getCommentList(LoadType.TYPE_LOAD);
        }, mRecyclerView);
    }

    @Override
    protected void init() {
        // Posting waits until layout has measured the root, then pins its measured height as a
        // fixed pixel layout height so the animations read a real size from
        // getLayoutParams().height. The keyboard listener is only registered when that height is
        // above zero.
        mViewPanelRoot.post(() -> {
            if (mViewPanelRoot.getHeight() > 0) {
                mViewPanelRoot.getLayoutParams().height = mViewPanelRoot.getHeight();
                mKeyboardDetector.addKeyboardStateChangedListener(this);
            }
        });
        // The first load uses TYPE_NONE so bindCommentList replaces the data and places the root
        // comment first.
        mPresenter.getCommentList(LoadType.TYPE_NONE);
    }

    /**
     * Packs the ids into the argument bundle; initControls reads back the "CommentId" and "UserId"
     * keys.
     */
    public static FragmentMomentCommentInfo newInstance(int id,int commentId, int uid) {
        Bundle args = new Bundle();
        FragmentMomentCommentInfo fragment = new FragmentMomentCommentInfo();
        args.putInt("Id", id);
        args.putInt("CommentId", commentId);
        args.putInt("UserId", uid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void bindCommentList(MomentCommentReplyListModule module, LoadType loadType) {
        // On a first load or refresh the root comment from getInfo is given type 1 and inserted at
        // index 0 before the data is replaced. For example, a root plus 10 replies gives 11 items
        // with the root on top. Any other load type appends the page as it is.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            if (module.getInfo() != null) {
                module.getInfo().setType(1);
                module.getList().add(0, module.getInfo());
            }
            mAdapter.setNewData(module.getList());
        } else {
            mAdapter.addData(module.getList());
        }
        // A non-empty page lets load-more fire again, and an empty page ends it. On a first load
        // that included a root the list is never empty, so load-more stays open.
        if (module.getList().size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void bindCommentAdd(MomentCommentAddModule module) {
        // Posts event code 1 with this screen's comment id and the new reply so the parent list
        // can update.
        EventBus.getDefault().post(new MomentCommentActionEvent(1, commentId,module.getInfo()));
        // The root's reply count goes up by one, for example from 4 to 5, and the new reply is
        // inserted at index 1, directly under the root. The input is cleared only after this.
        MomentCommentInfo rootComment=mAdapter.getItem(0);
        if(rootComment!=null){
            rootComment.setSum_reply(rootComment.getSum_reply()+1);
            mAdapter.notifyItemChanged(0);
        }
        mAdapter.addData(1, module.getInfo());
        mEdInput.setText("");
    }

    @Override
    public void addSmileMessage(SmileGroup smile) {
        try {
            // Works on a copy of the text so the mask can be inserted and its image span attached
            // before the whole text is set back.
            SpannableStringBuilder s = new SpannableStringBuilder(mEdInput.getText());
            int start = mEdInput.getSelectionStart();
            int end = mEdInput.getSelectionEnd();

            // A selection index past the end of the text falls back to 0, so the insert stays in
            // range.
            if (s.length() < start) start = 0;
            if (s.length() < end) end = 0;
            // A collapsed cursor inserts the mask and a selected range is replaced by it. For
            // example, with text "hi", the cursor at 2 and a 4-character mask, the span covers 2
            // to 6 and the cursor ends at 6.
            if (start == end) {
                s.insert(start, smile.Mask);
            } else {
                s.replace(start, end, smile.Mask);
            }
            // The span is sized to the text_18 dimension; if no span comes back, the mask stays in
            // the field as plain characters.
            ImageSpan span = SmilesHolder.getSmileSpan(smile.Mask, ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.text_18));
            if(span != null) {
                s.setSpan(span, start, start + smile.Mask.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            start = start + smile.Mask.length();
            mEdInput.setText(s, TextView.BufferType.SPANNABLE);
            mEdInput.setSelection(start, start);
            mEdInput.requestFocus();
        } catch (Exception ex) {
            // Any exception is logged and swallowed, so a failed insert never ends the screen.
            LogWriter.e(ex);
        }
    }

    @Override
    public void bindCommentList(int commentLikePosition, boolean isLike) {
        // Result of a like toggle: the praise flag is set and the count moves by one, for example
        // from 7 to 8 on a like and back to 7 on an unlike. The row is refreshed at the position
        // shifted by the header count.
        MomentCommentInfo momentCommentInfo = mAdapter.getItem(commentLikePosition);
        if (momentCommentInfo != null) {
            momentCommentInfo.setIs_praise(isLike);
            momentCommentInfo.setSum_praise(isLike ? momentCommentInfo.getSum_praise() + 1 : momentCommentInfo.getSum_praise() - 1);
            mAdapter.notifyItemChanged(commentLikePosition + mAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void bindCommentDel(int position) {
        // Position 0 is the root. Deleting it posts event code 3 with the root, empties the list
        // and finishes the hosting activity.
        if (position == 0) {
            //删除根评论离开页面并刷新父页面
            EventBus.getDefault().post(new MomentCommentActionEvent(3, mAdapter.getItem(0)));
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            if(getActivity()!=null)
            {
                ActivityCompat.finishAfterTransition(getActivity());
            }
        } else {
            // For a reply, the row is removed and the root's reply count drops by one. Event code
            // 2 then carries the root id and the item now at index 1, or null when the adapter
            // counts no more than one item, so the parent can show the new first reply.
            mAdapter.remove(position);
            mAdapter.getItem(0).setSum_reply(mAdapter.getItem(0).getSum_reply()-1);
            mAdapter.notifyItemChanged(0);
            MomentCommentInfo newFirstComment = null;
            if (mAdapter.getItemCount() > 1) {
                newFirstComment = mAdapter.getItem(1);
            }
            //刷新父页面
            EventBus.getDefault().post(new MomentCommentActionEvent(2, mAdapter.getItem(0).getId(),newFirstComment));
        }
    }

    @Override
    public void bindTranslate(String text, int clickPosition) {
        // Stores the translated text on the item at the position the request came from and redraws
        // that row, shifted by the header count.
        mAdapter.getItem(clickPosition).setTranslateText(text);
        mAdapter.notifyItemChanged(mAdapter.getHeaderLayoutCount() + clickPosition);
    }

    @Override
    public void addTranslate(String text) {
        // Appends text from the translation dialog to the input, puts the cursor at the end and
        // keeps the field focusable.
        mEdInput.append(text);
        mEdInput.setSelection(mEdInput.length());
        mEdInput.setFocusable(true);
        mEdInput.setFocusableInTouchMode(true);
    }

    @Override
    public void bindAt(String nickname, int uid) {
        // Closes the @ contact dialog by the same tag showAtDialog uses, then adds an @nickname
        // span that carries the uid, which getAtList returns when the reply is sent.
        FragmentAddUtils.dismissDialog(getChildFragmentManager(), "at_contact_list_dialog");
        mEdInput.addAtSpan("@", nickname, uid);
        mEdInput.requestFocus();
    }

    @Override
    public void bindBlock(MomentCommentInfo model,int type) {
        // Walks the list backwards so rows removed through bindCommentDel do not shift indices not
        // yet visited. Every comment by the blocked user is removed; if the root is theirs, the
        // index 0 path runs, which empties the list and finishes the activity.
        List<MomentCommentInfo> list=mAdapter.getData();
        for(int i=list.size()-1;i>=0;i--){
            if(list.get(i).getUser().getUid()==model.getUser().getUid()){
                bindCommentDel(i);
            }
        }
        // The type comes from the menu: 1 for Hide, 2 for Remove, and any other value, 0 from
        // Block, shows the block toast.
        if(type==1){
            ContextHelper.showToast(R.string.hide_success,Toast.LENGTH_LONG);
        }else if(type==2){
            ContextHelper.showToast(R.string.remove_success,Toast.LENGTH_LONG);
        }else{
            ContextHelper.showToast(R.string.block_success,Toast.LENGTH_LONG);
        }
    }

    @Override
    public void bindFollowUser(MomentCommentInfo model) {
        // Flips the local follow flag once the presenter reports success, and the toast matches
        // the new state.
        model.getUser().setIs_follow(!model.getUser().isIs_follow());
        if(model.getUser().isIs_follow()){
            ContextHelper.showToast(R.string.follow_success,Toast.LENGTH_LONG);
        }else{
            ContextHelper.showToast(R.string.unfollow_success,Toast.LENGTH_LONG);
        }
    }

    @Override
    public void setPresenter(MomentCommentInfoContract.Presenter presenter) {
        // Registers the presenter as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        this.mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onKeyboardShow() {
        // When the keyboard opens, the content is padded by its height, that height is saved for
        // sizing the emoji panel, and the panel is hidden because the keyboard takes its place.
        mViewContent.setPadding(0, 0, 0, mKeyboardDetector.getKeyboardHeight());
        mKeyboardDetector.saveKeyboardHeight();
        if (mContainerPanel.getVisibility() == View.VISIBLE)
            mContainerPanel.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHide() {
        // Padding is cleared only while the emoji panel is GONE; when the panel took over from the
        // keyboard, the padding stays so the content does not jump.
        if (mContainerPanel.getVisibility() == View.GONE)
            mViewContent.setPadding(0, 0, 0, 0);
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ivEmoji) {
            setContainerPanelStatus();
        } else if (viewId == R.id.ivSend) {
            // Sending needs a root at index 0. The reply goes to the root's id and author uid,
            // with the @ list from the input, or an empty list when there are no mentions.
            if (mAdapter.getItem(0) == null) return;
            List<ChatRoomData.AtBean> atList = mEdInput.getAtList();
            if (atList == null || atList.isEmpty()) {
                mPresenter.addComment(mAdapter.getItem(0).getId(),mAdapter.getItem(0).getUid(), new ArrayList<>(), mEdInput.getText().toString());
            } else {
                mPresenter.addComment(mAdapter.getItem(0).getId(),mAdapter.getItem(0).getUid(), atList, mEdInput.getText().toString());
            }
        } else if (viewId == R.id.ivAt) {
            showAtDialog();
        }
    }

    private void showAtDialog() {
        // Reuses a dialog already found under the tag so repeated taps do not stack copies; bindAt
        // closes it by the same tag.
        DialogAtContactList mAtDialog = (DialogAtContactList) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "at_contact_list_dialog");
        if (mAtDialog == null) {
            mAtDialog = DialogAtContactList.newInstance(2);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mAtDialog, "at_contact_list_dialog");
        }
    }

    private void showTranslation() {
        // Opens the translation dialog only when none is already registered under
        // "dialog_translation".
        DialogTranslation mTranslationDialog = (DialogTranslation) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_translation");
        if (mTranslationDialog == null) {
            mTranslationDialog = DialogTranslation.newInstance(6);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), mTranslationDialog, "dialog_translation");
        }
    }

    private void setContainerPanelStatus() {
        // The emoji fragment is created once under the EMOJI tag inside containerPanel, and a
        // MessageEmojiPresenter is built with it.
        FragmentMessageEmoji fragmentEmoji = (FragmentMessageEmoji) getChildFragmentManager().findFragmentByTag(ChatMessagePanelStatus.EMOJI.toString());
        if (fragmentEmoji == null) {
            fragmentEmoji = FragmentMessageEmoji.newInstance();
            MessageEmojiPresenter messageEmojiPresenter = new MessageEmojiPresenter(fragmentEmoji);

            FragmentAddUtils.addFragmentWithTag(getChildFragmentManager().beginTransaction(), fragmentEmoji, R.id.containerPanel, ChatMessagePanelStatus.EMOJI.toString());
        }
        //如果软键盘显示，则隐藏软键盘，并显示表情 
        if (mKeyboardDetector.getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN) {
            // With the keyboard hidden, a hidden panel slides up; an open panel gives way to the
            // keyboard again.
            if (mContainerPanel.getVisibility() == View.GONE) {
                upAnim();
            } else {
                mEdInput.requestFocus();
                mKeyboardDetector.showKeyboard();
            }
        } else {
            // With the keyboard open, it is hidden and the panel is shown at the keyboard's height
            // in its place. Because the panel is no longer GONE, onKeyboardHide does not clear the
            // padding.
            mKeyboardDetector.hideKeyboard();
            //设置表情面板高度
            mContainerPanel.setLayoutParams(mKeyboardDetector.getKeyboardHeight());

            if (mContainerPanel.getVisibility() == View.GONE) {
                mContainerPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void upAnim() {
        // Animates from the root height down by the keyboard height. Each frame's value is the
        // distance travelled, used as both content padding and panel height. For example, with a
        // height of 1600 and a keyboard of 700, the values run from 1600 to 900 and the padding
        // from 0 to 700.
        int currentHeight = mViewPanelRoot.getLayoutParams().height;

        AnimatorHelper.animatorBottomUp(currentHeight, currentHeight - mKeyboardDetector.getKeyboardHeight(),
                valueAnimator -> {
                    int value = Math.abs(currentHeight - (int) valueAnimator.getAnimatedValue());
                    mViewContent.setPadding(0, 0, 0, value);
                    mContainerPanel.setLayoutParams(value);
                }, new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The panel is made visible at the start so its growth can be seen.
                        mContainerPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    private void bottomAnim() {
        int currentHeight = mViewPanelRoot.getLayoutParams().height;

        // Runs the reverse of upAnim, for example from 900 back to 1600, so the padding and panel
        // height shrink from 700 to 0 and the panel is hidden at the end.
        AnimatorHelper.animatorBottomUp(currentHeight - mKeyboardDetector.getKeyboardHeight(), currentHeight,
                valueAnimator -> {
                    int value = Math.abs(currentHeight - (int) valueAnimator.getAnimatedValue());
                    mViewContent.setPadding(0, 0, 0, value);
                    mContainerPanel.setLayoutParams(value);
                }, new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mContainerPanel.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment activeAccount) {
        super.onResumeWithAccount(activeAccount);
        // The keyboard detector is resumed and paused together with the fragment.
        mKeyboardDetector.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mKeyboardDetector.pause();
    }

    /**
     * Tapping a row does nothing; actions go through child views and long presses.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Each menu action first closes the menu, then acts on the item at the position captured
        // when the menu opened. Reply clears the input, tags it with the item id and adds an @
        // mention of the author. Block actions pass 1, 2 or 0 to blockUser. Delete asks for
        // confirmation on the current activity before delComment, whose result comes back through
        // bindCommentDel with the same position.
        View.OnClickListener actionListener = view1 -> {
            cancelMenuDialog();
            int viewId = view1.getId();
            if (viewId == R.id.itemReply) {
                mKeyboardDetector.showKeyboard();
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    mEdInput.setText("");
                    mEdInput.setTag(item.getId());
                    mEdInput.addAtSpan("@",item.getUser().getNickname(),item.getUid());
                    mEdInput.requestFocus();
                }
            } else if (viewId == R.id.itemHideUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.blockUser(item,1);
            } else if (viewId == R.id.itemRemoveUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.blockUser(item,2);
            } else if (viewId == R.id.itemBlockItemUser) {
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.blockUser(item,0);
            } else if (viewId == R.id.itemDelete) {
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    Activity context = ContextHelper.getApplication().getCurrentActivity();
                    if (context == null) return;
                    Dialogs.showAlertDialog(context,
                            null,
                            ContextHelper.getString(R.string.delete_moment_confirmation),
                            ContextHelper.getString(R.string.yes),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialoginterface, int i) {
                                    mPresenter.delComment(item.getId(),position);
                                }
                            }, null, null, ContextHelper.getString(R.string.no), null);
                }
            }else if(viewId == R.id.itemFollowUser){
                MomentCommentInfo item = mAdapter.getItem(position);
                mPresenter.followUser(item);
            }else if(viewId==R.id.itemReportUser || viewId==R.id.itemReportContent){
                MomentCommentInfo item = mAdapter.getItem(position);
                if (item != null) {
                    startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 4, item.getId()));
                }
            }else if(viewId == R.id.itemTranslate){
                toggleCommentTranslation(position);
            }
        };
        // Only the items bound here appear. On the viewer's own comment only Delete is offered; on
        // other people's comments the menu has reply, report, hide, block, remove, translate and
        // follow.
        View mViewMenu = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
        // Compares the account's user id string with the comment's numeric uid as text, for
        // example "42" against 42.
        if(!getAccount().getProfile().getUserID().equals(String.valueOf(mAdapter.getItem(position).getUid()))){
            MenuUtil.bindItem(mViewMenu, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, actionListener);
            MenuUtil.bindItem(mViewMenu, R.id.itemReportUser, EMenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, actionListener);
            MenuUtil.bindItem(mViewMenu, R.id.itemReportContent, EMenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, actionListener);
            MenuUtil.bindItem(mViewMenu, R.id.itemHideUser, EMenuAction.MOMENT_COMMENT_HIDE, R.string.hide, actionListener);
            MenuUtil.bindItem(mViewMenu, R.id.itemBlockItemUser, EMenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, actionListener);
            MenuUtil.bindItem(mViewMenu, R.id.itemRemoveUser, EMenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, actionListener);
            MomentCommentInfo commentInfo = mAdapter.getItem(position);
            if (commentInfo != null) {
                // The follow item is bound only after the presenter returns the author's current
                // follow state, which can be after the menu is already shown. The callback also
                // updates the cached flag that bindFollowUser later flips.
                mPresenter.getInfo(commentInfo.getUser().getUid(), momentResultModule -> {
                    commentInfo.getUser().setIs_follow(momentResultModule.isIs_follow());
                    if (commentInfo.getUser().isIs_follow()) {
                        MenuUtil.bindItem(mViewMenu, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, actionListener);
                    } else {
                        MenuUtil.bindItem(mViewMenu, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, actionListener);
                    }
                });
            }
            // The label is Translate while the item has no translated text and Original once it
            // has one, the same test toggleCommentTranslation uses.
            if (TextUtils.isEmpty(mAdapter.getItem(position).getTranslateText())) {
                MenuUtil.bindItem(mViewMenu, R.id.itemTranslate, EMenuAction.MOMENT_COMMENT_TRANSLATE, R.string.translate, actionListener);
            } else {
                MenuUtil.bindItem(mViewMenu, R.id.itemTranslate, EMenuAction.MOMENT_COMMENT_ORIGINAL, R.string.original, actionListener);
            }
        }else{
            MenuUtil.bindItem(mViewMenu, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, actionListener);
        }
        showMenuDialog(mViewMenu);
        return true;
    }

    /**
     * Translates the comment at position, or shows its original text again once it has a
     * translation; shared by the long-press and action menus.
     */
    private void toggleCommentTranslation(int position) {
        MomentCommentInfo item = mAdapter.getItem(position);
        if (item != null) {
            if (TextUtils.isEmpty(item.getTranslateText())) {
                // The translation arrives later through bindTranslate with this same position.
                mPresenter.translate(item.getText(), position);
            } else {
                // Clearing the translated text makes the row show the original again and flips the
                // menu label back to Translate.
                item.setTranslateText("");
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Avatar opens the author's profile. Like sends the current praise flag so the presenter
        // can flip it, and the result is applied by the bindCommentList overload that takes a
        // position.
        if (id == R.id.ivAvatar) {
            startActivityWithTransition(activity -> UserProfileUtil.createIntent(activity, mAdapter.getItem(position).getUser().getUid()));
        } else if (id == R.id.viewLike) {
            mPresenter.dealCommentLike(mAdapter.getItem(position).getId(), position,mAdapter.getItem(position).isIs_praise());
        } else if (id == R.id.ivExpand) {
            // Expanding clears any translation, so the row shows its original text.
            MomentCommentInfo info = mAdapter.getItem(position);
            if (info != null) {
                info.setTranslateText("");
                mAdapter.notifyItemChanged(position + mAdapter.getHeaderLayoutCount());
            }
        } else if(id==R.id.ivAction){
            // This menu works like the long-press menu, except that Reply only opens the keyboard
            // and focuses the input, without an @ mention or tag.
            View.OnClickListener actionListener = view1 -> {
                cancelMenuDialog();
                int viewId = view1.getId();
                if (viewId == R.id.itemReply) {
                    mKeyboardDetector.showKeyboard();
                    mEdInput.requestFocus();
                } else if (viewId == R.id.itemHideUser) {
                    MomentCommentInfo item = mAdapter.getItem(position);
                    mPresenter.blockUser(item,1);
                } else if (viewId == R.id.itemRemoveUser) {
                    MomentCommentInfo item = mAdapter.getItem(position);
                    mPresenter.blockUser(item,2);
                } else if (viewId == R.id.itemBlockItemUser) {
                    MomentCommentInfo item = mAdapter.getItem(position);
                    mPresenter.blockUser(item,0);
                } else if (viewId == R.id.itemDelete) {
                    MomentCommentInfo item = mAdapter.getItem(position);
                    if (item != null) {
                        Activity context = ContextHelper.getApplication().getCurrentActivity();
                        if (context == null) return;
                        Dialogs.showAlertDialog(context,
                                null,
                                ContextHelper.getString(R.string.delete_moment_confirmation),
                                ContextHelper.getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialoginterface, int i) {
                                        mPresenter.delComment(item.getId(),position);
                                    }
                                }, null, null, ContextHelper.getString(R.string.no), null);
                    }
                }else if(viewId == R.id.itemFollowUser){
                    MomentCommentInfo item = mAdapter.getItem(position);
                    mPresenter.followUser(item);
                }else if(viewId==R.id.itemReportUser || viewId==R.id.itemReportContent){
                    MomentCommentInfo item = mAdapter.getItem(position);
                    if (item != null) {
                        startActivityWithTransition(activity -> ActivityUserReport.createIntent(activity, 4, item.getId()));
                    }
                }else if(viewId == R.id.itemTranslate){
                    toggleCommentTranslation(position);
                }
            };
            View mViewMenu = LayoutInflater.from(getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);
            if(!getAccount().getProfile().getUserID().equals(String.valueOf(mAdapter.getItem(position).getUid()))) {
                MenuUtil.bindItem(mViewMenu, R.id.itemReply, EMenuAction.MOMENT_COMMENT_REPLY, R.string.reply, actionListener);
                MenuUtil.bindItem(mViewMenu, R.id.itemReportUser, EMenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, actionListener);
                MenuUtil.bindItem(mViewMenu, R.id.itemReportContent, EMenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, actionListener);
                MenuUtil.bindItem(mViewMenu, R.id.itemHideUser, EMenuAction.MOMENT_COMMENT_HIDE, R.string.hide, actionListener);
                MenuUtil.bindItem(mViewMenu, R.id.itemBlockItemUser, EMenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, actionListener);
                MenuUtil.bindItem(mViewMenu, R.id.itemRemoveUser, EMenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, actionListener);
                MomentCommentInfo commentInfo = mAdapter.getItem(position);
                if (commentInfo != null) {
                    mPresenter.getInfo(commentInfo.getUser().getUid(), momentResultModule -> {
                        commentInfo.getUser().setIs_follow(momentResultModule.isIs_follow());
                        if (commentInfo.getUser().isIs_follow()) {
                            MenuUtil.bindItem(mViewMenu, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, actionListener);
                        } else {
                            MenuUtil.bindItem(mViewMenu, R.id.itemFollowUser, EMenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, actionListener);
                        }
                    });
                }
                if (TextUtils.isEmpty(mAdapter.getItem(position).getTranslateText())) {
                    MenuUtil.bindItem(mViewMenu, R.id.itemTranslate, EMenuAction.MOMENT_COMMENT_TRANSLATE, R.string.translate, actionListener);
                } else {
                    MenuUtil.bindItem(mViewMenu, R.id.itemTranslate, EMenuAction.MOMENT_COMMENT_ORIGINAL, R.string.original, actionListener);
                }
                // A viewer whose id matches the "UserId" argument can also delete other people's
                // replies from this menu.
                if(getAccount().getProfile().getUserID().equals(String.valueOf(uid))){
                    MenuUtil.bindItem(mViewMenu, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, actionListener);
                }
            }else{
                MenuUtil.bindItem(mViewMenu, R.id.itemDelete, EMenuAction.MOMENT_COMMENT_DELETE, R.string.delete, actionListener);
            }
            showMenuDialog(mViewMenu);
        }
    }
}
