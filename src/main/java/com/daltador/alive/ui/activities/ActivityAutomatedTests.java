/*
 * Runs an automated test from a developer screen. The user picks one of two fixed test accounts
 * and one of three intensities, and the Start button hands these to the IAutomatedTest and saves
 * them in developer settings. The test reports back through listener callbacks: log entries, log
 * messages, start and stop. Those that may come from another thread are posted to the UI. While a
 * test runs, a one-second handler loop refreshes the elapsed time, and session-start notices from
 * ProcessorSessionNotifier are forwarded to the test only while the activity is resumed.
 */
package com.daltador.alive.ui.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.analytics.AdapterAutoTests;
import com.daltador.alive.analytics.IAutomatedTest;
import com.daltador.alive.analytics.IAutomatedTestsListener;
import com.daltador.alive.analytics.ITestEntry;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.SettingsDeveloper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.web.processors.ProcessorSessionNotifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ActivityAutomatedTests extends ActivityAppCompatBase implements IAutomatedTestsListener,
        View.OnClickListener, ProcessorSessionNotifier.IStartSessionListener {
    /**
     * Shared process-wide flag; within this class it is only ever cleared, in onPause, and nothing
     * here sets it to true.
     */
    public static final AtomicBoolean IS_AUTO_TEST_MODE = new AtomicBoolean(false);

    /**
     * Context menu item ids; onContextItemSelected tells the items apart only by these values, so
     * the four must stay distinct.
     */
    private final static int ACTION_COPY = 0;
    private final static int ACTION_CLEAR = 1;
    private final static int ACTION_COPY_LAST_30 = 2;
    private final static int ACTION_CLEAR_LIST = 3;

    /**
     * Login ids are paired per account in the constructor: the first pair goes with the first
     * email below, the KL pair with the KL email.
     */
    public static final String LoginAndroidAsia = "202";
    public static final String LoginAndroidChina = "252";
    public static final String LoginKLAndroidAsia = "200";
    public static final String LoginKLAndroidChina = "250";

    public static final String EmailAsia = "androiduser@tests.example";
    public static final String EmailKL = "klandroiduser@tests.example";

    /**
     * These texts are the keys of _intensities, the items of the intensity chooser and the shown
     * field text, so a chooser pick maps back to its TestIntensity only while all three stay
     * distinct.
     */
    public static final String INTENSITY_LOW_TEXT = "Low (every 12 min)";
    public static final String INTENSITY_MEDIUM_TEXT = "Medium (every 3 min)";
    public static final String INTENSITY_HIGH_TEXT = "High (every 20 sec)";

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * activity.
     */
    private Handler _handlerUpdateTime = new Handler();
    /**
     * Each run calls updateOperationTime, which reposts this same runnable while the test is
     * running, forming the clock loop.
     */
    private Runnable _updateTime = new Runnable() {
        public void run() {
            updateOperationTime();
        }
    };

    private TextView _txtTime;
    private EditText _txtLog;
    private ListView _lvLogEntries;
    private TextView _btnAction;
    private TextView _etxtEnterEmail;
    private View _btnChooseEmail;
    private TextView _etxtEnterIntensity;
    private View _btnIntensity;

    /**
     * The one dialog currently shown, or null; the choosers refuse to open while it is set, and
     * every dismiss, cancel or pick resets it.
     */
    private Dialog _dialog;

    /**
     * May be null, in which case the Start/Cancel button does nothing.
     */
    private IAutomatedTest _automatedTest;
    /**
     * Wall-clock milliseconds set in onStarted; the elapsed time shown is always the current time
     * minus this value.
     */
    private long _startTime = 0;

    /**
     * Immutable account bundle looked up by email text and passed to the test as email, password
     * and the two login ids.
     */
    private class TestSettings {
        private final String _loginIdAsia;
        private final String _loginIdChina;
        private final String _email;
        private final String _password;
        public TestSettings(String email, String password, String loginIdAsia, String loginIdChina) {
            _loginIdAsia = loginIdAsia;
            _loginIdChina = loginIdChina;
            _email = email;
            _password = password;
        }

        public String getLoginIdAsia() {
            return _loginIdAsia;
        }

        public String getLoginIdChina() {
            return _loginIdChina;
        }

        public String getEmail() {
            return _email;
        }

        public String getPassword() {
            return _password;
        }
    }

    /**
     * Pairs the numeric type kept in developer settings and given to the test with the text shown
     * in the intensity field.
     */
    private class TestIntensity {
        private final int _type;
        private final String _text;
        public TestIntensity(int type, String text) {
            _type = type;
            _text = text;
        }

        public int getType() {
            return _type;
        }

        public String getText() {
            return _text;
        }
    }

    /**
     * Keyed by exact email text and by display text, so lookups from the fields succeed only on an
     * exact match.
     */
    private Map<String, TestSettings> _settings;
    private Map<String, TestIntensity> _intensities;

    private AdapterAutoTests _adapterAutoTests;
    /**
     * Set while the action button's branch runs, so a nested click during that work returns at
     * once.
     */
    private boolean _isStartCheckRunTest;


    /**
     * Fills both lookup tables; intensity types are -1 for low, 0 for medium and 1 for high, the
     * values updateIntensity(int) matches against saved settings.
     */
    public ActivityAutomatedTests() {
        _settings = new HashMap<String, TestSettings>();
        _settings.put(EmailAsia, new TestSettings(EmailAsia, "TEST_PASSWORD_ASIA", LoginAndroidAsia, LoginAndroidChina));
        _settings.put(EmailKL, new TestSettings(EmailKL, "TEST_PASSWORD_KL", LoginKLAndroidAsia, LoginKLAndroidChina));
        _intensities = new HashMap<String, TestIntensity>();
        _intensities.put(INTENSITY_LOW_TEXT, new TestIntensity(-1, INTENSITY_LOW_TEXT));
        _intensities.put(INTENSITY_MEDIUM_TEXT, new TestIntensity(0, INTENSITY_MEDIUM_TEXT));
        _intensities.put(INTENSITY_HIGH_TEXT, new TestIntensity(1, INTENSITY_HIGH_TEXT));
    }

    /**
     * Example: with _startTime at 10,000 ms and the clock at 75,000 ms, 65,000 ms are formatted.
     * Once the test is gone or no longer running, pending ticks are removed, so the loop ends
     * itself.
     */
    private void updateOperationTime() {
        if (_automatedTest != null && _automatedTest.isRunning()) {
            _txtTime.setText(DateTimeHelper.toReadable(System.currentTimeMillis() - _startTime, true));
            _txtTime.invalidate();
            _handlerUpdateTime.postDelayed(_updateTime, 1000);
        } else {
            _handlerUpdateTime.removeCallbacks(_updateTime);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before loadControls looks up views, and initControls needs those
        // view references.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automated_tests);
        loadControls();
        initControls();
    }

    private void loadControls() {
        _txtTime = (TextView) findViewById(R.id.txtTime);
        _txtLog = (EditText) findViewById(R.id.txtLog);
        _lvLogEntries = (ListView) findViewById(R.id.lvLogEntries);
        _btnAction = (TextView) findViewById(R.id.btnAction);
        _etxtEnterEmail = (TextView) findViewById(R.id.etxtEnterEmail);
        _btnChooseEmail = findViewById(R.id.btnChooseEmail);
        _etxtEnterIntensity = (TextView) findViewById(R.id.etxtEnterIntensity);
        _btnIntensity = findViewById(R.id.btnIntensity);
    }

    private void initControls() {
        _txtLog.setText("");

        _btnAction.setOnClickListener(this);
        _btnChooseEmail.setOnClickListener(this);
        _btnIntensity.setOnClickListener(this);

        // The adapter is stored here because the log callbacks, the item clicks and the context
        // menu all use this instance.
        _lvLogEntries.setAdapter(_adapterAutoTests = new AdapterAutoTests(this));
        _lvLogEntries.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Shows the entry's full log with a Copy button; keeping it in _dialog stops the
                // choosers from opening over it until it is dismissed.
                final ITestEntry item = _adapterAutoTests.getItem(position);
                _dialog = Dialogs.showAlertDialog(ActivityAutomatedTests.this, item.getText2(),
                        item.getFullLog(), "Copy", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clipboard or toast failures are caught and logged so a failed
                                // copy does not end the dialog's click handling.
                                try {
                                    ContextHelper.copyToClipboard(item.getFullLog());
                                    ContextHelper.makeToast(ActivityAutomatedTests.this, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    LogWriter.e(e);
                                }
                            }
                        }, null, null, "OK", null).getDialog();
                _dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        _dialog = null;
                    }
                });
            }
        });

        // Both views get context menus; onCreateContextMenu picks the items by the id of the
        // pressed view.
        registerForContextMenu(_txtLog);
        registerForContextMenu(_lvLogEntries);

        // Restores the email and intensity saved on the last Start.
        SettingsDeveloper settingsDeveloper = AppConfig.getInstance().getSettingsDeveloper();

        _etxtEnterEmail.setText(settingsDeveloper.getATEmail());
        updateIntensity(settingsDeveloper.getIntensity());
    }

    /**
     * Searches the three intensities for the saved type; if none matches, the field and its tag
     * stay as they were, and with no tag isDataValid blocks Start.
     */
    private void updateIntensity(int type) {
        for (TestIntensity testIntensity : _intensities.values()) {
            if (testIntensity.getType() == type) {
                updateIntensity(testIntensity);
                break;
            }
        }
    }

    /**
     * The tag carries the chosen object so the Start branch can read its type without parsing the
     * text.
     */
    private void updateIntensity(TestIntensity testIntensity) {
        _etxtEnterIntensity.setText(testIntensity.getText());
        _etxtEnterIntensity.setTag(testIntensity);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so session-start notices reach the test only while this
        // screen is in the foreground.
        ProcessorSessionNotifier.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ProcessorSessionNotifier.setListener(null);

        // Leaving the screen clears the mode flag, lets the screen sleep again and cancels any
        // test.
        IS_AUTO_TEST_MODE.set(false);

        if (_automatedTest != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            _automatedTest.cancel();
        }
    }

    @Override
    public void fetchLogEntry(final ITestEntry logEntry) {
        // Posting to the view makes the update run on the UI thread whatever thread reports the
        // entry. Each new entry clears the free-text log, the newest goes to index 0, and the list
        // jumps to the top only if the user was already there, so reading older entries is not
        // interrupted.
        _txtLog.post(new Runnable() {
            @Override
            public void run() {
                _txtLog.setText("");
                boolean isTopPosition = _lvLogEntries.getFirstVisiblePosition() == 0;
                _adapterAutoTests.addEntry(0, logEntry);
                if (isTopPosition) {
                    _lvLogEntries.setSelection(0);
                }
            }
        });
    }

    @Override
    public void fetchLogMessage(final String message) {
        _txtLog.post(new Runnable() {
            @Override
            public void run() {
                // Appends one line per message.
                _txtLog.getText().append(String.format("%s\n", message));
            }
        });
    }

    @Override
    public void onStarted() {
        _btnChooseEmail.setEnabled(false);
        _btnIntensity.setEnabled(false);

        _startTime = System.currentTimeMillis();

        _txtTime.setText(DateTimeHelper.toReadable(System.currentTimeMillis() - _startTime, true));
        _handlerUpdateTime.postDelayed(_updateTime, 1000);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep the screen on while the test runs
        _btnAction.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_btn_red);
        _btnAction.setText(R.string.app_cancel);
    }

    @Override
    public void onStopped() {
        // Posted to the UI thread; writes the final elapsed time, stops the clock loop and
        // re-enables both choosers.
        _btnAction.post(new Runnable() {
            @Override
            public void run() {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //allow the screen to turn off again
                _btnAction.setBackgroundResource(R.drawable.skin_btn_green);
                _btnAction.setText(R.string.start);

                _txtTime.setText(DateTimeHelper.toReadable(System.currentTimeMillis() - _startTime, true));
                _handlerUpdateTime.removeCallbacks(_updateTime);

                _btnChooseEmail.setEnabled(true);
                _btnIntensity.setEnabled(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks are routed by comparing view ids with the three buttons.
        if (view.getId() == _btnChooseEmail.getId()) {
            if (_dialog != null) {
                return;
            }
            final CharSequence[] emails = {EmailAsia, EmailKL};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose emails:").setItems(emails, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // A pick dismisses and forgets the dialog itself; the cancel listener below
                    // covers back presses and outside touches.
                    _dialog.dismiss();
                    _dialog = null;
                    _etxtEnterEmail.setText(emails[which]);
                }
            });
            _dialog = builder.create();
            _dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    _dialog = null;
                }
            });
            _dialog.show();
        } else if (view.getId() == _btnIntensity.getId()) {
            if (_dialog != null) {
                return;
            }
            final CharSequence[] intensities = {INTENSITY_LOW_TEXT, INTENSITY_MEDIUM_TEXT, INTENSITY_HIGH_TEXT};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Choose intensity:").setItems(intensities, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    _dialog.dismiss();
                    _dialog = null;
                    // The picked text is one of the same three constants used as map keys, so the
                    // lookup finds its intensity.
                    updateIntensity(_intensities.get(intensities[which]));
                }
            });
            _dialog = builder.create();
            _dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    _dialog = null;
                }
            });
            _dialog.show();
        } else if (view.getId() == _btnAction.getId()) {
            // Ignores the click when there is no test, or while an earlier click is still being
            // handled.
            if(_automatedTest == null || _isStartCheckRunTest){
                return;
            }
            _isStartCheckRunTest = true;

            // Starting: validate, then resolve the account from the trimmed email text and the
            // intensity from the field's tag.
            if (!_automatedTest.isRunning()) {
                if (isDataValid()) {
                    String email = _etxtEnterEmail.getText().toString();
                    TestSettings testSettings = _settings.get(email);

                    // Choices are saved before the run so the next onCreate restores them.
                    SettingsDeveloper settingsDeveloper = AppConfig.getInstance().getSettingsDeveloper();
                    settingsDeveloper.setATEmail(testSettings.getEmail());
                    int intensity = ((TestIntensity)_etxtEnterIntensity.getTag()).getType();
                    settingsDeveloper.setIntensity(intensity);

                    // Old output is cleared before run so the log and list hold only this run.
                    _automatedTest.setData(testSettings.getEmail(), testSettings.getPassword(), testSettings.getLoginIdAsia(),
                            testSettings.getLoginIdChina(), intensity);
                    _txtLog.setText("");
                    _adapterAutoTests.clear();

                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //keep the screen on while the test runs
                    _btnAction.setBackgroundResource(com.daltador.alive.common.R.drawable.skin_btn_red);
                    _btnAction.setText(R.string.app_cancel);

                    _btnChooseEmail.setEnabled(false);
                    _btnIntensity.setEnabled(false);

                    _automatedTest.run();
                }
            } else {
                // Cancelling restores the idle look at once instead of waiting for onStopped.
                _automatedTest.cancel();

                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //allow the screen to turn off again
                _btnAction.setBackgroundResource(R.drawable.skin_btn_green);
                _btnAction.setText(R.string.start);

                _btnChooseEmail.setEnabled(true);
                _btnIntensity.setEnabled(true);
            }

            // Released on every path through the action branch, including when validation fails.
            _isStartCheckRunTest = false;
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        if (v.getId() == _txtLog.getId()) {
            menu.add(0, ACTION_COPY, 0, "Copy Log");
            menu.add(0, ACTION_CLEAR, 1, "Clear Log");
        }  else if (v.getId() == _lvLogEntries.getId()) {
            // The list has its own menu items, separate from the text log's.
            menu.add(0, ACTION_COPY_LAST_30, 0, "Copy last 30 entries");
            menu.add(0, ACTION_CLEAR_LIST, 1, "Clear List");
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == ACTION_COPY) {
            try {
                ContextHelper.copyToClipboard(_txtLog.getText().toString());
                ContextHelper.makeToast(this, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                LogWriter.e(e);
            }
        } else if (item.getItemId() == ACTION_CLEAR) {
            _txtLog.setText("");
        } else if (item.getItemId() == ACTION_CLEAR_LIST) {
            _adapterAutoTests.clear();
        } else if (item.getItemId() == ACTION_COPY_LAST_30) {
            // Entries are added at index 0, so the first 30 in the list are the newest. Each log
            // is followed by three newlines plus a separator newline, except that after the 30th
            // the loop stops before the separator. Example with two entries: log1, four newlines,
            // log2, four newlines.
            StringBuilder builder = new StringBuilder();
            List<ITestEntry> entries = _adapterAutoTests.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                builder.append(String.format("%s\n\n\n", entries.get(i).getFullLog()));
                if ((i + 1) == 30) {
                    break;
                }
                builder.append("\n");
            }
            try {
                ContextHelper.copyToClipboard(builder.toString());
                ContextHelper.makeToast(this, "Text has been copied to clipboard", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        // Any selected item is reported as handled.
        return true;
    }

    /**
     * Trims the email field in place so the later map lookup uses the trimmed text, then requires
     * a non-empty email and a chosen intensity tag, warning with a toast on failure.
     */
    private boolean isDataValid() {
        _etxtEnterEmail.setText(_etxtEnterEmail.getText().toString().trim());

        if (TextUtils.isEmpty(_etxtEnterEmail.getText().toString().trim())) {
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), "Email is empty. Please choose email before START.", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(_etxtEnterIntensity.getTag() == null){
            ContextHelper.makeToast(ContextHelper.getApplicationContext(), "Intensity is empty. Please choose intensity before START.", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onSessionStarted(final boolean isSuccess, final long duration) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _automatedTest.onSessionStarted(isSuccess, duration);
            }
        });
    }
}
