/*
 * Bottom-sheet dialog in which a streamer picks one mission from a list the presenter fetches,
 * opens its web page, and confirms the choice. initControls creates the presenter, which hands
 * itself back through setPresenter. init calls getList on it, so initControls must run first, and
 * the result arrives in bindList. Tapping an item's child view asks the presenter to check it,
 * answered by checkSuccess or checkError; confirming through tvAction calls add, and addSuccess
 * passes the result to mObserver and closes. A LiveMission with a positive id means a mission is
 * running, which locks selection.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMissionList;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.module.MissionListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.LiveStreamerTaskContract;
import com.daltador.alive.mvp.presenter.LiveStreamerTaskPresenter;

import java.util.ArrayList;

public class DialogLiveStreamerTask extends BaseLifecycleDialog implements LiveStreamerTaskContract.View, View.OnClickListener
{
	public final static String TAG = "live_steamer_task_dialog";

	private LiveStreamerTaskContract.Presenter mPresenter;
	private TextView                       mTvAction;
	private RecyclerView                   mRecyclerView;
	private AdapterMissionList mAdapter;

	/**
	 * Mission currently running, or null; an id above zero is the "in progress" state tested
	 * throughout, and bindList overwrites it.
	 */
	private LiveMission liveMission;
	private String mLiveUid;

	/**
	 * Notified only from addSuccess; it may be null, in which case the result is simply dropped.
	 */
	private IObserver mObserver;


	@Override
	protected int getLayoutId()
	{
		return R.layout.dialog_live_streamer_task;
	}

	@Override
	protected void init()
	{
		mPresenter.getList();
	}

	@Override
	protected void initControls(View view)
	{
		// the presenter registers itself through setPresenter
		new LiveStreamerTaskPresenter(this);
		// Without arguments both fields stay null, so the button starts in its "yes" state and
		// selection is unlocked.
		if(getArguments()!=null){
			liveMission = getArguments().getParcelable("Extra");
			mLiveUid = getArguments().getString("LiveUid");
		}

		mTvAction = view.findViewById(R.id.tvAction);
		mRecyclerView = view.findViewById(R.id.recyclerView);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		mAdapter = new AdapterMissionList(new ArrayList<>());
		mAdapter.bindToRecyclerView(mRecyclerView);
		// Shown by the adapter whenever its list is empty, including before bindList delivers
		// data.
		mAdapter.setEmptyView(R.layout.layout_streamer_task_empty, mRecyclerView);
		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position)
			{
				LiveMission.Mission mission = mAdapter.getItem(position);
				if(mission!=null){
					String url = mission.getUrl();
					if(url.contains("?")){
						url += "&token=" + HPChatContextHelper.getInstance().getToken();
					}
					else {
						url += "?" + "token=" + HPChatContextHelper.getInstance().getToken();
					}

					if(url.contains("?")) {
						url += "&live_uid=" + mLiveUid;
					}
					else {
						url += "?" + "live_uid=" + mLiveUid;
					}

					url += "&culture=" + HPChatContextHelper.getInstance().getEnvironment().getLanguage();

					showWebView(url);
				}
			}
		});
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
		{
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
			{
				// Selection is frozen while a mission is running.
				if(liveMission!=null && liveMission.getId()>0)
					return;
				LiveMission.Mission mission = mAdapter.getItem(position);
				if(mission!=null){
					// Unchecking is purely local, but checking goes through the presenter, which
					// answers with checkSuccess or checkError.
					if(mission.isCheck()){
						mission.setCheck(false);
						mAdapter.notifyItemChanged(position);
					}
					else {
						mPresenter.check(position, mission.getId());
					}
				}
			}
		});

		// Same button state logic as in bindList, which repeats it once server data replaces
		// liveMission.
		if(liveMission!=null && liveMission.getId()>0)
		{
			mTvAction.setText(ContextHelper.getString(R.string.in_progress));
			mTvAction.setBackgroundResource(R.drawable.skin_gray8_corner_25);
		}
		else {
			mTvAction.setText(ContextHelper.getString(R.string.yes));
			mTvAction.setBackgroundResource(R.drawable.skin_live_streamer_task_action_bg);
		}
		mTvAction.setOnClickListener(this);
		view.findViewById(R.id.ivTip).setOnClickListener(this);
	}

	public void showWebView(String url){
		// If a web view dialog with this tag is already attached, the new URL is ignored rather
		// than loaded.
		DialogWebView webView = (DialogWebView) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "webview_dialog");
		if(webView == null){
			webView = DialogWebView.newInstance(url);
			FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), webView, "webview_dialog");
		}
	}
	

	/**
	 * The keys "Extra" and "LiveUid" must match the ones read back in initControls.
	 */
	public static DialogLiveStreamerTask newInstance(LiveMission liveMission, String liveUid)
	{
		Bundle                 bundle = new Bundle();
		DialogLiveStreamerTask dialog = new DialogLiveStreamerTask();
		bundle.putParcelable("Extra",liveMission);
		bundle.putString("LiveUid",liveUid);
		dialog.setArguments(bundle);
		return dialog;
	}

	@Override
	public void setPresenter(LiveStreamerTaskContract.Presenter presenter)
	{
		mPresenter = presenter;
		// Registering as a lifecycle observer lets the presenter follow this dialog's lifecycle
		// events.
		getLifecycle().addObserver(mPresenter);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if(getDialog() != null && getDialog().getWindow() != null){
			final Window window = getDialog().getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			final WindowManager.LayoutParams windowParams = window.getAttributes();
			// No dimming behind the sheet; with the transparent background, only the layout's own
			// drawing shows, full width and anchored to the bottom.
			windowParams.dimAmount = 0.0f;
			window.setAttributes(windowParams);
			window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		}
	}

	@Override
	public void bindList(LiveMission data, MissionListModule module)
	{
		// A null or zero-id result unlocks selection and resets the button to "yes".
		liveMission = data;
		if(data!=null&&data.getId()>0)
		{
			// mark the mission that is already running
			for(LiveMission.Mission mission : module.getList())
			{
				// Matches by mission id and stops at the first hit, so at most one item is
				// pre-checked.
				if(mission.getId()==data.getMission_id()){
					mission.setCheck(true);
					break;
				}
			}
		}


		if(liveMission!=null && liveMission.getId()>0)
		{
			mTvAction.setText(ContextHelper.getString(R.string.in_progress));
			mTvAction.setBackgroundResource(R.drawable.skin_gray8_corner_25);
		}
		else {
			mTvAction.setText(ContextHelper.getString(R.string.yes));
			mTvAction.setBackgroundResource(R.drawable.skin_live_streamer_task_action_bg);
		}

		// Replaces the adapter's whole list, dropping any earlier check states.
		mAdapter.setNewData(module.getList());
	}

	@Override
	public void checkSuccess(int position, String msg)
	{
		// Keeps a single selection: the target row is checked and given msg, any other checked row
		// is cleared, and only changed rows refresh; with row 1 checked and position 3, rows 1 and
		// 3 redraw.
		for(int i = 0;i<mAdapter.getData().size();i++)
		{
			LiveMission.Mission mission = mAdapter.getItem(i);
			if(mission!=null){
				if(i == position){
					mission.setCheck(true);
					mission.setMsg(msg);
					mAdapter.notifyItemChanged(position);
				}
				else {
					if(mission.isCheck()){
						mission.setCheck(false);
						mAdapter.notifyItemChanged(i);
					}
				}
			}
		}
	}

	@Override
	public void checkError(String msg)
	{
		Bundle bundle = new Bundle();
		bundle.putString("Message",msg);
		DialogTipSure dialogTipSure = DialogTipSure.newInstance(bundle);
		// The tip only offers a confirm action, which closes it.
		dialogTipSure.setObserver(() -> dialogTipSure.dismiss());
		FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogTipSure,"dialog_tip_sure");
	}

	@Override
	public void addSuccess(LiveMission.Mission mission)
	{
		// The new LiveMission carries only the added mission, not an id.
		LiveMission data = new LiveMission();
		data.setMission(mission);
		if(mObserver !=null)
			mObserver.onSuccess(data);
		// Allowing state loss avoids an exception when this callback arrives after the host has
		// saved its state.
		dismissAllowingStateLoss();
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if(id == R.id.ivTip)
		{
			// Help page URL from stored settings; unlike item URLs, it gets live_uid and culture
			// but no token.
			String mission = ShareSettingHelper.getInstance().getMission();

			if(mission.contains("?")){
				mission += "&live_uid=" + mLiveUid;
			}
			else {
				mission += "?live_uid=" + mLiveUid;
			}

			mission += "&culture=" + HPChatContextHelper.getInstance().getEnvironment().getLanguage();

			showWebView(mission);
		}
		else if(id == R.id.tvAction)
		{
			// Running mission or no selection just closes; otherwise a confirmation shows the
			// selected mission's message before adding.
			if(liveMission!=null&&liveMission.getId()>0){
				dismiss();
			}
			else {
				if(mAdapter.getSelect()!=null){
					Bundle bundle = new Bundle();
					bundle.putString("Message", mAdapter.getSelect().getMsg());
					DialogContainer dialogContainer = DialogContainer.newInstance(bundle);
					dialogContainer.setObserver(new DialogContainer.IObserver()
					{
						@Override
						public void onPositive()
						{
							dialogContainer.dismiss();
							// getSelect is read again at confirm time, so a selection changed in
							// between is the one added.
							mPresenter.add(mAdapter.getSelect());
						}

						@Override
						public void onNegative()
						{
							dialogContainer.dismiss();
						}
					});
					FragmentAddUtils.addFragmentDialog(getChildFragmentManager(),dialogContainer,"dialog_container");
				}
				else {
					dismiss();
				}
			}
		}
	}

	/**
	 * Must be set before addSuccess fires for the caller to receive the added mission.
	 */
	public void setObserver(IObserver observer){
		mObserver = observer;
	}

	public interface IObserver {
		void onSuccess(LiveMission mission);
	}
}
