// Stand-in for webmessage.ReplyProxy (an SDK's WebView reply proxy): type only; no member of it is called.
package webmessage;

public class ReplyProxy {
}
