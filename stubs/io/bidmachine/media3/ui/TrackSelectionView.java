// Stand-in for io.bidmachine.media3.ui.TrackSelectionView (BidMachine SDK): type only; no member of it is called.
package io.bidmachine.media3.ui;

public class TrackSelectionView {
}
