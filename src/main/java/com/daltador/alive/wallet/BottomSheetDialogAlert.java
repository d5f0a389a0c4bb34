/*
 * Builds and shows bottom sheet alert views with a title, a message and up to three buttons.
 * Builder collects the texts and click listeners; build or buildVertical inflates the horizontal
 * or vertical layout, and prepareViewComponents fills it, making each text or button visible only
 * when it has content. The static show helpers wrap Builder for an HPFragment's menu dialog. They
 * offer an OK/No confirmation whose OK runs an action, and a single-OK warning with an optional
 * action that receives the activity.
 */
package com.daltador.alive.wallet;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.fragments.HPFragment;

public class BottomSheetDialogAlert {
  public static View createBottomSheetAlert(Builder builder) {

    // Gives the same result as Builder.build: the default horizontal layout inflated with the
    // builder's own context.
    return createBottomSheetAlert(builder._context, builder);
  }

  private static View createBottomSheetAlert(Context context, int layout, Builder builder) {
    // A null context yields a null view rather than an inflation error.
    if (context == null) {
      return null;
    }

    // The view is inflated without a parent, so attaching it is left to whoever shows it.
    return prepareViewComponents(View.inflate(context, layout, null), builder);
  }


  private static View createBottomSheetAlert(Context context, Builder builder) {

    return createBottomSheetAlert(context, R.layout.layout_bottomsheet_alert, builder);
  }

  private static View prepareViewComponents(View view, Builder builder) {

    prepareText(view, R.id.txtTitle, builder._title);
    prepareText(view, R.id.txtMessage, builder._message);
    prepareButton(view, R.id.btnNegative, builder._negativeButtonText, builder._negativeButtonClickListener);
    prepareButton(view, R.id.btnPositive, builder._positiveButtonText, builder._positiveButtonClickListener);
    prepareButton(view, R.id.btnNeutral, builder._neutralButtonText, builder._neutralButtonClickListener);

    return view;
  }

  protected static void prepareText(View view, int textViewId, CharSequence text) {
    // Null or empty text leaves the view as the layout declares it; nothing here hides a view, so
    // visibility comes only from the layout and these calls.
    if (!TextUtils.isEmpty(text)) {
      // The text is stored as a Spannable, so styled CharSequence input keeps its spans.
      View textView = view.findViewById(textViewId);
      ((TextView) textView).setText(text, TextView.BufferType.SPANNABLE);
      textView.setVisibility(View.VISIBLE);
    }
  }

  private static void prepareButton(View view, int buttonId, String text, View.OnClickListener listener) {
    // A button appears only when it has both a label and a listener; either one alone leaves it as
    // the layout declares it.
    if (!TextUtils.isEmpty(text) && listener != null) {
      View button = view.findViewById(buttonId);
      ((TextView) button).setText(text);
      button.setVisibility(View.VISIBLE);
      button.setOnClickListener(listener);
    }
  }

  private static String getString(int id) {
    return ContextHelper.getString(id);
  }

  /**
   * Holds the pieces of one alert; setters return the builder for chaining, and the int overloads
   * resolve string resources through ContextHelper at the moment they are called.
   */
  public static class Builder {
    private final Context _context;
    protected CharSequence _title;
    private CharSequence _message;
    private String _positiveButtonText;
    View.OnClickListener _positiveButtonClickListener;
    private String _negativeButtonText;
    private View.OnClickListener _negativeButtonClickListener;
    private String _neutralButtonText;
    private View.OnClickListener _neutralButtonClickListener;

    public Builder(Context context) {
      _context = context;
    }

    public Builder setTitle(CharSequence title) {
      _title = title;
      return this;
    }

    public Builder setTitle(int id) {
      return setTitle(getString(id));
    }

    public Builder setMessage(CharSequence message) {
      _message = message;
      return this;
    }

    public Builder setMessage(int id) {
      return setMessage(getString(id));
    }

