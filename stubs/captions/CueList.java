// Stand-in for captions.CueList (an ad SDK's player captions list): type only; no member of it is called.
package captions;

public class CueList {
}
