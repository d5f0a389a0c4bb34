/*
 * Shows up to three rewards granted by a completed sign-in, taken from a SignConfirmModule. Each
 * reward gets its own gift frame with an icon, a count and an optional rarity tag. newInstance
 * stores the module and the signed day in fields. init sends the tracking events and fills the
 * frames through updateProp and updateTag. onClick then reports close or use to the IObserver, or
 * opens the task center, and dismisses in each case. Both values live only in fields, so a dialog
 * recreated by the system has a null module and skips the reward and data-collection block in
 * init.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.module.SignConfirmModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ActivityTaskCenterNew;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogSignConfirm extends BaseObserverDialog implements View.OnClickListener {
	public static final    String         TAG = "dialog_sign_confirm";
	private                TextView       tvMore;
	private                ImageView      ivClose;
	private                IObserver      mObserver;
	/**
	 * Source of the reward list. Only its first three entries are ever displayed.
	 */
	private                SignConfirmModule    signConfirmModule;
	private                TextView       tvToUse;
	private FrameLayout flGift1;
	private FrameLayout flGift2;
	private FrameLayout flGift3;
	private ImageView  ivPropIcon1;
	private ControlTextView tvPropCount1;
	private ImageView  ivPropIcon2;
	private ControlTextView tvPropCount2;
	private ImageView  ivPropIcon3;
	private ControlTextView tvPropCount3;
	private TextView tvTag1;
	private TextView tvTag2;
	private TextView tvTag3;
	/**
	 * Signed day from newInstance. It is used only as the "day" field of the sign-in success
	 * event.
	 */
	private int day;

	public interface IObserver {


		void onSetSuccess();

		void onCancel();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_sign_confirm;
	}

	@Override
	protected void initControls(View view) {
		ivClose = view.findViewById(R.id.ivClose);
		tvToUse = view.findViewById(R.id.tvToUse);
		tvMore = view.findViewById(R.id.tvMore);
		flGift1 = view.findViewById(R.id.fl_gift_1);
		flGift2 = view.findViewById(R.id.fl_gift_2);
		flGift3 = view.findViewById(R.id.fl_gift_3);
		ivPropIcon1 = view.findViewById(R.id.ivPropIcon_1);
		ivPropIcon2 = view.findViewById(R.id.ivPropIcon_2);
		ivPropIcon3 = view.findViewById(R.id.ivPropIcon_3);
		tvPropCount1 = view.findViewById(R.id.tvPropCount_1);
		tvPropCount2 = view.findViewById(R.id.tvPropCount_2);
		tvPropCount3 = view.findViewById(R.id.tvPropCount_3);
		tvTag1 = view.findViewById(R.id.tvTag_1);
		tvTag2 = view.findViewById(R.id.tvTag_2);
		tvTag3 = view.findViewById(R.id.tvTag_3);


		ivClose.setOnClickListener(this);
		tvToUse.setOnClickListener(this);
		tvMore.setOnClickListener(this);
	}

	@Override
	protected void init() {
		// Sent on every init, even when the module is missing, unlike the data-collection event
		// below.
		AdjustUtils.trackEvent(AdjustUtils.signin_seven_success);

		SpannableString content_tip2 = new SpannableString(ContextHelper.getString(R.string.sign_to_use_more));
		// Underlines the whole link text, from index 0 to its full length.
		content_tip2.setSpan(new UnderlineSpan(), 0, content_tip2.length(), 0);
		tvMore.setText(content_tip2);
		if (signConfirmModule != null && signConfirmModule.getData() != null) {
			JSONObject jsonObject = new JSONObject();
			try {
				// For day 3 the event payload becomes {"day":3}.
				jsonObject.put("day", day);
			} catch (JSONException e) {

			}
			DataCollectHelper.getInstance().ButtonClick(DataCollectHelper.signInSuccessEventId, jsonObject.toString(),  "");

			// Branches on list size: 1 fills frame 1, 2 fills frames 1 and 2, and 3 or more fills
			// all three. An empty list matches no branch, so every frame keeps the visibility set
			// by the layout.
			if (signConfirmModule.getData().size() == 1) {
				SignConfirmModule.RewardInfoListListBean rewardInfoListListBean = signConfirmModule.getData().get(0);
				// A null entry hides its whole frame instead of showing an empty one. A non-null
				// entry with an empty unit hides only its tag.
				if (rewardInfoListListBean != null) {
					if (!TextUtils.isEmpty(rewardInfoListListBean.getUnit())){
						updateTag(tvTag1,rewardInfoListListBean.getUnit());
					}else {
						tvTag1.setVisibility(View.GONE);
					}
					updateProp(ivPropIcon1,rewardInfoListListBean.getPropType(),rewardInfoListListBean.getPropUrl());
					// Appending "" turns the count into text, so a count of 50 is shown as "50".
					tvPropCount1.setText(rewardInfoListListBean.getPropCount() + "");
					flGift1.setVisibility(View.VISIBLE);

				} else {
					flGift1.setVisibility(View.GONE);
				}

				// Frames beyond the list size are hidden explicitly, so no stale or empty frame
				// remains visible.
				flGift2.setVisibility(View.GONE);
				flGift3.setVisibility(View.GONE);

			} else if (signConfirmModule.getData().size() == 2) {
				SignConfirmModule.RewardInfoListListBean rewardInfoListListBean = signConfirmModule.getData().get(0);
				SignConfirmModule.RewardInfoListListBean rewardInfoListListBean2 = signConfirmModule.getData().get(1);
				if (rewardInfoListListBean != null) {
					if (!TextUtils.isEmpty(rewardInfoListListBean.getUnit())){
						updateTag(tvTag1,rewardInfoListListBean.getUnit());
					}else {
						tvTag1.setVisibility(View.GONE);
					}
					updateProp(ivPropIcon1,rewardInfoListListBean.getPropType(),rewardInfoListListBean.getPropUrl());
					tvPropCount1.setText(rewardInfoListListBean.getPropCount() + "");
					flGift1.setVisibility(View.VISIBLE);

				} else {
					flGift1.setVisibility(View.GONE);
				}

				if (rewardInfoListListBean2 != null) {
					if (!TextUtils.isEmpty(rewardInfoListListBean2.getUnit())){
						updateTag(tvTag2,rewardInfoListListBean2.getUnit());
					}else {
						tvTag2.setVisibility(View.GONE);
					}
					updateProp(ivPropIcon2,rewardInfoListListBean2.getPropType(),rewardInfoListListBean2.getPropUrl());
					tvPropCount2.setText(rewardInfoListListBean2.getPropCount() + "");
					flGift2.setVisibility(View.VISIBLE);

				} else {
					flGift2.setVisibility(View.GONE);
				}


				flGift3.setVisibility(View.GONE);

			} else if (signConfirmModule.getData().size() >= 3) {

				// Entries after index 2 are never read, so a list of five rewards shows only the
				// first three.
				SignConfirmModule.RewardInfoListListBean rewardInfoListListBean = signConfirmModule.getData().get(0);
				SignConfirmModule.RewardInfoListListBean rewardInfoListListBean2 = signConfirmModule.getData().get(1);
				SignConfirmModule.RewardInfoListListBean rewardInfoListListBean3 = signConfirmModule.getData().get(2);
				if (rewardInfoListListBean != null) {
					if (!TextUtils.isEmpty(rewardInfoListListBean.getUnit())){
						updateTag(tvTag1,rewardInfoListListBean.getUnit());
					}else {
						tvTag1.setVisibility(View.GONE);
					}
					updateProp(ivPropIcon1,rewardInfoListListBean.getPropType(),rewardInfoListListBean.getPropUrl());
					tvPropCount1.setText(rewardInfoListListBean.getPropCount() + "");
					flGift1.setVisibility(View.VISIBLE);

				} else {
					flGift1.setVisibility(View.GONE);
				}

				if (rewardInfoListListBean2 != null) {
					if (!TextUtils.isEmpty(rewardInfoListListBean2.getUnit())){
						updateTag(tvTag2,rewardInfoListListBean2.getUnit());
					}else {
						tvTag2.setVisibility(View.GONE);
					}
					updateProp(ivPropIcon2,rewardInfoListListBean2.getPropType(),rewardInfoListListBean2.getPropUrl());
					tvPropCount2.setText(rewardInfoListListBean2.getPropCount() + "");
					flGift2.setVisibility(View.VISIBLE);

				} else {
					flGift2.setVisibility(View.GONE);
				}
				if (rewardInfoListListBean3 != null) {
					if (!TextUtils.isEmpty(rewardInfoListListBean3.getUnit())){
						updateTag(tvTag3,rewardInfoListListBean3.getUnit());
					}else {
						tvTag3.setVisibility(View.GONE);
					}
					updateProp(ivPropIcon3,rewardInfoListListBean3.getPropType(),rewardInfoListListBean3.getPropUrl());
					tvPropCount3.setText(rewardInfoListListBean3.getPropCount() + "");
					flGift3.setVisibility(View.VISIBLE);

				} else {
					flGift3.setVisibility(View.GONE);
				}

			}

		}

	}

	/**
	 * Known prop types use bundled icons: 1 shows a coin, 6 shows experience and 2 shows charm.
	 * Any other type loads url with Glide. A null url leaves the image view unchanged, so it shows
	 * whatever the layout set.
	 */
	private void updateProp(ImageView ivPropIcon1, int propType, String url) {
		switch (propType) {
			case 1:
				ivPropIcon1.setImageResource(R.drawable.ic_hellopal_coin_big);
				break;
			case 6:
				ivPropIcon1.setImageResource(R.drawable.img_icon_exp);
				break;
			case 2:
				ivPropIcon1.setImageResource(R.drawable.ic_live_ui_charm_icon);
				break;
			default:
				if(url!=null){
					Glide.with(getContext()).load(url).into(ivPropIcon1);
				}
				break;


		}
	}
	/**
	 * Maps a tag code to a label and a background: "1" is senior, "2" is precious and "3" is rare,
	 * and any other non-empty code hides the tag. An empty tag returns without touching
	 * visibility, so callers hide the tag themselves in that case.
	 */
	private void updateTag(TextView tvTag1,String tag) {
		if(!TextUtils.isEmpty(tag))
		{
			switch (tag)
			{
				case "1":
					tvTag1.setVisibility(View.VISIBLE);
					tvTag1.setText(ContextHelper.getString(R.string.sign_tag_senior));
					tvTag1.setBackgroundResource(R.drawable.shape_bg_sign_senior);
					break;
				case "2":
					tvTag1.setVisibility(View.VISIBLE);
					tvTag1.setText(ContextHelper.getString(R.string.sign_tag_precious));
					tvTag1.setBackgroundResource(R.drawable.shape_bg_sign_precious);
					break;
				case "3":
					tvTag1.setVisibility(View.VISIBLE);
					tvTag1.setText(ContextHelper.getString(R.string.sign_tag_rare));
					tvTag1.setBackgroundResource(R.drawable.shape_bg_sign_rare);
					break;
				default:
					tvTag1.setVisibility(View.GONE);
					break;

			}

		}
	}
	/**
	 * Both arguments go into plain fields instead of a Bundle, so they exist only in this
	 * instance.
	 */
	public static DialogSignConfirm newInstance(SignConfirmModule signConfirmModule2,int days) {
		DialogSignConfirm dialog = new DialogSignConfirm();
		dialog.signConfirmModule = signConfirmModule2;
		dialog.day = days;
		return dialog;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivClose) {
			if (mObserver != null) {
				mObserver.onCancel();
			}
			dismiss();
		} else if(v.getId() ==R.id.tvToUse){
			if (mObserver != null) {
				mObserver.onSetSuccess();
			}
			dismiss();
		}else if(v.getId()==R.id.tvMore){
			// Opens the task center screen through the base class's transition helper and then
			// closes this dialog. The observer is not notified on this path.
			startActivityWithTransition(ActivityTaskCenterNew::createIntent);
			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams params = window.getAttributes();
				params.gravity = Gravity.CENTER;
				window.setAttributes(params);
				// The window fills the screen over a transparent background, so everything visible
				// comes from the layout.
				window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void setObserver(IObserver mObserver) {
		this.mObserver = mObserver;
	}
}
