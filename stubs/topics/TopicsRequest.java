// Stand-in for topics.TopicsRequest (the privacy-sandbox ads-services topics request): type only; no member of it is called.
package topics;

public class TopicsRequest {
}
