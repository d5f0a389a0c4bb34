/*
 * Holds the gift list for one tag page and gives it to its view, registering itself as that view's
 * presenter on construction; subscribe and unsubscribe do nothing.
 */
package com.daltador.alive.mvp.presenter;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.mvp.contract.RoomGiftTagItemContract;

import java.util.List;

public class RoomGiftTagItemPresenter implements
		RoomGiftTagItemContract.Presenter {
	private List<ILiveGift> mGiftData;
	private RoomGiftTagItemContract.View mView;

	public RoomGiftTagItemPresenter(
			List<ILiveGift> giftData,
			RoomGiftTagItemContract.View view) {
		mGiftData = giftData;
		mView = view;
		view.setPresenter(this);
	}

	@Override
	public List<ILiveGift> getGiftData() {
		return mGiftData;
	}

	@Override
	public void subscribe() {

	}

	@Override
	public void unsubscribe() {

	}
}
