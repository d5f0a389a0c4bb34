/*
 * Shows a team chat's settings screen: a header with the team cover, name, member count, notice
 * and welcome switch, above a paged list of members, and lets the user act on members, edit team
 * text or leave. The fragment is the view side of a presenter pair. init asks the presenter for
 * team info, and bindInfo fills the header and then requests the first member page. Member actions
 * and edits are sent to the presenter with the adapter position, and its bind callbacks patch that
 * row or header field in place. Cover-image jobs are collected in one CompositeDisposable that is
 * cleared in onDestroy.
 */
package com.daltador.alive.ui.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeamMemberList;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamInfoModule;
import com.daltador.alive.common.retrofit.module.TeamMembersModule;
import com.daltador.alive.entities.event.ChatTeamActionEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.TeamImageHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.TeamSettingsContract;
import com.daltador.alive.mvp.presenter.TeamSettingsPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityTeamGroupInvite;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogContainer;
import com.daltador.alive.ui.dialogs.DialogTeamEditText;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentTeamSetting extends HPLifecycleFragment
        implements TeamSettingsContract.View,View.OnClickListener {

    /**
     * Stores the session id under the "ChatId" argument key, which initControls reads back to
     * build the presenter.
     */
    public static FragmentTeamSetting newInstance(String sessionId) {
        Bundle args = new Bundle();
        FragmentTeamSetting fragment = new FragmentTeamSetting();
        args.putString("ChatId", sessionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_settings;
    }

    /**
     * Assigned only in setPresenter; init and every click handler dereference it, so it must be
     * set before they run.
     */
    private TeamSettingsContract.Presenter mPresenter;
    private AdapterTeamMemberList mAdapter;
    private ImageView mIvCover;
    private TextView mTvName;
    private TextView mTvMember;
    private View mViewLevel;
    private TextView mEdName;
    private TextView mEdNotice;
    private CheckBox mCbWelcome;
    private CompositeDisposable mCompositeDisposable;
    private View mViewTeamInfo;
    private RecyclerView mRecyclerView;

    /**
     * Numeric team id from the info response; it stays 0 until bindInfo runs, and the invite
     * branch of onClick does nothing while it is 0.
     */
    private int mTeamId;

    /**
     * Member count from the info response, lowered locally on each kick-out so the header text
     * updates without a refetch.
     */
    private int memberNum;

    private String mSessionId;
    @Override
    protected void initControls(View view) {
        // Falls back to an empty chat id when the fragment was created without arguments.
        String chatId = "";
        if (getArguments() != null) {
            chatId = getArguments().getString("ChatId");
        }
        // The new presenter is not stored here; mPresenter is filled only through setPresenter.
        new TeamSettingsPresenter(this,chatId);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The team details are inflated as the adapter's header view, so they scroll with the
        // member list instead of staying fixed.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_chat_info_head, null);
        mIvCover = headView.findViewById(R.id.ivCover);
        mTvName = headView.findViewById(R.id.tvName);
        mTvMember = headView.findViewById(R.id.tvMembers);
        mViewLevel = headView.findViewById(R.id.viewExit);
        mEdName = headView.findViewById(R.id.tvTeamName);
        mEdNotice = headView.findViewById(R.id.tvTeamAnnouncement);
        mCbWelcome = headView.findViewById(R.id.cbSystemWelcome);
        mViewTeamInfo = headView.findViewById(R.id.viewTeamInfo);
        mCompositeDisposable = new CompositeDisposable();

        mAdapter = new AdapterTeamMemberList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setHeaderView(headView);
        // Scrolling to the end requests the next page; bindList appends it and tells the adapter
        // whether more pages remain.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getList(LoadType.TYPE_LOAD);
            }
        },mRecyclerView);
        // A click on a child view inside a member row opens the action menu for that row's member
        // and position.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                actionManager(position,mAdapter.getItem(position));
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // All header controls share this fragment's onClick, which branches on the view id.
        mViewLevel.setOnClickListener(FragmentTeamSetting.this);
        mEdNotice.setOnClickListener(FragmentTeamSetting.this);
        headView.findViewById(R.id.viewTeamName).setOnClickListener(FragmentTeamSetting.this);
        headView.findViewById(R.id.viewTeamAnnouncement).setOnClickListener(FragmentTeamSetting.this);
        headView.findViewById(R.id.viewTeamWelcome).setOnClickListener(FragmentTeamSetting.this);
    }


    /**
     * Builds and shows the per-member action menu. It returns early for a null item and for the
     * current user's own row, comparing the account's string user id with the member's numeric uid
     * rendered as a string. The listener closes the menu first and then acts on the clicked item
     * id. Admin changes and kick-outs go through a yes/no DialogContainer before reaching the
     * presenter, while ban and picture-ban toggles are sent at once. Each request carries the
     * position, so the matching bind callback can patch that row.
     */
    public void actionManager(int position,TeamInfoModule.InfoBean.TeamUserListBean info) {
        if (info == null) {
            return;
        }
        if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(info.getUser().getUid()))) {
            return;
        }

        View.OnClickListener listener = (view) -> {
            cancelMenuDialog();
            int id = view.getId();
            if (id == R.id.itemAdmin) {
                DialogContainer dialogContainer;
                Bundle args = new Bundle();
                args.putString("Message", ContextHelper.getString(info.isIs_manager() ? R.string.sure_remove_team_admin : R.string.sure_assign_team_admin));
                args.putString("Title", ContextHelper.getString(info.isIs_manager() ? R.string.remove_admin : R.string.assign_admin));
                args.putString("Sure", ContextHelper.getString(R.string.yes));
                dialogContainer = DialogContainer.newInstance(args);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        // Sends the inverse of the current flag, e.g. a row with is_manager true
                        // asks for false, which is removal.
                        mPresenter.admin(position,info.getUser().getUid(),!info.isIs_manager());
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            } else if (id == R.id.itemBan) {
                // Requests the opposite ban state; the row changes only when bindBan is called
                // back.
                mPresenter.ban(position,info.getUser().getUid(),!info.isIs_ban());
            } else if (id == R.id.itemBlockPictures) {
                mPresenter.banPicture(position,info.getUser().getUid(),!info.isIs_ban_media());
            } else if (id == R.id.itemKickoutTeam) {
                DialogContainer dialogContainer;
                Bundle args = new Bundle();
                args.putString("Message", ContextHelper.getString(R.string.team_group_kickout_member));
                args.putString("Sure", ContextHelper.getString(R.string.yes));
                dialogContainer = DialogContainer.newInstance(args);
                dialogContainer.setObserver(new DialogContainer.IObserver() {
                    @Override
                    public void onPositive() {
                        dialogContainer.dismiss();
                        mPresenter.kickout(position,info.getUser().getUid());
                    }

                    @Override
                    public void onNegative() {
                        dialogContainer.dismiss();
                    }
                });
                FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogContainer, "dialog_container");
            } else if (id == R.id.itemChatUser) {
                startActivityWithTransition((activity) ->{
                    return ActivityChatMessage.createIntent(activity,String.valueOf(info.getUser().getUid())  );
                });
            } else if (id == R.id.itemCancel) {

            }
        };

        // Only the personal chat and cancel items are bound on this menu, and it is shown with
        // Collapse set to false.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_team_members_action_menu, null, false);
        if (!mPresenter.isTeamOwn() && mPresenter.isTeamManager()) {
            info.isIs_owner();
        }
        mPresenter.isTeamOwn();

        MenuUtil.bindItem(view, R.id.itemChatUser, EMenuAction.TEAM_USER_CHAT,R.string.personal_chat, listener);
        MenuUtil.bindItem(view, R.id.itemCancel, EMenuAction.NONE,R.string.app_cancel, listener);
        Bundle args = new Bundle();
        args.putBoolean("Collapse", false);
        showMenuDialog(view, args);
    }

    /**
     * Loading starts with the team info. The member list is requested only after bindInfo
     * succeeds, so a failed info call leaves the list empty.
     */
    @Override
    protected void init() {
        mPresenter.getInfo();
    }

    /**
     * Type codes are shared with the presenter's edit and with bindEdit: 2 is the notice text, 3
     * is the welcome switch, and bindEdit also treats 1 as the name. The announcement row and its
     * text view open the same notice editor.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewTeamAnnouncement) {
            editText( 2,mEdNotice.getText().toString());
        } else if (id == R.id.tvTeamAnnouncement) {
            editText( 2,mEdNotice.getText().toString());
        } else if (id == R.id.viewTeamName) {
        } else if (id == R.id.viewTeamWelcome) {
            // Sends the desired new state, the opposite of the current check, with empty text; the
            // checkbox itself flips only in bindEdit after success.
            mPresenter.edit(3, !mCbWelcome.isChecked(), "");
        } else if (id == R.id.viewInvite) {
            if (mTeamId != 0) {
                startActivityWithTransition((activity -> {
                    return ActivityTeamGroupInvite.createIntent(activity,mTeamId);
                }));
            }
        } else if (id == R.id.viewExit) {
            // Leaving needs confirmation first; on yes the presenter exits, and bindExit closes
            // the screen.
            Bundle bundle = new Bundle();
            bundle.putString("Message", ContextHelper.getString(R.string.sure_exit_team));
            bundle.putString("Sure", ContextHelper.getString(R.string.yes));
            DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
            dialogContainer.setObserver(new DialogContainer.IObserver() {
                @Override
                public void onPositive() {
                    dialogContainer.dismiss();
                    mPresenter.exit();
                }

                @Override
                public void onNegative() {
                    dialogContainer.dismiss();
                }
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogContainer,"dialog_container");
        }
    }

    /**
     * Reuses an edit dialog already attached under the tag, so repeated taps don't stack dialogs.
     * It always sets a fresh observer, so submitted text is sent with the type passed to this
     * call.
     */
    private void editText( int type, String text) {
        DialogTeamEditText editDialog = (DialogTeamEditText) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_team_edit_notice");
        if (editDialog == null) {
            editDialog = DialogTeamEditText.newInstance(type,text);
        }
        editDialog.setObserver(new DialogTeamEditText.IObserver() {
            @Override
            public void onInputText(String text) {
                mPresenter.edit(type,false,text);
            }
        });
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), editDialog, "dialog_team_edit_notice");
    }

    /**
     * Registers the presenter as a lifecycle observer, so it follows this fragment's lifecycle
     * events.
     */
    @Override
    public void setPresenter(TeamSettingsContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Ignores unsuccessful responses. Each member gets an identity code before display: owner 1,
     * manager 2, live 3. The checks run in that order, so a later flag wins; for example, an owner
     * who is also live ends with 3. A none or refresh load replaces the rows and other loads
     * append. An empty page ends paging, while a non-empty page only completes the current load.
     */
    @Override
    public <T extends BaseModule> void bindList(T t, LoadType loadType) {
        if (!HttpStatusHelp.isSuccess(t)) {
            return;
        }
        TeamMembersModule module = (TeamMembersModule) t;
        for (TeamInfoModule.InfoBean.TeamUserListBean teamUserListBean : module.getList()) {
            if (teamUserListBean.isIs_owner()) {
                teamUserListBean.setIdentity(1);
            }
            if (teamUserListBean.isIs_manager()) {
                teamUserListBean.setIdentity(2);
            }
            if (teamUserListBean.isIs_live()) {
                teamUserListBean.setIdentity(3);
            }
        }
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mAdapter.setNewData(module.getList());
        } else {
            mAdapter.addData(module.getList());
        }
        if (module.getList().size() > 0) {
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Clearing disposes the cover-image jobs that bindInfo and bindCover added.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    /**
     * Holds the most recent cover job; each job is also added to mCompositeDisposable, which
     * handles disposal.
     */
    private Disposable disposable;

    /**
     * Shows the team-info block only when the current user appears in the role list as owner or
     * manager; the loop stops at the first matching entry with either role. It then fills the
     * header fields, builds the cover from every listed member's avatar, and finally requests the
     * first member page as a refresh.
     */
    @Override
    public <T extends BaseModule> void bindInfo(T t) {
        if (!HttpStatusHelp.isSuccess(t)) {
            return;
        }
        TeamInfoModule module = (TeamInfoModule) t;
        boolean access = false;
        for (TeamInfoModule.RoleBean roleBean : module.getRole_list()) {
            if (String.valueOf(roleBean.getUid()).equals(HPAccountManager.getHPAccount().getProfile().getUserID())) {
                if (roleBean.isIs_owner() || roleBean.isIs_manager()) {
                    access = true;
                    break;
                }
            }
        }
        mViewTeamInfo.setVisibility(access ? View.VISIBLE : View.GONE);
        mTeamId = module.getInfo().getId();
        mSessionId = module.getInfo().getTid();
        memberNum = module.getInfo().getSum_member();
        // The member count is inserted into the members_format_2 pattern with String.format.
        mTvMember.setText(String.format(ContextHelper.getString(R.string.members_format_2),module.getInfo().getSum_member()));
        mTvName.setText(module.getInfo().getName());
        mEdNotice.setText(module.getInfo().getNotice());
        mEdName.setText(module.getInfo().getName());
        mCbWelcome.setChecked(module.getInfo().isIs_welcome());
        List<TeamInfoModule.InfoBean.TeamUserListBean> team_user_list = module.getInfo().getTeam_user_list();
        List<String> list = new ArrayList<>();
        for (TeamInfoModule.InfoBean.TeamUserListBean teamUserListBean : team_user_list) {
            list.add(teamUserListBean.getUser().getAvatar());
        }
        disposable = TeamImageHelper.createImage(list,new TeamImageHelper.IBitmapObserver() {
            @Override
            public void onCreate(Bitmap bitmap) {
                mIvCover.setImageBitmap(bitmap);
            }
        });
        mCompositeDisposable.add(disposable);
        mPresenter.getList(LoadType.TYPE_REFRESH);
    }

    /**
     * Rebuilds the cover from the given info's member avatars in the same way as bindInfo, without
     * touching the other header fields.
     */
    @Override
    public void bindCover(TeamInfoModule module) {
        List<TeamInfoModule.InfoBean.TeamUserListBean> team_user_list = module.getInfo().getTeam_user_list();
        List<String> list = new ArrayList<>();
        for (TeamInfoModule.InfoBean.TeamUserListBean teamUserListBean : team_user_list) {
            list.add(teamUserListBean.getUser().getAvatar());
        }
        disposable = TeamImageHelper.createImage(list,new TeamImageHelper.IBitmapObserver() {
            @Override
            public void onCreate(Bitmap bitmap) {
                mIvCover.setImageBitmap(bitmap);
            }
        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Updates the cached row in place and sets it again at the same position so the adapter
     * redraws it; a position with no item is ignored.
     */
    @Override
    public void bindAdmin(int position, boolean isAdmin) {
        if (mAdapter.getItem(position) != null) {
            mAdapter.getItem(position).setIs_manager(isAdmin);
            mAdapter.setData(position,mAdapter.getItem(position));
        }
    }

    /**
     * Same in-place row update as bindAdmin, for the ban flag.
     */
    @Override
    public void bindBan(int position, boolean isBan) {
        if (mAdapter.getItem(position) != null) {
            mAdapter.getItem(position).setIs_ban(isBan);
            mAdapter.setData(position,mAdapter.getItem(position));
        }
    }

    /**
     * Same in-place row update, for the media-ban flag.
     */
    @Override
    public void bindBanPicture(int position, boolean isBan) {
        if (mAdapter.getItem(position) != null) {
            mAdapter.getItem(position).setIs_ban_media(isBan);
            mAdapter.setData(position,mAdapter.getItem(position));
        }
    }

    /**
     * Removes the row and lowers the local count, e.g. a header showing 12 now shows 11. It then
     * asks the presenter to update the cover, since the avatar set has changed.
     */
    @Override
    public void bindKickout(int position) {
        mAdapter.remove(position);
        memberNum--;
        mTvMember.setText(String.format(ContextHelper.getString(R.string.members_format_2),memberNum));
        mPresenter.updateCover();
    }

    /**
     * Runs after a successful edit. Name text has all whitespace stripped before display, e.g. "My
     * Team" shows as "MyTeam". Notice text is shown as sent, and type 3 flips the checkbox to
     * match the toggle onClick requested.
     */
    @Override
    public void bindEdit(int type, String text) {
        ContextHelper.showToast(R.string.setting_success,Toast.LENGTH_SHORT);
        if (type == 1) {
            mEdName.setText(text.replaceAll("\\s*|\r|\n|\t", ""));
            mTvName.setText(text.replaceAll("\\s*|\r|\n|\t", ""));
        } else if (type == 2) {
            mEdNotice.setText(text);
        } else if (type == 3) {
            mCbWelcome.setChecked(!mCbWelcome.isChecked());
        }

    }

    /**
     * Does nothing once the fragment is detached. Otherwise it posts a ChatTeamActionEvent with
     * code 7 for other subscribers and finishes the host activity.
     */
    @Override
    public void bindExit() {
        if (getActivity() != null) {
            ContextHelper.showToast(R.string.already_exited,Toast.LENGTH_LONG);
            EventBus.getDefault().post(new ChatTeamActionEvent(7));
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }
}
