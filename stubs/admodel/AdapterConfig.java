// Stand-in for admodel.AdapterConfig (Unity Ads SCAR adapter, the Google Mobile Ads bridge): type only; no member of it is called.
package admodel;

public class AdapterConfig {
}
