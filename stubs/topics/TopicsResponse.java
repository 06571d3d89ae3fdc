// Stand-in for topics.TopicsResponse (the privacy-sandbox ads-services topics response): type only; no member of it is called.
package topics;

public class TopicsResponse {
}
