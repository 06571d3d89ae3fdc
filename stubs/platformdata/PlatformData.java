// Stand-in for platformdata.PlatformData (platform data model of the bundled ad SDKs): type only; no member of it is called.
package platformdata;

public class PlatformData {
}
