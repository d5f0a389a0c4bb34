/*
 * Drives the room gift panel: it tracks which gift is selected and how many to send, checks gold
 * or pack stock, runs the combo/batch countdown and posts the send request. Selection state lives
 * on the gift objects themselves and is shared with the list through LiveGiftNotifyEvent, while
 * the chosen gift and count are kept in mCurrentGift and mGiftNum. Gift clicks, number picks, page
 * changes and noble or gold updates all arrive as EventBus events, so subscribe must run before
 * any of them is delivered. Network calls and the countdown timer are collected in one
 * CompositeDisposable that unsubscribe clears.
 */
package com.daltador.alive.mvp.presenter;

import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.module.LiveSendGiftModule;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.entities.event.CreateCountDownEvent;
import com.daltador.alive.entities.event.LiveGiftNotifyEvent;
import com.daltador.alive.entities.event.LiveGiftNumEvent;
import com.daltador.alive.entities.event.NobleUpdateEvent;
import com.daltador.alive.entities.event.RoomGiftPageChangeEvent;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.event.UpdateSendUserEvent;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.LiveSendType;
import com.daltador.alive.mvp.contract.RoomGiftContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomGiftPresenter
		implements RoomGiftContract.Presenter {

	/**
	 * Holds the send requests and combo timers so they can be cut off together on destroy.
	 */
	private CompositeDisposable mCompositeDisposable;
	private RoomGiftData mGiftData;
	private RoomGiftContract.View mView;
	private int mGiftNum;
	private ILiveGift mCurrentGift;
	/**
	 * The running countdown timer, kept so disposeComboEngine can remove it.
	 */
	private Disposable mComboEngine;
	private boolean isLuck;
	private boolean isAll;
	private boolean isPocket;
	private boolean isGiftNum;
	private int position;
	/**
	 * Caches the number options, keyed by page index, -1 for the pocket, or gift id + 100 for
	 * per-gift lists.
	 */
	private Map<Integer, List<LiveGiftNumInfo>> mNumListMap;

	public RoomGiftPresenter(RoomGiftData giftData,
	                         RoomGiftContract.View view) {
		mGiftData = giftData;
		mView = view;
		// The luck, per-gift-number and send-all flags start from the first category; with no
		// categories they stay false until a RoomGiftPageChangeEvent arrives.
		if (mGiftData.getGift().size() > 0) {
			isLuck = mGiftData.getGift().get(0)
					.isIs_customize();
			isGiftNum = mGiftData.getGift().get(0)
					.isIs_gift_number();
			isAll = mGiftData.getGift().get(0)
					.isIs_all();
		}
		mCompositeDisposable = new CompositeDisposable();
		mView.setPresenter(this);
	}

	@Override
	public RoomGiftData getGiftData() {
		return mGiftData;
	}

	/**
	 * Checks run in order: a recipient is needed unless sending to all, sending to all needs a
	 * non-empty recipient list, and a gift must be selected; each failure returns before any timer
	 * or request starts.
	 */
	@Override
	public void sendGift(int sendUid, boolean isCombo, boolean isAll) {
		if (sendUid == 0 && !isAll) {
			ContextHelper.showToast(R.string.no_gift_send_to, Toast.LENGTH_LONG);
			return;
		}
		if (isAll && (mGiftData.getSendUsers() == null
				|| mGiftData.getSendUsers().isEmpty())) {
			ContextHelper.showToast(R.string.no_gift_send_to, Toast.LENGTH_LONG);
			return;
		}
		if (mCurrentGift == null) {
			return;
		}

		// The countdown starts before the balance check below, but createCombo runs the same check
		// itself, so an unaffordable gift starts no timer.
		createCombo();

		// The cast to long keeps price times count from overflowing int, e.g. price 500 and count
		// 10 needs at least 5000 gold; pack gifts only need a free count above zero.
		int currentGiftNum = mGiftNum;
		if ((!mCurrentGift.isPack()
				&& (long) mCurrentGift.getFrom_gold() * currentGiftNum <= mGiftData.getSelf().getGold())
				|| (mCurrentGift.isPack() && mCurrentGift.getFree_number() > 0)) {
			// The view is told about the send before the server answers; a failed request is only
			// logged.
			mView.onGiftSend(mCurrentGift, currentGiftNum);
			sendGiftToService(sendUid, currentGiftNum, isCombo, isAll);

		} else {
			if (mCurrentGift.isPack()) {
				ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_pouch),
						Toast.LENGTH_LONG);
			} else {
				ContextHelper.showToast(ContextHelper.getString(R.string.lack_of_gold),
						Toast.LENGTH_LONG);
			}

		}
	}


	private void sendGiftToService(int sendUid, int currentGiftNum, boolean isCombo, boolean isAll) {
		if (mCurrentGift == null || currentGiftNum == 0) {
			return;
		}

		// Falls back to 0 when the user has no noble record, and then the noble_id field is left
		// out of the request.
		int noble_id = mGiftData.getSelf().getUser_noble() != null
				&& mGiftData.getSelf().getUser_noble().getNoble() != null
				? mGiftData.getSelf()
				.getUser_noble()
				.getNoble()
				.getId()
				: 0;

		RequestBodyBuilder builder = new RequestBodyBuilder()
				.put("party_id", mGiftData.getRoomInfo().getId())
				.put("uid", mGiftData.getUid())
				.put("to_uid", sendUid)
				.put("roomid", mGiftData.getRoomInfo().getRoomid())
				.put("gift_id", mCurrentGift.getId())
				.put("gift_number", currentGiftNum)
				.put("is_combo", isCombo)
				.put("is_all", isAll)
				.put("is_pack", mCurrentGift.isPack());

		if (noble_id != 0) {
			builder.put("noble_id", noble_id);
		}


		RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
				.partyGiftSend(builder.build())
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<LiveSendGiftModule>() {

					@Override
					public void onError(Throwable e) {
						LogUtils.d("IMHelp", e.getMessage());
					}

					@Override
					public void onComplete() {

					}

					@Override
					public void onSubscribe(Disposable d) {
						mCompositeDisposable.add(d);
					}

					@Override
					public void onNext(LiveSendGiftModule liveSendGiftModule) {
						if (HttpStatusHelp.isSuccess(liveSendGiftModule)) {
							mView.sendGiftAfter(liveSendGiftModule);
						}
					}
				});
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUpdateSendUserReceive(UpdateSendUserEvent event) {
		// Recipient lists are only pushed to the view for gift data of type 0.
		if (mGiftData.getType() == 0 && event.getJoinList() != null) {
			mView.onUpdateSendUser(event.getJoinList());
		}

	}

	@Override
	public void clearSelect() {
		// Deselects every gift, lets the list redraw, and resets the count to 1 with the send
		// button in its unsent state.
		selectRevert();
		EventBus.getDefault().post(new LiveGiftNotifyEvent());
		mGiftNum = 1;
		mView.setSendStatus(LiveSendType.UNSEND);
		mView.setNum(mGiftNum);
	}

	@Override
	public void setNum(int num) {
		mGiftNum = num;
	}

	/**
	 * For combo or batch gifts it shows the countdown in the view and starts a timer; other gifts
	 * only post the count-down event.
	 */
	@Override
	public void createCombo() {
		int num = mGiftNum;

		if ((!mCurrentGift.isPack()
				&& mCurrentGift.getFrom_gold() * num <= mGiftData.getSelf().getGold())
				|| (mCurrentGift.isPack() && mCurrentGift.getFree_number() > 0)) {

			if (mCurrentGift != null && (mCurrentGift.isIs_combo()
					|| mCurrentGift.isIs_batch())) {
				int countdown;
				// The batch countdown takes priority when a gift is both batch and combo.
				if (mCurrentGift.isIs_batch()) {
					countdown = mCurrentGift.getBatch_countdown();
				} else {
					countdown = mCurrentGift.getCombo_countdown();
				}
				mView.setSendStatus(mCurrentGift.isIs_batch() ?
						LiveSendType.BATCH :
						LiveSendType.COMBO);
				mView.setComboStatus(countdown);
				EventBus.getDefault().post(new CreateCountDownEvent(mCurrentGift, mGiftNum, false));
				// Ticks every 100 ms, so the countdown is counted in tenths of a second
				Disposable e = mComboEngine = Flowable.interval(100L, TimeUnit.MILLISECONDS)
						.subscribeOn(Schedulers.newThread())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(i -> {
							if (mCurrentGift != null) {
								if (countdown * 10 - i - 1 > 0) {
									mView.setComboStatus((int) (countdown * 10 - i - 1));
								} else {
									mView.setSendStatus(LiveSendType.SEND);
								}
							} else {
								// A tick that finds no current gift stops the timer itself.
								disposeComboEngine();
							}
						});

				mCompositeDisposable.add(e);
			} else {
				EventBus.getDefault().post(new CreateCountDownEvent(mCurrentGift, mGiftNum, false));
			}
		}
	}

	@Override
	public void changeSendUser() {
		clearSelect();
	}

	@Override
	public void dealMysterious(boolean isMysterious) {
		List<ILiveGift> pack = mGiftData.getPack();
		ILiveGift giftInfo;
		for (ILiveGift info : pack) {
			if (info.getMode() == -1 && info instanceof ChatRoomGiftInfo) {
				giftInfo = info;
				((ChatRoomGiftInfo) giftInfo).setIs_noble(isMysterious);
				((ChatRoomGiftInfo) giftInfo).setName(ContextHelper.getString(
						isMysterious ?
								R.string.in_use : R.string.unused
				));
				break;
			}
		}
		EventBus.getDefault().post(new LiveGiftNotifyEvent());
	}

	@Override
	public void canSendAll(boolean isAll) {
		this.isAll = isAll;
	}

	@Override
	public boolean isAll() {
		return isAll;
	}

	@Override
	public boolean isLuck() {
		return isLuck;
	}

	@Override
	public void setPocket(boolean pocket) {
		isPocket = pocket;
	}

	@Override
	public List<LiveGiftNumInfo> getSelectNum(int p, boolean isLuck) {
		// Builds lists lazily and caches them, so later calls for the same key return the same
		// list instance until unsubscribe clears the map.
		if (mNumListMap == null) {
			mNumListMap = new HashMap<>();
		}
		// In the pocket every page shares key -1 and takes its options from the pack numbers;
		// otherwise p indexes the gift categories.
		int pos = isPocket ? -1 : p;

		// A selected gift with its own list, made in onSelectChangeEvent, overrides the page list.
		if (isGiftNum && mCurrentGift != null) {
			if (mCurrentGift.isSelect()) {
				int id = mCurrentGift.getId() + 100;
				if (mNumListMap.get(id) != null) {
					return mNumListMap.get(id);
				}
			}
		}

		if (mNumListMap.get(pos) == null) {
			List<LiveGiftNumInfo> list = new ArrayList<>();
			if (isPocket) {
				for (int i = 0; i < mGiftData.getSelectPackNumber().size(); i++) {
					list.add(new LiveGiftNumInfo(mGiftData.getSelectPackNumber().get(i), 1));
				}

				// Pocket and luck lists end with an extra entry built with num 0 and second
				// argument 2 after the regular numbers.
				list.add(new LiveGiftNumInfo(0, 2));
			} else {
				List<Integer> nums = mGiftData.getGift().get(pos).getNumber_list();
				if (!isLuck) {
					for (int i = 0; i < nums.size(); i++) {
						list.add(new LiveGiftNumInfo(nums.get(i), 1));
					}
				} else {
					for (int i = 0; i < nums.size(); i++) {
						list.add(new LiveGiftNumInfo(nums.get(i), 1));
					}

					list.add(new LiveGiftNumInfo(0, 2));
				}
			}

			mNumListMap.put(pos, list);
		}

		return mNumListMap.get(pos);
	}

	@Override
	public List<LiveGiftNumInfo> getSelectNum() {
		return getSelectNum(position, isLuck);
	}

	@Override
	public void disposeComboEngine() {
		// Removing the timer from the CompositeDisposable also disposes it, which stops the ticks.
		if (mComboEngine != null) {
			mCompositeDisposable.remove(mComboEngine);
		}
	}

	private void selectRevert() {
		List<ILiveGift> list = getAllGift();
		for (ILiveGift info : list) {
			info.setSelect(false);
		}
	}

	/**
	 * Deselects every gift except the one with the given id.
	 *
	 * @return true if any gift was selected before
	 */
	private boolean selectRevert(int id) {
		boolean isOldSelect = false;
		List<ILiveGift> list = getAllGift();
		for (ILiveGift info : list) {
			if (info.isSelect()) {
				isOldSelect = true;
			}
			if (info.getId() != id) {
				info.setSelect(false);
			}
		}

		return isOldSelect;
	}

	/**
	 * Flattens every category list and then the pack into one new list; changes to the gifts
	 * inside affect the shared data.
	 */
	private List<ILiveGift> getAllGift() {
		List<ILiveGift> list = new ArrayList<>();
		List<RoomModule.GiftTagListBean> gift = mGiftData.getGift();
		for (RoomModule.GiftTagListBean category : gift) {
			list.addAll(category.getList());
		}
		list.addAll(mGiftData.getPack());

		return list;
	}

	private void clearNumSelect() {
		if (mNumListMap != null) {
			mNumListMap.clear();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectChangeEvent(ILiveGift gift) {
		// Mode -1 is the mystery setting entry
		if (gift.getMode() == -1) {
			// The mystery entry is not selected like a gift; it only hands its current state to
			// the view.
			mView.settingMystery(gift.isIs_noble());
			return;
		}

		// Unusable gifts are never selected: noble gifts ask for noble status, others show the
		// level needed.
		if (!gift.isIs_usable()) {
			if (gift.isIs_noble()) {
				mView.needNoble();
			} else {
				ContextHelper.showToast(String.format(ContextHelper
								.getString(R.string.gift_lv_must_greater),
						gift.getUser_lv_from()), Toast.LENGTH_SHORT);
			}

		} else if (gift.getMode() == 13) {
			// Gold tip gifts become the current gift without changing any selection flags.
			mCurrentGift = gift;
			int giftNum = this.mGiftNum;
			mView.showGoldGiftTip(gift, giftNum);
		} else {
			boolean isOldSelect = selectRevert(gift.getId());

			// Clicking the selected gift again deselects it, but mCurrentGift then keeps pointing
			// at it.
			gift.setSelect(!gift.isSelect());
			if (gift.isSelect()) {
				mCurrentGift = gift;
			}
			EventBus.getDefault().post(new LiveGiftNotifyEvent());
			int num = 1;
			if (isGiftNum && gift.isSelect() && !isPocket) {
				// Per-gift number lists are keyed by gift id + 100
				int id = gift.getId() + 100;
				if (mNumListMap == null) {
					// Called here to create the map; it also caches the list for the current page.
					getSelectNum();
				}
				if (mNumListMap.get(id) == null) {
					List<Integer> numList = gift.getNumber_list();
					if (numList != null) {
						List<LiveGiftNumInfo> mList = new ArrayList<>();
						if (!isLuck) {
							for (int i = 0; i < numList.size(); i++) {
								mList.add(new LiveGiftNumInfo(numList.get(i), 1));
							}
						} else {
							for (int i = 0; i < numList.size(); i++) {
								mList.add(new LiveGiftNumInfo(numList.get(i), 1));
							}

							mList.add(new LiveGiftNumInfo(0, 2));
						}

						mNumListMap.put(id, mList);
					}
				}
				List<LiveGiftNumInfo> list = mNumListMap.get(id);
				if (list != null && !list.isEmpty()) {
					// The count starts at the first option of the gift's list, or stays 1 when the
					// list is missing or empty.
					num = list.get(0).getNum();
				}
				mView.setNumData(mNumListMap.get(id));
			}
			mGiftNum = num;
			mView.setSendStatus(gift.isSelect() ?
					LiveSendType.SEND : LiveSendType.UNSEND);
			mView.setNum(num);
		}
	}

	private void dealGift(UserSelfModule.SelfBean bean) {
		// Noble gifts need both a noble that allows gifts and a high enough level; other gifts
		// need only the level, which is 0 without a grade.
		boolean is_noble = bean.getUser_noble() != null
				&& bean.getUser_noble().getNoble() != null
				&& bean.getUser_noble().getNoble().isIs_gift();
		int lv = (bean.getGrade()) != null ? bean.getGrade().getLv() : 0;
		for (RoomModule.GiftTagListBean category : mGiftData.getGift()) {
			for (ILiveGift gift : category.getList()) {
				if (gift.isIs_noble()) {
					gift.setIs_usable(is_noble & lv >= gift.getUser_lv_from());
				} else {
					gift.setIs_usable(lv >= gift.getUser_lv_from());
				}
			}
		}
		for (ILiveGift gift : mGiftData.getPack()) {
			if (gift.isIs_noble()) {
				gift.setIs_usable(is_noble & lv >= gift.getUser_lv_from());
			} else {
				gift.setIs_usable(lv >= gift.getUser_lv_from());
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNumSelectEvent(LiveGiftNumEvent event) {
		mGiftNum = event.getNum();
		mView.setNum(event.getNum());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateNoble(NobleUpdateEvent event) {
		dealGift(event.getSelf());
		EventBus.getDefault().post(new LiveGiftNotifyEvent());
		mView.updateNoble(event.getSelf());

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateGold(UpdateGoldEvent event) {
		mView.updateGold(event.getGold());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void updateStatus(RoomGiftPageChangeEvent event) {
		// A page switch replaces all page flags, then clears the selection and count before the
		// number picker is reset.
		this.position = event.getPosition();
		this.isGiftNum = event.isGiftNum();
		this.isLuck = event.isLuck();
		this.isAll = event.isAll();
		mView.updateSendUserStatus();
		clearSelect();
		mView.setNumStatus(event.getPosition(), event.isLuck());
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
	@Override
	public void subscribe() {
		// Tied to ON_CREATE so the event handlers above only fire while the owner is alive.
		EventBus.getDefault().register(this);
	}

	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	@Override
	public void unsubscribe() {
		// Clears cached number lists, selections, timers and requests before leaving the EventBus.
		clearNumSelect();
		selectRevert();
		mGiftNum = 1;
		mCompositeDisposable.clear();
		EventBus.getDefault().unregister(this);
	}
}
