// Stand-in for webmessage.WebMessage (an SDK's WebView message): type only; no member of it is called.
package webmessage;

public class WebMessage {
}