    public Builder setPositiveButtonText(String text) {
      _positiveButtonText = text;
      return this;
    }

    public Builder setPositiveButtonText(int id) {
      return setPositiveButtonText(getString(id));
    }

    public Builder setNegativeButtonText(String negativeButtonText) {
      _negativeButtonText = negativeButtonText;
      return this;
    }

    public Builder setNegativeButtonText(int id) {
      return setNegativeButtonText(getString(id));
    }

    Builder setNeutralButtonText(String neutralButtonText) {
      _neutralButtonText = neutralButtonText;
      return this;
    }

    public Builder setNeutralButtonText(int id) {
      return setNeutralButtonText(getString(id));
    }

    public Builder setPositiveButtonClickListener(View.OnClickListener positiveButtonClickListener) {
      _positiveButtonClickListener = positiveButtonClickListener;
      return this;
    }

    public Builder setNegativeButtonClickListener(View.OnClickListener negativeButtonClickListener) {
      _negativeButtonClickListener = negativeButtonClickListener;
      return this;
    }

    public Builder setNeutralButtonClickListener(View.OnClickListener neutralButtonClickListener) {
      _neutralButtonClickListener = neutralButtonClickListener;
      return this;
    }

    public View buildVertical() {
      return createBottomSheetAlert(_context, R.layout.layout_bottomsheet_alert_vertical, this);
    }

    public View build() {
      return createBottomSheetAlert(_context, R.layout.layout_bottomsheet_alert, this);
    }
  } //Builder

  public static void showAcceptDialog(HPFragment fragment, int message, final Functions.IAction okAction) {
    // Passing a null title leaves the title view as the layout declares it.
    showAcceptDialog(fragment, null, getString(message), okAction);
  }

  public static void showAcceptDialog(HPFragment fragment, int title, int message, final Functions.IAction okAction) {
    showAcceptDialog(fragment, getString(title), getString(message), okAction);
  }

  private static void showAcceptDialog(HPFragment fragment, CharSequence title, final CharSequence message, final Functions.IAction okAction) {
    // Without a fragment or an attached activity nothing is shown and okAction never runs.
    if (fragment == null) {
      return;
    }
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    // OK closes the menu dialog and then runs okAction; No only closes it.
    fragment.showMenuDialog(new BottomSheetDialogAlert.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButtonText(R.string.ok)
        .setPositiveButtonClickListener(v -> {
              fragment.cancelMenuDialog();
              okAction.run();
            }
        )
        .setNegativeButtonText(R.string.no)
        .setNegativeButtonClickListener(v -> fragment.cancelMenuDialog())
        .build()

    );
  }


  public static void showWarning(HPFragment fragment, int message) {
    // Message-only warnings pass a null title, so only the message and the OK button are filled
    // in.
    showWarning(fragment, null, ContextHelper.getString(message));

  }

  public static void showWarning(HPFragment fragment, int title, int message) {
    showWarning(fragment, ContextHelper.getString(title), ContextHelper.getString(message));
  }

  public static void showWarning(HPFragment fragment, CharSequence title, final CharSequence message) {
    showWarningWithAction(fragment, title, message, null);
  }

  /**
   * okAction may be null, in which case the OK button only closes the dialog.
   */
  public static void showWarningWithAction(HPFragment fragment, CharSequence title, final CharSequence message, Functions.IAction1<Context> okAction) {
    if (fragment == null) {
      return;
    }
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    // Only the neutral button gets a label and a listener, so the positive and negative buttons
    // stay as the layout declares them.
    fragment.showMenuDialog(new BottomSheetDialogAlert.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setNeutralButtonText(ContextHelper.getString(R.string.ok))
        .setNeutralButtonClickListener(v -> {
          fragment.cancelMenuDialog();
          if (okAction != null) {
            // The action receives the activity captured before the dialog was shown.
            okAction.run(activity);
          }
        })
        .build());
  }
}
