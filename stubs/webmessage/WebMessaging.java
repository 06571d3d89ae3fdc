// Stand-in for webmessage.WebMessaging (an SDK's WebView messaging helper): outer of the MessageListener interface.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

public class WebMessaging {
    public interface MessageListener {
        void onPostMessage(WebView webView, WebMessage message, Uri sourceUrl, boolean isOutgoingMessage, ReplyProxy replyProxy);
    }
}
