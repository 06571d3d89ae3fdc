// Stand-in for adload.AdRequest (placement info of the bundled SCAR ad SDK, also named admodel.AdPlacementInfo): the ids of one ad to load.
package adload;

public class AdRequest {
    public String placementId;
    public String adUnitId;
}
