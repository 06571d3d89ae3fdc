// Stand-in for topics.TopicsManagerImpl (the privacy-sandbox ads-services topics manager, obfuscated member M): records each reached call and answers an empty response.
package topics;

public class TopicsManagerImpl {
    public TopicsResponse M(TopicsRequest request) {
        stubs.Calls.record("topics.TopicsManagerImpl.M", this, request);
        return new TopicsResponse();
    }
}
