/*
 * Binds notice messages into a description and a local time, rendering the body as HTML when the
 * message is flagged that way. HTML rows get a CustomLinkMovementMethod. Its touch handler finds
 * the clickable span under the finger and highlights it on press. On release it passes the span's
 * URL through getThirdUrlParam and opens the result in ActivitySimpleBrowser over the current
 * activity. CustomURLSpan only carries a URL for that handler to read.
 */
package com.daltador.alive.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.activities.ActivityUtils;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterMessageNotice extends BaseQuickAdapter<MessageData, BaseViewHolder> {
    public AdapterMessageNotice(List<MessageData> data) {
        super(R.layout.layout_message_notice_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData item) {
        // A null or empty body clears the text so a recycled row does not keep an older notice.
        if (!TextUtils.isEmpty(item.getMsg().getBody())) {
            String body = item.getMsg().getBody();
            TextView descriptionTextView = helper.getView(R.id.tvDescription);
            if (item.isIs_htmltext()) {
                // From API level N the overload with FROM_HTML_MODE_LEGACY is used. Older versions
                // fall back to the overload without flags. Both are called with no image getter
                // and no tag handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    descriptionTextView.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY, null, null));
                } else {
                    descriptionTextView.setText(Html.fromHtml(body, null, null));
                }
                // A new movement method is created on every bind. It keeps the adapter's context
                // for building the browser intent.
                descriptionTextView.setMovementMethod(CustomLinkMovementMethod.getInstance(mContext));
            } else {
                descriptionTextView.setText(body);
            }
        } else {
            helper.setText(R.id.tvDescription, "");
        }
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));

    }

    public static class CustomLinkMovementMethod extends LinkMovementMethod {

        /**
         * This context is used only to build the browser intent. The activity that starts it comes
         * from ContextHelper.
         */
        private final Context context;

        public CustomLinkMovementMethod(Context context) {
            this.context = context;
        }

        /**
         * This is not a singleton: each call returns a new instance tied to the given context.
         */
        public static CustomLinkMovementMethod getInstance(Context context) {
            return new CustomLinkMovementMethod(context);
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer,
                                    MotionEvent event) {
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_DOWN) {
                // The touch point is moved into layout coordinates by subtracting padding and
                // adding scroll. For example, a tap at x=50 with left padding 10 and scrollX 0
                // lands at layout x 40, which then gives the line and the character offset.
                int x = (int) event.getX();
                int y = (int) event.getY();

                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-width range at the offset returns the spans covering that character. When
                // several overlap, only the first is used.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        ClickableSpan clickableSpan = link[0];

                        String url = null;
                        // Only URLSpan, as produced by Html.fromHtml, and CustomURLSpan yield a
                        // URL. Any other ClickableSpan opens nothing, but the touch is still
                        // consumed.
                        if (clickableSpan instanceof URLSpan) {
                            url = ((URLSpan) clickableSpan).getURL();
                        } else if (clickableSpan instanceof CustomURLSpan) {
                            url = ((CustomURLSpan) clickableSpan).getURL();
                        }
                        if (url != null) {
                            // When no activity is current, the tap is dropped without opening
                            // anything.
                            Activity activity = ContextHelper.getApplication().getCurrentActivity();
                            if (activity != null) {
                                ActivityUtils.startActivityWithTransition(activity,
                                        ActivitySimpleBrowser.createIntent(context, HPChatContextHelper.getInstance().getThirdUrlParam(url), "")
                                );
                            }
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        // On press, the link's whole text range is selected as visual feedback.
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    // Press and release over a link return here without calling super, so the base
                    // class never invokes the span's own onClick. Touches off a link, and other
                    // actions, go to the base class.
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }

    }

    public static class CustomURLSpan extends ClickableSpan {

        private final String url;

        public CustomURLSpan(String url) {
            this.url = url;
        }

        /**
         * This does nothing. CustomLinkMovementMethod reads getURL and opens the link itself.
         */
        @Override
        public void onClick(View widget) {
        }

        public String getURL() {
            return url;
        }
    }
}
