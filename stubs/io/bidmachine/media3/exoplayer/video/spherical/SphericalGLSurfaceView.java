// Stand-in for io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView (BidMachine SDK): records each reached member in stubs.Calls and does nothing more.
package io.bidmachine.media3.exoplayer.video.spherical;

import android.graphics.SurfaceTexture;

public class SphericalGLSurfaceView {
    public static void b(SphericalGLSurfaceView a, SurfaceTexture b) {
        stubs.Calls.record("io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView.b", a, b);
    }
}
