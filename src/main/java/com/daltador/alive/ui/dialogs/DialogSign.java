/*
 * Shows a full-screen seven-day sign-in grid built from a SignModule, and the user either closes
 * it or presses the check-in button. init fills AdapterSignIn from the module's detail list and
 * sets the button state from the module's sign-in status. onClick turns a check-in press into the
 * day of the first unsigned entry, passes it to the IObserver, posts a SignIsShowEvent on EventBus
 * and dismisses. The dialog ignores outside touches and the back key, so the user leaves through
 * the close or check-in button.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSignIn;
import com.daltador.alive.common.entities.event.SignIsShowEvent;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Seven-day sign-in dialog. signModule is set only by newInstance and is not saved in arguments,
 * so a dialog recreated by the system has it null and is dismissed in init.
 */
public class DialogSign extends BaseObserverDialog implements View.OnClickListener {
	public static final    String TAG = "dialog_sign";

	private RecyclerView rvSignData;
	private TextView     tvCheckIn;
	private ImageView    ivClose;
	private IObserver    mObserver;
	private SignModule   signModule;
	private AdapterSignIn adapterSignIn;
	int day = 0;


	public interface IObserver {


		void onSetSuccess(int day);

		void onCancel();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_sign;
	}

	@Override
	protected void initControls(View view) {
		ivClose = view.findViewById(R.id.ivClose);
		rvSignData = view.findViewById(R.id.rvSignData);
		tvCheckIn = view.findViewById(R.id.tvCheckIn);
		ivClose.setOnClickListener(this);
		tvCheckIn.setOnClickListener(this);

	}

	@Override
	protected void init() {
		// Both analytics events fire before the null check below, so they are recorded even when a
		// recreated dialog dismisses itself at once.
		AdjustUtils.trackEvent(AdjustUtils.signin_seven_open);
		DataCollectHelper.getInstance().NotButtonClick(DataCollectHelper.signInPopEventId, "", "");
		rvSignData.setNestedScrollingEnabled(false);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
		rvSignData.setLayoutManager(layoutManager);
		adapterSignIn = new AdapterSignIn(new ArrayList<>());
		adapterSignIn.bindToRecyclerView(rvSignData);
		// Returning here skips the span lookup and the button setup, which both read signModule.
		if (signModule == null) {
			dismiss();
			return;
		}
		adapterSignIn.setNewData(signModule.getData().getSignInDetailList());
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				// With 4 columns, items 0–3 fill the first row. Items 4 and 5 plus the
				// double-width item 6 fill the second row (1 + 1 + 2 = 4), so seven days make two
				// full rows.
				if (position == 6) {
					return 2;
				}
				return 1;
			}
		});
		// Status 1 means already signed, so the button is greyed and made unclickable.
		// setClickable(false) has to come after setOnClickListener in initControls, because
		// setting a listener makes the view clickable again. Any other status shows the active
		// sign-in button.
		if(signModule.getData().getSignInStatus() ==1){
			tvCheckIn.setText(ContextHelper.getString(R.string.task_center_signed));
			tvCheckIn.setBackgroundResource(R.drawable.shape_btn_bg_normal_gray);
			tvCheckIn.setClickable(false);
		}else {
			tvCheckIn.setText(ContextHelper.getString(R.string.sign_in));
			tvCheckIn.setBackgroundResource(R.drawable.skin_guardian_action_bg);

		}

	}

	public static DialogSign newInstance(SignModule taskCenterSignModule) {
		DialogSign dialog = new DialogSign();
		dialog.signModule = taskCenterSignModule;
		return dialog;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ivClose) {
			// Closing while still unsigned (status 0) posts SignIsShowEvent(1), and a check-in
			// press posts SignIsShowEvent(2), so subscribers can tell the two exits apart.
			if (signModule.getData().getSignInStatus()==0){
				EventBus.getDefault().post(new SignIsShowEvent(1));

			}
			if (mObserver != null) {
				mObserver.onCancel();
			}
			dismiss();
		} else if (v.getId() == R.id.tvCheckIn) {
			// The loop stops at the first unsigned entry in the list. If every entry is signed, day
			// keeps its previous value, which starts at 0.
			for (int i = 0; i < signModule.getData().getSignInDetailList().size(); i++) {
				if (signModule.getData().getSignInDetailList().get(i).getSignInStatus() == 0) {
					day = signModule.getData().getSignInDetailList().get(i).getDay();
					break;
				}
			}
			// Example: if the entries for days 1, 2 and 3 have status 1 and the entry for day 4
			// has status 0, the observer receives that entry's getDay(), 4.
			if (mObserver != null) {
				mObserver.onSetSuccess(day);
			}
			EventBus.getDefault().post(new SignIsShowEvent(2));

			dismiss();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			// Because the dialog is not cancelable, outside touches do not close it. The key
			// listener also consumes the first back key event (repeat count 0) and passes every
			// other key on.
			getDialog().setCancelable(false);
			getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					//表示按返回键时的操作
					if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
						return true;
					}
					return false;
				}
			});
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER);
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				WindowManager.LayoutParams params = window.getAttributes();
				params.gravity = Gravity.CENTER;
				window.setAttributes(params);
				// Full-screen window over a transparent background, so only the layout's own
				// drawing is visible.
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
