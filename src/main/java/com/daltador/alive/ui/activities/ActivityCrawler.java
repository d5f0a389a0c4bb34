/*
 * Hosts a crawler screen: on start it reads the crawl request from the launching intent, asks
 * createCrawler for a crawler of that type, and passes it the audio toggle state and the intent
 * data. Every later use of the crawler checks it for null, so with no crawler the buttons and
 * toggles do nothing. The action button starts or cancels the crawl, and the two toggles forward
 * their state. The crawler reports back through the listener methods, which fill the log and
 * parameter views and switch the button and the keep-screen-on flag. While it runs, a handler
 * re-posts a tick every second to refresh the elapsed time.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.daltador.alive.R;
import com.daltador.alive.crawl.ECrawlType;
import com.daltador.alive.crawl.ICrawler;
import com.daltador.alive.crawl.ICrawlerListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.intents.IntentCrawler;

public class ActivityCrawler
	extends HPActivityBase
	implements ICrawlerListener, View.OnClickListener {
	private TextView _txtParameters;
	private EditText _txtLog;
	private ToggleButton _chkPlayAudio;
	private ToggleButton _chkAdvancedMode;
	private TextView _btnAction;
	private ICrawler _crawler;
	private TextView _txtTime;
	/**
	 * Set in onStarted; the timer, and onStopped, show the current time minus this value.
	 */
	private long _startTime = 0;

	/**
	 * Created with the looper of the thread that builds the activity, so the ticks run where view
	 * updates are allowed.
	 */
	private Handler _handlerUpdateTime = new Handler();

	/**
	 * One timer tick. While the crawler runs, it shows the elapsed time and schedules the next
	 * tick one second later; once it stops, it removes any pending tick, so the loop ends.
	 * Example: a start at 10000 ms and a tick at 13500 ms shows 3500 ms, formatted by
	 * DateTimeHelper.
	 */
	private void updateOperationTime() {
		if (_crawler != null && _crawler.isRunning()) {
			_txtTime.setText(
				DateTimeHelper.toReadable(System.currentTimeMillis() - _startTime, true));
			_txtTime.invalidate();

			_handlerUpdateTime.postDelayed(_updateTime, 1000);
		}
		else {
			_handlerUpdateTime.removeCallbacks(_updateTime);
		}
	}

	/**
	 * One fixed instance, so removeCallbacks can find and drop the tick that was posted earlier.
	 */
	private Runnable _updateTime = new Runnable() {
		@Override
		public void run() {
			updateOperationTime();
		}
	};

	@Override
	protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
		setContentView(R.layout.activity_crawler);
		// Views must be looked up before initControls wires them and before loadData reads the
		// audio toggle.
		loadControls();
		initControls();

		loadData(new IntentCrawler(getIntent()));
	}

	private void loadControls() {
		_txtParameters = (TextView)findViewById(R.id.txtParameters);
		_txtTime = (TextView)findViewById(R.id.txtTime);
		_txtLog = (EditText)findViewById(R.id.txtLog);
		_btnAction = (TextView)findViewById(R.id.btnAction);
		_chkPlayAudio = (ToggleButton)findViewById(R.id.chkButton);
		_chkAdvancedMode = (ToggleButton)findViewById(R.id.chkButtonAdvancedMode);
	}

	private void initControls() {
		_txtParameters.setText("");
		_txtLog.setText("");
		_btnAction.setOnClickListener(this);
		_chkPlayAudio.setOnClickListener(this);
		_chkAdvancedMode.setOnClickListener(this);
	}

	private void loadData(IntentCrawler intentCrawler) {
		_crawler = createCrawler(intentCrawler.getType());
		if (_crawler != null) {
			// The preview flag starts from the toggle's current state; later changes are pushed
			// from onClick.
			_crawler.setPreview(_chkPlayAudio.isChecked());
			_crawler.loadData(intentCrawler);
		}
	}

	private ICrawler createCrawler(ECrawlType type) {
		switch (type) {
			case PHRASEBOOK:
				return null;
		}
		return null;
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (_crawler != null) {
			// Leaving the screen cancels the crawl and releases keep-screen-on; nothing restarts
			// it on return.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			_crawler.cancel();
		}
	}

	@Override
	public void fetchLogMessage(String str) {
		// Appends each message as its own line and keeps earlier lines; only a new start from
		// onClick clears the log.
		_txtLog.getText().append(String.format("%s\n", str));
	}

	@Override
	public void fetchParameters(String text) {
		_txtParameters.setText(text);
	}

	@Override
	public void onStarted() {
		// The timer restarts from zero on each start, and the first refresh comes one second later
		// through the handler.
		_startTime = System.currentTimeMillis();
		_txtTime.setText(
			DateTimeHelper.toReadable(System.currentTimeMillis() - _startTime, true));
		_handlerUpdateTime.postDelayed(_updateTime, 1000);

		// Same button state that onClick sets before run, so the UI matches whichever way the
		// crawl was started.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		_btnAction.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_btn_red);
		_btnAction.setText(R.string.app_cancel);
	}

	@Override
	public void onStopped() {
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		_btnAction.setBackgroundResource(R.drawable.skin_btn_green);
		_btnAction.setText(R.string.start);
		_txtTime.setText(
			DateTimeHelper.toReadable(System.currentTimeMillis() - _startTime, true));
		// Stops the tick loop at once instead of waiting for the next tick to see that the crawler
		// is no longer running.
		_handlerUpdateTime.removeCallbacks(_updateTime);
	}

	// View.OnClickListener implementation

	@Override
	public void onClick(View v) {
		// When idle, the action button clears the log, keeps the screen on, shows the red cancel
		// look and then runs the crawler. When running, it cancels and restores the green start
		// look.
		if (v.getId() == _btnAction.getId()) {
			if (_crawler != null) {
				if (!_crawler.isRunning()) {
					_txtLog.setText("");

					getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					_btnAction.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_btn_red);
					_btnAction.setText(R.string.app_cancel);
					_crawler.run();
				}
				else {
					_crawler.cancel();

					getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
					_btnAction.setBackgroundResource(R.drawable.skin_btn_green);
					_btnAction.setText(R.string.start);
				}
			}
		}
		else if (v.getId() == _chkPlayAudio.getId()) {
			if (_crawler != null) {
				_crawler.setPreview(_chkPlayAudio.isChecked());
			}
		}
		else if (v.getId() == _chkAdvancedMode.getId()) {
			if (_crawler != null) {
				_crawler.setAdvancedMode(_chkAdvancedMode.isChecked());
			}
		}
	}
}
